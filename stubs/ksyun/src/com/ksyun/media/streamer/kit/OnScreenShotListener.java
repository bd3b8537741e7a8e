// Stand-in for the Ksyun streamer SDK (vendor SDK, not served): receives a picture of the preview.
package com.ksyun.media.streamer.kit;

import android.graphics.Bitmap;

public interface OnScreenShotListener {
    void onBitmapAvailable(Bitmap bitmap);
}
