/*
 * The default palette callback: it only logs success, or the failure message, at error level under
 * the Palette tag.
 */
package app.core.palette;

import android.util.Log;

public class LogPaletteListener implements PaletteCallback {

    private static final String TAG = "Palette";

    @Override
    public void onSuccess(String imagePath) {
        Log.e(TAG, "palette success");
    }

    @Override
    public void onFailure(String msg) {
        Log.e(TAG, "palette failure:" + msg);
    }
}
