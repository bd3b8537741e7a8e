// Stand-in for the Ksyun streamer SDK (vendor SDK, not served): the camera behind the streamer; there is none here, so no torch.
package com.ksyun.media.streamer.capture;

public class CameraCapture {
    public boolean isTorchSupported() {
        return false;
    }
}
