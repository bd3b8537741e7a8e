/*
 * Shows one online course's details, fetched through the presenter, and lets the user edit it,
 * share it, switch its display on or off and open its chapters. onBeforeInflate reads the course
 * and eId arguments. loadData, onRefresh and refreshWithDelay all call
 * presenter.getOnlineCourseDetail, and the result comes back through onDataReceived, where
 * bindCourseDetail fills every view and stores courseDetail. The share button, timetable edit,
 * switch guard and prompt dialog all read that stored courseDetail. The display switch has two
 * listeners: a touch proxy that blocks toggling until the chapter list passes its checks, and a
 * change listener, installed again on each bind, that sends the presenter request; successful
 * share results trigger another delayed reload.
 */
package com.garlanix.tg.ent.ui.mooc.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.api.classes.model.ClassTeacher;
import com.garlanix.tg.ent.common.base.fragment.BaseLoadingFragment;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.QrCodeUtils;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.image.ImageSaver;
import com.garlanix.tg.ent.common.widget.dialog.CommonAlertDialog;
import com.garlanix.tg.ent.common.widget.dialog.DialogFactory;
import com.garlanix.tg.ent.network.NetworkError;
import com.garlanix.tg.ent.ui.dynamic.activity.VideoPreviewActivity;
import com.garlanix.tg.ent.ui.home.component.GlideImageLoader;
import com.garlanix.tg.ent.ui.home.widget.QRCodeDialog;
import com.garlanix.tg.ent.ui.home.widget.ShareDialog;
import com.garlanix.tg.ent.ui.mooc.activity.AddOrEditOnlineCourseActivity;
import com.garlanix.tg.ent.ui.mooc.activity.OnlineCourseUserListActivity;
import com.garlanix.tg.ent.ui.mooc.activity.StartLiveActivity;
import com.garlanix.tg.ent.ui.mooc.activity.TimeTableListActivity;
import com.garlanix.tg.ent.ui.mooc.model.Constants;
import com.garlanix.tg.ent.ui.mooc.model.CourseChapterModelList;
import com.garlanix.tg.ent.ui.mooc.model.CoursePictureModelList;
import com.garlanix.tg.ent.ui.mooc.model.OnlineCourseDetail;
import com.garlanix.tg.ent.ui.mooc.model.OnlineCourseDetailBean;
import com.garlanix.tg.ent.ui.mooc.model.OnlineCourseModel;
import com.garlanix.tg.ent.ui.mooc.model.OnlineCourseShareInfo;
import com.garlanix.tg.ent.ui.shop.widget.SwitchButton;
import com.garlanix.tg.ent.ui.trends.elrinix.activity.PreviewActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.pelratro.soft.httplibrary.bean.Result;
import com.youth.banner.Banner;

import app.mooc.presenter.OnlineCourseDetailPresenter;
import course.adapter.CoursePhotoAdapter;
import course.adapter.OnlineCourseChapterAdapter;
import course.contract.ShareContract;
import com.garlanix.tg.ent.common.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * <pre>
 *     desc   : 在线课程详情
 * </pre>
 */

public class OnlineCourseDetailFragment extends BaseLoadingFragment<OnlineCourseDetailPresenter> implements ShareContract.ShareView,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Views bound from the layout returned by getLayoutId; each id must exist in that layout for
     * binding to succeed.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.sc_view)
    NestedScrollView scView;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_status_hint)
    TextView mTvStatusHint;
    @BindView(R.id.shelves_switch)
    SwitchButton mSwitchButton;
    @BindView(R.id.tv_sequence)
    TextView mTvSequence;
    @BindView(R.id.ll_sequence)
    LinearLayout mLlSequenceNo;
    @BindView(R.id.image_list)
    RecyclerView mImageList;

    @BindView(R.id.online_course_banner)
    Banner onlineCourseBanner;
    @BindView(R.id.tv_buy_count)
    TextView tvBuyCount;
    @BindView(R.id.tv_online_course_title)
    TextView tvOnlineCourseTitle;
    @BindView(R.id.tv_online_course_price)
    TextView tvOnlineCoursePrice;
    @BindView(R.id.tv_subject_title)
    TextView tvSubjectTitle;
    @BindView(R.id.tv_course_sub_title)
    TextView tvCourseSubTitle;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_first_teacher)
    TextView tvFirstTeacher;
    @BindView(R.id.tv_second_teacher)
    TextView tvSecondTeacher;
    @BindView(R.id.tv_online_course_count)
    TextView tvOnlineCourseCount;
    @BindView(R.id.rv_online_course)
    RecyclerView rvOnlineCourse;
    @BindView(R.id.tv_online_tip)
    TextView tvOnlineTip;
    @BindView(R.id.tv_course_intro)
    TextView tvCourseIntro;
    @BindView(R.id.ll_online_course_info)
    LinearLayout llOnlineCourseInfo;
    @BindView(R.id.ll_online_course_list)
    LinearLayout llOnlineCourseList;
    @BindView(R.id.ll_course_introduce)
    LinearLayout llOnlineCourseIntroduce;
    @BindView(R.id.tv_online_course_edit)
    TextView tvOnlineCourseEdit;

    /**
     * Read from the fragment arguments and passed unchanged to every presenter call and every
     * launched screen.
     */
    private String courseId;
    private String eId;
    /**
     * Copied from the model on each bind and passed to the timetable screen; it stays 0 until the
     * first bind.
     */
    private int onlineType;
    /**
     * Moves the tab underline when scrollToTab selects an index, since the tabs scroll one view
     * instead of paging.
     */
    private FragmentContainerHelper navigatorHelper;
    /**
     * The last bound detail; null before the first successful load, so the click handlers and the
     * switch guard check it first.
     */
    private OnlineCourseDetailBean courseDetail;
    /**
     * Created on the first bind; later binds only replace its data, so its click listener is
     * attached once.
     */
    private CoursePhotoAdapter photoAdapter;
    /**
     * Stays true until the first bind. It makes bindCourseDetail rebuild the navigator once and
     * keeps onResume from refreshing before any data has arrived.
     */
    private boolean firstLoad = true;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_online_course_detail;
    }

    @Override
    protected void onBeforeInflate() {
        super.onBeforeInflate();
        Bundle bundle = BundleUtils.getFragmentArguments(this);
        this.courseId = bundle.getString("courseId");
        this.eId = bundle.getString("eId");
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar(toolbar, "");

        initNavigator();
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        this.mImageList.setLayoutManager(new LinearLayoutManager(activity));
        this.mImageList.setNestedScrollingEnabled(false);
        // Returning true consumes the touch so the switch keeps its state; returning false lets it
        // toggle. With courseDetail null every touch is swallowed. With no chapters, or with every
        // chapter at verifyStatus 3, the touch is swallowed and a prompt opens. Otherwise a touch
        // with isChecked false is swallowed and opens the close dialog, and one with isChecked
        // true is let through to toggle.
        mSwitchButton.setOnCheckProxyListener((event, isChecked) -> {
            if(courseDetail != null) {
                if (!CollectionUtils.isEmpty(courseDetail.getCourseChapterModelList())) {
                    if (!isAllChaptersVerified()) {
                        if (!isChecked) {
                            // Down and move events are consumed without action, so one tap opens a
                            // dialog only once, on its up or cancel event.
                            if(event.getAction() != MotionEvent.ACTION_DOWN && event.getAction() !=
                                    MotionEvent.ACTION_MOVE) {
                                showCloseCourseDialog();
                            }
                            return true;
                        }
                        return false;
                    } else {
                        if(event.getAction() != MotionEvent.ACTION_DOWN && event.getAction() !=
                                MotionEvent.ACTION_MOVE) {
                            showPromptDialog("该课程暂无可供展示的课次");
                        }
                        return true;
                    }
                } else {
                    if(event.getAction() != MotionEvent.ACTION_DOWN && event.getAction() !=
                            MotionEvent.ACTION_MOVE) {
                        showPromptDialog("该课程未完善课程大纲，不可开启展示");
                    }
                    return true;
                }
            }
            return true;
        });
    }

    @Override
    protected void initParams() {
        // Fills the injected fields; loadData and onRefresh check presenter for null in case they
        // run before injection.
        createComponent().inject(this);
    }

    @OnClick({R.id.tv_btn_edit, R.id.ll_btn_share, R.id.tv_online_course_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_edit:
                // Request code 68 is the one onActivityResult matches to reload the detail after a
                // successful edit.
                startActivityForResult(AddOrEditOnlineCourseActivity.buildCourseIntent(getActivity(), eId, courseId), 68);
                break;
            case R.id.ll_btn_share:
                //分享 - 获取分享信息
                if (courseDetail != null && courseDetail.getOnlineCourseModel() != null && courseDetail.getOnlineCourseModel().getStatus() != 1) {
                    showLongToast("课程未上架，暂不可分享");
                    return;
                }
                presenter.getShareInfo(courseId);
                break;
            case R.id.tv_online_course_edit:
                if(courseDetail != null && courseDetail.getOnlineCourseModel() != null) {
                    // When anyone has subscribed, a confirm dialog comes first; both paths open
                    // the timetable with the onlineType from the last bind.
                    if(courseDetail.getOnlineCourseModel().getSubscribedCount() > 0) {
                        DialogFactory.createBuilder(activity)
                                .setMessage("该课程已有用户报名，请谨慎修改")
                                .setTitle("提示")
                                .setNegativeButton("取消", ((dialog, which) -> {
                                    dialog.dismiss();
                                }))
                                .setPositiveButton("确定", (dialog, which) -> {
                                    startActivity(TimeTableListActivity.createIntent(getActivity(), eId, courseId, onlineType));
                                })
                                .create()
                                .show();
                    } else {
                        startActivity(TimeTableListActivity.createIntent(getActivity(), eId, courseId, onlineType));
                    }
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 68 with RESULT_OK triggers a reload; any other code or result is ignored here.
        switch (requestCode) {
            case 68:
                if (resultCode == Activity.RESULT_OK) {
                    presenter.getOnlineCourseDetail(courseId, eId);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Builds the share sheet from the server's share info. The WeChat chat target sends title,
     * thumbnail and description. The moments target sends no description. The QR option shows the
     * code and can save it to the gallery. All platform shares report to shareListener.
     */
    private void showShareDialog(OnlineCourseShareInfo shareInfo) {
        ShareDialog dialog = new ShareDialog(activity);
        dialog.show();
        dialog.setQrcodeVisible(true);
        dialog.setWeixinListener(() -> {
            UMWeb web = new UMWeb(shareInfo.getUrl());
            web.setTitle(shareInfo.getTitle());//标题
            UMImage thumb = new UMImage(activity, shareInfo.getCoverUrl());
            // SCALE compression shrinks the cover image used as the link thumbnail.
            thumb.compressStyle = UMImage.CompressStyle.SCALE;
            web.setThumb(thumb);  //缩略图
            web.setDescription(shareInfo.getContent());//描述
            new ShareAction(activity)
                    .withMedia(web)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(shareListener)
                    .share();
        });
        dialog.setCircleFriendListener(() -> {
            UMWeb web = new UMWeb(shareInfo.getUrl());
            web.setTitle(shareInfo.getTitle());//标题
            UMImage thumb = new UMImage(activity, shareInfo.getCoverUrl());
            thumb.compressStyle = UMImage.CompressStyle.SCALE;
            web.setThumb(thumb);//缩略图
            new ShareAction(activity)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(shareListener)
                    .withMedia(web)
                    .share();
        });
        dialog.setQrcodeListener(() -> {
            QRCodeDialog qrCodeDialog = new QRCodeDialog(activity);
            qrCodeDialog.show();
            qrCodeDialog.loadQrCode(shareInfo.getUrl());
            qrCodeDialog.setQRCodeListener(() -> {
                try {
                    // Creates a 100 by 100 pixel code from the share URL with a null logo
                    // argument; the toast appears only when saveImage returns true.
                    Bitmap qrCodeWithLogo = QrCodeUtils.createQrCodeWithLogo(shareInfo.getUrl(), 100, 100, null);
                    if (ImageSaver.saveImage(activity, qrCodeWithLogo)) {
                        showLongToast("二维码保存成功");
                    }
                } catch (Exception e) {
                    showLongToast(e.getMessage());
                    e.printStackTrace();
                }
            });
        });
    }

    @Override
    public void onRefresh() {
        if(presenter != null) {
            presenter.getOnlineCourseDetail(courseId, eId);
        }
    }

    @Override
    protected void loadData() {
        if(presenter != null) {
            presenter.getOnlineCourseDetail(courseId, eId);
        }
    }

    /**
     * The bundle must carry the "courseId" and "eId" keys that onBeforeInflate reads.
     */
    public static OnlineCourseDetailFragment newInstance(Bundle bundle) {
        OnlineCourseDetailFragment fragment = new OnlineCourseDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Shows a progress dialog when a share starts and dismisses it on result, error or cancel, so
     * every way a share ends closes it.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            showProgressDialog("");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            dismissProgressDialog();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            dismissProgressDialog();
            // 2008 错误码按未安装对应应用处理
            if (t.getMessage().contains("2008")) {
                if (platform.equals(SHARE_MEDIA.QQ) || platform.equals(SHARE_MEDIA.QZONE)) {
                    showLongToast("未安装QQ应用");
                } else if (platform.equals(SHARE_MEDIA.WEIXIN) || platform.equals(SHARE_MEDIA
                        .WEIXIN_CIRCLE)) {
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

    /**
     * Builds three fixed tabs for the course, outline and introduction sections. Adjust mode
     * spreads them evenly across an indicator forced to 150dp and centered. It runs from initViews
     * and again on the first bind, and each run creates a new navigator and helper.
     */
    private void initNavigator() {
        final List<String> titles = new ArrayList<>();
        titles.add("课程");
        titles.add("大纲");
        titles.add("介绍");

        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // titles is a local list that is never null, so this always returns its size, 3.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView clipTitleView = new SimplePagerTitleView(context);
                clipTitleView.setText(titles.get(index));
                clipTitleView.setNormalColor(Color.parseColor("#999999"));
                clipTitleView.setSelectedColor(Color.parseColor("#566383"));
                clipTitleView.setTextSize(14);
                // A tab tap scrolls to the matching section instead of switching a page.
                clipTitleView.setOnClickListener(v -> {
                    scrollToTab(index);
                });
                return clipTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 15dp width set below, whatever the
                // title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(DensityUtils.dp2px(5f));
                indicator.setRoundRadius(2f);
                indicator.setColors(Color.parseColor("#566383"));
                indicator.setLineWidth(DensityUtils.dp2px(15f));
                indicator.setLineHeight(DensityUtils.dp2px(2f));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        navigatorHelper = new FragmentContainerHelper(indicator);
        // The cast requires the indicator's parent to be a FrameLayout, or it throws
        // ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) indicator.getLayoutParams();
        params.gravity = Gravity.CENTER;
        params.width = DensityUtils.dp2px(150f);
        indicator.setLayoutParams(params);
        indicator.setVisibility(View.VISIBLE);
    }

    /**
     * Moves the underline, stops any running fling with fling(0) so it does not fight the smooth
     * scroll, then scrolls to the section top. getTop is relative to the section's parent, so the
     * target matches only while the section sits directly inside the scroll view's content. An
     * index outside 0 to 2 moves only the underline.
     */
    private void scrollToTab(int index) {
        this.navigatorHelper.handlePageSelected(index);
        switch (index) {
            case 0:
                scView.fling(0);
                scView.smoothScrollTo(0, 0);
                break;
            case 1:
                scView.fling(0);
                scView.smoothScrollTo(0, llOnlineCourseList.getTop());
                break;
            case 2:
                scView.fling(0);
                scView.smoothScrollTo(0, llOnlineCourseIntroduce.getTop());
                break;
        }
    }

    @Override
    protected void onDataReceived(Object obj) {
        // Results of other types, such as share responses delivered this way, are ignored.
        if(obj instanceof OnlineCourseDetailBean) {
            bindCourseDetail((OnlineCourseDetailBean) obj);
        }
    }

    /**
     * Fills every section from one response. onlineModel must be non-null, because it is
     * dereferenced without a check. The chapter adapter is rebuilt on every call, while the photo
     * adapter is reused.
     */
    private void bindCourseDetail(OnlineCourseDetailBean courseDetail) {
        if (firstLoad) {
            initNavigator();
            firstLoad = false;
        }
        this.courseDetail = courseDetail;
        OnlineCourseModel onlineCourseModel = courseDetail.getOnlineCourseModel();

        //1视频 2直播
        if (onlineCourseModel.getOnlineType() == Constants.COURSE_RECORD) {
            tvOnlineTip.setVisibility(View.GONE);
        } else {
            tvOnlineTip.setVisibility(View.VISIBLE);
        }

        // sellTypeFlag 1 shows the price after a yuan sign, so a price of 99 gives "￥99"; any
        // other flag shows the free-subscription text. The same flag sets the chapter adapter's
        // mode.
        if (onlineCourseModel.getSellTypeFlag() == 1) {
            tvOnlineCoursePrice.setText("￥" + courseDetail.getOnlineCourseModel().getPrice());
        } else {
            tvOnlineCoursePrice.setText("免费订阅");
        }
        // 上下架状态、设置因状态复用带来的副作用
        mSwitchButton.setOnCheckedChangeListener(null);
        mSwitchButton.setChecked(onlineCourseModel.getStatus() == 1);
        mSwitchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Checked sends requestShareCourse with "1"; unchecked sends requestShare with "2".
            if (isChecked) {
                presenter.requestShareCourse(courseId, eId, "1");
            } else {
                presenter.requestShare(courseId, eId, "2");
            }
        });
        mTvSequence.setText(onlineCourseModel.getShopSequenceNo());
        // The status hint is visible whenever status is anything but 1, the same value that checks
        // the switch.
        mTvStatusHint.setVisibility(onlineCourseModel.getStatus() == 1 ? View.GONE : View.VISIBLE);
        setupBanner(onlineCourseModel.getCoverUrl(), onlineCourseModel.getCoursePictureModelList());
        tvBuyCount.setText(buildEnrollText(onlineCourseModel));
        tvOnlineCourseTitle.setText(onlineCourseModel.getName());
        tvSubjectTitle.setText(onlineCourseModel.getCourseContentLabel());
        tvCourseSubTitle.setText(onlineCourseModel.getSummary());
        tvGrade.setText(onlineCourseModel.getGradeLabel());

        // Both teacher lines are hidden first, so a teacher missing from new data does not keep
        // old text. Type 1 fills the first line and type 2 the second; a later teacher of the same
        // type overwrites an earlier one, and other types are skipped.
        if(CollectionUtils.size(onlineCourseModel.getCourseTeacherModelList()) > 0) {
            tvFirstTeacher.setVisibility(View.GONE);
            tvSecondTeacher.setVisibility(View.GONE);
            for (ClassTeacher teacher : onlineCourseModel.getCourseTeacherModelList()) {
                if (teacher.getTeacherType() == 1) {
                    tvFirstTeacher.setVisibility(View.VISIBLE);
                    tvFirstTeacher.setText("主教老师：" + teacher.getTeacherName());
                } else if (teacher.getTeacherType() == 2) {
                    tvSecondTeacher.setVisibility(View.VISIBLE);
                    tvSecondTeacher.setText("助教老师：" + teacher.getTeacherName());
                }
            }
        } else {
            tvFirstTeacher.setVisibility(View.GONE);
            tvSecondTeacher.setVisibility(View.GONE);
        }
        // With 10 total chapters and 4 valid, the text reads "(共10节，已上4节)".
        tvOnlineCourseCount.setText("(共" + onlineCourseModel.getTotalChapter() + "节，" + "已上" + onlineCourseModel.getValidChapterCount()
                + "节" + ")");
        onlineType = onlineCourseModel.getOnlineType();
        // A new adapter is made on every bind, so the empty-page header and both listeners below
        // belong only to this bind's data.
        OnlineCourseChapterAdapter onlineCourseChapterAdapter = new OnlineCourseChapterAdapter(courseDetail.getCourseChapterModelList());
        onlineCourseChapterAdapter.setMode(onlineCourseModel.getSellTypeFlag());
        rvOnlineCourse.setLayoutManager(new LinearLayoutManager(activity));
        rvOnlineCourse.setNestedScrollingEnabled(false);
        rvOnlineCourse.setAdapter(onlineCourseChapterAdapter);
        onlineCourseChapterAdapter.addHeaderView(LayoutInflater.from(getActivity()).inflate(R.layout
                .layout_online_course_page_empty, rvOnlineCourse, false));
        onlineCourseChapterAdapter.setOnItemClickListener((view, position) -> {
            // A recorded chapter with a non-empty videoUrl opens the player with a thumbnail URL
            // formed by appending ".jpg", so ".../a.mp4" becomes ".../a.mp4.jpg". A null or empty
            // URL shows the not-started toast.
            if (onlineCourseChapterAdapter.getItem(position).getOnlineType() == Constants.COURSE_RECORD) {
                if (onlineCourseChapterAdapter.getItem(position).getVideoUrl() != null && !onlineCourseChapterAdapter.getItem
                        (position).getVideoUrl().equals("")) {
                    startActivity(VideoPreviewActivity.createIntent(activity, onlineCourseChapterAdapter.getItem
                            (position).getVideoUrl(),
                            onlineCourseChapterAdapter.getItem(position).getVideoUrl() + ".jpg"));
                    return;
                } else {
                    showLongToast("这节课未开课");
                    return;
                }
            }

            // A live chapter is routed by buzzStatus. A null status is treated as "", which falls
            // through to the unknown-status toast. READY and LIVE open the live room, the three
            // replay-ready states open the player, and INIT, LIVE_REPLAY and CLOSE only show a
            // toast.
            if (onlineCourseChapterAdapter.getItem(position).getOnlineType() == Constants.COURSE_LIVE) {
                String itemStatus = onlineCourseChapterAdapter.getItem(position).getBuzzStatus() == null
                        ? "" : onlineCourseChapterAdapter.getItem(position).getBuzzStatus();
                if (itemStatus.equals("INIT")) {
                    showLongToast("直播间未开放");
                } else if (itemStatus.equals("READY") || itemStatus.equals("LIVE")) {
                    startActivity(StartLiveActivity.createIntent(activity, onlineCourseChapterAdapter.getItem(position)
                            .getLiveRoomId()));
                    return;
                } else if (itemStatus.equals("LIVE_REPLAY")) {
                    //直播回放生成中...
                    showLongToast("回放生成中...");
                } else if (itemStatus.equals("REPLAY") || itemStatus.equals("HLS_REPLAY") || itemStatus.equals
                        ("AUDIT_FAULT")) {
                    //播放回放
                    startActivity(VideoPreviewActivity.createIntent(activity, onlineCourseChapterAdapter.getItem
                            (position).getVideoUrl(),
                            onlineCourseChapterAdapter.getItem(position).getVideoUrl() + ".jpg"));
                    return;
                } else if (itemStatus.equals("CLOSE")) {
                    showLongToast("超时未开始，直播间已过期");
                } else {
                    showLongToast("未知状态");
                }
            }
        });
        // Only the viewer child opens the user list, passing the chapter's own courseId and id.
        onlineCourseChapterAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            if (id == R.id.tv_online_course_viewer) {
                startActivity(OnlineCourseUserListActivity.buildIntent(activity, onlineCourseChapterAdapter.getItem
                                (position).getCourseId(), onlineCourseChapterAdapter.getItem(position).getId())
                );
            }
        });

        // On the first bind the adapter and its listener are created. A tap gathers every photo
        // URL from the adapter's current data and opens the preview at the tapped position, so
        // after a refresh it previews the new list.
        if(photoAdapter == null) {
            photoAdapter = new CoursePhotoAdapter(onlineCourseModel.getIntroducePhotoList());
            this.mImageList.setAdapter(photoAdapter);
            photoAdapter.setOnItemClickListener((view, position)-> {
                ArrayList<String> imgInfo = new ArrayList<>();
                for (OnlineCourseDetail.Photo photo : photoAdapter.getData()) {
                    imgInfo.add(photo.getUrl());
                }
                Intent intent = new Intent(activity, PreviewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("IMAGE_INFO", imgInfo);
                bundle.putInt("CURRENT_ITEM", position);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            });
        } else {
            // Later binds only swap the data, keeping the single listener attached in the branch
            // above.
            photoAdapter.setData(onlineCourseModel.getIntroducePhotoList());
        }

        tvCourseIntro.setText(onlineCourseModel.getCourseDes());
    }

    /**
     * The cover is always first, so banner index 0 is the cover and the extra pictures follow; two
     * pictures give three slides. Slides advance every 3000 ms, and a tap previews the whole list
     * from the tapped slide.
     */
    private void setupBanner(String coverUrl, List<CoursePictureModelList> pictures) {
        final List<String> images = new ArrayList<>();
        images.add(coverUrl);
        if(!CollectionUtils.isEmpty(pictures)) {
            for (CoursePictureModelList picture : pictures) {
                images.add(picture.getUrl());
            }
        }

        if (images.size() > 0) {
            onlineCourseBanner.setVisibility(View.VISIBLE);
            onlineCourseBanner.setImages(images)
                    .setDelayTime(3 * 1000)
                    .setImageLoader(new GlideImageLoader())
                    .setOnBannerListener(position -> previewImages(images, position))
                    .start();
        } else {
            onlineCourseBanner.setVisibility(View.GONE);
        }
    }

    /**
     * images comes from setupBanner as an ArrayList, so the cast below succeeds; an empty list
     * returns without opening the preview.
     */
    private void previewImages(List<String> images, int position) {
        if(CollectionUtils.isEmpty(images)) {
            return;
        }
        Intent intent = new Intent(activity, PreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("IMAGE_INFO", (ArrayList<String>) images);
        bundle.putInt("CURRENT_ITEM", position);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void showError(NetworkError error) {
        // The base class handles the error first; after that the spinner is stopped and the error
        // message is shown as a toast.
        super.showError(error);
        // The spinner is stopped on error as well as in hideLoading, so a failed pull does not
        // leave it spinning.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        showLongToast(error.getMessage());
    }

    @Override
    public void hideLoading() {
        // Stops the pull spinner once loading ends, whether the load came from a pull or from
        // refreshWithDelay.
        super.hideLoading();
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public boolean shouldLazyLoad() {
        return true;
    }

    @Override
    public void showShareInfo(boolean succ, OnlineCourseShareInfo shareInfo, String msg) {
        // Success with null share info does nothing; failure shows the message from the presenter.
        if (succ) {
            if (shareInfo != null) {
                showShareDialog(shareInfo);
            }
        } else {
            showLongToast(msg);
        }
    }

    @Override
    public void showShareResult(boolean success, Result result, String msg) {
        // The message is shown either way; only success reloads, so the switch and status hint
        // match the server's state.
        showLongToast(msg);
        if (success) {
            refreshWithDelay();
        }
    }

    @Override
    public void showCancelShareResult(boolean success, Result result, String msg) {
        // Same handling as showShareResult, for the request that takes the course down.
        showLongToast(msg);
        if (success) {
            refreshWithDelay();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // After the first bind, returning to this screen (for example from the timetable or edit
        // screens) reloads the detail; the first resume relies on loadData instead.
        if(!firstLoad) {
            refreshWithDelay();
        }
    }

    /**
     * 刷新课程详情（自动触发下拉 + onRefresh()）
     */
    private void refreshWithDelay() {
        // Skipped while a refresh is already running, so rapid calls do not stack reloads. After
        // 50 ms it shows the spinner and calls onRefresh; the null check is repeated because the
        // view may be gone by the time the runnable runs.
        if (mSwipeRefreshLayout != null && !mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.postDelayed(() -> {
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(true);
                    onRefresh();
                }
            }, 50);
        }
    }

    /**
     * Joins the subscription and favorite counts, leaving out any count of zero. For example 12
     * and 3 give "12人报名，3人收藏", 0 and 3 give "3人收藏", and 0 and 0 give "". A null model also gives
     * "".
     */
    private String buildEnrollText(OnlineCourseModel model) {
        if (model == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        if (model.getSubscribedCount() > 0) {
            builder.append(String.format("%d人报名", model.getSubscribedCount()));
            if (model.getFavoriteCount() > 0) {
                builder.append(String.format("，%d人收藏", model.getFavoriteCount()));
            }
        } else {
            if (model.getFavoriteCount() > 0) {
                builder.append(String.format("%d人收藏", model.getFavoriteCount()));
            }
        }
        return builder.toString();
    }

    /**
     * 判断课程下所有课次的 verifyStatus 是否都为 3
     */
    private boolean isAllChaptersVerified() {
        // Returns true for an empty list; the switch guard checks for emptiness before calling
        // this, and it assumes courseDetail is non-null.
        for (CourseChapterModelList courseChapterModel : courseDetail.getCourseChapterModelList()) {
            if (courseChapterModel.getVerifyStatus() != 3) {
                return false;
            }
        }
        return true;
    }

    private void showCloseCourseDialog() {
        // Confirming sends requestShare with "2"; cancelling sends nothing. Because the touch
        // proxy consumed the tap, the switch stays as it was until a reload rebinds it.
        new CommonAlertDialog.Builder(activity)
                .setMessage("关闭后该课程将无法在家长端被查看")
                .setNegativeButton("取消", (dialog, which) -> {
                })
                .setPositiveButton("确定", (dialog, which) -> {
                    presenter.requestShare(courseId, eId, "2");
                }).create()
                .show();
    }

    private void showPromptDialog(String message) {
        // The confirm button opens the timetable from the host activity with code 69, using the
        // model's own id and onlineType. The reload after returning comes from onResume rather
        // than from the code 68 branch.
        new CommonAlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage(message)
                .setNegativeButton("暂不设置", ((dialog, which) -> {
                    dialog.dismiss();
                }))
                .setPositiveButton("立即完善", (dialog, which) -> {
                    getActivity().startActivityForResult(TimeTableListActivity.createIntent(getActivity(),
                            eId,
                            courseDetail.getOnlineCourseModel().getId(), courseDetail.getOnlineCourseModel()
                                    .getOnlineType()), 69);
                    dialog.dismiss();
                })
                .create()
                .show();
    }
}
