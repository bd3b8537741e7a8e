/*
 * Shows the notification settings as a single list with no paging, where switches turn each push
 * type on or off. Tapping a switch calls enableNotify or disableNotify on the presenter, chosen by
 * the row's current alert value. Results return through onEnableResult and onDisableResult. On
 * success they store the new state in preferences under the push type's key. On failure they show
 * the message and rebind the row from its item data. Loading is lazy and runs through
 * setCurrentPage, and initParams injects the presenter.
 */
package notify.ui;

import android.os.Bundle;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.BaseToolbarListFragment;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.utils.PreferenceUtils;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;
import com.garlanix.tg.ent.ui.conversation.model.PushType;
import com.garlanix.tg.ent.ui.notify.model.NotifyList;

import app.notify.presenter.NotifyPresenter;

import notify.adapter.NotifyAdapter;
import notify.contract.NotifyContract;

/**
 * 消息通知设置
 */
public class NotifySettingFragment extends BaseToolbarListFragment<NotifyPresenter> implements NotifyContract.NotifyView {

    private NotifyAdapter adapter;

    public static NotifySettingFragment newInstance() {
        NotifySettingFragment fragment = new NotifySettingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.title_notify_settings);
    }

    @Override
    public void onEnableResult(boolean success, NotifyList list, String message) {
        if (success) {
            ToastUtils.showBottom("设置成功");
            // getPushType may return null for a buzzType with no matching type; in that case the
            // toast still shows but nothing is stored.
            PushType type = PushType.getPushType(list.getBuzzType());
            if (type != null) {
                PreferenceUtils.putBoolean(type.getKey(), true);
            }
        } else {
            ToastUtils.showBottom(message);
            // Rebinding sets the switch again from the row's stored alert value. When the result
            // is -1, no row has that buzzType and nothing is redrawn.
            int position = adapter.getPositionByBuzzType(list.getBuzzType());
            if (position != -1) {
                adapter.notifyItemChanged(position);
            }
        }
    }

    @Override
    protected void initViews() {
        super.initViews();

    }

    @Override
    protected void initParams() {
        // This must run before the presenter is used, because it is what fills the presenter field
        // through the component.
        createComponent().inject(this);
    }

    @Override
    public boolean shouldLazyLoad() {
        return true;
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public BaseRecyclerAdapter getListConfig() {
        // The adapter is built once and reused on later calls, so its listeners are attached only
        // a single time.
        if (adapter == null) {
            adapter = new NotifyAdapter(R.layout.notify_setting_item_layout);
            adapter.setOnItemClickListener((view, i) -> {

            });
            adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
                if (view.getId() == R.id.sw_button) {
                    // An alert value of 0 means off, so a tap requests enable, and any other value
                    // requests disable. This matches how convert sets the switch.
                    if (adapter.getItem(i).getAlert() == 0) {
                        presenter.enableNotify(adapter.getItem(i));
                    } else {
                        presenter.disableNotify(adapter.getItem(i));
                    }
                }
            });
        }
        return adapter;
    }

    @Override
    public void setCurrentPage(int currentPage) {
        // The page number is ignored. With refresh and load more both disabled, each load fetches
        // the whole list in one call.
        presenter.getNotifyList();
    }


    @Override
    public void onDisableResult(boolean success, NotifyList list, String message) {
        // Mirrors onEnableResult but stores false under the push type's key.
        if (success) {
            ToastUtils.showBottom("设置成功");
            PushType type = PushType.getPushType(list.getBuzzType());
            if (type != null) {
                PreferenceUtils.putBoolean(type.getKey(), false);
            }
        } else {
            ToastUtils.showBottom(message);
            int position = adapter.getPositionByBuzzType(list.getBuzzType());
            if (position != -1) {
                adapter.notifyItemChanged(position);
            }
        }
    }
}
