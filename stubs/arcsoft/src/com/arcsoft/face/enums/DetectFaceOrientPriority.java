// Stand-in for the ArcSoft face engine (vendor SDK, not served): which face orientations detection looks for.
package com.arcsoft.face.enums;

public enum DetectFaceOrientPriority {
    ASF_OP_ALL_OUT
}
