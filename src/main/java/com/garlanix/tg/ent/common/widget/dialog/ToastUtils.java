package com.garlanix.tg.ent.common.widget.dialog;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.AppUtils;
import com.garlanix.tg.ent.common.utils.DensityUtils;
import com.garlanix.tg.ent.common.utils.ResourceUtils;
import com.garlanix.tg.ent.common.utils.UiUtils;

/**
 * Shows custom toasts built from the view_toast layout. All entry points share one static Toast
 * and a showing flag. showToast drops a request whose text equals the toast on screen, then
 * cancels any previous toast before showing the new one. showForDuration shows the toast and posts
 * a delayed task that cancels it, but only if no newer toast has replaced it. The Handler is
 * created on the calling thread, so these methods must run on a thread with a Looper, normally the
 * main thread.
 */
public class ToastUtils {

    private static final int NO_RES = -1;
    /**
     * Holds the most recent toast. It is replaced on each show, and the delayed task compares
     * against it by identity.
     */
    private static Toast toast;
    /**
     * Set true on show and false when that toast's timer fires; it is not reset when a newer toast
     * cancels an older one.
     */
    private static boolean showing = false;


    /**
     * show bottom toast
     */
    public static void showFormatted(@StringRes int format, Object... args) {
        showBottom(ResourceUtils.getString(format, args));
    }

    /**
     * 显示文字
     */
    public static void showBottom(String content) {
        // A y offset of 200 px from the bottom edge, with the default 2000 ms duration.
        showToast(content, Gravity.BOTTOM, 200, NO_RES);
    }

    public static void showCenter(Context context, String content, @DrawableRes int res) {
        showToast(content, Gravity.CENTER, 0, res);
    }

    public static void showTopPlain(Context context, String content) {
        // Places the toast 198 dp plus the status bar height below the top edge.
        showToast(content, Gravity.TOP, DensityUtils.dp2px(context, 198.0F) + UiUtils.getStatusBarHeight(context), NO_RES);
    }

    public static void showTop(Context context, String content, @DrawableRes int res) {
        showToast(content, Gravity.TOP, DensityUtils.dp2px(context, 198.0F) + UiUtils.getStatusBarHeight(context), res);
    }


    public static void showToast(String content, int gravity, int yOffset, @DrawableRes int res) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // The view is inflated before the duplicate check, so a dropped duplicate still pays for
        // one inflation.
        View rootView = View.inflate(AppUtils.getApplication(), R.layout.view_toast, null);
        if (toast != null && showing) {
            // The text is read back from the tag set on the previous toast's root view. Example:
            // while "Saved" is showing, a second "Saved" returns here and the first keeps its
            // timer.
            String text = (String) toast.getView().getTag();
            if (text != null && text.equals(content)) {
                return;
            }
        }

        // Tagging the root view with the text lets the next call detect a duplicate.
        rootView.setTag(content);

        bindToast(rootView, content, res);

        if (toast != null) {
            toast.cancel();
        }

        toast = new Toast(AppUtils.getApplication());
        toast.setGravity(gravity, 0, yOffset);

        toast.setView(rootView);
        // Passing 0 gives 2000 ms.
        showForDuration(0);
    }

    public static void showText(String content) {
        if (TextUtils.isEmpty(content))
            return;
        View rootView = View.inflate(AppUtils.getApplication(), R.layout.view_toast, null);
        // Passing -1 (NO_RES) leaves the icon hidden. The view gets no tag, so showToast's
        // duplicate check never matches a toast shown this way.
        bindToast(rootView, content, -1);
        // With LENGTH_LONG, showForDuration keeps the toast up for 3500 ms at the bottom, 200 px
        // up.
        showWithDuration(rootView, Toast.LENGTH_LONG);
    }

    private static void showWithDuration(View view, int duration) {
        showView(view, duration);
    }

    private static void showView(View view, int duration) {
        if (toast != null) {
            toast.cancel();
        }

        toast = new Toast(AppUtils.getApplication());

        toast.setGravity(Gravity.BOTTOM, 0, 200);

        toast.setView(view);

        showForDuration(duration);
    }

    // 0 and negative values mean 2000 ms, LENGTH_LONG means 3500 ms, anything else is taken as milliseconds
    private static void showForDuration(int duration) {
        int time = 2000;
        if (duration == 0) {
            time = 2000;
        } else if (Toast.LENGTH_LONG == duration) {
            time = 3500;
        } else if (duration < 0) {
            time = 2000;
        } else {
            time = duration;
        }
        toast.show();
        showing = true;
        // Capturing this instance lets the timer cancel only its own toast. Example: toast A
        // shown, then toast B 1 s later; A's 2000 ms timer finds toast == B and leaves it alone.
        final Toast shown = toast;
        new Handler().postDelayed(() -> {
            if (toast != null && toast == shown) {
                // Clearing the tag means a later toast with the same text is no longer treated as
                // a duplicate.
                toast.getView().setTag("");
                toast.cancel();
                showing = false;
            }
        }, time);
    }

    private static void bindToast(View view, String content, @DrawableRes int res) {
        TextView textView = view.findViewById(R.id.toast_desc);
        textView.setText(content);
        final ImageView imageView = view.findViewById(R.id.toast_image);

        // The icon is made visible and set only when a drawable id is given; otherwise the
        // layout's own visibility stands.
        if (res != NO_RES) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setBackgroundResource(res);
        }


        // The text is measured on one line to decide whether it needs a width cap.
        float textWidth = textView.getPaint().measureText(content);

        float textDefaultWidth = AppUtils.getApplication().getResources().getDimension(R.dimen.dp_240);
        // Long text is capped at the dp_240 width so it wraps. Example: if the dimension resolves
        // to 720 px and the text measures 900 px, the TextView width is set to 720.
        if (textWidth > textDefaultWidth) {
            ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
            layoutParams.width = (int) textDefaultWidth;
            textView.setLayoutParams(layoutParams);
        }
    }

}
