// Stand-in for the ArcSoft face engine (vendor SDK, not served): result codes.
package com.arcsoft.face;

public final class ErrorInfo {
    public static final int MOK = 0;
    /** Activation was refused: there is no licence server here, and none is stood in for. */
    public static final int MERR_ASF_ACTIVATION_FAIL = 90113;
    /** The engine was used without a licence activation. */
    public static final int MERR_ASF_NOT_ACTIVATED = 90115;
    /** The engine was used without a successful init. */
    public static final int MERR_ASF_NOT_INITIALIZED = 90116;

    private ErrorInfo() {
    }
}
