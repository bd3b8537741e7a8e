/*
 * Shows a list of online courses for an eId and a type, and runs course actions through the
 * presenter: opening details, deleting, switching a course on or off, and starting a live
 * broadcast. Each action reports back through a presenter callback that shows the server message
 * and, on success, usually reloads with refreshWithDelay. The detail screen is opened with request
 * code 69, and onActivityResult reloads the list when it returns RESULT_OK. Starting a broadcast
 * first asks the presenter to check for a room, then either resumes it or collects a new room name
 * through InputDialog.
 */
package com.garlanix.tg.ent.ui.mooc.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.BaseListFragment;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.widget.dialog.CommonAlertDialog;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;
import com.garlanix.tg.ent.ui.mooc.activity.OnlineCourseDetailActivity;
import com.garlanix.tg.ent.ui.mooc.activity.PCGuideActivity;
import com.garlanix.tg.ent.ui.mooc.activity.StartLiveActivity;
import com.garlanix.tg.ent.ui.mooc.activity.TimeTableListActivity;
import com.garlanix.tg.ent.ui.mooc.model.LiveRoomBean;
import com.garlanix.tg.ent.ui.mooc.model.OnlineCourseListBean;
import com.garlanix.tg.ent.ui.mooc.widget.InputDialog;
import com.garlanix.tg.ent.ui.shop.widget.SwitchButton;
import com.pelratro.soft.httplibrary.bean.Result;

import app.mooc.presenter.OnlineCourseManagePresenter;
import course.adapter.OnlineCourseListAdapter;
import course.contract.LiveRoomContract;

public class OnlineCourseListFragment extends BaseListFragment<OnlineCourseManagePresenter> implements LiveRoomContract.LiveRoomView {


    /**
     * Created once in getListConfig; click callbacks and showPageResult look up items in it by
     * adapter position.
     */
    private OnlineCourseListAdapter adapter;

    /**
     * Every presenter call uses it.
     */
    private String eId;
    /**
     * Used only for the list query.
     */
    private int type;

    public static OnlineCourseListFragment newInstance(String eId, int type) {
        OnlineCourseListFragment fragment = new OnlineCourseListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("eId", eId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Confirming sends status "2" for the course id; cancelling does nothing.
     */
    private void showCloseCourseDialog(String id) {
        new CommonAlertDialog.Builder(activity)
                .setMessage("关闭后该课程将无法在家长端被查看")
                .setNegativeButton("取消", (dialog, which) -> {

                })
                .setPositiveButton("确定", ((dialog, which) -> {
                    presenter.changeOnlineCourseStatus(id, eId, "2");
                }))
                .create()
                .show();
    }

    @Override
    public void showDeleteResult(boolean success, Result result, String message) {
        ToastUtils.showBottom(message);
        if (success) {
            // Reloads only after the server reports success.
            refreshWithDelay();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_online_course_list;
    }

    @Override
    protected void initParams() {
        Bundle bundle = BundleUtils.getFragmentArguments(this);
        eId = bundle.getString("eId");
        type = bundle.getInt("type");
    }

    @Override
    protected void injectDependencies() {
        createComponent().inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 69 is the request code given to the detail screen in getListConfig; a RESULT_OK return
        // reloads the list.
        if (requestCode == 69 && resultCode == Activity.RESULT_OK) {
            refreshWithDelay();
        }
    }

    @OnClick({R.id.tv_btn_open_live, R.id.tv_btn_open_pc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_open_pc:
                startActivity(PCGuideActivity.buildIntent(activity, "658"));
                break;
            case R.id.tv_btn_open_live:
                // Does not open the live screen directly; the answer arrives in
                // showLiveRoomUpdate.
                presenter.checkLiveRoom(eId);
                break;
        }
    }

    @Override
    public BaseRecyclerAdapter getListConfig() {
        if (adapter == null) {
            adapter = new OnlineCourseListAdapter() {

                @Override
                protected void convert(BaseViewHolder holder, OnlineCourseListBean item) {
                    super.convert(holder, item);
                    // The switch shows checked exactly when status is 1, and the listeners set
                    // here capture this row's item.
                    final SwitchButton mSwitchButton = holder.findView(R.id.shelves_switch);
                    mSwitchButton.setChecked(item.getStatus() == 1);
                    // Turning on sends status "1" with the row position so showPageResult can look
                    // up the item later; turning off sends "2" without a position.
                    mSwitchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        if(isChecked){
                            presenter.changeOnlineCourseStatusWithPosition(item.getId(),eId,"1",holder.getAdapterPosition());
                        }else {
                            presenter.changeOnlineCourseStatus(item.getId(),eId,"2");
                        }
                    });
                    // Switching off is not applied directly; a confirmation dialog is shown on release
                    mSwitchButton.setOnCheckProxyListener((buttonView, isChecked) -> {
                        // Only a change to off is intercepted and returns true; the dialog opens
                        // just when the action is neither ACTION_DOWN nor ACTION_MOVE, so dragging
                        // the thumb does not open it repeatedly. A change to on returns false.
                        if (!isChecked) {
                            if (buttonView.getAction() != MotionEvent.ACTION_DOWN && buttonView.getAction() != MotionEvent.ACTION_MOVE) {
                                OnlineCourseListFragment.this.showCloseCourseDialog(item.getId());
                            }
                            return true;
                        }
                        return false;
                    });
                }
            };
            // Of a row's children only the delete view is handled; deletion needs confirmation and
            // its result comes back in showDeleteResult.
            adapter.setOnItemChildClickListener((baseAdapter, view, position) -> {
                if (view.getId() == R.id.tv_course_delete) {
                    new CommonAlertDialog.Builder(activity).setTitle("提示")
                            .setMessage("确定删除该课程？")
                            .setNegativeButton("取消", (dialog, which) -> {
                                dialog.dismiss();
                            })
                            .setPositiveButton("确认", (dialog, which) -> {
                                dialog.dismiss();
                                // Uses the position captured at click time and reads the item only
                                // when the dialog is confirmed.
                                presenter.deleteOnlineCourse(adapter.getItem(position).getId(), eId);
                            }).create().show();
                }
            });
            adapter.setOnItemClickListener((view, position) -> {
                // Request code 69 ties the detail screen's result to onActivityResult.
                startActivityForResult(OnlineCourseDetailActivity.buildIntent(getActivity(), eId, adapter.getItem(position).getId()), 69);
            });
        }
        return adapter;
    }

    @Override
    public void showLiveRoomUpdate(boolean success, LiveRoomBean bean, String message) {
        // A missing room name or id means there is nothing to resume, so the user names a new room
        // with an empty liveId; otherwise they choose between resuming that room and restarting,
        // which passes bean.getId() on.
        if (success && bean != null) {
            if (TextUtils.isEmpty(bean.getLiveRoomName()) || TextUtils.isEmpty(bean.getLiveRoomId())) {
                showRestartLiveDialog("", bean.getTips());
            } else {
                new CommonAlertDialog.Builder(activity)
                        .setTitle("提示")
                        .setMessage("是否继续“" + bean.getLiveRoomName() + "”直播？")
                        .setNegativeButton("重新开始", (dialog, which) -> {
                            dialog.dismiss();
                            showRestartLiveDialog(bean.getId(), bean.getTips());
                        })
                        .setPositiveButton("确认", (dialog, which) -> {
                            dialog.dismiss();
                            startActivity(StartLiveActivity.createIntent(activity, bean.getLiveRoomId()));
                        }).create().show();
            }
        } else {
            ToastUtils.showBottom(message);
        }
    }

    @Override
    public void setCurrentPage(int pageNum) {
        // Skips loading while no presenter is set.
        if (presenter != null) {
            presenter.getOnlineCourseList(eId, type, pageNum, getPageSize());
        }
    }

    @Override
    public void showStatusResult(boolean success, Result result, String message) {
        showLongToast(message);
        if (success) {
            refreshWithDelay();
        }
    }

    @Override
    public void showPageResult(boolean success, Result result, String message, int position) {
        if (success) {
            // Code 200 just reloads. Any other code on success shows the server message with two
            // choices: dismiss and reload, or open TimeTableListActivity for the item at the
            // position sent with the switch-on request.
            if (result.getCode() == 200) {
                refreshWithDelay();
            } else {
                new CommonAlertDialog.Builder(activity).setTitle("提示").setMessage(message)
                        .setNegativeButton("暂不设置", (dialog, which) -> {
                            dialog.dismiss();
                            refreshWithDelay();
                        })
                        .setPositiveButton("立即完善", (dialog, which) -> {
                            // Started through the host activity rather than this fragment, with
                            // request code 69.
                            getActivity().startActivityForResult(TimeTableListActivity.createIntent(getActivity(), eId, adapter.getItem(position).getId(), adapter.getItem(position).getOnlineType()), 69);
                            dialog.dismiss();
                        })
                        .create().show();
            }
        } else {
            showLongToast(message);
        }
    }

    private void showRestartLiveDialog(String liveId, String tips) {
        InputDialog inputDialog = new InputDialog(activity, tips);
        // The entered name is sent with eId and liveId; liveId is empty for a first room and the
        // existing id for a restart.
        inputDialog.setListener(roomName -> {
            presenter.createLiveRoom(eId, liveId, roomName);
        });
        inputDialog.show();
    }


    @Override
    public void showLiveRoom(boolean success, LiveRoomBean bean, String message) {
        if (success) {
            // On success the returned room id opens the live screen.
            startActivity(StartLiveActivity.createIntent(activity, bean.getLiveRoomId()));
        } else {
            ToastUtils.showBottom(message);
        }
    }
}
