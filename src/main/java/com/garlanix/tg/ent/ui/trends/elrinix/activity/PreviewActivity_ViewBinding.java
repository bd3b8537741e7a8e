/*
 * Wires PreviewActivity's view fields and click handlers to views in its layout, and undoes the
 * wiring in unbind. The delete and back icons both forward to the same onViewClicked, which
 * switches on the view id. The two clickable views are kept in fields only so unbind can take
 * their listeners off again.
 */
package com.garlanix.tg.ent.ui.trends.elrinix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;
import com.lzy.ninegrid.preview.HackyViewPager;

/**
 * 图片预览
 */
public class PreviewActivity_ViewBinding implements Unbinder {
    private PreviewActivity target;

    private View imgDelView;
    private View imgBackView;

    @UiThread
    public PreviewActivity_ViewBinding(PreviewActivity target) {
        // Uses the window's decor view as the lookup root, so the layout must already be set;
        // onCreate calls setContentView before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PreviewActivity_ViewBinding(final PreviewActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout or has another view
        // class, so layout and field types must match.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", HackyViewPager.class);
        target.tvPager = Utils.findRequiredViewAsType(source, R.id.tv_pager, "field 'tvPager'", TextView.class);
        target.item = Utils.findRequiredViewAsType(source, R.id.txt_item, "field 'item'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_del, "field 'imgDel' and method 'onViewClicked'");
        target.imgDel = Utils.castView(view, R.id.img_del, "field 'imgDel'", ImageView.class);
        imgDelView = view;
        // The debouncing listener ignores further clicks until the main thread runs the re-enable
        // step posted by the first one, so a fast double tap is handled once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PreviewActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.viewPager = null;
        target.tvPager = null;
        target.item = null;
        target.imgDel = null;

        // Clearing the listeners drops their references back to the activity.
        imgDelView.setOnClickListener(null);
        imgDelView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
