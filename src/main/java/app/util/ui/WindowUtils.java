/*
 * Returns the default display size through WindowManager, or a Point of (0, 0) when the window
 * service is unavailable.
 */
package app.util.ui;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public class WindowUtils {
    /**
     * 获取窗口尺寸
     */
    public static Point getWindowSize(Context context) {
        Point pt = new Point();
        // 获取系统服务窗口管理器
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        if (wm != null)
            wm.getDefaultDisplay().getSize(pt);
        return pt;
    }
}
