/*
 * Base dialog that shows a face recognition result: an image, status text and a name, with a
 * background chosen by success or failure. Failure is decided once in the constructor from an
 * empty result name. onCreate inflates getLayoutId and calls bindResult, both of which subclasses
 * can override. show schedules a 1.5 s auto-dismiss through an RxJava timer on the main thread,
 * and the timer is cancelled when the window detaches.
 */
package com.garlanix.tg.ent.ui.face.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.config.GlideRoundTransform;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class FaceRecognizeResultDialog extends Dialog {

    private String name;
    private Subscription autoDismissSubscription;
    protected String imageUrl;
    /**
     * True when resultName is empty; the two-argument constructor passes "", so that form always
     * starts as failed.
     */
    protected boolean recognizeFailed;

    public FaceRecognizeResultDialog(@NonNull Context context, String imageUrl, String resultName) {
        super(context, R.style.dialog_common);
        this.imageUrl = imageUrl;
        this.name = resultName;
        this.recognizeFailed = StringUtils.isEmpty(resultName);
    }

    public FaceRecognizeResultDialog(@NonNull Context context, String imageUrl) {
        this(context, imageUrl, "");
    }

    protected void bindResult() {
        findViewById(R.id.ll_recognize_container).setBackgroundResource(getBackgroundRes(recognizeFailed));
        ((TextView) findViewById(R.id.tv_result)).setText(recognizeFailed ? "识别失败" : "识别成功");
        ((TextView) findViewById(R.id.tv_name)).setText(recognizeFailed ? "???" : name);
        // The image is loaded with a 6-unit rounded-corner transform and no animation.
        Glide.with(getContext()).load(imageUrl)
                .apply(new RequestOptions().transform(new GlideRoundTransform(getContext(), 6)))
                .dontAnimate()
                .into((ImageView) findViewById(R.id.iv_face));
    }

    protected int getBackgroundRes(boolean isFailed) {
        return isFailed ? R.drawable.shape_dialog_recognize_failure : R.drawable.shape_dialog_recognize_result;
    }

    protected void autoDismiss() {
        Window window = getWindow();
        // The timer is scheduled only when the window exists.
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.popupWindow_animation);
            // Cancelling any earlier timer means showing again restarts the 1500 ms countdown
            // instead of stacking dismissals.
            if (autoDismissSubscription != null) {
                autoDismissSubscription.unsubscribe();
            }
            autoDismissSubscription = Observable.timer(1500L, TimeUnit.MILLISECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(l -> dismiss());
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        // Stops a pending dismiss from firing after the dialog has left the window.
        if (autoDismissSubscription != null) {
            autoDismissSubscription.unsubscribe();
            autoDismissSubscription = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // bindResult looks up views, so it must run after setContentView.
        bindResult();
    }

    @Override
    public void show() {
        // Runs before super.show so gravity and animation are set on the window before it appears.
        autoDismiss();
        super.show();
    }

    /**
     * 获取布局id
     */
    protected int getLayoutId() {
        return R.layout.dialog_recognize_result;
    }
}
