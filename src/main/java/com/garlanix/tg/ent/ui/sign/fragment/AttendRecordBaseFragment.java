/*
 * Base list screen for sign-in attendance records. It reads eId and type from the fragment
 * arguments before inflation, sets date to today as yyyy-MM-dd in initViews, and on every page
 * request fetches the record list for that eId and date through the injected
 * CheckRecordPresenterImpl. refresh() shows the spinner after 50 ms and calls onRefresh one
 * refresh delay later. Subclasses supply the adapter and turn each response into rows.
 */
package com.garlanix.tg.ent.ui.sign.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.BaseListFragment;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.DateTimeUtils;
import com.garlanix.tg.ent.network.NetworkError;
import com.garlanix.tg.ent.network.NetworkHelper;

import app.attend.contract.CheckRecordContract;
import app.attend.presenter.CheckRecordPresenterImpl;

/**
 * 签到考勤记录
 */
public abstract class AttendRecordBaseFragment extends BaseListFragment<CheckRecordPresenterImpl>
        implements CheckRecordContract.CheckRecordView {
    protected String eId;
    protected int type;
    public String date = "";
    /**
     * The page number is ignored: each request loads the full list for the current eId and the
     * current value of date, so whatever date holds at call time decides the query.
     */
    @Override
    public void setCurrentPage(int page) {
        (presenter).loadCheckRecordList(getEId(), date);
    }
    @Override
    protected void handleError(NetworkError error) {
        // When rows are already on screen, an error only stops the spinner and toasts the message,
        // so the old list stays visible; with nothing shown, the base class handles the error.
        if (getListConfig() != null && !getListConfig().isEmpty()) {
            hideRefreshing();
            String errorMessage = NetworkHelper.getErrorMessage(error);
            showLongToast(errorMessage);
        } else {
            super.handleError(error);
        }
    }


    protected String getEId() {
        return eId;
    }

    public int getType() {
        return type;
    }

    @Override
    protected void onBeforeInflate() {
        super.onBeforeInflate();
        Bundle args = BundleUtils.getFragmentArguments(this);
        eId = args.getString("eId");
        type = args.getInt("type");
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Today is the default query date; a subclass can overwrite date and then call refresh to
        // load another day.
        date = DateTimeUtils.formatNow("yyyy-MM-dd");
    }

    @Override
    protected void initParams() {
        createComponent().inject(this);
    }

    @Override
    public View createHeaderView(ViewGroup h) {
        return null;
    }
    public void refresh() {
        if (refreshLayout != null) {
            // The spinner is shown after 50 ms and onRefresh runs getRefreshDelay() ms after that,
            // 1050 ms in total; nothing happens while refreshLayout is null.
            refreshLayout.postDelayed(() -> {
                refreshLayout.setRefreshing(true);
                startRefreshDelayed(refreshLayout);
            }, 50);
        }
    }

    private void startRefreshDelayed(View v) {
        if (v != null) {
            v.postDelayed(this::onRefresh, getRefreshDelay());
        }
    }
    @Override
    protected void onDataReceived(Object data) {
        super.onDataReceived(data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attend_record3;
    }

    @Override
    protected long getRefreshDelay() {
        return 1000;
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }



}
