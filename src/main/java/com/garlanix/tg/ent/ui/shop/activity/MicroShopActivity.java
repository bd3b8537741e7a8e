/*
 * Shows a shop dashboard with order counts, amounts and profits for today, the month and overall,
 * a four-item menu, a scrolling notice list and the shop address. All of these are filled from the
 * MicroShopInfo that the presenter delivers to onSuccess after loadData. Menu taps open web pages
 * or deep links from that info, or start sharing. Sharing takes several steps: showShareDialog
 * first downloads the thumbnail and is called again from onImageSaved, and a moments share then
 * waits for onPosterCreated. Tapping the address row loads receiving info once and reuses the
 * dialog, whose submit sends the address back through the presenter.
 */
package com.garlanix.tg.ent.ui.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.activity.BaseLoadingActivity;
import com.garlanix.tg.ent.common.social.CommonShareDialog;
import com.garlanix.tg.ent.common.social.SocialShareItem;
import com.garlanix.tg.ent.common.social.SocialType;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.ui.h5.CommonH5Activity;
import com.garlanix.tg.ent.ui.h5.model.WebPageShare;
import com.garlanix.tg.ent.ui.h5.utils.WebPageShareHelper;
import com.garlanix.tg.ent.ui.shop.model.MicroShopInfo;
import com.garlanix.tg.ent.ui.shop.model.ReceivingInfo;
import com.garlanix.tg.ent.ui.shop.model.ShareInfo;
import com.garlanix.tg.ent.ui.shop.model.ShopMenu;
import com.garlanix.tg.ent.ui.shop.widget.MicroShopBillDialog;
import com.garlanix.tg.ent.ui.shop.widget.ReceivingInfoDialog;
import com.garlanix.tg.ent.ui.shop.widget.VerticalScrollLayout;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import f.f.a.c.k.b0.route.DeepLinkRouter;

import shop.adapter.NoticeAdapter;
import shop.adapter.ShopMenuAdapter;
import shop.contract.MicroShopContract;
import shop.presenter.MicroShopPresenterImpl;

import java.util.ArrayList;
import java.util.List;

public class MicroShopActivity extends BaseLoadingActivity<MicroShopPresenterImpl> implements MicroShopContract.MicroShopView {

    public static final int ACTION_NONE = 0;
    public static final int ACTION_INVALID = -1;
    public static final int ACTION_GOODS = 1;
    /**
     * Shares the value 1 with ACTION_GOODS, so the goods menu item, which is built with
     * ACTION_GOODS, is handled by this constant's case in performMenuAction.
     */
    public static final int ACTION_GOODS_ALT = 1;//商品管理入口
    public static final int ACTION_ORDER    = 2;//订单管理
    public static final int ACTION_VERIFICATION = 3; // 核销
    public static final int ACTION_SETTLEMENT = 4;
    public static final int ACTION_SHARE = 5;


    @BindView(R.id.tv_month_profits)
    TextView mTvMonthProfits;
    @BindView(R.id.tv_total_profits)
    TextView mTvTotalProfits;
    @BindView(R.id.tv_today_order)
    TextView mTvTodayOrder;
    @BindView(R.id.tv_today_order_amount)
    TextView mTvTodayOrderAmount;
    @BindView(R.id.tv_today_order_profits)
    TextView mTvTodayOrderProfits;
    @BindView(R.id.tv_month_order)
    TextView mTvMonthOrder;
    @BindView(R.id.tv_month_order_amount)
    TextView mTvMonthOrderAmount;
    @BindView(R.id.tv_month_order_profits)
    TextView mTvMonthOrderProfits;
    @BindView(R.id.tv_total_order)
    TextView mTvTotalOrder;
    @BindView(R.id.tv_total_order_amount)
    TextView mTvTotalOrderAmount;
    @BindView(R.id.tv_total_order_profits)
    TextView mTvTotalOrderProfits;
    @BindView(R.id.shop_menu_list)
    RecyclerView mMenuList;
    @BindView(R.id.notice_scroll)
    VerticalScrollLayout mNoticeScroll;
    @BindView(R.id.tv_settlement_des)
    TextView mTvSettlement;
    @BindView(R.id.tv_address)
    TextView mTvAddress;


    /**
     * Read from the "eId" extra. It is passed to the shop-info and receiving-info requests, and it
     * is added as shopId when the address is updated.
     */
    private String entId;
    /**
     * Holds the last successful load. It stays null until the first onSuccess, and until then the
     * menu actions that need its URLs do nothing.
     */
    private MicroShopInfo shopInfo;
    /**
     * Taken from shopInfo. isShareInfoInvalid requires its shop name, and the moments poster is
     * built from that name.
     */
    private MicroShopInfo.ShopAddress shopAddress;
    private ShopMenuAdapter menuAdapter;
    private NoticeAdapter noticeAdapter;
    /**
     * Created on the first successful receiving-info load and reused after that. While it is null,
     * each tap on the address row sends a new request.
     */
    private ReceivingInfoDialog receivingInfoDialog;
    /**
     * Share payload built from the shop's share info. It is reused across reloads, and
     * onImageSaved fills in its local thumbnail.
     */
    private WebPageShare shareData;
    /**
     * The channel picked in the share dialog, kept so that onPosterCreated knows what to do with
     * the poster when it arrives.
     */
    private SocialType shareType;


    /**
     * The eid is stored under "eId", the same key that initViews reads back.
     */
    public static Intent createIntent(Context context, String eid) {
        Intent intent = new Intent(context, MicroShopActivity.class);
        intent.putExtra("eId", eid);
        return intent;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    protected void initToolbar() {
        // Runs the component injection for this activity. The toolbar itself is set up in
        // initViews.
        createComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_micro_shop;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupToolbarWithTitleRes((Toolbar) findViewById(R.id.toolbar), R.string.title_micro_shop);
        entId = getIntent().getStringExtra("eId");
        // Four columns match the four items from createShopMenus, so the whole menu fits in one
        // row.
        mMenuList.setLayoutManager(new GridLayoutManager(this, 4));
        mMenuList.setNestedScrollingEnabled(false);
        menuAdapter = new ShopMenuAdapter();
        // The tapped item's action code goes to performMenuAction, which maps it to a page or to
        // the share flow.
        menuAdapter.setOnItemClickListener((view, position) -> performMenuAction(menuAdapter.getItem(position).getAction()));
        menuAdapter.setData(createShopMenus());
        mMenuList.setAdapter(menuAdapter);

        noticeAdapter = new NoticeAdapter(this);
        mNoticeScroll.setAdapter(noticeAdapter);
        // Notices without a URL are ignored. Any other notice opens its URL in the in-app web
        // page.
        noticeAdapter.setOnNoticeClickListener(notice -> {
            if (StringUtils.isEmpty(notice.getUrl())) {
                return;
            }
            startActivity(CommonH5Activity.newIntent(this, notice.getUrl()));
        });
    }

    /**
     * Every case except share needs shopInfo, so these taps are ignored before the first
     * successful load. Share is checked separately in showShareDialog. Action codes with no case
     * fall through the switch and do nothing.
     */
    private void performMenuAction(int action) {
        switch (action) {
            case ACTION_GOODS_ALT:
                if (shopInfo != null) {
                    DeepLinkRouter.openUrl(this, shopInfo.getProductUrl());
                }
                break;
            case ACTION_ORDER:
                if (shopInfo != null) {
                    startActivity(CommonH5Activity.newIntent(this, shopInfo.getOrderListUrl()));
                }
                break;
            case ACTION_VERIFICATION:
                if (shopInfo != null) {
                    startActivity(CommonH5Activity.newIntent(this,
                            shopInfo.getOrderOperateUrl()));
                }
                break;
            case ACTION_SHARE:
                showShareDialog();
                break;
        }
    }

    /**
     * Shows the given image in a MicroShopBillDialog. In this activity it is called only from
     * onPosterCreated, for the QR-code channel.
     */
    private void showBillDialog(String img) {
        MicroShopBillDialog dialog = new MicroShopBillDialog(this, img);
        dialog.show();

    }

    /**
     * Order matters here: onSuccess puts the new-goods badge on item 0, so the goods entry must
     * stay first.
     */
    private List<ShopMenu> createShopMenus() {
        List<ShopMenu> menus = new ArrayList<>();
        menus.add(new ShopMenu(R.mipmap.menu_shop_goods, "商品", ACTION_GOODS));
        menus.add(new ShopMenu(R.mipmap.menu_shop_order, "订单", ACTION_ORDER));
        menus.add(new ShopMenu(R.mipmap.menu_shop_verification, "核销", ACTION_VERIFICATION));
        menus.add(new ShopMenu(R.mipmap.menu_shop_share, "店铺分享", ACTION_SHARE));
        return menus;
    }

    @OnClick({R.id.ll_shop_address})
    public void onClick(View v) {
        // The first tap fetches receiving info, and onReceivingInfoLoaded then shows the dialog.
        // Later taps reopen the cached dialog without sending a new request.
        if (v.getId() == R.id.ll_shop_address) {
            if (receivingInfoDialog == null) {
                presenter.getReceivingInfo(entId);
            } else {
                receivingInfoDialog.show();
            }
        }
    }

    @Override
    protected void loadData() {
        // The result comes back through onSuccess.
        presenter.getMicroShopInfo(entId);
    }

    @Override
    protected void onSuccess(Object data) {
        // Only MicroShopInfo payloads are handled here. Any other object is ignored.
        if (data instanceof MicroShopInfo) {
            shopInfo = (MicroShopInfo) data;
            shopAddress = shopInfo.getAddress();
            mTvTodayOrder.setText(shopInfo.getTodayOrderCount());
            mTvTodayOrderAmount.setText(shopInfo.getTodayOrderAmount());
            mTvTodayOrderProfits.setText(shopInfo.getTodayProfits());

            mTvMonthOrder.setText(shopInfo.getMonthOrderCount());
            mTvMonthOrderAmount.setText(shopInfo.getMonthOrderAmount());
            mTvMonthOrderProfits.setText(shopInfo.getMonthProfits());
            // The month and total profit headlines show the same values as the matching per-period
            // profit cells.
            mTvMonthProfits.setText(shopInfo.getMonthProfits());

            mTvTotalOrder.setText(shopInfo.getTotalOrderCount());
            mTvTotalOrderAmount.setText(shopInfo.getTotalOrderAmount());
            mTvTotalOrderProfits.setText(shopInfo.getTotalProfits());
            mTvTotalProfits.setText(shopInfo.getTotalProfits());

            // For example, a settlement value of "7" produces 家长提货7天后结算利润.
            mTvSettlement.setText(String.format("家长提货%s天后结算利润", shopInfo.getSettlementDes()));


            // The badge appears only when the new-goods status is exactly 1, and the full adapter
            // refresh redraws it.
            menuAdapter.getItem(0).setHasNotice(shopInfo.getNewGoodsStatus() == 1);
            menuAdapter.notifyDataSetChanged();
            List<MicroShopInfo.Notice> ns = shopInfo.getNoticeList();
            // A null or empty list becomes a single placeholder notice, so the scroller always has
            // at least one item to show.
            if (ns == null) {
                ns = new ArrayList<>();
            }

            if (ns.size() == 0) {
                MicroShopInfo.Notice notice = new MicroShopInfo.Notice();
                notice.setTitle("暂无公告");
                ns.add(notice);
            }

            mTvAddress.setText("店铺地址：" + formatAddress(shopInfo.getAddress()));
            noticeAdapter.setNotices(ns);

            // When there is no share info, any existing shareData is left as it was.
            ShareInfo shareInfo = shopInfo.getShareInfo();
            if (shareInfo != null) {
                // The object is reused rather than replaced, so a reload changes only the fields
                // set below.
                if (shareData == null) {
                    shareData = new WebPageShare();
                }
                shareData.setTitle(shareInfo.getTitle());
                shareData.setContent(shareInfo.getContent());
                shareData.setPath(shareInfo.getPath());
                shareData.setThumb(shareInfo.getImage());
                shareData.setUrl(shareInfo.getUrl());
                // Both link and url hold the share URL, and isShareInfoInvalid requires both to be
                // non-empty.
                shareData.setLink(shareInfo.getUrl());
            }
        }
    }

    /**
     * Joins province, city and area, skipping empty parts and adding no separators, then appends
     * the street address. For example, province "A", empty city, area "C" and address "D" give
     * "ACD". A null address returns an empty string.
     */
    private String formatAddress(MicroShopInfo.ShopAddress address) {
        if (address != null) {
            StringBuilder sb = new StringBuilder();
            if (!StringUtils.isEmpty(address.getProvince())) {
                sb.append(address.getProvince());
            }
            if (!StringUtils.isEmpty(address.getCity())) {
                sb.append(address.getCity());
            }
            if (!StringUtils.isEmpty(address.getArea())) {
                sb.append(address.getArea());
            }
            sb.append(address.getAddress());
            return sb.toString();
        }
        return "";
    }

    @Override
    public void onReceivingInfoLoaded(boolean success, ReceivingInfo receivingInfo, String msg) {
        if (success) {
            // The dialog is created and shown only the first time. After that, onClick reopens it
            // directly.
            if (receivingInfoDialog == null) {
                receivingInfoDialog = new ReceivingInfoDialog(this, receivingInfo);
                // On submit, the shop id is added to the dialog's params and the update is sent.
                // The label is changed immediately, before the reply, using the shown text with
                // all spaces removed.
                receivingInfoDialog.setOnSubmitListener((text, params) -> {
                    params.put("shopId", entId);
                    presenter.updateAddress(params);
                    mTvAddress.setText("店铺地址：" + text.replace(" ", ""));
                });
                receivingInfoDialog.show();
            }
        } else {
            // On failure the server message is shown and the dialog stays null, so the next tap
            // retries the request.
            showLongToast(msg);
        }
    }

    @Override
    public void onAddressUpdated(boolean success, String msg) {
        // The message is shown and the dialog is closed whether or not the update succeeded.
        showLongToast(msg);
        if (receivingInfoDialog != null) {
            receivingInfoDialog.dismiss();
        }
    }

    /**
     * 分享信息是否无效
     */
    private boolean isShareInfoInvalid() {
        // Checks what showShareDialog needs: the payload, a shop name for the poster, and
        // non-empty title, content, link, url and path. The thumbnail is not checked, because
        // showShareDialog downloads it when it is missing.
        if (shareData == null) {
            return true;
        }
        if (shopAddress == null || StringUtils.isEmpty(shopAddress.getShopName())) {
            return true;
        }
        return StringUtils.isAnyEmpty(new String[]{shareData.getTitle(), shareData.getContent(),
                shareData.getLink(), shareData.getUrl(), shareData.getPath()});
    }


    /**
     * 显示分享的Dialog
     */
    private void showShareDialog() {
        if (isShareInfoInvalid()) {
            showLongToast("无效的分享信息");
            return;
        }
        // 下载本地的缩略图
        if (StringUtils.isEmpty(shareData.getLocalThumb())) {
            // With no local thumbnail yet, this shows progress and requests the download.
            // onImageSaved stores the result and calls this method again, and that call gets past
            // this check.
            showProgressDialog("");
            presenter.downloadImage(shareData.getThumb());
            return;
        }
        List<SocialShareItem> socialShareItemList = new ArrayList<>();
        // Three channels are offered. WeChat and QR code share directly through
        // WebPageShareHelper, while moments first needs a poster.
        socialShareItemList.add(new SocialShareItem("微信", R.drawable.weixin, SocialType.WECHAT));
        socialShareItemList.add(new SocialShareItem("朋友圈", R.drawable.pengyouquan, SocialType.CIRCLE));
        socialShareItemList.add(new SocialShareItem("二维码", R.drawable.erweima, SocialType.QRCODE));

        CommonShareDialog shareDialog = new CommonShareDialog(this, socialShareItemList, "分享店铺");
        shareDialog.setListener(shareType -> {
            // Stored so that onPosterCreated can tell which channel asked for the poster.
            this.shareType = shareType;
            shareDialog.dismiss();
            if (shareType == SocialType.WECHAT || shareType == SocialType.QRCODE) {
                // 分享到微信或是二维码直接走本地，朋友圈分享需要保存图片
                WebPageShareHelper.shareTo(MicroShopActivity.this, shareListener, shareType, shareData);
            } else if (shareType == SocialType.CIRCLE) {
                // share circle
                presenter.createMicroShopPoster(shopAddress.getShopName(), shareData.getUrl());
            }
        });
        shareDialog.show();
    }

    @Override
    public void onImageSaved(boolean success, String uri) {
        // Closes the progress dialog that was shown while the thumbnail downloaded.
        dismissProgressDialog();
        if (success) {
            if (shareData != null) {
                // The saved path becomes the local thumbnail, and the share dialog opens again,
                // this time past the download step.
                shareData.setLocalThumb(uri);
                showShareDialog();
            }
        } else {
            showLongToast("分享失败，请重试");
        }
    }

    @Override
    public void onPosterCreated(boolean success, String uri, String poster) {
        dismissProgressDialog();
        if (success) {
            // For moments, the poster is shared as a new WebPageShare built from its uri. For QR
            // code, it is shown in the bill dialog.
            if (shareType == SocialType.CIRCLE) {
                WebPageShareHelper.shareTo(MicroShopActivity.this, shareListener, shareType, new WebPageShare(uri));
            } else if (shareType == SocialType.QRCODE) {
                showBillDialog(uri);
            }

        } else {
            showLongToast("分享失败，请重试");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK so it can finish share callbacks started from this
        // activity.
        UMShareAPI.get(MicroShopActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's hold on this activity after the base class has torn down.
        UMShareAPI.get(MicroShopActivity.this).release();
    }

    /**
     * Tracks share progress: the dialog shown on start is closed on result, error or cancel.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            showProgressDialog("");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            dismissProgressDialog();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            dismissProgressDialog();
            // Only errors whose message contains this code show a toast. QQ and WeChat get a
            // platform-specific text, and other platforms get the raw message. All other errors
            // just close the progress dialog.
            if (throwable.getMessage().contains("2008")) {
                if (share_media.equals(SHARE_MEDIA.QQ)
                        || share_media.equals(SHARE_MEDIA.QZONE)) {
                    showLongToast("未安装QQ应用");
                } else if (share_media.equals(SHARE_MEDIA.WEIXIN)
                        || share_media.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    showLongToast("未安装微信应用");
                } else {
                    showLongToast(throwable.getMessage());
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            dismissProgressDialog();
        }
    };
}
