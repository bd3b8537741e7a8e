/*
 * Shows a paged list of conversation entries under the reply title, with refresh, load-more and
 * lazy loading on, and each page is requested from the injected ConversationPresenter in
 * setCurrentPage. Between onCreate and onDestroy the fragment is registered on the default
 * EventBus, so any posted ReplyEvent reloads the list. Tapping an item parses its link. For the
 * childDynamicFeedback and childDynamicComment actions, the tap either opens CircleDetailActivity
 * for the referenced post or shows a toast, depending on the link's status parameter.
 */
package com.garlanix.tg.ent.ui.trends.circle.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.BaseToolbarListFragment;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.utils.NumberUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;
import com.garlanix.tg.ent.common.widget.loading.LoadingView;
import com.garlanix.tg.ent.enums.TrendsType;
import com.garlanix.tg.ent.ui.trends.circle.activity.CircleDetailActivity;
import com.garlanix.tg.ent.ui.trends.circle.adapter.PushConversationAdapter;
import com.garlanix.tg.ent.ui.trends.circle.model.ReplyEvent;

import app.trends.circle.presenter.ConversationPresenter;
import app.trends.contract.ActionContract;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ReplyFragment extends BaseToolbarListFragment<ConversationPresenter> implements ActionContract.View {

    public static ReplyFragment newInstance(Bundle arguments) {
        ReplyFragment fragment = new ReplyFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public LoadingView getLoadingView() {
        return super.getLoadingView();
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.title_reply);
    }

    @Override
    public boolean shouldLazyLoad() {
        return true;
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public View createFooterView(ViewGroup parent) {
        return super.createFooterView(parent);
    }

    @Override
    public View createHeaderView(ViewGroup parent) {
        return null;
    }

    @Subscribe
    public void eventMessage(ReplyEvent messageEvent) {
        // The event's contents are ignored; receiving it only triggers onRefresh.
        onRefresh();

    }

    @Override
    protected void initParams() {
        createComponent().inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps the subscription tied to the
        // fragment's lifetime. EventBus needs at least one @Subscribe method on a registered
        // class, and eventMessage supplies it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    private PushConversationAdapter replyAdapter;

    @Override
    public BaseRecyclerAdapter getListConfig() {
        // The adapter is built once and reused, so the click listener is attached only on the
        // first call.
        if (replyAdapter == null) {
            replyAdapter = new PushConversationAdapter(R.layout.reply_circle_item_layout);
            replyAdapter.setOnItemClickListener((view, position) -> {
                String url = replyAdapter.getItem(position).getLink();
                // Only links beginning with tgvender are handled; a tap on any other link does
                // nothing.
                if (url.startsWith("tgvender")) {
                    Uri uri = Uri.parse(url);
                    String action = uri.getQueryParameter("action");
                    if (StringUtils.isEqual(action, "childDynamicFeedback") || StringUtils.isEqual(action, "childDynamicComment")) {
                        // A missing or non-numeric status parses to 0, which matches neither
                        // branch below, so the tap is ignored.
                        int status = NumberUtils.parseIntOrZero(uri.getQueryParameter("status"));
                        if (status == 1) {
                            Long id = NumberUtils.parseLongOrZero(uri.getQueryParameter("id"));
                            int buzzType = NumberUtils.parseIntOrZero(uri.getQueryParameter("buzzType"));
                            // buzzType maps 2 to FEEDBACK and 3 to REVIEW. Anything else,
                            // including a missing value parsed as 0, stays FORTHWITH. For example,
                            // buzzType=3 with status=1 opens the detail screen as REVIEW for the
                            // given id, and a missing id becomes 0.
                            TrendsType trendsType = TrendsType.FORTHWITH;
                            if (buzzType == 2) {
                                trendsType = TrendsType.FEEDBACK;
                            } else if (buzzType == 3) {
                                trendsType = TrendsType.REVIEW;
                            }
                            startActivity(CircleDetailActivity.createIntent(getContext(), id, trendsType));
                        } else if (NumberUtils.parseIntOrZero(uri.getQueryParameter("status")) == 2) {
                            ToastUtils.showBottom("该条动态已经删除");
                        }

                    }
                }
            });
        }
        return replyAdapter;
    }

    @Override
    public void setCurrentPage(int page) {
        // Requests the given page with 20 items per page; the first argument, 6, is passed
        // unchanged to the presenter.
        presenter.getConversationList(6, page, 20);
    }

}
