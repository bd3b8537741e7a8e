/*
 * Shows one user's profile header and that user's chat records in two tabs, for the chatId and
 * shopId passed to start. The base loading activity drives the flow through its hooks: initViews
 * binds views and reads the extras, initToolbar runs injection, initPresenter attaches this view,
 * and loadData requests the records. The result arrives in onSuccess, which fills the header from
 * the user info and builds both tabs from the shop and school record lists. The call and message
 * buttons rely on the stored user info.
 */
package com.garlanix.tg.ent.ui.im.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.api.im.ChatRecordUserInfo;
import com.garlanix.tg.ent.api.im.ChatRecordWrapperUserInfo;
import com.garlanix.tg.ent.api.im.ChatUserInfo;
import com.garlanix.tg.ent.common.base.activity.BaseLoadingActivity;
import com.garlanix.tg.ent.common.utils.DensityUtils;
import com.garlanix.tg.ent.common.utils.DialogUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.utils.image.ImageLoader;
import com.garlanix.tg.ent.ui.im.fragment.ChatRecordListFragment;
import com.garlanix.tg.ent.ui.im.model.ChatRecord;

import app.im.chat.list.TeacherPagerAdapter;
import app.chat.contract.ChatRecordContract;
import app.chat.presenter.ChatRecordPresenterImpl;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class UserChatRecordActivity extends BaseLoadingActivity<ChatRecordPresenterImpl> implements ChatRecordContract.ChatRecordView {

    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;

    @BindView(R.id.tv_nickname)
    TextView mTvNickname;

    @BindView(R.id.tv_signature)
    TextView mTvSignature;

    /**
     * Both ids are read from the intent in initViews and reused for the request and for every tab
     * fragment.
     */
    private String chatId;
    private String shopId;

    /**
     * Null until onSuccess binds a result; both click handlers check it before use.
     */
    private ChatRecordUserInfo userInfo;

    /**
     * Kept as a field but rebuilt on every showTabs call.
     */
    private CommonNavigator navigator;

    public static void start(Context context, String chatId, String shopId) {
        Intent intent = new Intent(context, UserChatRecordActivity.class);
        intent.putExtra("chatId", chatId);
        intent.putExtra("shopId", shopId);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The toolbar is looked up directly because it is not one of the ButterKnife-bound fields.
        setupToolbarWithTitleRes((Toolbar) findViewById(R.id.toolbar), R.string.title_chat_record);
        ButterKnife.bind(this);
        chatId = getIntent().getStringExtra("chatId");
        shopId = getIntent().getStringExtra("shopId");
    }

    @Override
    protected void initToolbar() {
        // Runs component injection here; presenter and getPresenter() below depend on the objects
        // it supplies.
        createComponent().inject(this);
    }

    @Override
    protected void initPresenter() {
        getPresenter().attachView(this);
    }

    @Override
    protected void loadData() {
        // The same value, 2, is passed to convertChatRecords in onSuccess.
        presenter.loadChatRecords(shopId, chatId, 2);
    }

    @OnClick({R.id.rl_call_phone, R.id.rl_send_message})
    public void onViewClicked(View view) {
        // Both buttons ignore taps until onSuccess has stored userInfo.
        switch (view.getId()) {
            case R.id.rl_call_phone:
                if (userInfo != null) {
                    DialogUtils.showDialog(UserChatRecordActivity.this, userInfo.getPhone());
                }
                break;

            case R.id.rl_send_message:
                if (userInfo != null) {
                    // Opens a chat with this user, using their chat id and their nickname as the
                    // title. ChatActivity reuses the screen if that chat is already open.
                    ChatActivity.start(UserChatRecordActivity.this,
                            userInfo.getChatUserInfo()
                                    .getChatId(),
                            userInfo.getChatUserInfo()
                                    .getNickName());
                }
                break;
        }
    }

    @Override
    protected void onSuccess(Object data) {
        // Any other payload type is ignored, leaving the screen as it was.
        if (data instanceof ChatRecordWrapperUserInfo) {
            ChatRecordWrapperUserInfo chatRecordWrapperUserInfo = (ChatRecordWrapperUserInfo) data;
            bindUserInfo(chatRecordWrapperUserInfo.getUserInfo());

            // The shop list fills the first tab and the school list the second, matching the order
            // in which showTabs adds fragments.
            showTabs(presenter.convertChatRecords(chatRecordWrapperUserInfo.getShopChatRecordUserInfoList(),
                    2),
                    presenter.convertChatRecords(chatRecordWrapperUserInfo.getSchoolChatRecordUserInfoList(),
                            2));
        }
    }

    private void bindUserInfo(ChatRecordUserInfo userInfo) {
        this.userInfo = userInfo;
        ChatUserInfo chatUserInfo = userInfo.getChatUserInfo();
        ImageLoader.loadDefaultAvatar(this, chatUserInfo.getAvatar(), mIvAvatar);

        String alias = "";
        if (!StringUtils.isEmpty(userInfo.getAlias())) {
            String[] aliasList = userInfo.getAlias()
                    .split(" ");
            // Keep only the first three aliases when there are more
            if (aliasList.length > 3) {
                // The cut point is the three part lengths plus 2 for the two spaces between them.
                // For "Ann Bo Cy Di" that is 3+2+2+2 = 9, giving "Ann Bo Cy" and then "Ann Bo
                // Cy...家长".
                alias =
                        userInfo.getAlias()
                                .substring(0, aliasList[0].length() + aliasList[1].length() + aliasList[2].length() + 2) + "..." +
                                "家长";
            } else {
                alias = userInfo.getAlias();
            }

        }
        // The alias appears in parentheses after the nickname only when it is non-empty, for
        // example "Nick(Ann Bo Cy...家长)".
        mTvNickname.setText(chatUserInfo.getNickName() + (alias.equals("") ? "" : "(" + alias + ")"));

        mTvSignature.setText(chatUserInfo.getUserSignature());
        // An empty signature hides its view, so it takes up no space.
        mTvSignature.setVisibility(StringUtils.isEmpty(chatUserInfo.getUserSignature()) ? View.GONE : View.VISIBLE);
    }

    /**
     * Each call creates a new adapter and navigator, replacing the previous ones.
     */
    private void showTabs(List<ChatRecord> shopChatRecords, List<ChatRecord> schoolChatRecords) {
        List<Fragment> fragments = new ArrayList<Fragment>();
        // These casts require convertChatRecords to return ArrayList instances; any other List
        // type would throw ClassCastException here.
        fragments.add(ChatRecordListFragment.newInstance(chatId,
                (ArrayList<ChatRecord>) shopChatRecords,
                shopId));
        fragments.add(ChatRecordListFragment.newInstance(chatId,
                (ArrayList<ChatRecord>) schoolChatRecords,
                shopId));

        TeacherPagerAdapter adapter =
                new TeacherPagerAdapter(getSupportFragmentManager(),
                        fragments);
        viewPager.setAdapter(adapter);
        // Keeping both pages offscreen avoids recreating a fragment and its record list when
        // switching tabs.
        viewPager.setOffscreenPageLimit(fragments.size());

        indicator.setBackgroundColor(Color.WHITE);

        navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(adapter.getPageTitle(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#566383"));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(DensityUtils.dp2px(context, 0));
                indicator.setRoundRadius(1);
                indicator.setLineWidth(DensityUtils.dp2px(context, 30));
                // Same underline style as ChatRecordActivity, but 1dp thick instead of 2dp.
                indicator.setLineHeight(DensityUtils.dp2px(context, 1));
                indicator.setColors(Color.parseColor("#566383"));

                return indicator;
            }
        });
        indicator.setNavigator(navigator);
        // The binding lets the underline follow pager swipes as well as title taps.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_chat_record;
    }

    @Override
    public boolean isVisible() {
        return true;
    }
}
