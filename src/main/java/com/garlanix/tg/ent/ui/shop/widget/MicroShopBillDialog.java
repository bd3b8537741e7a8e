/*
 * Shows a bottom-anchored, screen-wide dialog with one image loaded from a URL. Its save button
 * shows a success toast and closes the dialog. The constructor only stores the context and the
 * URL. onCreate sets gravity, animation and layout, binds the views and starts the image load, and
 * onAttachedToWindow applies the width.
 */
package com.garlanix.tg.ent.ui.shop.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.ScreenUtils;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;

public class MicroShopBillDialog extends Dialog {

    @BindView(R.id.iv_shop_bill)
    ImageView mIvShopBill;

    private String imageUrl;

    private Context context;

    public MicroShopBillDialog(@NonNull Context context, String imageUrl) {
        super(context, R.style.dialog_common);

        this.context = context;
        this.imageUrl = imageUrl;
    }

    /**
     * Widens the window to the screen width. A null window leaves everything unchanged.
     */
    private void setDialogWidth() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();

            params.width = ScreenUtils.getScreenWidth(getContext());

            window.setAttributes(params);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setDialogWidth();
    }

    @OnClick(R.id.btn_save)
    public void onClick() {
        //模拟保存 即关闭弹框
        ToastUtils.showText("保存图片成功");
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置弹框显示的动画效果 从底部弹出
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.popupWindow_animation);
        }

        setContentView(R.layout.dialog_micro_shop_bill);
        // Binding follows setContentView so that the image view already exists when it is looked
        // up.
        ButterKnife.bind(this);

        // The load is asynchronous, so the dialog appears first and the image fills in once Glide
        // has it.
        Glide.with(context).load(imageUrl).into(mIvShopBill);
    }
}
