/*
 * Hands out one lazily created Matrix, reset on each obtain, so all callers share it.
 */
package app.image.util;

import android.graphics.Matrix;

public class MatrixUtils {

    private static Matrix cachedMatrix;

    public static Matrix obtain() {
        if (cachedMatrix == null) {
            cachedMatrix = new Matrix();
        }
        cachedMatrix.reset();
        return cachedMatrix;
    }
}
