/*
 * Builds the message tab's list. The push-message rows come first, one for each type from
 * PushType.getMessagePushType(). They are followed by one row for each one-to-one (C2C) IM
 * conversation, and the inner RowAdapter shows the result. loadRows rebuilds the whole list on
 * resume, on each UnreadManager change while the view exists, and when a missing nickname comes
 * back from the server. Tapping a push row opens MsgListActivity for that type's code, and tapping
 * a chat row opens ChatActivity with the peer and the shown title.
 */
package com.garlanix.tg.ent.ui.im.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.BaseApplication;
import com.garlanix.tg.ent.common.base.fragment.BaseFragment;
import com.garlanix.tg.ent.ui.conversation.model.PushType;
import com.garlanix.tg.ent.ui.im.activity.ChatActivity;
import com.garlanix.tg.ent.ui.notify.activity.MsgListActivity;
import com.garlanix.tg.im.provider.UserProfile;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;
import com.garlanix.tg.im.provider.defaults.ProfileManager;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.conversation.unread.PushUnreadCounter;
import app.conversation.unread.UnreadListener;
import app.conversation.unread.UnreadManager;
import app.message.badge.MessageBadge;

/**
 * 首页的消息页：系统推送的几类消息（活动、提醒、系统通知）和一对一聊天会话，各带未读数。
 */
public class MessageFragment extends BaseFragment implements UnreadListener {

    /**
     * This list is the adapter's only data; loadRows clears and refills the same list and then
     * notifies the adapter, so the adapter never holds a separate copy.
     */
    private final List<Row> rows = new ArrayList<>();
    private final RowAdapter adapter = new RowAdapter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_message, container, false);
        RecyclerView recyclerView = root.findViewById(R.id.rv_message);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // This registration is paired with removeListener in onDestroyView, so onUnreadChanged
        // rebuilds rows only while the fragment has a view.
        UnreadManager.getInstance().setListener(this);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The push counts are refreshed first. Push-row badges are read later through MessageBadge
        // when each row is bound, while chat-row counts come straight from the IM conversations.
        PushUnreadCounter.getInstance().refreshUnreadCount();
        loadRows();
    }

    @Override
    public void onDestroyView() {
        UnreadManager.getInstance().removeListener(this);
        super.onDestroyView();
    }

    @Override
    public void onUnreadChanged() {
        loadRows();
    }

    private void loadRows() {
        // Rows are built again from nothing each time, so push rows always keep PushType's order
        // and chat rows follow in the order that getConversationList returns.
        rows.clear();
        for (PushType type : PushType.getMessagePushType()) {
            Row row = new Row();
            row.pushType = type;
            row.title = getString(titleOf(type));
            rows.add(row);
        }
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            // Group and other non-C2C conversations get no row.
            if (conversation.getType() != TIMConversationType.C2C) {
                continue;
            }
            Row row = new Row();
            row.peer = conversation.getPeer();
            UserProfile profile = ProfileManager.getInstance().getProfile(row.peer);
            String name = profile == null ? null : profile.getDisplayName();
            // Without a profile or with an empty display name, the peer id is used as the title
            // and a nickname is requested. For example, peer "u123" with no profile shows "u123"
            // until the reply stores a profile and a later loadRows picks up the name.
            row.title = name == null || name.isEmpty() ? row.peer : name;
            if (name == null || name.isEmpty()) {
                loadName(row.peer);
            }
            TIMMessage last = conversation.getLastMsg();
            // The preview is the extra text of the last message, or "" when there is none; an
            // empty preview hides the content line when the row is bound.
            row.content = last == null ? "" : MessageInfoUtil.fromTIMMessage(last).getExtra();
            // The SDK gives the unread count as a long, and it is narrowed to int for the badge.
            row.unread = (int) conversation.getUnreadMessageNum();
            rows.add(row);
        }
        adapter.notifyDataSetChanged();
    }

    /** The peer's chat nickname, asked of the server as a chat opened from a link asks it, kept as its profile. */
    private void loadName(String peer) {
        // A nickname that is missing or empty leaves the peer id as the title. A stored profile
        // lets later rebuilds find the name in ProfileManager, so no new request is made for that
        // peer.
        BaseApplication.appComponent.getLoginApi().getIMClientInfo(peer)
                .compose(RxTransformers.<Result<Map<String, Object>>>schedulerTransformer())
                .subscribe(new ResultSubscriber<Result<Map<String, Object>>>() {
                    @Override
                    public void onSuccess(Result<Map<String, Object>> result) {
                        Object nickName = result.getResult() == null ? null : result.getResult().get("nickName");
                        if (nickName != null && !nickName.toString().isEmpty()) {
                            UserProfile profile = new UserProfile();
                            profile.setIdentifier(peer);
                            profile.setNickName(nickName.toString());
                            ProfileManager.getInstance().putProfile(peer, profile);
                            // Fragment.getString needs an attached fragment, and a reply can come
                            // after the fragment is detached, so the rebuild runs only while
                            // isAdded().
                            if (isAdded()) {
                                loadRows();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
    }

    /**
     * ACTIVE maps to the coupon title and NOTIFY to the alert title; every other type falls back
     * to the notice title.
     */
    private static int titleOf(PushType type) {
        switch (type) {
            case ACTIVE:
                return R.string.message_type_coupon;
            case NOTIFY:
                return R.string.message_type_alert;
            default:
                return R.string.message_type_notice;
        }
    }

    private void open(Row row) {
        // A non-null pushType marks a push row; chat rows leave pushType null and set peer
        // instead.
        if (row.pushType != null) {
            startActivity(MsgListActivity.createIntent(getContext(), row.pushType.getCode(), row.title));
        } else {
            ChatActivity.start(getContext(), row.peer, row.title);
        }
    }

    /**
     * One list entry. Push rows set only pushType and title, so their content stays null and their
     * unread count stays 0; chat rows set peer, title, content and unread.
     */
    private static class Row {
        PushType pushType;
        String peer;
        String title;
        String content;
        int unread;
    }

    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_conversation, parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used; the
            // views are looked up again on each bind.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final Row row = rows.get(position);
            View itemView = holder.itemView;
            ((TextView) itemView.findViewById(R.id.tv_conversation_title)).setText(row.title);
            TextView contentView = itemView.findViewById(R.id.tv_conversation_content);
            contentView.setText(row.content);
            contentView.setVisibility(row.content == null || row.content.isEmpty() ? View.GONE : View.VISIBLE);
            TextView countView = itemView.findViewById(R.id.tv_unread_count);
            View dotView = itemView.findViewById(R.id.v_unread_dot);
            if (row.pushType != null) {
                MessageBadge.updateConversationBadge(countView, dotView, row.pushType.getKey());
            } else {
                MessageBadge.setBadgeCount(countView, row.unread);
                dotView.setVisibility(View.GONE);
            }
            // The listener is set again on every bind and captures that row, so a recycled view
            // opens the row it is showing now.
            itemView.setOnClickListener(v -> open(row));
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
