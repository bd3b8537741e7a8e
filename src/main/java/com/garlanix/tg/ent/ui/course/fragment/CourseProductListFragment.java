/*
 * Paged list of course products for one eId and product type code, built on BaseListFragment with
 * a CourseListPresenter. newInstance stores both keys in the arguments, onBeforeInflate reads them
 * back, and setCurrentPage passes them with the page to the presenter. Child-view clicks in the
 * lazily built DisplayProductAdapter start delete, copy, listing and stop-sale actions, and the
 * presenter answers through the show* callbacks, which toast and on success call onRefresh.
 * EventBus events toggle edit mode or trigger a delayed refresh, so the fragment stays registered
 * from onCreate to onDestroy.
 */
package com.garlanix.tg.ent.ui.course.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.fragment.BaseListFragment;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.widget.dialog.CommonAlertDialog;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;
import com.garlanix.tg.ent.ui.course.activity.AddOrEditCourseProductActivity;
import com.garlanix.tg.ent.ui.course.activity.CourseDetailActivity;
import com.garlanix.tg.ent.ui.course.model.CourseListEvent;
import com.garlanix.tg.ent.ui.course.model.CourseProductModel;
import com.garlanix.tg.ent.ui.course.model.product.DisplayProductAttribute;
import com.pelratro.soft.httplibrary.bean.Result;

import app.course.adapter.DisplayProductAdapter;
import app.course.contract.CourseListContract;
import app.course.presenter.CourseListPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CourseProductListFragment extends BaseListFragment<CourseListPresenter> implements CourseListContract.View {

    /**
     * Filled in onBeforeInflate from the argument key written by newInstance; eId is also
     * forwarded to the copy and detail screens.
     */
    private String eId;
    private String productTypeCode;

    /**
     * Created once in getListConfig and reused afterwards; null until the list first asks for its
     * config, which is why the event and result handlers check it.
     */
    private DisplayProductAdapter adapter;

    /**
     * 删除确认弹窗
     *
     * @param productId 商品ID
     */
    private void showDeleteDialog(String productId) {
        new CommonAlertDialog.Builder(activity)
                .setCancelable(true)
                .setTitle("提示")
                .setMessage("是否确认删除？")
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("确认", (dialog, which) -> {
                    // Deletion starts only on confirm: the dialog is dismissed first, and the
                    // request is skipped if no presenter has been injected.
                    dialog.dismiss();
                    if (presenter != null) {
                        presenter.deleteCourseProduct(productId);
                    }
                })
                .create().show();
    }

    @Override
    protected void onBeforeInflate() {
        super.onBeforeInflate();
        // Keys must match those used in newInstance; a missing key leaves the field null, and that
        // null is then sent to the presenter as is.
        Bundle args = BundleUtils.getFragmentArguments(this);
        eId = args.getString("eId");
        productTypeCode = args.getString("productTypeCode");
    }

    /**
     * 注入依赖
     */
    @Override
    protected void initParams() {
        // The component's inject fills presenter; handlers below that call presenter without a
        // null check depend on this having run.
        createComponent().inject(this);
    }


    public static CourseProductListFragment newInstance(String eId, String productTypeCode) {
        CourseProductListFragment fragment = new CourseProductListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("eId", eId);
        bundle.putString("productTypeCode", productTypeCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps eventMessage subscribed for the
        // fragment's whole lifetime; without the unregister the default bus would keep holding the
        // destroyed fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 监听课程列表事件
     *
     * @param event 触发类型
     */
    @Subscribe
    public void eventMessage(CourseListEvent event) {
        // Type 1 switches the adapter's edit mode, type 2 schedules a delayed reload, and any
        // other type is ignored.
        if (event.getType() == 1) {
            if (adapter != null) {
                adapter.toggleEditMode();
            }
        } else if (event.getType() == 2) {
            refreshWithDelay();
        }
    }

    /**
     * 上传XJP结果
     *
     * @param success 是否成功
     * @param msg     消息
     */
    @Override
    public void showUploadResult(boolean success, String msg) {
        // The message is shown whatever the outcome; only a success reloads the list.
        ToastUtils.showBottom(msg);
        if (success) {
            onRefresh();
        }
    }

    /**
     * 删除商品结果
     *
     * @param success 成功标识
     * @param msg     消息
     */
    @Override
    public void showCourseDeleted(boolean success, String productId, String msg) {
        if (success) {
            ToastUtils.showBottom("删除成功");
            // The adapter is asked to scroll using the deleted id before onRefresh reloads the
            // list.
            if (adapter != null) {
                adapter.scrollToProduct(productId);
            }
            onRefresh();
        } else {
            ToastUtils.showBottom(msg);
        }
    }

    @Override
    public BaseRecyclerAdapter getListConfig() {
        if (adapter == null) {
            adapter = new DisplayProductAdapter();
            adapter.setOnItemChildClickListener((clickedAdapter, view, position) -> {
                switch (view.getId()) {
                    case R.id.ic_product_delete://删除事件
                        DisplayProductAttribute item = adapter.getItem(position);
                        if (item != null) {
                            showDeleteDialog(item.getId());
                        }
                        break;
                    case R.id.ll_course_copy://复制事件
                        // Copy opens the add/edit screen prefilled with this row's product, its
                        // catalog code and eId.
                        CourseProductModel product = adapter.getItem(position).getCourseProduct();
                        startActivity(AddOrEditCourseProductActivity.createIntent(activity, product.getCatalogCode(), eId, product));
                        break;
                    case R.id.ll_select_status://上下架
                        // Status 0 rows cannot be listed. Otherwise the xJPFlag is inverted, so a
                        // flag of 1 sends 0 and any other value sends 1, with the id turned into a
                        // string by concatenation.
                        if (adapter.getItem(position).getStatus() == 0) {
                            ToastUtils.showBottom("已过期课程不可上架");
                        } else {
                            presenter.uploadXJP("" + adapter.getItem(position).getId(), (adapter.getItem(position).getxJPFlag() == 1) ? 0 : 1);
                        }
                        break;
                    case R.id.ll_course_stop://是否停售
                        // Only statuses 2 and 3 act: 2 sends "3" and 3 sends "2", so the button
                        // toggles between them, while any other status does nothing.
                        if (adapter.getItem(position).getStatus() == 2) {
                            presenter.changeCourseStatus("3", adapter.getItem(position).getId() + "");
                        } else if (adapter.getItem(position).getStatus() == 3) {
                            presenter.changeCourseStatus("2", adapter.getItem(position).getId() + "");
                        }
                        break;
                    default:
                        break;
                }
            });
            // Tapping a row outside its child views opens the detail screen with the row id as a
            // string, its catalog code and eId.
            adapter.setOnItemClickListener((view, position) -> {
                startActivity(CourseDetailActivity.createIntent(activity, adapter.getItem(position).getId() + "",
                        adapter.getItem(position).getCourseProduct().getCatalogCode(), eId));
            });
        }
        return adapter;
    }

    @Override
    public void setCurrentPage(int page) {
        // The page number and getPageSize() go to the presenter together with this fragment's eId
        // and type code.
        presenter.getCourseList(eId, productTypeCode, page, getPageSize());
    }

    /**
     * 课程状态
     *
     * @param success 是否成功
     * @param result  信息
     */
    @Override
    public void showCourseStatus(boolean success, Result result) {
        // On failure the result is not inspected; a fixed network-error toast is shown instead.
        if (success) {
            ToastUtils.showBottom("课程状态修改成功");
            onRefresh();
        } else {
            ToastUtils.showBottom("网络异常，稍后再试");
        }
    }

    @Override
    public View createFooterView(ViewGroup parent) {
        // Inflated against parent for layout params but not attached, leaving attachment to the
        // caller.
        return LayoutInflater.from(getActivity()).inflate(R.layout.course_list_empty_view, parent, false);
    }
}
