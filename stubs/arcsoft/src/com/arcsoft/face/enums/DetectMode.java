// Stand-in for the ArcSoft face engine (vendor SDK, not served): single pictures or successive video frames.
package com.arcsoft.face.enums;

public enum DetectMode {
    ASF_DETECT_MODE_VIDEO, ASF_DETECT_MODE_IMAGE
}
