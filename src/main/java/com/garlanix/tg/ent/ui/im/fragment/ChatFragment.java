/*
 * Hosts a one-to-one chat panel, its title bar and a set of connection banners, and sends contact
 * cards into the chat. onCreate registers a connectivity receiver and a SessionManager login-retry
 * callback, and onDestroy removes both. onCreateView reads "identify" and "name" from the
 * arguments before initView wires the panel. refreshImStatus re-picks the visible banner on
 * resume, on every network change and after a successful retry. The "card" option opens
 * ContactListActivity for a result, and onActivityResult turns the returned contact into a custom
 * card message.
 */
package com.garlanix.tg.ent.ui.im.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.BaseFragment;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.JsonUtils;
import com.garlanix.tg.ent.common.utils.NetworkUtils;
import com.garlanix.tg.ent.ui.im.activity.ContactListActivity;
import com.garlanix.tg.ent.ui.im.model.TeacherAddressBooksBean;
import com.garlanix.tg.im.receiver.NetworkConnectChangedReceiver;
import com.garlanix.tg.im.receiver.OnStateChangeListener;
import com.tencent.qcloud.uikit.business.chat.c2c.view.C2CChatPanel;
import com.tencent.qcloud.uikit.business.chat.model.CustomInfoBean;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfoUtil;
import com.tencent.qcloud.uikit.business.chat.view.widget.ChatListEvent;
import com.tencent.qcloud.uikit.business.chat.view.widget.MessageOperaUnit;
import com.tencent.qcloud.uikit.common.component.audio.UIKitAudioArmMachine;
import com.tencent.qcloud.uikit.common.component.titlebar.PageTitleBar;

import app.im.IMManager;
import app.session.SessionManager;
import app.support.chat.KefuChatLauncher;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天Fragment
 * 包含聊天面板和会话标题栏
 */
public class ChatFragment extends BaseFragment implements View.OnClickListener, OnStateChangeListener, SessionManager.LoginRetryCallback {
    /**
     * Request code that ties the contact-list launch in openContactList to its branch in
     * onActivityResult.
     */
    private static final int REQUEST_CONTACT = 10010;
    private View rootView;
    private C2CChatPanel chatPanel;
    private String chatId;
    private String title;
    private NetworkConnectChangedReceiver networkReceiver;
    private PageTitleBar titleBar;
    private LinearLayout networkStatusLayout;
    private FrameLayout imStatusFrame;
    private LinearLayout stopStatusLayout;
    private LinearLayout loginStatusLayout;


    public static ChatFragment newInstance(Bundle bundle) {
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Needs rootView, chatId and title set first, which onCreateView does before calling it. The
     * banner layouts stored here are the children that refreshImStatus and showOnlyChild switch
     * between.
     */
    private void initView() {
        chatPanel = rootView.findViewById(R.id.chat_panel);
        chatPanel.initDefault();
        chatPanel.setBaseChatId(chatId);
        titleBar = chatPanel.getTitleBar();
        //有名字时才设置标题
        if (this.title != null && !this.title.equals("")) {
            titleBar.setTitle(this.title, PageTitleBar.POSITION.CENTER);
        }

        stopStatusLayout = chatPanel.getLlImStopStatus();
        loginStatusLayout = chatPanel.getLlLoginStatus();
        networkStatusLayout = chatPanel.getLlNetWorkStatus();
        imStatusFrame = chatPanel.getFlImStatus();
        // All three status views share onClick, which tells them apart by view id.
        chatPanel.getTvBtnRetryLogin().setOnClickListener(this);
        chatPanel.getTvBtnService().setOnClickListener(this);
        chatPanel.getLlNetWorkStatus().setOnClickListener(this);

        // The title bar's left button closes the whole host activity, not just this fragment.
        titleBar.setLeftClick(view -> getActivity().finish());

        chatPanel.setChatListEvent(new ChatListEvent() {
            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                messageInfo.isSelf();
            }

            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
            }


        });
        // The more-options panel gets a single "card" entry, whose tap starts the contact picker.
        List<MessageOperaUnit> sysOptions = new ArrayList<>();
        MessageOperaUnit unit = new MessageOperaUnit();
        unit.setIconResId(R.mipmap.im_mingpian);
        unit.setTitleId(R.string.card);
        unit.setOnClickListener(view -> openContactList());
        sysOptions.add(unit);
        chatPanel.setMoreOperaUnits(sysOptions, true);
    }

    /**
     * The pick comes back through onActivityResult under REQUEST_CONTACT.
     */
    private void openContactList() {
        Intent intent = ContactListActivity.createIntent(getContext());
        startActivityForResult(intent, REQUEST_CONTACT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks are ignored. Only RESULT_OK with REQUEST_CONTACT reaches the
        // card send.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CONTACT:
                    // "contactInfo" is the extra key that TeacherBusinessCardFragment fills before
                    // it finishes with RESULT_OK.
                    TeacherAddressBooksBean contact = data.getParcelableExtra("contactInfo");
                    // chatPanel is null if the view was never created, so a card is sent only when
                    // the panel exists and a contact came back.
                    if (chatPanel != null && contact != null) {
                        sendContactCard(contact);
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_btn_retry_login:
                //重新连接IM
                showProgressDialog("");
                SessionManager.getInstance().startRetryTimer();
                break;
            case R.id.tv_btn_service:
                //打开客服
                KefuChatLauncher.startKefuChat(requireActivity());
                break;
            // Tapping the no-network banner opens the system Wi-Fi settings.
            case R.id.ll_network_status:
                startActivity(new Intent(
                        android.provider.Settings.ACTION_WIFI_SETTINGS));
                break;
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is registered on the host activity and calls onStateChanged. It must be
        // unregistered in onDestroy, or the activity would keep a receiver that points at a dead
        // fragment.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        networkReceiver = new NetworkConnectChangedReceiver(ChatFragment.this);
        getActivity().registerReceiver(networkReceiver, intentFilter);
        // Registers this fragment for the retry results that close the dialog shown in onClick.
        SessionManager.getInstance().addLoginCallback(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_chat, container, false);
        // Both values must be read before initView, which sets the panel's chat id and the title
        // from them.
        Bundle args = BundleUtils.getFragmentArguments(this);
        chatId = args.getString("identify");
        title = args.getString("name");
        initView();

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the registration in onCreate, and the callback is removed here for the same
        // reason.
        if (networkReceiver != null) {
            getActivity().unregisterReceiver(networkReceiver);
        }
        SessionManager.getInstance().removeLoginCallback(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Connection state may have changed while the fragment was in the background, so the
        // banner is recomputed each time it returns.
        refreshImStatus();
    }

    /**
     * 网络状态变化时刷新IM状态
     *
     * @param connected 是否连接
     */

    @Override
    public void onStateChanged(boolean connected) {
        // The flag is not used: refreshImStatus reads NetworkUtils itself, so the banner follows
        // the current state.
        refreshImStatus();
    }

    /**
     * Picks one banner for imStatusFrame. With no network it shows the network banner. When
     * SessionManager reports logged in, an IMManager connection shows the stop banner.
     * Otherwise an IMManager login hides every banner, and its absence shows the retry-login
     * banner. When SessionManager is not logged in, every banner is hidden.
     */
    private void refreshImStatus() {
        if (!NetworkUtils.isConnected()) {
            //无网络
            showOnlyChild(imStatusFrame, networkStatusLayout);
        } else {
            //有网络
            if (SessionManager.getInstance().isLoggedIn()) {
                if (IMManager.getInstance().isConnected()) {
                    showOnlyChild(imStatusFrame, stopStatusLayout);
                } else {
                    if (IMManager.getInstance().isLoggedIn()) {
                        showOnlyChild(imStatusFrame, null);
                    } else {
                        showOnlyChild(imStatusFrame, loginStatusLayout);
                    }
                }
            } else {
                //未登录IM
                showOnlyChild(imStatusFrame, null);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Stops any voice message that is still playing once the fragment is no longer visible.
        if (UIKitAudioArmMachine.getInstance().isPlayingRecord()) {
            UIKitAudioArmMachine.getInstance().stopPlayRecord();
        }
    }

    /**
     * viewGroup有多个子view要显示,只显示其中一个view,其余全部隐藏
     *
     * @param viewGroup 父view
     * @param v         要显示的view
     */
    private void showOnlyChild(ViewGroup viewGroup, View v) {
        if (viewGroup == null) {
            return;
        }
        try {
            // Children are matched by reference, so passing null or a view that is not a child
            // hides every child. Any exception is printed and the loop stops partway through.
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                if (viewGroup.getChildAt(i) == v) {
                    viewGroup.getChildAt(i).setVisibility(View.VISIBLE);
                } else {
                    viewGroup.getChildAt(i).setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    @Override
    public void onRetrySucceeded() {
        // A successful retry updates the banner as well. A failed retry only closes the dialog, so
        // the retry banner stays visible.
        dismissProgressDialog();
        refreshImStatus();

    }

    @Override
    public void onRetryFailed() {
        dismissProgressDialog();
    }

    /**
     * Packs the contact into a CustomInfoBean of type 118, serializes it to JSON and sends it as a
     * card text message. A null signature becomes the "暂无描述" text. The title joins nickname and
     * name, so nickname "A" with name "B" gives "A(B)". The link carries the contact's IM user id
     * as clientId.
     */
    public void sendContactCard(TeacherAddressBooksBean bean) {
        CustomInfoBean customInfoBean = new CustomInfoBean();
        customInfoBean.setType(118);
        CustomInfoBean.InfoBean infoBean = new CustomInfoBean.InfoBean();
        infoBean.setContent(bean.getUserSignature() != null ? bean.getUserSignature() : "暂无描述");
        infoBean.setTitle(bean.getNickName() + "(" + bean.getName() + ")");
        infoBean.setImage(bean.getHeadUrl());
        infoBean.setActionText("名片信息");
        infoBean.setUrl("tgcommon://openPage?action=cardInfo&clientId=" + bean.getImUserId());
        customInfoBean.setResult(infoBean);
        chatPanel.sendMessage(MessageInfoUtil.buildCardTextMessage(JsonUtils.toJson(customInfoBean)));
    }

}
