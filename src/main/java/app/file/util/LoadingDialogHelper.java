/*
 * Shows and hides one LoadingDialog by posting messages to a Handler, so the dialog is only
 * touched on the handler's thread whatever thread calls the helper. The dialog is created lazily
 * on the first show and reused after that. A non-cancelable show also starts a 30-second timer
 * that posts a dismiss if nothing dismisses the dialog sooner. dismiss cancels that timer before
 * posting.
 */
package app.file.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.garlanix.tg.ent.common.widget.dialog.LoadingDialog;

import java.util.Timer;
import java.util.TimerTask;

public class LoadingDialogHelper {
    public static final int MSG_SHOW = 0x0;
    public static final int MSG_DISMISS = 0x1;
    public static final int TIMEOUT_MS = 30000;
    private Context context;
    private String message = "";
    private LoadingDialog dialog = null;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Built with the no-argument constructor, so it binds to the looper of the thread that creates
     * the helper. The helper must therefore be constructed on a thread with a looper, normally the
     * main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SHOW:
                    if (context == null) {
                        return;
                    }
                    if (dialog == null) {
                        dialog = new LoadingDialog(context);
                    }
                    dialog.setIndeterminate(true);
                    dialog.setMessage(message);
                    // Only messages carrying a Boolean change cancelability; plain show messages
                    // keep the last setting.
                    if (msg.obj instanceof Boolean) {
                        dialog.setCancelable((Boolean) msg.obj);
                    }
                    dialog.show();
                    break;
                case MSG_DISMISS:
                    // Exceptions raised while dismissing are only logged.
                    try {
                        if (dialog != null) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public LoadingDialogHelper(Context context) {
        this.context = context;
    }

    /**
     * Replaces any running timer, so only the latest non-cancelable show can time out.
     */
    private void startTimeout() {
        cancelTimeout();
        final Timer current = new Timer();
        timer = current;
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // A task whose timer has been replaced does nothing, and each timer cancels itself
                // after firing.
                if (timer != current) {
                    return;
                }
                if (dialog != null && handler != null) {
                    Message message = handler.obtainMessage(MSG_DISMISS);
                    message.sendToTarget();
                }
                current.cancel();
            }
        };
        timer.schedule(timerTask, TIMEOUT_MS);
    }

    private void cancelTimeout() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timerTask = null;
    }

    public LoadingDialog getDialog() {
        return dialog;
    }

    public void show() {
        showMessage("");
    }

    public void showMessageRes(int resId) {
        showMessage(context.getString(resId));
    }

    public void showMessage(String message) {
        this.message = message;
        handler.sendEmptyMessage(MSG_SHOW);
    }

    /**
     * First sends a show carrying the flag, then showMessage sends a second show with an empty
     * message. Both run in order on the handler thread, and the second keeps the cancelable value
     * set by the first.
     */
    public void showCancelable(boolean cancelable) {
        if (!cancelable) {
            startTimeout();
        }
        Message message = handler.obtainMessage(MSG_SHOW, cancelable);
        message.sendToTarget();
        showMessage("");
    }

    /**
     * Stopping the timer before dismissing keeps a pending timeout from closing a dialog shown
     * later.
     */
    public void dismiss() {
        cancelTimeout();
        handler.sendEmptyMessage(MSG_DISMISS);
    }
}
