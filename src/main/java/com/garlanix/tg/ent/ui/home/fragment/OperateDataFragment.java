/*
 * Shows a paged list of operating data for one entity, labelled by a type code and limited to a
 * selectable date range. Arguments read before inflation supply the entity id and type. The
 * presenter, set by injection in initParams, is asked for each page in setCurrentPage using the
 * current range code. Each result fills the date-span label and goes to the list base class. The
 * change-date menu rewrites the range code and refreshes the list.
 */
package com.garlanix.tg.ent.ui.home.fragment;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.BaseToolbarListFragment;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.DateTimeUtils;
import com.garlanix.tg.ent.ui.home.adapter.OperateDataAdapter;
import home.contract.OperateContract;
import com.garlanix.tg.ent.ui.home.model.OperateDataBean;
import home.presenter.OperatePresenterImpl;
import com.garlanix.tg.ent.ui.home.widget.OperateDataMenu;

import java.util.ArrayList;

/**
 * 类的介绍：经营数据 浏览量  预报名人数
 */
public class OperateDataFragment extends BaseToolbarListFragment<OperatePresenterImpl> implements OperateContract.OperateView {
    private OperateDataAdapter adapter;
    /**
     * Read from the "eId" argument; null if that key is missing.
     */
    private String entityId;
    @BindView(R.id.tv_operate_date)
    TextView tvOperateDate;
    @BindView(R.id.tv_operate_type)
    TextView tvOperateType;
    @BindView(R.id.ll_head_height)
    LinearLayout llHeadHeight;
    @BindView(R.id.tv_btn_change_date)
    TextView tvBtnChangeDate;
    /**
     * A code from the "type" argument. Bundle.getInt returns 0 when the key is absent, which
     * matches none of 1001, 1002 or 1003.
     */
    private int operateType;
    /**
     * Range code sent with each page request. It starts at "10", the same code the this-week
     * choice sets.
     */
    private String dateRange = "10";

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.title_detail_data);
    }

    /**
     * The menu is placed using the header's measured height. Each callback stores its range code,
     * refreshes, then relabels the button: onEdit gives "20" and this month, onCopy gives "10" and
     * this week, onStatus gives "30" and the last three months. setCurrentPage reads dateRange
     * when it requests a page.
     */
    @OnClick(R.id.tv_btn_change_date)
    public void onViewClicked() {
        new OperateDataMenu(getActivity(), llHeadHeight.getHeight()).setListener(new OperateDataMenu.OnOperateDataListener() {
            @Override
            public void onEdit() {
                dateRange = "20";
                onRefresh();
                tvBtnChangeDate.setText("本月");
            }

            @Override
            public void onCopy() {
                dateRange = "10";
                onRefresh();
                tvBtnChangeDate.setText("本周");
            }

            @Override
            public void onStatus() {
                dateRange = "30";
                onRefresh();
                tvBtnChangeDate.setText("近3个月");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_operate_data;
    }

    /**
     * Runs before the layout exists, so only the fields are set here; labels that depend on them
     * wait for initViews.
     */
    @Override
    protected void onBeforeInflate() {
        super.onBeforeInflate();
        Bundle bundle = BundleUtils.getFragmentArguments(this);
        entityId = bundle.getString("eId");
        operateType = bundle.getInt("type");
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Any other code, including the 0 of a missing argument, leaves the type label as the
        // layout defines it.
        switch (operateType) {
            case 1001:
                tvOperateType.setText("浏览量");
                break;
            case 1002:
                tvOperateType.setText("预报名人数");
                break;
            case 1003:
                tvOperateType.setText("订单数");
                break;
        }

    }

    @Override
    protected void initParams() {
        // presenter must be set here before setCurrentPage runs, because each page request goes
        // through it.
        createComponent().inject(this);
    }

    @Override
    public BaseRecyclerAdapter getListConfig() {
        // The adapter is built once and keeps the operateType it was given; changing the field
        // later does not reach the existing adapter.
        if (null == adapter) {
            adapter = new OperateDataAdapter(this.operateType);
        }
        return adapter;
    }

    public static OperateDataFragment newInstance(Bundle bundle) {
        OperateDataFragment fragment = new OperateDataFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setCurrentPage(int currentPage) {
        // Each page request carries the entity id, the range code in force at that moment, the
        // page number and the base class's page size.
        presenter.getOperateDataList(entityId, dateRange, currentPage, getPageSize());
    }

    @Override
    public boolean shouldLazyLoad() {
        return true;
    }

    /**
     * The cast assumes the presenter delivers an OperateDataBean; anything else throws
     * ClassCastException. The label reads "<start>至<today>", where start comes from getDataTime()
     * and both dates use yyyy-MM-dd. A null page list is replaced by an empty one, so the base
     * class always receives a list.
     */
    @Override
    protected void onDataReceived(Object data) {
        OperateDataBean operateDataBean = (OperateDataBean) data;
        String date = DateTimeUtils.formatTime(operateDataBean.getDataTime(), "yyyy-MM-dd") + "至" + DateTimeUtils.formatNow("yyyy-MM-dd");
        tvOperateDate.setText(date);
        if (operateDataBean.getShopOperateDataPagination().getList() != null) {
            super.onDataReceived(operateDataBean.getShopOperateDataPagination().getList());
        } else {
            super.onDataReceived(new ArrayList<>());
        }
    }
}
