/*
 * Shows three swipeable invitation QR codes (parents, merchants, home teachers) built from the
 * invite code passed in the intent, and lets the user save the current one to the gallery or share
 * it to WeChat. Page changes set currentIndex and update the title and tab highlight, while tab
 * clicks move the inner pager. Save and share both regenerate the current page's QR bitmap on an
 * IO thread through createQrBitmap and report on the main thread. shareListener shows progress and
 * result toasts, and onActivityResult forwards results to UMShareAPI so those callbacks arrive.
 */
package com.garlanix.tg.ent.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.activity.BaseActivity;
import com.garlanix.tg.ent.common.utils.QrCodeUtils;
import com.garlanix.tg.ent.common.utils.image.ImageSaver;
import com.garlanix.tg.ent.ui.home.component.QRCddeImageLoader;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.youth.banner.Banner;
import com.youth.banner.view.BannerViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * 邀请二维码
 * 分享二维码
 */
public class InviteQRCodeActivity extends BaseActivity {


    /**
     * ButterKnife fills these in onCreate; they are null before bind runs.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_invite_code)
    Banner ivInviteCode;
    @BindView(R.id.tv_invite_parent)
    TextView tvInviteParent;
    @BindView(R.id.tv_invite_ent)
    TextView tvInviteEnt;
    @BindView(R.id.tv_invite_home_teacher)
    TextView tvInviteHomeTeacher;
    @BindView(R.id.view_invite_parent)
    View viewInviteParent;
    @BindView(R.id.view_invite_ent)
    View viewInviteEnt;
    @BindView(R.id.view_invite_home_teacher)
    View viewInviteHomeTeacher;
    @BindView(R.id.tv_invite_title)
    TextView tvInviteTitle;

    //标题
    private List<String> inviteTitles;
    //二维码链接
    private List<String> inviteUrls;
    /**
     * The pager inside the banner, looked up after the banner starts; click handlers check it for
     * null.
     */
    private BannerViewPager bannerPager;
    /**
     * Index into both inviteUrls and inviteTitles; written by the page listener and read on the IO
     * thread when building the QR bitmap.
     */
    private int currentIndex = 0;


    /**
     * The "inviteCode" extra key must match the one read in initInviteBanner.
     */
    public static Intent createIntent(Context context, String invite_code) {
        Intent intent = new Intent(context, InviteQRCodeActivity.class);
        intent.putExtra("inviteCode", invite_code);
        return intent;
    }

    /**
     * 回调
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            // Every terminal callback below dismisses this progress dialog.
            showProgressDialog("");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            dismissProgressDialog();
            // Success toasts cover five platforms; any other platform only dismisses the dialog.
            if (share_media.equals(SHARE_MEDIA.WEIXIN)) {
                showLongToast("微信分享成功");
            } else if (share_media.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                showLongToast("朋友圈分享成功");
            } else if (share_media.equals(SHARE_MEDIA.QQ)) {
                showLongToast("QQ分享成功");
            } else if (share_media.equals(SHARE_MEDIA.QZONE)) {
                showLongToast("QQ空间分享成功");
            } else if (share_media.equals(SHARE_MEDIA.SINA)) {
                showLongToast("新浪微博分享成功");
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            dismissProgressDialog();
            // Only messages containing "2008" produce a toast, with QQ and Qzone showing "QQ not
            // installed", WeChat and moments "WeChat not installed", and other platforms the raw
            // message; all other errors are silent.
            if (throwable.getMessage().contains("2008")) {
                if (share_media.equals(SHARE_MEDIA.QQ) || share_media.equals(SHARE_MEDIA.QZONE)) {
                    showLongToast("未安装QQ应用");
                } else if (share_media.equals(SHARE_MEDIA.WEIXIN) || share_media.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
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

    /**
     * Encodes the URL of the page currently shown. get() blocks until the bitmap is ready, so both
     * callers invoke this inside an observable source rather than straight from a click. Throws an
     * unchecked exception if the load is interrupted or fails.
     */
    private Bitmap createQrBitmap() {
        Bitmap bitmap = null;
        try {
            // QrCodeUtils encodes the current page's URL into a 219x219 bitmap, which Glide then
            // loads and center-crops at the same size.
            bitmap = Glide.with(this)
                    .asBitmap()
                    .load(QrCodeUtils.createQrCode(inviteUrls.get(currentIndex), 219, 219,
                            null))
                    .override(219, 219)
                    .centerCrop()
                    .submit(219, 219)
                    .get();
        } catch (InterruptedException e) {
            e.printStackTrace();
            // Restores the interrupt flag before rethrowing so the calling thread still sees the
            // interruption.
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        } catch (ExecutionException e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
        return bitmap;
    }

    private void initInviteBanner() {
        // inviteUrls and inviteTitles are parallel lists in the order parent, merchant, home
        // teacher, and the invite code is appended to every URL.
        String invite_code = getIntent().getStringExtra("inviteCode");
        inviteUrls = new ArrayList<>();
        inviteUrls.add(
                "http://www.share-site.example/webView/index.html?from=singlemessage&isappinstalled=0#/distribution/distribShare?invitationCode=" + invite_code);
        inviteUrls.add(
                "http://ent.share-site.example/webView/index.html?from=singlemessage&isappinstalled=0#/distribution/distribShare?invitationCode=" + invite_code);
        inviteUrls.add("https://www.share-site.example/applicant?inviteCode=" + invite_code);
        inviteTitles = new ArrayList<>();
        inviteTitles.add("邀请家长");
        inviteTitles.add("邀请商家");
        inviteTitles.add("邀请家教");
        currentIndex = 0;
        // The banner is fed the URL strings for QRCddeImageLoader to render, with autoplay off so
        // the page only changes by swipe or tab.
        ivInviteCode.setImages(inviteUrls).isAutoPlay(false).setBannerStyle(0).setImageLoader(new QRCddeImageLoader()).start();

        ivInviteCode.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // 此处position是角标
            }

            @Override
            public void onPageSelected(int position) {
                // Positions 0 to 2 map to the three tabs; any other position still sets
                // currentIndex and title lookup but leaves the highlight unchanged.
                currentIndex = position;
                tvInviteTitle.setText(inviteTitles.get(currentIndex));
                if (currentIndex == 0) {
                    selectParentTab();
                } else if (currentIndex == 1) {
                    selectEntTab();
                } else if (currentIndex == 2) {
                    selectHomeTeacherTab();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 保存二维码到手机
     */
    private void saveQrCodeToGallery() {
        // The saved file name follows currentIndex in the same order as inviteTitles; a false
        // result from ImageSaver shows the same failure toast as an exception.
        Observable
                .create((Observable.OnSubscribe<Boolean>) emitter -> {
                    try {
                        //保存图片
                        emitter.onNext(ImageSaver.saveImage(this, createQrBitmap(), currentIndex == 0 ?
                                "邀请家长" : currentIndex == 1 ? "邀请商家" : "邀请家教"));
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        showLongToast("操作失败，稍后再试");
                    }

                    @Override
                    public void onNext(Boolean b) {
                        if (Boolean.TRUE.equals(b)) {
                            showLongToast("二维码保存成功");
                        } else {
                            showLongToast("操作失败，稍后再试");
                        }
                    }
                });
    }

    /**
     * 分享二维码到微信
     */
    private void shareQrCodeToWeixin() {
        // The bitmap is made off the main thread because createQrBitmap blocks, and the UMeng
        // share starts on the main thread in onNext.
        Observable
                .create((Observable.OnSubscribe<Bitmap>) emitter -> {
                    try {
                        emitter.onNext(createQrBitmap());
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Bitmap>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        showLongToast("分享失败，稍后再试");
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        UMImage image = new UMImage(InviteQRCodeActivity.this, bitmap);
                        // The same bitmap serves as both the full image and its thumbnail.
                        image.setThumb(new UMImage(InviteQRCodeActivity.this, bitmap));//设置小图
                        new ShareAction(InviteQRCodeActivity.this).setPlatform(
                                SHARE_MEDIA.WEIXIN).setCallback(shareListener).withMedia(image).share();
                    }
                });
    }

    /**
     * Each select method marks one indicator and label as selected and resets the other two, so
     * exactly one tab looks active after any call.
     */
    private void selectEntTab() {
        viewInviteEnt.setBackgroundResource(R.drawable.bg_view_select_color);
        viewInviteParent.setBackgroundResource(R.drawable.bg_view_unselect_color);
        viewInviteHomeTeacher.setBackgroundResource(R.drawable.bg_view_unselect_color);
        tvInviteParent.setTextColor(Color.parseColor("#999999"));
        tvInviteParent.setBackground(null);
        tvInviteEnt.setTextColor(Color.parseColor("#FF556281"));
        tvInviteEnt.setBackgroundResource(R.drawable.invite_code_status);
        tvInviteHomeTeacher.setTextColor(Color.parseColor("#999999"));
        tvInviteHomeTeacher.setBackground(null);
    }

    private void selectHomeTeacherTab() {
        viewInviteHomeTeacher.setBackgroundResource(R.drawable.bg_view_select_color);
        viewInviteEnt.setBackgroundResource(R.drawable.bg_view_unselect_color);
        viewInviteParent.setBackgroundResource(R.drawable.bg_view_unselect_color);
        tvInviteParent.setTextColor(Color.parseColor("#999999"));
        tvInviteParent.setBackground(null);
        tvInviteEnt.setTextColor(Color.parseColor("#999999"));
        tvInviteEnt.setBackground(null);
        tvInviteHomeTeacher.setTextColor(Color.parseColor("#FF556281"));
        tvInviteHomeTeacher.setBackgroundResource(R.drawable.invite_code_status);
    }

    private void selectParentTab() {
        viewInviteParent.setBackgroundResource(R.drawable.bg_view_select_color);
        viewInviteEnt.setBackgroundResource(R.drawable.bg_view_unselect_color);
        viewInviteHomeTeacher.setBackgroundResource(R.drawable.bg_view_unselect_color);
        tvInviteParent.setTextColor(Color.parseColor("#FF556281"));
        tvInviteParent.setBackgroundResource(R.drawable.invite_code_status);
        tvInviteEnt.setTextColor(Color.parseColor("#999999"));
        tvInviteEnt.setBackground(null);
        tvInviteHomeTeacher.setTextColor(Color.parseColor("#999999"));
        tvInviteHomeTeacher.setBackground(null);
    }

    /**
     * 回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMeng needs the activity result to finish shares that return through another app and to
        // call shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initInviteBanner uses them, and the banner must be started
        // before its inner pager is looked up.
        setContentView(R.layout.activity_invite_qrcode);
        ButterKnife.bind(this);
        setupToolbarWithTitleRes(toolbar, R.string.title_share_invitation);
        initInviteBanner();
        bannerPager = ivInviteCode.findViewById(R.id.bannerViewPager);
    }

    @OnClick({R.id.tv_btn_save, R.id.tv_btn_share, R.id.tv_invite_ent, R.id.tv_invite_home_teacher, R.id.tv_invite_parent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_save:
                saveQrCodeToGallery();
                break;
            case R.id.tv_btn_share:
                shareQrCodeToWeixin();
                break;
            case R.id.tv_invite_parent:
                // Tabs jump to fixed pager items, parent 1, merchant 2, home teacher 3;
                // onPageSelected then updates currentIndex, title and highlight.
                if (bannerPager != null) {
                    bannerPager.setCurrentItem(1);
                }
                break;
            case R.id.tv_invite_ent:
                if (bannerPager != null) {
                    bannerPager.setCurrentItem(2);
                }
                break;
            case R.id.tv_invite_home_teacher:
                if (bannerPager != null) {
                    bannerPager.setCurrentItem(3);
                }
        }
    }
}
