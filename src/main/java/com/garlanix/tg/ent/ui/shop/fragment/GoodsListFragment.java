/*
 * Lists a store's goods in a lazily loaded paging list, filtered by the shelves value from the
 * fragment arguments, and lets the user buy or share each item. Arguments are read in
 * onBeforeInflate, the store is requested in initViews and kept by showStoreInfo, and each page
 * request goes through setCurrentPage to the presenter. Sharing builds a WebPageShare from the
 * goods and store, and may have the presenter process the cover first. It then shows a dialog of
 * three targets; the CIRCLE target waits for a generated image before sharing.
 */
package com.garlanix.tg.ent.ui.shop.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.BaseToolbarListFragment;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.social.CommonShareDialog;
import com.garlanix.tg.ent.common.social.SocialShareItem;
import com.garlanix.tg.ent.common.social.SocialType;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.utils.UrlUtils;
import com.garlanix.tg.ent.common.utils.UserTypeUtils;
import com.garlanix.tg.ent.enums.StoreStatusType;
import com.garlanix.tg.ent.model.db.StoreInfoEntity;
import com.garlanix.tg.ent.ui.h5.CommonH5Activity;
import com.garlanix.tg.ent.ui.h5.model.WebPageShare;
import com.garlanix.tg.ent.ui.h5.utils.H5Navigator;
import com.garlanix.tg.ent.ui.h5.utils.WebPageShareHelper;
import com.garlanix.tg.ent.ui.shop.model.Goods;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import f.f.a.c.k.b0.route.DeepLinkRouter;
import shop.adapter.GoodsItemAdapter;
import shop.contract.GoodsContract;
import shop.contract.GoodsViewHelper;
import shop.presenter.GoodsPresenterImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品列表
 */
public class GoodsListFragment extends BaseToolbarListFragment<GoodsPresenterImpl> implements GoodsContract.GoodsView {

    /**
     * These are the values of shelves. Only a SHELF_OFF list gets section headers, a sales count
     * and wired share and buy buttons.
     */
    public static final int SHELF_ON = 1;
    public static final int SHELF_OFF = 0;

    @BindView(R.id.rl_sticky_container)
    RelativeLayout mStickyContainer;

    @BindView(R.id.tv_vip_hint)
    TextView mTvVipHint;



    private int shelves;      //商品状态
    /**
     * The target picked in the share dialog; onShareImageResult checks it to decide whether a
     * generated image is shared.
     */
    private SocialType shareType;
    private GoodsItemAdapter goodsAdapter;

    /**
     * Set only by showStoreInfo; shareGoods and isShopOpen read it, so they need the store result
     * to have arrived.
     */
    private StoreInfoEntity store;
    private String eId;

    /**
     * True when the store's sort index is 1 or its floor value equals the code of
     * StoreStatusType.SUCCESS.
     */
    private boolean isShopOpen() {
        return store.getSortIndex() == 1 || (store != null && store.getFloor().intValue() == StoreStatusType.SUCCESS.getCode());
    }


    /**
     * The status parameter is stored under the key "shelves", which onBeforeInflate reads back
     * with 0 (SHELF_OFF) as the default.
     */
    public static GoodsListFragment newInstance(String eId, int status) {
        GoodsListFragment fragment = new GoodsListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("shelves", status);
        bundle.putString("eId", eId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.title_micro_shop_goods);
    }

    @Override
    public boolean shouldLazyLoad() {
        return true;
    }


    @Override
    public void showVipGuide(boolean showHint,String text) {
        // For premium users only, showHint true hides the sticky container and false shows it; the
        // hint text is set in either case.
        if(UserTypeUtils.isPremium()) {
            mStickyContainer.setVisibility(showHint?View.GONE:View.VISIBLE);
            mTvVipHint.setText(text);
        }
    }


    @Override
    protected void onBeforeInflate() {
        super.onBeforeInflate();
        // Arguments are read before inflation, so eId and shelves are ready for initViews and the
        // first page request.
        Bundle b = BundleUtils.getFragmentArguments(this);
        eId = b.getString("eId");
        shelves = b.getInt("shelves", 0);
    }


    @Override
    protected void initViews() {
        super.initViews();
        // The store info requested here arrives in showStoreInfo, and shareGoods needs it for the
        // store name.
        presenter.getStoreInfo(eId);
    }

    @Override
    protected void initParams() {
        createComponent().inject(this);
    }

    @OnClick(R.id.btn_open_vip)
    public void onClick() {
        startActivity(H5Navigator.openVipList(activity,eId));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_list;
    }

    @Override
    public BaseRecyclerAdapter getListConfig() {
        // The adapter and its listeners are built once and reused on later calls.
        if (goodsAdapter == null) {
            goodsAdapter = new GoodsItemAdapter(R.layout.item_shop_all_goods) {
                @Override
                protected void convert(com.garlanix.tg.ent.common.base.recycler.BaseViewHolder h, Goods istem) {
                    super.convert(h, istem);
                    // Items get this extra binding only when the list shows shelves 0; other lists
                    // keep the base adapter binding.
                    if (shelves == SHELF_OFF) {
                        String sectionName = istem.getSectionName();
                        LinearLayout ll = (LinearLayout) h.findView(R.id.ll_section_container);
                        // Two known section names each pick an icon and show the header. Any other
                        // name hides it, which also resets recycled rows.
                        if ("热销商品".equals(sectionName)) {
                            h.setText(R.id.tv_section, sectionName).setImageResource(R.id.iv_section, R.mipmap.ic_goods_hot);
                            ll.setVisibility(View.VISIBLE);
                        } else if ("最新商品".equals(sectionName)) {
                            h.setText(R.id.tv_section, sectionName).setImageResource(R.id.iv_section, R.mipmap.ic_goods_new);
                            ll.setVisibility(View.VISIBLE);
                        } else {
                            ll.setVisibility(View.GONE);
                        }
                        h.setClickHandler(R.id.btn_share, new ChildClickListener())
                                .setClickHandler(R.id.btn_buy, new ChildClickListener());
                        h.setBackgroundResource(R.id.btn_share, R.drawable.bg_primary_btn_small);
                        // A sales count of 15 is shown as 销量：15.
                        h.setText(R.id.tv_sales_count, String.format("销量：%d", istem.getSalesCount()));
                    }
                }
            };
            goodsAdapter.setOnItemChildClickListener((adapter, itemView, position) -> {
                switch (itemView.getId()) {
                    case R.id.btn_buy:
                        // Buy opens a mini program whose path is the path resource followed by the
                        // URL-encoded goods detail link, so the link travels as a single value.
                        DeepLinkRouter.openMiniProgram(getString(R.string.path_micro_shop_detail) + UrlUtils.encodeUrl(getGoodsDetailLink(goodsAdapter.getItem(position))));
                        break;
                    case R.id.btn_share:
                        shareGoods(goodsAdapter.getItem(position));
                        break;
                    default:
                        break;
                }

            });
            goodsAdapter.setOnItemClickListener((itemView, position) -> {
                // Tapping the row itself opens the same detail link in the in-app web page.
                String url = getGoodsDetailLink(goodsAdapter.getItem(position));
                startActivity(CommonH5Activity.newIntent(getActivity(), url));
            });
        }
        return goodsAdapter;
    }

    @Override
    public void onShareImageResult(boolean success, String imageUrl) {
        // Only CIRCLE shares the generated image. For any other stored shareType, a successful
        // result just closes the progress dialog.
        dismissProgressDialog();
        if (success) {
            if (shareType == SocialType.CIRCLE) {
                WebPageShare shareData = new WebPageShare(imageUrl);
                WebPageShareHelper.shareTo(getActivity(), shareListener, shareType, shareData);
            }
        } else {
            showLongToast("分享失败，请重试");
        }
    }



    /**
     * 分享商品
     */
    private void shareGoods(Goods goods) {
        // The detail link is used three ways: raw as link and url, and URL-encoded as the link
        // parameter of the mini-program path.
        WebPageShare shareData = new WebPageShare();
        String url = getGoodsDetailLink(goods);
        shareData.setThumb(goods.getCover());
        shareData.setPath("/pages/mall/detail/mallDetail?link=" + UrlUtils.encodeUrl(url));
        shareData.setTitle(goods.getName());
        shareData.setLink(url);
        shareData.setContent(store.getStoreName());
        shareData.setUrl(url);
        Map<String, Object> extras = new HashMap<>();
        extras.put("goodsCover", goods.getCover());
        extras.put("goodsName", goods.getName());
        extras.put("goodsPrice", goods.getPresentPrice());
        // Stock is turned into a String by concatenation, so 7 becomes "7".
        extras.put("goodsStock", "" + goods.getStock());
        extras.put("shopName", store.getStoreName());
        shareData.setExtras(extras);
        // With no cover the dialog opens at once. Otherwise the presenter first processes the
        // cover, and onShareResult opens the dialog on success.
        if (StringUtils.isEmpty(goods.getCover())) {
            showShareDialog(shareData);
        } else {
            showProgressDialog("");
            presenter.shareGoods(goods.getCover(), shareData);
        }

    }


    private String getGoodsDetailLink(Goods goods) {
        // The link resource is a format pattern, filled with the goods id, eId and the text "true"
        // in that order.
        return String.format(H5Navigator.getFullUrlFromResource(getActivity(),
                R.string.link_micro_shop_goods_detail), goods.getId(), eId, String.valueOf(true));
    }

    @Override
    public void setCurrentPage(int page) {
        // Each page request carries the current eId and shelves along with the base class page
        // size.
        presenter.getGoodsList(eId, shelves, page, getPageSize());
    }





    private void showShareDialog(WebPageShare shareData) {
        List<SocialShareItem> items = new ArrayList<>();
        items.add(new SocialShareItem("微信", R.drawable.weixin, SocialType.WECHAT));
        items.add(new SocialShareItem("朋友圈", R.drawable.pengyouquan, SocialType.CIRCLE));
        items.add(new SocialShareItem("二维码", R.drawable.erweima, SocialType.GOODS));
        CommonShareDialog shareDialog = new CommonShareDialog(getActivity(), items,"分享商品");
        Map<String, Object> extras = shareData.getExtras();
        String url = shareData.getUrl();
        // The choice is saved in shareType before branching, so a later onShareImageResult knows
        // the request came from CIRCLE.
        shareDialog.setListener(type -> {
            shareType = type;
            shareDialog.dismiss();
            // WECHAT and the remaining targets share shareData directly. Only CIRCLE first asks
            // the presenter for an image built from the extras and url, and the result comes back
            // in onShareImageResult.
            if (type == SocialType.WECHAT) {
                WebPageShareHelper.shareTo(getActivity(), shareListener, type, shareData);
            } else if (type == SocialType.CIRCLE) {
                showProgressDialog("");
                presenter.generateShareImage(extras, url);
            } else {
                WebPageShareHelper.shareTo(getActivity(), shareListener, type, shareData);
            }
        });
        shareDialog.show();
    }

    /**
     * One listener serves every share call in this fragment; each end state closes the progress
     * dialog opened in onStart.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            showProgressDialog("");
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            dismissProgressDialog();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            dismissProgressDialog();
            // Only errors whose message contains 2008 produce a toast, chosen by platform; other
            // errors just close the progress dialog.
            if (t.getMessage().contains("2008")) {
                if (platform.equals(SHARE_MEDIA.QQ) || platform.equals(SHARE_MEDIA.QZONE)) {
                    showLongToast("未安装QQ应用");
                } else if (platform.equals(SHARE_MEDIA.WEIXIN) || platform.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    showLongToast("未安装微信应用");
                } else {
                    showLongToast(t.getMessage());
                }
            }
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            dismissProgressDialog();
        }
    };



    @Override
    public void showStoreInfo(StoreInfoEntity store) {
        this.store = store;
    }
    @Override
    public void onShareResult(boolean success, WebPageShare shareData, String message) {
        // On success, the shareData returned by the presenter goes to the share dialog; failure
        // shows a retry toast.
        dismissProgressDialog();
        if (success) {
            showShareDialog(shareData);
        } else {
            showLongToast("分享失败，请重试");
        }
    }

    @Override
    public void onShelvesResult(boolean success, String goodsId, String message) {
        // Shelf and recommend results are passed to GoodsViewHelper, with this fragment as the
        // view.
        GoodsViewHelper.notifyShelfResult(this, success, goodsId, message);
    }

    @Override
    public void onRecommendResult(boolean success, String goodsId, String message) {
        GoodsViewHelper.notifyRecommendResult(this, success, goodsId, message);
    }



}
