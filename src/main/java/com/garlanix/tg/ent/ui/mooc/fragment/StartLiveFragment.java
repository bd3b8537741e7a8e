/*
 * Shows a live room's channel number, password, web address and an optional ad banner, and lets
 * the user invite others by sharing or by QR code. The room id comes from the fragment arguments
 * before inflation. initViews sets up the toolbar and asks the presenter for the live info, which
 * comes back through showStartLiveInfo. That callback fills the views and stores the FAQ address
 * that the options menu opens. Tapping invite asks the presenter for share info; showShareInfo
 * then opens a ShareDialog with handlers for social sharing, QR display and saving, and an in-app
 * invite screen.
 */
package com.garlanix.tg.ent.ui.mooc.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.BaseMvpFragment;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.KeyboardUtils;
import com.garlanix.tg.ent.common.utils.QrCodeUtils;
import com.garlanix.tg.ent.common.utils.image.ImageSaver;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;
import com.garlanix.tg.ent.ui.h5.CommonH5Activity;
import com.garlanix.tg.ent.ui.home.component.GlideImageLoader;
import com.garlanix.tg.ent.ui.home.widget.QRCodeDialog;
import com.garlanix.tg.ent.ui.home.widget.ShareDialog;
import com.garlanix.tg.ent.ui.mooc.activity.InviteStudentActivity;
import com.garlanix.tg.ent.ui.home.model.AdBean.ResultBean.AdListBean;
import com.garlanix.tg.ent.ui.mooc.model.ShareInfoBean;
import com.garlanix.tg.ent.ui.mooc.model.StartLiveBean;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.youth.banner.Banner;

import f.f.a.c.k.b0.route.DeepLinkRouter;
import course.contract.LiveInfoContract;
import app.mooc.presenter.ShareInfoPresenter;

import java.util.ArrayList;
import java.util.List;

public class StartLiveFragment extends BaseMvpFragment<ShareInfoPresenter> implements LiveInfoContract.LiveInfoView {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_channel_id)
    TextView tvChannelId;
    @BindView(R.id.tv_channel_paw)
    TextView tvChannelPaw;
    @BindView(R.id.banner)
    Banner adBanner;
    @BindView(R.id.tv_web_url)
    TextView tvWebUrl;

    /**
     * Read from the "roomId" argument in onBeforeInflate and passed to both presenter requests and
     * to InviteStudentActivity; it stays null if the argument is absent.
     */
    private String roomId;
    private StartLiveBean liveBean;
    /**
     * Stays null until a successful live-info response arrives, so the common-problems menu item
     * does nothing before then.
     */
    private String faqUrl;

    /**
     * Callers are expected to put the room id under the key "roomId" in args, because
     * onBeforeInflate reads it from there.
     */
    public static StartLiveFragment newInstance(Bundle args) {
        StartLiveFragment fragment = new StartLiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onBeforeInflate() {
        super.onBeforeInflate();
        // Done before inflation so roomId is already set when initViews issues the first request.
        roomId = BundleUtils.getFragmentArguments(this).getString("roomId");
    }

    @Override
    protected void initViews() {
        setupToolbarWithResId(toolbar, R.string.title_start_live);
        // Only starts the request; the views are filled asynchronously in showStartLiveInfo.
        presenter.getStartLiveInfo(roomId);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initParams() {
        createComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_start_live;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_common_problems, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // When faqUrl is still null, either because the info is not loaded or because the request
        // failed, the tap is ignored, but it still falls through to super.
        if (id == R.id.action_common_problems) {

            if (faqUrl != null) {
                startActivity(CommonH5Activity.newIntent(activity, faqUrl));
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.tv_btn_invite, R.id.tv_web_copy})
    public void onViewClicked(View view) {
        // Both buttons share this handler through @OnClick, so the clicked view's id selects the
        // action.
        switch (view.getId()) {
            case R.id.tv_btn_invite:
                // Does not share directly; the share dialog opens only after the presenter answers
                // through showShareInfo.
                presenter.getShareInfo(roomId);
                break;
            case R.id.tv_web_copy:
                // Copies whatever tvWebUrl currently shows, which is the live domain once info has
                // loaded, and otherwise the layout's own text.
                KeyboardUtils.copyToClipboard(activity, tvWebUrl.getText().toString());
                break;
        }
    }

    @Override
    public void showStartLiveInfo(boolean successful, StartLiveBean resp, String msg) {
        // On failure only a toast with msg is shown; the views, liveBean and faqUrl keep their
        // previous values.
        if (successful) {
            faqUrl = resp.getFaqurl();
            liveBean = resp;
            tvChannelId.setText(resp.getChannelNo());
            tvChannelPaw.setText(resp.getPassword());
            tvWebUrl.setText(resp.getLiveDomain());

            // Each ad adds its thumb in list order, so banner position N corresponds to adList
            // entry N; the click handler below relies on this.
            if (!CollectionUtils.isEmpty(resp.getAdList())) {
                List<String> imgList = new ArrayList<>();
                for (AdListBean bean : resp.getAdList()) {
                    imgList.add(bean.getThumb());
                }

                if (imgList.size() > 0) {
                    adBanner.setVisibility(View.VISIBLE);
                    // On click, the ad's URL is parsed for the query parameters "userName" and
                    // "path". For example, a URL ending "?userName=a&path=b" calls
                    // launchMiniProgram("a", "b", 0); a missing parameter is passed as null.
                    adBanner.setImages(imgList).setDelayTime(3600).setImageLoader(new GlideImageLoader()).setOnBannerListener(position -> {
                        // Ads with an empty or null URL are display-only.
                        if (!TextUtils.isEmpty(resp.getAdList().get(position).getUrl())) {
                            Uri uri = Uri.parse(resp.getAdList().get(position).getUrl());
                            String path = uri.getQueryParameter("path");
                            DeepLinkRouter.launchMiniProgram(uri.getQueryParameter("userName"), path, 0);
                        }
                    }).start();
                }
            } else {
                // A null or empty ad list hides the banner entirely.
                adBanner.setVisibility(View.GONE);
            }


        } else {
            ToastUtils.showBottom(msg);
        }
    }

    @Override
    public void showShareInfo(boolean successful, ShareInfoBean resp, String msg) {
        // A null response counts as failure even when successful is true, and msg is shown
        // instead.
        if (successful && resp != null) {
            showShareDialog(resp);
        } else {
            showLongToast(msg);
        }
    }

    /**
     * Builds a new dialog on every call. Each of the four handlers captures itemInfo, so they all
     * share the same URL, title and cover.
     */
    private void showShareDialog(ShareInfoBean itemInfo) {
        ShareDialog mShareDialog = new ShareDialog(activity);
        mShareDialog.show();
        mShareDialog.setQrcodeVisible(true);
        mShareDialog.setImVisible(true);
        // Session share: a web card with the title, the cover as a scaled thumbnail, and the
        // content as description.
        mShareDialog.setWeixinListener(() -> {
            UMWeb umWeb = new UMWeb(itemInfo.getUrl());
            umWeb.setTitle(itemInfo.getTitle());
            UMImage image = new UMImage(activity, itemInfo.getCoverUrl());
            image.compressStyle = UMImage.CompressStyle.SCALE;
            umWeb.setThumb(image);
            umWeb.setDescription(itemInfo.getContent());
            new ShareAction(activity).withMedia(umWeb).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).share();
        });

        // Moments-style share uses getFriendContent as the card title and sets no description,
        // unlike the session share above.
        mShareDialog.setCircleFriendListener(() -> {
            UMWeb umWeb = new UMWeb(itemInfo.getUrl());
            umWeb.setTitle(itemInfo.getFriendContent());
            UMImage image = new UMImage(activity, itemInfo.getCoverUrl());
            image.compressStyle = UMImage.CompressStyle.SCALE;
            umWeb.setThumb(image);
            new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(shareListener)
                    .withMedia(umWeb)
                    .share();
        });

        // Shows the share URL as a QR code. Saving renders a fresh 100×100 code with no logo and
        // writes it to storage. A success toast appears only when the save reports true, and any
        // exception is shown as a toast with its message.
        mShareDialog.setQrcodeListener(() -> {
            QRCodeDialog qrCodeDialog = new QRCodeDialog(activity);
            qrCodeDialog.show();
            qrCodeDialog.loadQrCode(itemInfo.getUrl());
            qrCodeDialog.setQRCodeListener(() -> {
                try {
                    Bitmap qrcode = QrCodeUtils.createQrCodeWithLogo(itemInfo.getUrl(), 100, 100, null);
                    final boolean b = ImageSaver.saveImage(activity, qrcode);
                    if (b) {
                        showLongToast("二维码保存成功");
                    }
                } catch (Exception e) {
                    showLongToast(e.getMessage());
                    e.printStackTrace();
                }
            });
        });

        // Opens the invite screen for this room, passing the share title along.
        mShareDialog.setImListener(() -> {
            startActivity(InviteStudentActivity.buildIntent(activity, roomId, itemInfo.getTitle()));
        });
    }

    /**
     * Shared by both share actions: onStart shows a progress dialog, and each of onResult, onError
     * and onCancel dismisses it, so every share ends with the dialog closed.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            showProgressDialog("");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            dismissProgressDialog();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            dismissProgressDialog();
            // error 2008: the target app is not installed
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

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            dismissProgressDialog();
        }
    };


}
