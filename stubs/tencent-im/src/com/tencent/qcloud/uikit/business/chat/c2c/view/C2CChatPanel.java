// Stand-in for the Tencent IM UI kit's one-to-one chat panel (not served): title bar, status bars, messages, input.
package com.tencent.qcloud.uikit.business.chat.c2c.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.uikit.business.chat.c2c.model.C2CChatInfo;
import com.tencent.qcloud.uikit.business.chat.c2c.model.C2CChatManager;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfoUtil;
import com.tencent.qcloud.uikit.business.chat.view.widget.ChatListEvent;
import com.tencent.qcloud.uikit.business.chat.view.widget.MessageOperaUnit;
import com.tencent.qcloud.uikit.common.IUIKitCallBack;
import com.tencent.qcloud.uikit.common.component.titlebar.PageTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * The views' ids are looked up by name in the app's resources (tv_btn_retry_login, tv_btn_service,
 * ll_network_status, chat_message_list, chat_input, chat_send, chat_more), as the kit's layout gave them.
 */
public class C2CChatPanel extends LinearLayout implements TIMMessageListener {
    private PageTitleBar titleBar;
    private FrameLayout flImStatus;
    private LinearLayout llNetWorkStatus;
    private LinearLayout llImStopStatus;
    private LinearLayout llLoginStatus;
    private TextView tvBtnRetryLogin;
    private TextView tvBtnService;
    private EditText input;
    private LinearLayout morePanel;
    private final List<MessageInfo> messages = new ArrayList<>();
    private final MessageAdapter adapter = new MessageAdapter();
    private C2CChatInfo chatInfo;
    private ChatListEvent chatListEvent;
    private ActivityResultLauncher<String> imagePicker;

    public C2CChatPanel(Context context) {
        super(context);
    }

    public C2CChatPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initDefault() {
        if (titleBar != null) {
            return;
        }
        Context context = getContext();
        setOrientation(VERTICAL);
        titleBar = new PageTitleBar(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        flImStatus = new FrameLayout(context);
        llNetWorkStatus = statusBar("当前网络不可用，点击设置网络", null);
        llNetWorkStatus.setId(id("ll_network_status"));
        tvBtnService = button("联系客服", "tv_btn_service");
        llImStopStatus = statusBar("聊天服务暂停", tvBtnService);
        tvBtnRetryLogin = button("重新登录", "tv_btn_retry_login");
        llLoginStatus = statusBar("聊天未登录", tvBtnRetryLogin);
        flImStatus.addView(llNetWorkStatus);
        flImStatus.addView(llImStopStatus);
        flImStatus.addView(llLoginStatus);
        addView(flImStatus, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        RecyclerView list = new RecyclerView(context);
        list.setId(id("chat_message_list"));
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout inputBar = new LinearLayout(context);
        input = new EditText(context);
        input.setId(id("chat_input"));
        input.setHint("输入消息");
        Button more = new Button(context);
        more.setId(id("chat_more"));
        more.setText("更多");
        more.setOnClickListener(v -> morePanel.setVisibility(morePanel.getVisibility() == VISIBLE ? GONE : VISIBLE));
        Button send = new Button(context);
        send.setId(id("chat_send"));
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (text.length() > 0) {
                input.setText("");
                sendMessage(MessageInfoUtil.buildTextMessage(text));
            }
        });
        inputBar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        inputBar.addView(more);
        inputBar.addView(send);
        addView(inputBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        morePanel = new LinearLayout(context);
        morePanel.setVisibility(GONE);
        addView(morePanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (context instanceof ComponentActivity) {
            imagePicker = ((ComponentActivity) context).getActivityResultRegistry().register(
                    "C2CChatPanel.image", new ActivityResultContracts.GetContent(), uri -> {
                        if (uri != null) {
                            sendMessage(MessageInfoUtil.buildImageMessage(uri.toString()));
                        }
                    });
        }
        setMoreOperaUnits(new ArrayList<>(), true);
    }

    /**
     * Opens the chat with peer: shows its stored messages and marks them read.
     */
    public void setBaseChatId(String peer) {
        chatInfo = C2CChatManager.getInstance().getC2CChatInfo(peer);
        messages.clear();
        final TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, peer);
        conversation.getMessage(100, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMMessage> list) {
                for (TIMMessage message : list) {
                    messages.add(MessageInfoUtil.fromTIMMessage(message));
                }
                adapter.notifyDataSetChanged();
            }
        });
        conversation.setReadMessage(null, null);
        TIMManager.getInstance().addMessageListener(this);
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        if (chatInfo == null) {
            return false;
        }
        boolean mine = false;
        for (TIMMessage message : msgs) {
            TIMConversation conversation = message.getConversation();
            if (conversation != null && chatInfo.getPeer().equals(conversation.getPeer())) {
                messages.add(MessageInfoUtil.fromTIMMessage(message));
                mine = true;
            }
        }
        if (mine) {
            adapter.notifyDataSetChanged();
            TIMManager.getInstance().getConversation(TIMConversationType.C2C, chatInfo.getPeer()).setReadMessage(null, null);
        }
        return false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (chatInfo != null) {
            TIMManager.getInstance().addMessageListener(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        TIMManager.getInstance().removeMessageListener(this);
        if (imagePicker != null && getContext() instanceof ComponentActivity
                && ((ComponentActivity) getContext()).isFinishing()) {
            imagePicker.unregister();
        }
        super.onDetachedFromWindow();
    }

    public void sendMessage(final MessageInfo message) {
        if (message == null || chatInfo == null) {
            return;
        }
        messages.add(message);
        adapter.notifyDataSetChanged();
        C2CChatManager.getInstance().setCurrentChatInfo(chatInfo);
        C2CChatManager.getInstance().sendC2CMessage(message, false, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The entries of the "more" panel: with isAdd they come after the kit's own (a picture from the gallery),
     * else they replace them.
     */
    public void setMoreOperaUnits(List<MessageOperaUnit> units, boolean isAdd) {
        morePanel.removeAllViews();
        if (isAdd && imagePicker != null) {
            TextView picture = unitView("图片", 0);
            picture.setOnClickListener(v -> imagePicker.launch("image/*"));
            morePanel.addView(picture);
        }
        for (MessageOperaUnit unit : units) {
            TextView item = unitView(null, unit.getIconResId());
            if (unit.getTitleId() != 0) {
                item.setText(unit.getTitleId());
            }
            item.setOnClickListener(unit.getOnClickListener());
            morePanel.addView(item);
        }
    }

    private TextView unitView(String title, int iconResId) {
        TextView item = new TextView(getContext());
        item.setText(title);
        if (iconResId != 0) {
            item.setCompoundDrawablesWithIntrinsicBounds(0, iconResId, 0, 0);
        }
        item.setGravity(Gravity.CENTER);
        item.setPadding(24, 24, 24, 24);
        return item;
    }

    public void setChatListEvent(ChatListEvent chatListEvent) {
        this.chatListEvent = chatListEvent;
    }

    public PageTitleBar getTitleBar() {
        return titleBar;
    }

    public FrameLayout getFlImStatus() {
        return flImStatus;
    }

    public LinearLayout getLlNetWorkStatus() {
        return llNetWorkStatus;
    }

    public LinearLayout getLlImStopStatus() {
        return llImStopStatus;
    }

    public LinearLayout getLlLoginStatus() {
        return llLoginStatus;
    }

    public TextView getTvBtnRetryLogin() {
        return tvBtnRetryLogin;
    }

    public TextView getTvBtnService() {
        return tvBtnService;
    }

    private int id(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    private TextView button(String text, String idName) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setId(id(idName));
        view.setPadding(24, 12, 24, 12);
        return view;
    }

    private LinearLayout statusBar(String text, View action) {
        LinearLayout bar = new LinearLayout(getContext());
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setVisibility(GONE);
        TextView label = new TextView(getContext());
        label.setText(text);
        label.setPadding(24, 12, 24, 12);
        bar.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        if (action != null) {
            bar.addView(action);
        }
        return bar;
    }

    private class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            return messages.get(position).getMsgType();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view;
            if (viewType == MessageInfo.MSG_TYPE_IMAGE) {
                ImageView image = new ImageView(parent.getContext());
                image.setAdjustViewBounds(true);
                image.setMaxHeight(400);
                view = image;
            } else {
                view = new TextView(parent.getContext());
            }
            view.setPadding(24, 12, 24, 12);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final MessageInfo info = messages.get(position);
            if (holder.itemView instanceof ImageView) {
                ImageView image = (ImageView) holder.itemView;
                image.setImageURI(Uri.parse(MessageInfoUtil.imagePath(info)));
                image.setScaleType(info.isSelf() ? ImageView.ScaleType.FIT_END : ImageView.ScaleType.FIT_START);
            } else {
                TextView view = (TextView) holder.itemView;
                String text = info.getExtra() == null ? "" : info.getExtra();
                if (info.getStatus() == MessageInfo.MSG_STATUS_SEND_FAIL) {
                    text = text + " (发送失败)";
                }
                view.setText(text);
                view.setGravity(info.isSelf() ? Gravity.END : Gravity.START);
            }
            holder.itemView.setOnLongClickListener(v -> {
                if (chatListEvent != null) {
                    chatListEvent.onMessageLongClick(v, holder.getAdapterPosition(), info);
                }
                return true;
            });
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
