/*
 * Receives the result of palette work: the output image path on success, or an error message on
 * failure.
 */
package app.core.palette;

public interface PaletteCallback {

    void onSuccess(String imagePath);

    void onFailure(String msg);
}
