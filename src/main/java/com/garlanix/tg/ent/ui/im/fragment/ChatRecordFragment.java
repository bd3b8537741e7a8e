/*
 * Lists a shop's chat records, in one of two modes chosen by whether chatId is empty. Without
 * chatId it uses the plain list layout, adds a VIP tip header and opens a user or teacher record
 * activity by type. With chatId it uses the toolbar layout, loads eagerly, shows a header for the
 * other party and opens an H5 records page. Loading runs from setCurrentPage through
 * presenter.loadChatRecords, and results come back through onDataReceived.
 */
package com.garlanix.tg.ent.ui.im.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.api.im.ChatRecordUserInfo;
import com.garlanix.tg.ent.api.im.ChatRecordWrapperUserInfo;
import com.garlanix.tg.ent.api.im.ChatUserInfo;
import com.garlanix.tg.ent.common.base.fragment.BaseListFragment;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.utils.image.ImageLoader;
import com.garlanix.tg.ent.ui.h5.utils.H5Navigator;
import com.garlanix.tg.ent.ui.im.activity.TeacherChatRecordActivity;
import com.garlanix.tg.ent.ui.im.activity.UserChatRecordActivity;

import app.chat.contract.ChatRecordContract;
import app.im.chat.list.ChatRecordAdapter;
import app.chat.presenter.ChatRecordPresenterImpl;
import app.vip.util.VipStatusHelper;

public class ChatRecordFragment extends BaseListFragment<ChatRecordPresenterImpl> implements ChatRecordContract.ChatRecordView {

    private ChatRecordAdapter adapter;
    /**
     * Also chooses the item click target and the way onDataReceived unpacks results.
     */
    private int type; // 1-用户，2-技师
    private String shopId;
    private String chatId;
    private View headerView;
    private TextView nicknameView;
    private TextView signatureView;
    private ImageView avatarView;

    public static ChatRecordFragment newInstance(String shopId, int type, String anotherChatId) {
        ChatRecordFragment chatRecordFragment = new ChatRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("shopId", shopId);
        bundle.putInt("type", type);
        bundle.putString("chatId", anotherChatId);
        chatRecordFragment.setArguments(bundle);
        return chatRecordFragment;
    }

    /**
     * Passing an empty chatId selects the plain list mode.
     */
    public static ChatRecordFragment newInstance(String shopId, int type) {
        return newInstance(shopId, type, "");
    }


    /**
     * Inflates a new tip view on each call and adds it as a header. The text depends on whether
     * VipStatusHelper reports a VIP store.
     */
    public void showVipTip() {
        View view = LayoutInflater.from(activity).inflate(R.layout.tip_layout, null);
        TextView tvTips = view.findViewById(R.id.tv_tips);
        if (VipStatusHelper.isVipUser()) {
            tvTips.setText("您已是VIP门店，可查看最近1个月记录");
        } else {
            tvTips.setText("非VIP门店只能查最近7天记录，升级VIP可查1个月");
        }
        adapter.addHeaderView(view);
    }


    @Override
    protected int getLayoutId() {
        // Relies on onBeforeInflate having read chatId first, since an unset chatId counts as
        // empty and picks the plain layout.
        return StringUtils.isEmpty(chatId) ? R.layout.fragment_base_list : R.layout.fragment_base_toolbar_list;
    }

    @Override
    protected void onBeforeInflate() {
        super.onBeforeInflate();
        Bundle args = BundleUtils.getFragmentArguments(this);
        // Loaded here so that getLayoutId, initViews and shouldLazyLoad can already branch on
        // these fields.
        type = args.getInt("type");
        shopId = args.getString("shopId");
        chatId = args.getString("chatId");
        //如果chatId不为空，则显示单条带头部的记录
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Only the toolbar layout has the toolbar, so it is set up only in the chatId mode.
        if (!StringUtils.isEmpty(chatId)) {
            Toolbar toolbar = rootView.findViewById(R.id.toolbar);
            setupToolbarWithResId(toolbar, R.string.title_chat_record);
        }
    }

    @Override
    protected void initParams() {
        createComponent().inject(this);
    }


    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public boolean shouldLazyLoad() {
        // The chatId mode always loads lazily. Otherwise the base class decides.
        return !StringUtils.isEmpty(chatId) || super.shouldLazyLoad();
    }

    @Override
    public BaseRecyclerAdapter getListConfig() {
        if (adapter == null) {
            adapter = new ChatRecordAdapter();
            adapter.setOnItemClickListener((itemView, position) -> {
                // The chatId mode always opens the H5 page. Otherwise type 2 opens the teacher
                // activity, type 1 the user activity, and any other type does nothing.
                if (!StringUtils.isEmpty(chatId)) {
                    Intent intent = H5Navigator.openChatRecords(getActivity(), chatId, adapter.getItem(position).getUserId(), shopId);
                    startActivity(intent);
                } else {
                    if (type == 2) {
                        TeacherChatRecordActivity.start(getActivity(), adapter.getItem(position).getUserId(), shopId);
                    } else if (type == 1) {
                        UserChatRecordActivity.start(getActivity(), adapter.getItem(position).getUserId(), shopId);
                    }
                }
            });
        }
        return adapter;
    }


    @Override
    public void setCurrentPage(int page) {
        // The page number is ignored: every call asks the presenter for the whole record set of
        // this shop, chat and type.
        presenter.loadChatRecords(shopId, chatId, type);
    }

    @Override
    protected void onDataReceived(Object data) {
        // For type 1, a wrapper result has its record list converted by the presenter before
        // display. Its teacher info then feeds the header in chatId mode, or the VIP tip is shown
        // instead. Any other type 1 result is passed through unchanged.
        if (type == 1) {
            if (data instanceof ChatRecordWrapperUserInfo) {
                ChatRecordWrapperUserInfo wrapperUserInfo = (ChatRecordWrapperUserInfo) data;
                super.onDataReceived(presenter.convertChatRecords(wrapperUserInfo.getChatRecordUserInfoList(), 1));
                if (!StringUtils.isEmpty(chatId)) {
                    bindHeader(wrapperUserInfo.getTeacherInfo());
                } else {
                    showVipTip();
                }
            } else {
                super.onDataReceived(data);
            }
        } else {
            // For other types the data is passed through, and the VIP tip is added only when
            // chatId is empty.
            if (!StringUtils.isEmpty(chatId)) {
                super.onDataReceived(data);
            } else {
                super.onDataReceived(data);
                showVipTip();
            }
        }
    }

    /**
     * The header view and its fields are inflated once and reused. The nickname gets the alias in
     * full-width parentheses when one exists, so nickname "A" with alias "B" shows "A （B）". An
     * empty signature hides its line.
     */
    private void bindHeader(ChatRecordUserInfo chatRecordUserInfo) {
        if (headerView == null) {
            headerView = LayoutInflater.from(activity).inflate(R.layout.layout_chat_record_header, null);
            nicknameView = headerView.findViewById(R.id.tv_nickname);
            signatureView = headerView.findViewById(R.id.tv_signature);
            avatarView = headerView.findViewById(R.id.iv_avatar);
        }
        ChatUserInfo chatUserInfo = chatRecordUserInfo.getChatUserInfo();
        ImageLoader.loadDefaultAvatar(getActivity(), chatUserInfo.getAvatar(), avatarView);
        nicknameView.setText(chatUserInfo.getNickName() + (StringUtils.isEmpty(chatRecordUserInfo.getAlias()) ? "" : " （" + chatRecordUserInfo.getAlias() + "）"));
        signatureView.setText(chatUserInfo.getUserSignature());
        signatureView.setVisibility(StringUtils.isEmpty(chatUserInfo.getUserSignature()) ? View.GONE : View.VISIBLE);
        adapter.addHeaderView(headerView);

    }


}
