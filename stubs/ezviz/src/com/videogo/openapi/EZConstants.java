// Stand-in for the Ezviz camera SDK (vendor SDK, not served): constants.
package com.videogo.openapi;

public class EZConstants {
    public enum EZVideoLevel {
        VIDEO_LEVEL_HD(2);

        private final int videoLevel;

        EZVideoLevel(int videoLevel) {
            this.videoLevel = videoLevel;
        }

        public int getVideoLevel() {
            return videoLevel;
        }
    }
}
