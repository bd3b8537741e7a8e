// Stand-in for the Ezviz camera SDK (vendor SDK, not served): dp to pixels.
package com.videogo.util;

import android.content.Context;

public class Utils {
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
