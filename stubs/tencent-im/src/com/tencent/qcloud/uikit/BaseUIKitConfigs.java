// Stand-in for the Tencent IM UI kit (not served): the kit's settings, here only the event listener.
package com.tencent.qcloud.uikit;

public class BaseUIKitConfigs {
    private IMEventListener imEventListener;

    public static BaseUIKitConfigs getDefaultConfigs() {
        return new BaseUIKitConfigs();
    }

    public BaseUIKitConfigs setIMEventListener(IMEventListener imEventListener) {
        this.imEventListener = imEventListener;
        return this;
    }

    public IMEventListener getIMEventListener() {
        return imEventListener;
    }
}
