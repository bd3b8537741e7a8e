/*
 * Maps a source bitmap to a result; BaseBitmapLayer chains these in list order.
 */
package app.image.filter;

import android.graphics.Bitmap;

public interface BitmapFilter {
    Bitmap apply(Bitmap source) throws Exception;
}
