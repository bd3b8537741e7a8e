/*
 * Binds a MicroShopActivity to its views. The constructor finds fifteen views by id, writes them
 * into the activity's fields, and sends clicks on the address row to onClick; unbind clears them
 * again. The one-argument form binds against the window's decor view, so the content view must be
 * set first or the required lookups fail. Binding happens once: the constructor sets target, and
 * unbind sets it to null.
 */
package com.garlanix.tg.ent.ui.shop.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.shop.widget.VerticalScrollLayout;

public class MicroShopActivity_ViewBinding implements Unbinder {
    private MicroShopActivity target;

    /**
     * Kept only so unbind can remove this row's click listener, because the activity has no field
     * for the row.
     */
    private View shopAddressView;

    @UiThread
    public MicroShopActivity_ViewBinding(MicroShopActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MicroShopActivity_ViewBinding(final MicroShopActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if its id is missing or the view has a different type. A
        // layout that loses one of these ids therefore fails at bind time rather than at first
        // use.
        target.mTvMonthProfits = Utils.findRequiredViewAsType(source, R.id.tv_month_profits, "field 'mTvMonthProfits'", TextView.class);
        target.mTvTotalProfits = Utils.findRequiredViewAsType(source, R.id.tv_total_profits, "field 'mTvTotalProfits'", TextView.class);
        target.mTvTodayOrder = Utils.findRequiredViewAsType(source, R.id.tv_today_order, "field 'mTvTodayOrder'", TextView.class);
        target.mTvTodayOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_today_order_amount, "field 'mTvTodayOrderAmount'", TextView.class);
        target.mTvTodayOrderProfits = Utils.findRequiredViewAsType(source, R.id.tv_today_order_profits, "field 'mTvTodayOrderProfits'", TextView.class);
        target.mTvMonthOrder = Utils.findRequiredViewAsType(source, R.id.tv_month_order, "field 'mTvMonthOrder'", TextView.class);
        target.mTvMonthOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_month_order_amount, "field 'mTvMonthOrderAmount'", TextView.class);
        target.mTvMonthOrderProfits = Utils.findRequiredViewAsType(source, R.id.tv_month_order_profits, "field 'mTvMonthOrderProfits'", TextView.class);
        target.mTvTotalOrder = Utils.findRequiredViewAsType(source, R.id.tv_total_order, "field 'mTvTotalOrder'", TextView.class);
        target.mTvTotalOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_order_amount, "field 'mTvTotalOrderAmount'", TextView.class);
        target.mTvTotalOrderProfits = Utils.findRequiredViewAsType(source, R.id.tv_total_order_profits, "field 'mTvTotalOrderProfits'", TextView.class);
        target.mMenuList = Utils.findRequiredViewAsType(source, R.id.shop_menu_list, "field 'mMenuList'", RecyclerView.class);
        target.mNoticeScroll = Utils.findRequiredViewAsType(source, R.id.notice_scroll, "field 'mNoticeScroll'", VerticalScrollLayout.class);
        target.mTvSettlement = Utils.findRequiredViewAsType(source, R.id.tv_settlement_des, "field 'mTvSettlement'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        // Looked up as a plain View because only its click is bound.
        view = Utils.findRequiredView(source, R.id.ll_shop_address, "method 'onClick'");
        shopAddressView = view;

        // The debouncing listener drops a second tap that arrives before the first has been
        // handled, so a rapid double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        MicroShopActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so any later use of them in the activity
        // fails.
        target.mTvMonthProfits = null;
        target.mTvTotalProfits = null;
        target.mTvTodayOrder = null;
        target.mTvTodayOrderAmount = null;
        target.mTvTodayOrderProfits = null;
        target.mTvMonthOrder = null;
        target.mTvMonthOrderAmount = null;
        target.mTvMonthOrderProfits = null;
        target.mTvTotalOrder = null;
        target.mTvTotalOrderAmount = null;
        target.mTvTotalOrderProfits = null;
        target.mMenuList = null;
        target.mNoticeScroll = null;
        target.mTvSettlement = null;
        target.mTvAddress = null;

        // Removing the listener drops the anonymous class's captured reference back to the
        // activity.
        shopAddressView.setOnClickListener(null);
        shopAddressView = null;
    }
}
