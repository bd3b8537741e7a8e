/*
 * Static helpers for Android views and windows. They read and check EditText and TextView text,
 * fill an attribute list layout, capture a view as a bitmap, pause and tear down a WebView, hide
 * the soft keyboard and set compound drawables. Much of the class colours or styles the status
 * bar. From Lollipop on it uses window calls; older paths add a bar-height FrameLayout, sized by
 * getStatusBarHeight, to the content frame. setStatusBarDarkMode tries the MIUI, Meizu and OPPO
 * helpers and then the stock flag in turn. It returns a code that applyStatusBarMode and
 * clearStatusBarMode later use to redo or undo the same method.
 */
package com.garlanix.tg.ent.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.course.model.product.DisplayAttribute;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * 本工具类主要完成UI相关的设置
 */

public class UiUtils {

    private static final String TAG=UiUtils.class.getSimpleName();

    private UiUtils() {
        // Throws even if invoked through reflection, so there is never an instance.
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static boolean isEmpty(EditText editText) {
        // A null view counts as empty, and so does text of only whitespace.
        if (editText == null) {
            return true;
        }
        String temp = editText.getText().toString().trim();
        return temp.equals("");
    }

    public static String getTrimmedText(EditText editText) {
        if (editText == null) {
            return null;
        }
        return editText.getText().toString().trim();
    }

    public static boolean isSameText(EditText editText1, EditText editText2) {

        String str1 = getTrimmedText(editText1);
        String str2 = getTrimmedText(editText2);

        // editText1 must be non-null, because its text is the receiver of equals. A null editText2
        // only makes the result false.
        return str1.equals(str2);
    }

    //获取TextView中的数据
    public static String getTextString(TextView textView) {
        // There is no null check, unlike getTrimmedText, so textView must be non-null.
        return textView.getText().toString().trim();
    }

    //设置TextView中的数据
    public static void setTextSafe(TextView textView, String text) {
        // If either argument is null, the view keeps its previous text.
        if (textView != null && text != null) {
            textView.setText(text);
        }
    }

    /**
     * 设置状态栏的颜色
     */
    public static void setPrimaryStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        // On Lollipop and above only the window colour is set; the bar view below is for older
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
            return;
        }
        // From here on the API is below Lollipop. A height of 0 means there is no status bar to
        // cover, so nothing is added.
        int statusBarHeight = getStatusBarHeight(activity);
        if (statusBarHeight <= 0) {
            return;
        }
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        FrameLayout statusBarView = new FrameLayout(activity);
        statusBarView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight));

        // 通过资源方式获取颜色
        TypedArray typedArray = activity.obtainStyledAttributes(new TypedValue().data, new int[]{R.attr.colorPrimaryDark});
        // Index 0 matches the single requested attribute. 0, a transparent colour, is used if the
        // theme does not resolve it.
        int statusBarColor = typedArray.getColor(0, 0);
        typedArray.recycle();
        statusBarView.setBackgroundColor(statusBarColor);

        // The content FrameLayout places the bar view after its existing children, pinned to the
        // top left with the status bar's height.
        content.addView(statusBarView);
    }

    /**
     * 获取状态栏的高度
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Below KitKat, or when the platform dimen is missing, the result stays 0. Callers treat
        // that as nothing to draw.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = context.getResources().getDimensionPixelSize(resourceId);
            }
        }
        return result;
    }

    //设置全屏
    public static void setFullScreen(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static boolean applyEmptyHint(TextView textView) {
        boolean isShowSnackBar = false;
        // textView must be non-null. A null view counts as empty here and would then have its hint
        // colour set. Empty text turns the hint an opaque red, and true is returned.
        if (isTextEmpty(textView)) {
            isShowSnackBar = true;
            textView.setHintTextColor(0xffe81717);
        }
        return isShowSnackBar;
    }

    public static boolean isTextEmpty(TextView textView) {
        return textView == null || StringUtils.isEmpty(textView.getText().toString().trim());
    }

    public static Bitmap captureBitmap(View view) {
        // The view must already be measured and laid out. Bitmap.createBitmap throws for a width
        // or height of 0.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    public static void pauseWebView(WebView webView) {
        if (webView != null) {
            webView.onPause();
            // pauseTimers pauses layout, parsing and JavaScript timers for all WebViews in the
            // process, not just this one. resumeWebView undoes it.
            webView.pauseTimers();
        }
    }

    public static void resumeWebView(WebView webView) {
        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
        }
    }

    public static void destroyWebView(final WebView webView) {
        if (webView == null) {
            return;
        }
        try {
            // Works only on the main thread; from any other thread it returns without doing
            // anything.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                return;
            }
            // The page is blanked and loading stopped, then pending handler messages and child
            // views are removed. The view is detached from its parent before destroy, since it
            // must not be in a view hierarchy when destroyed. Any exception is printed and
            // swallowed.
            webView.loadUrl("about:blank");
            webView.stopLoading();
            if (webView.getHandler() != null) {
                webView.getHandler().removeCallbacksAndMessages(null);
            }
            webView.removeAllViews();
            ViewGroup viewGroup = ((ViewGroup) webView.getParent());
            if (viewGroup != null) {
                viewGroup.removeView(webView);
            }
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.setTag(null);
            webView.clearHistory();
            webView.destroy();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将属性设置到属性布局
     */
    public static void fillAttributes(LinearLayout attributeLayout, List<DisplayAttribute> list, int layoutRes) {
        if (attributeLayout == null) {
            return;
        }
        //先将所有的内容清空
        if (attributeLayout.getChildCount() > 0) {
            // Clearing first means repeated calls replace the rows instead of adding to them. A
            // null or empty list then leaves the layout empty.
            attributeLayout.removeAllViews();
        }
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        for (DisplayAttribute attribute : list) {
            attributeLayout.addView(inflateAttributeView(attributeLayout.getContext(), attribute, layoutRes));
        }
    }

    /**
     * 将属性设置成view
     */
    public static View inflateAttributeView(Context context, DisplayAttribute attribute, int layoutRes) {
        // The view is inflated with no parent, so the root layout params of layoutRes are not
        // applied. The layout must contain tv_attribute_label and tv_attribute_value. The label
        // shows getLabel and the value shows getName.
        View view = LayoutInflater.from(context).inflate(layoutRes, null);

        TextView tvLabel = view.findViewById(R.id.tv_attribute_label);
        TextView tvValue = view.findViewById(R.id.tv_attribute_value);

        tvLabel.setText(attribute.getLabel());
        tvValue.setText(attribute.getName());

        return view;
    }

    /**
     * 收起键盘
     */
    public static void hideKeyboardFor(WeakReference<Activity> reference) {
        if (reference == null) {
            return;
        }
        // Each missing piece returns quietly: no reference, a collected activity, no input
        // manager, no focused view or no window token.
        Activity activity = reference.get();
        if (activity == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) {
            return;
        }
        // The keyboard is hidden using the window token of the currently focused view, so nothing
        // happens when no view has focus.
        if (inputMethodManager.isActive() && activity.getCurrentFocus() != null) {
            IBinder token = activity.getCurrentFocus().getWindowToken();
            if (token != null) {
                inputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public static void hideKeyboard(Activity activity) {
        // Wraps the activity only to reuse hideKeyboardFor's checks.
        hideKeyboardFor(new WeakReference<>(activity));
    }

    /**
     * 首先检测是否支持，如果不支持，则通过在布局顶部增加一个全白色的空间，来实现。
     */
    public static void setWhiteStatusBar(Activity activity) {
        setStatusBarColor(activity, R.color.white);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        // Here color is a colour resource id, resolved with ContextCompat.getColor, not an ARGB
        // value.
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, color));
            return;
        }

        int height = UiUtils.getStatusBarHeight(activity);
        if (height <= 0) {
            return;
        }
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        FrameLayout statusBar = new FrameLayout(activity);
        statusBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));

        // 通过资源方式获取颜色
        TypedArray typedArray = activity.obtainStyledAttributes(new TypedValue().data, new int[]{color});
        // The colour comes straight from the resource id, and the typed array is recycled.
        int statusBarColor = ContextCompat.getColor(activity, color);
        typedArray.recycle();
        statusBar.setBackgroundColor(statusBarColor);

        content.addView(statusBar);
    }

    /**
     * 设置状态栏的颜色
     */
    public static void setStatusBarColorCompat(Activity activity, @ColorInt int color) {

        // Unlike setStatusBarColor, color is already an ARGB value. activity is not null-checked,
        // and below KitKat nothing happens.
        int api = Build.VERSION.SDK_INT;
        if (api >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(color);
            return;
        }

        if (api < Build.VERSION_CODES.KITKAT) {
            return;
        }

        int statusBarHeight = getStatusBarHeight((Context) activity);
        if (statusBarHeight <= 0){
            return;
        }

        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        FrameLayout statusBar = new FrameLayout(activity);
        statusBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight));
        statusBar.setBackgroundColor(color);
        content.addView(statusBar);
    }
    public static void setTransparentStatusBar(Activity activity){
        int api = Build.VERSION.SDK_INT;
        // On Lollipop and later, the status and navigation bars are hidden through system UI flags
        // and the status bar colour is made transparent. On KitKat the window gets the translucent
        // status flag instead. Older versions are left unchanged.
        if (api >= Build.VERSION_CODES.LOLLIPOP){
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                    |View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }else if (api >= Build.VERSION_CODES.KITKAT){
            WindowManager.LayoutParams winParams = activity.getWindow().getAttributes();
            winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            activity.getWindow().setAttributes(winParams);
        }
    }

    // 小米系统设置状态栏深色图标，原生6.0以上直接使用系统标志
    public static boolean setMiuiDarkStatusBar(Window window, boolean darkMode) {
        // On a default ROM with API 23 and up, this sets or clears LIGHT_STATUS_BAR, keeping the
        // other visibility flags, and reports success.
        if (RomUtils.isDefaultRom() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int flags = window.getDecorView().getSystemUiVisibility();
            if (darkMode) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            window.getDecorView().setSystemUiVisibility(flags);
            return true;
        }
        // On other ROMs, reflection reads MIUI's dark-mode constant and calls setExtraFlags(value,
        // mask). Passing 0 with the mask clears the bit. Any failure, including a missing class or
        // method, leaves result false so callers try the next approach.
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                Class layoutParams = Class
                        .forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams
                        .getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags",
                        int.class, int.class);
                if (darkMode) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);
                }
                result = true;
            } catch (Exception e) {
            }
        }
        return result;
    }

    // 魅族系统通过反射设置状态栏深色图标
    public static boolean setMeizuDarkStatusBar(Window window, boolean darkMode) {
        // Meizu's hidden static bit and the per-window meizuFlags field are read by reflection.
        // The bit is set or cleared, then the attributes are written back so the window picks up
        // the change. Any reflection failure returns false.
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // getInt(null) works because the bit is a static field; meizuFlags is read from
                // this window's own LayoutParams.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (darkMode) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    public static void setLightStatusBar(Activity activity) {
        // Delegates to setDarkStatusBar, which switches to sticky immersive full screen.
        setDarkStatusBar(activity, true);
    }

    // OPPO系统设置状态栏深色图标
    public static boolean setAndroidMDarkStatusBar(Window window, boolean darkMode) {
        // Runs only when RomUtils reports OPPO; otherwise it returns false so setStatusBarDarkMode
        // moves on. On API 23 and above the standard light-status-bar flag is toggled. On API 22 a
        // literal bit is toggled instead, and below that the flags are written back unchanged.
        if (RomUtils.isOppo()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int flags = window.getDecorView().getSystemUiVisibility();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (darkMode) {
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                if (darkMode) {
                    flags |= 0x00000010;
                } else {
                    flags &= ~0x00000010;
                }
            }
            window.getDecorView().setSystemUiVisibility(flags);
            return true;
        } else {
            return false;
        }
    }

    public static int setStatusBarDarkMode(Activity activity, boolean darkMode) {
        // Returns 1 for MIUI, 2 for Meizu, 3 for OPPO, 4 for the stock API 23 flag, and 0 before
        // KitKat or when nothing applies. The order matters: setMiuiDarkStatusBar also handles a
        // default ROM on API 23 and above. For example, such a device on API 26 returns 1, not 4.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (setMiuiDarkStatusBar(activity.getWindow(), darkMode)) {
                return 1;
            } else if (setMeizuDarkStatusBar(activity.getWindow(), darkMode)) {
                return 2;
            } else if (setAndroidMDarkStatusBar(activity.getWindow(), darkMode)) {
                return 3;
                // google原生 6.0以上版本
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
                if (darkMode) {
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                activity.getWindow().getDecorView().setSystemUiVisibility(flags);
                return 4;
            }
        }
        return 0;
    }

    // 按setStatusBarDarkMode返回的类型设置深色状态栏图标
    public static void applyStatusBarMode(Activity activity, int type) {
        // type is the code from setStatusBarDarkMode. Type 3 replaces every system UI flag with
        // light status bar plus layout fullscreen. Types 0 and 4 change nothing here.
        if (type == 1) {
            setMiuiDarkStatusBar(activity.getWindow(), true);
        } else if (type == 2) {
            setMeizuDarkStatusBar(activity.getWindow(), true);
        } else if (type == 3) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    public static void clearStatusBarMode(Activity activity, int type) {
        if (type == 1) {
            setMiuiDarkStatusBar(activity.getWindow(), false);
        } else if (type == 2) {
            setMeizuDarkStatusBar(activity.getWindow(), false);
        } else if (type == 3) {
            // For type 3 all system UI visibility flags are reset to 0, not just the
            // light-status-bar bit.
            activity.getWindow().getDecorView().setSystemUiVisibility(0);
        }
    }

    //给View设置右图标
    public static void setRightDrawable(View view, int id) {
        try {
            Drawable drawable = view.getContext().getResources().getDrawable(id);
            // setCompoundDrawables draws with the bounds it is given, so they are set to the
            // drawable's minimum size first. Button and EditText extend TextView, so such views
            // get the same call twice. A missing resource is logged, not thrown.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            if (view instanceof Button) {
                ((Button) view).setCompoundDrawables(null, null, drawable, null);
            }
            if (view instanceof TextView) {
                ((TextView) view).setCompoundDrawables(null, null, drawable, null);
            }
            if (view instanceof EditText) {
                ((EditText) view).setCompoundDrawables(null, null, drawable, null);
            }
        } catch (Exception e) {
            LogUtils.log(TAG, e.getMessage());
        }

    }

    public static void setLeftDrawable(View view, int id) {
        try {
            Drawable drawable = view.getContext().getResources().getDrawable(id);
            // Same steps as setRightDrawable, but the drawable goes in the left slot.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            if (view instanceof Button) {
                ((Button) view).setCompoundDrawables(drawable, null, null, null);
            }
            if (view instanceof TextView) {
                ((TextView) view).setCompoundDrawables(drawable, null, null, null);
            }
            if (view instanceof EditText) {
                ((EditText) view).setCompoundDrawables(drawable, null, null, null);
            }
        } catch (Exception e) {
            LogUtils.log(TAG, e.getMessage());
        }
    }

    /**
     * 隐藏状态栏和导航栏，沉浸式全屏
     */
    private static void setDarkStatusBar(Activity activity, boolean isDarkFont) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        int api = Build.VERSION.SDK_INT;
        // On Lollipop and above, sticky immersive mode hides the status and navigation bars, and
        // the status bar is drawn transparent. On KitKat the same flags are used with translucent
        // status and navigation window flags. isDarkFont does not change the result.
        if (api >= Build.VERSION_CODES.LOLLIPOP) {
            int option = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (api >= Build.VERSION_CODES.KITKAT) {
            int option = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }
}
