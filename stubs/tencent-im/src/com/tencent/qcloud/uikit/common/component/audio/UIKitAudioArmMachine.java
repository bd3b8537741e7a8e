// Stand-in for the Tencent IM UI kit's voice player (not served): this stand-in plays no voice message.
package com.tencent.qcloud.uikit.common.component.audio;

public class UIKitAudioArmMachine {
    private static final UIKitAudioArmMachine INSTANCE = new UIKitAudioArmMachine();

    public static UIKitAudioArmMachine getInstance() {
        return INSTANCE;
    }

    public boolean isPlayingRecord() {
        return false;
    }

    public void stopPlayRecord() {
    }
}
