package com.garlanix.tg.ent.ui.home.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.api.login.UserLoginInfo;
import com.garlanix.tg.ent.api.mine.MyInfo;
import com.garlanix.tg.ent.api.mine.MyInfoApi;
import com.garlanix.tg.ent.common.base.BaseApplication;
import com.garlanix.tg.ent.common.base.config.AppConfig;
import com.garlanix.tg.ent.common.base.fragment.BaseFragment;
import com.garlanix.tg.ent.common.utils.KeyboardUtils;
import com.garlanix.tg.ent.common.utils.NumberUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.utils.UiUtils;
import com.garlanix.tg.ent.common.utils.image.ImageLoader;
import com.garlanix.tg.ent.enums.MerchantStatus;
import com.garlanix.tg.ent.ui.h5.CommonH5Activity;
import com.garlanix.tg.ent.ui.h5.utils.H5Navigator;
import com.garlanix.tg.ent.ui.home.activity.InviteQRCodeActivity;
import com.garlanix.tg.ent.ui.home.widget.InviteCodeDialog;
import com.garlanix.tg.ent.ui.main.activity.MainActivity;
import com.garlanix.tg.ent.ui.mine.activity.ContractListActivity;
import com.garlanix.tg.ent.ui.mine.activity.ContractQueListActivity;
import com.garlanix.tg.ent.ui.mine.activity.MyInfoActivity;
import com.garlanix.tg.ent.ui.mine.activity.QuestionActivity;
import com.garlanix.tg.ent.ui.setting.activity.SettingActivity;
import com.garlanix.tg.teacher.ui.wallet.utils.WalletUtil;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.message.badge.MessageBadge;
import app.conversation.unread.ChatUnreadCounter;
import app.conversation.unread.UnreadListener;
import app.conversation.unread.UnreadManager;
import operate.model.OperateItem;
import app.support.chat.KefuChatLauncher;
import app.session.SessionManager;
import app.core.state.Stateful;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Mine tab: profile, invite code, commission, unread chat badge and merchant certification status.
 * It listens for unread changes and OperateItem events.
 */
public class MineFragment extends BaseFragment implements UnreadListener , Stateful {

    @BindView(R.id.img_header) ImageView imgHeader;
    @BindView(R.id.tv_name) TextView getTvName;
    @BindView(R.id.tv_invite_code) TextView tvInviteCode;
    @BindView(R.id.tv_btn_copy) TextView tvBtnCopy;
    @BindView(R.id.tv_commission) TextView tvCommission;
    @BindView(R.id.ll_invite_code) LinearLayout llInviteCode;
    @BindView(R.id.view_status) View viewStatus;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.tv_customer_msg_count) TextView mMsgCount;
    @BindView(R.id.txt_toolbar_title) TextView toolbarTitle;
    @BindView(R.id.tv_merchant_status) TextView tvMerchantStatus;
    @BindView(R.id.rl_merchant_status) RelativeLayout mRlMerchantStatus;

    private Activity activity;
    Unbinder unbinder;
    /**
     * -1 means no status has arrived yet. The status text is then empty and clicks on the status
     * row do nothing.
     */
    private int merchantStatusCode = -1;
    /**
     * Only role 1 shows the merchant status row and lets it react to clicks.
     */
    private int merchantRole;
    /**
     * H5 page opened for uncertified, in-progress or failed statuses. It comes from the
     * OperateItem title.
     */
    private String h5Url;
    private MyInfoApi myInfoApi;


    public MineFragment() {
    }

    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onUnreadChanged() {
        refreshMessageCount(true);
    }

    /**
     * OperateItem fields are reused: id carries the status code, title the H5 URL and count the
     * merchant role.
     */
    @Subscribe
    public void eventMessage(OperateItem operateItem) {
        merchantStatusCode = operateItem.getId();
        h5Url = operateItem.getTitle();
        merchantRole = operateItem.getCount();
        updateMerchantStatus();
    }

    @Override
    public void onAttach(Context context) {
        // The context must be an Activity, or this cast throws.
        activity = (Activity) context;
        super.onAttach(context);
        // Paired with removeListener in onDetach, so unread callbacks only arrive while attached.
        UnreadManager.getInstance().setListener(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myInfoApi = BaseApplication.getAppComponent().getMyInfoApi();
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound view fields are null after this until the next onCreateView. That is why the
        // status updates check for null.
        unbinder.unbind();
    }


    @Override
    public void onDetach() {
        super.onDetach();
        UnreadManager.getInstance().removeListener(this);
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        updateUserView();
        // false forces the counter to recount before the badge is drawn.
        refreshMessageCount(false);
        if (myInfoApi == null) {
            myInfoApi = BaseApplication.getAppComponent().getMyInfoApi();
        }
        loadUserInfo();

    }


    @OnClick({R.id.layout_my_info, 2131297340, R.id.layout_invite_code, R.id.layout_order
            , R.id.layout_wallet, R.id.layout_address, R.id.layout_connection, R.id.layout_question
            , R.id.layout_setting, R.id.tv_btn_copy, R.id.layout_commission, R.id.iv_qr_code,
              R.id.tv_btn_invite, R.id.layout_contract, R.id.layout_que_contract, R.id.rl_merchant_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_my_info:
                startActivity(new Intent(getActivity(), MyInfoActivity.class));
                break;
            case R.id.iv_qr_code:
                // Passes whatever invite code is currently shown, either from login info or from
                // the last user info response.
                startActivity(InviteQRCodeActivity.createIntent(activity, tvInviteCode.getText().toString()));
                break;
            case R.id.layout_invite_code:// 绑定邀请码
                InviteCodeDialog inviteCodeDialog = new InviteCodeDialog(activity);
                inviteCodeDialog.setInviteCodeListener(new InviteCodeDialog.InviteCodeListener() {
                    @Override
                    public void onConfirm(String inviteCode) {
                        // The invite check is keyed by the logged-in user's id as a string.
                        int id = SessionManager.getInstance().getUserId();
                        checkAndBindInvite(id + "", inviteCode);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                inviteCodeDialog.show();
                break;
            case R.id.layout_order:
                CommonH5Activity.start(activity, AppConfig.SHOP_URL + getString(R.string.dingdanguanli_link));
                break;
            case R.id.layout_contract:
                startActivity(new Intent(getActivity(), ContractListActivity.class));
                break;
                case R.id.layout_que_contract:
                    startActivity(new Intent(getActivity(), ContractQueListActivity.class));
                    break;
            case R.id.layout_wallet:
                WalletUtil.INSTANCE.openWalletPage(this);
                break;
            case R.id.tv_btn_copy:// 复制
                KeyboardUtils.copyToClipboard(activity, tvInviteCode.getText().toString());
                break;
            case R.id.layout_address:// 发货地址
                CommonH5Activity.start(activity, AppConfig.SHOP_URL + getString(R.string.shangpingdizhi_link));
                break;
            case R.id.layout_connection:// 联系客服
                openConnectionPage();
                break;
            case R.id.layout_question:// 常见问题
                startActivity(QuestionActivity.startQuestion(getActivity()));
                break;
            case R.id.layout_setting:// 设置
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.tv_btn_invite:
            case R.id.layout_commission:
                startActivity(H5Navigator.openEarnCommission(activity));
                break;
            case R.id.rl_merchant_status:
                // Nothing happens until a status has arrived and the role is 1. Statuses other
                // than the four handled below are ignored.
                if (merchantStatusCode != -1 && merchantRole == 1) {
                    MerchantStatus merchantStatus = MerchantStatus.getMerchantStatus(merchantStatusCode);
                    if (merchantStatus == MerchantStatus.COMPLETE) {
                        // Certified users get the detail page, with the user id appended to the
                        // resource URL.
                        startActivity(CommonH5Activity.newIntent(getActivity(), H5Navigator.getResourceUrl(getActivity(), R.string.link_merchant_auth_detail)
                                + SessionManager.getInstance().getUserId()));
                    } else if (merchantStatus == MerchantStatus.UN_CERTIFIED
                            || merchantStatus == MerchantStatus.AUTHENTICATION
                            || merchantStatus == MerchantStatus.FAILURE) {
                        CommonH5Activity.start(getActivity(), h5Url);
                    } else if (merchantStatus == MerchantStatus.FORBIDDEN) {
                        showLongToast("您的认证已被禁用");
                    }
                }
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // This hint can arrive before onCreate has set myInfoApi, so it is fetched here if
            // still null.
            if (myInfoApi == null) {
                myInfoApi = BaseApplication.getAppComponent().getMyInfoApi();
            }
            updateMerchantStatus();
            loadUserInfo();
        }
    }

    /**
     * true means the counter has already changed, so only the badge is redrawn. false recounts
     * first.
     */
    private void refreshMessageCount(boolean fromListener) {
        if (!fromListener) {
            ChatUnreadCounter.getInstance().refreshUnreadCount();
        }

        MessageBadge.setBadgeCount(mMsgCount, (int) ChatUnreadCounter.getInstance().getChatUnreadCount());
    }

    private void checkAndBindInvite(final String id, final String code) {

        myInfoApi.getInviteInfo(id)
                .compose(RxTransformers.<Result>schedulerTransformer())
                .subscribe(new ResultSubscriber<Result>() {
                    @Override
                    public boolean checkSuccess(Result result) {
                        // 400 is accepted alongside 200, so both codes reach onSuccess.
                        return (result.getCode() == 400) || (result.getCode() == 200);
                    }

                    @Override
                    public void onSuccess(Result responseListResult) {
                        // A null result means no mentor is bound yet, so binding goes ahead.
                        // Otherwise the user is told one is already bound.
                        if (responseListResult.getResult() == null) {
                            bindInviteCode(code);
                        } else {
                            showLongToast("您已绑定过专属导师");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        showLongToast(e.getMessage());
                    }
                });
    }


    private void bindInviteCode(String invite) {
        myInfoApi.setInviteInfo(invite)
                .compose(RxTransformers.<Result>schedulerTransformer())
                .subscribe(new ResultSubscriber<Result>() {

                    @Override
                    public void onSuccess(Result responseListResult) {
                        // Only code 200 counts as bound. Any other code shows the server's
                        // message.
                        if (responseListResult.getCode() == 200) {
                            showLongToast("绑定成功");
                        } else {
                            showLongToast(responseListResult.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        showLongToast(e.getMessage());
                    }
                });
    }

    /**
     * 获取用户信息
     */
    private void loadUserInfo() {
        //获取佣金
        myInfoApi.getUserInfo().compose(RxTransformers.<HttpResult<MyInfo>>loginRetryTransformer())
                .subscribe(new ResultSubscriber<HttpResult<MyInfo>>() {
                    @Override
                    public void onSuccess(HttpResult<MyInfo> result) {
                        tvCommission.setText(NumberUtils.toDoubleOrZero(result.getResult().getTotalIncome()) + "");
                        // A null or empty invitation code hides the whole invite row.
                        if (result.getResult().getInvitationCode() == null || result.getResult().getInvitationCode().isEmpty()) {
                            llInviteCode.setVisibility(View.GONE);
                        } else {
                            llInviteCode.setVisibility(View.VISIBLE);
                            tvInviteCode.setText(result.getResult().getInvitationCode());
                        }

                    }

                    // Errors are ignored, so the previously shown commission and invite code stay.
                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }


    private void updateUserView() {

        // Sizes the spacer to the system status bar height. The host must be a MainActivity, or
        // the cast below throws.
        viewStatus.getLayoutParams().height = UiUtils.getStatusBarHeight((Context) MineFragment.this.getActivity());
        ((MainActivity) MineFragment.this.getActivity()).setSupportActionBar(toolbar);
        toolbarTitle.setText(R.string.title_mine);

        UserLoginInfo userLoginInfo = SessionManager.getInstance().getLoginInfo();

        String nickName = "";
        String img = "";

        if (userLoginInfo != null) {
            // The avatar is read only when the IM nickname is non-null. Otherwise both values stay
            // "".
            if (userLoginInfo.getUserInfo() != null && userLoginInfo.getUserInfo().getImNickName() != null) {
                nickName = userLoginInfo.getUserInfo().getImNickName();
                img = userLoginInfo.getUserInfo().getImg_url();
            }

        }

        if (userLoginInfo != null) {
            // Shows the login-time invite code first. loadUserInfo may overwrite it when its
            // response arrives.
            tvInviteCode.setText(userLoginInfo.getInvitationCode());
        }

        // An empty nickname shows the "请填写" placeholder.
        nickName = StringUtils.isEmpty(nickName) ? "请填写" : nickName;
        getTvName.setText(nickName);

        ImageLoader.loadAvatarSource(getActivity(), img, imgHeader, true);

        // Row visibility is also set in updateMerchantStatus. Both follow merchantRole, so keep
        // them in step.
        if (mRlMerchantStatus != null) {
            mRlMerchantStatus.setVisibility(merchantRole == 1 ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * 打开联系客服页面
     */
    private void openConnectionPage() {
        KefuChatLauncher.startKefuChat(requireActivity());
    }


    /**
     * 更新企业认证状态
     */
    private void updateMerchantStatus() {
        // Reached from the event handler and the visibility hint, possibly while views are
        // unbound, hence the null checks.
        if (mRlMerchantStatus != null) {
            mRlMerchantStatus.setVisibility(merchantRole == 1 ? View.VISIBLE : View.GONE);
        }

        if (tvMerchantStatus != null) {
            // -1 clears the text and returns before the enum lookup.
            if (merchantStatusCode == -1) {
                tvMerchantStatus.setText("");
                return;
            }
            MerchantStatus merchantStatus = MerchantStatus.getMerchantStatus(merchantStatusCode);
            // A status outside these five cases leaves the text and color unchanged.
            switch (merchantStatus) {
                case UN_CERTIFIED:
                    tvMerchantStatus.setText("未认证");
                    tvMerchantStatus.setTextColor(0xFF4497ED);

                    break;
                case AUTHENTICATION:
                    tvMerchantStatus.setText("认证中");
                    tvMerchantStatus.setTextColor(0xFF4497ED);
                    break;
                case COMPLETE:
                    tvMerchantStatus.setText("已认证");
                    tvMerchantStatus.setTextColor(0xFFCCCCCC);
                    break;
                case FAILURE:
                    tvMerchantStatus.setText("认证失败");
                    tvMerchantStatus.setTextColor(0xFFE93434);
                    break;
                case FORBIDDEN:
                    tvMerchantStatus.setText("已禁用");
                    tvMerchantStatus.setTextColor(0xFFE93434);
                    break;
            }
        }
    }

    /**
     * Stateful values here are enabled, and getCount returns the R.color.white resource id rather
     * than a count.
     */
    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public int getCount() {
        return R.color.white;
    }
}
