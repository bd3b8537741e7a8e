/*
 * Shows one online course to a store: it reads the course id and eId from the arguments, fetches
 * the detail through CourseDetailPresenter and renders price, commission, shelf state, banner,
 * teachers, chapter list and photo introduction. Fetches start from loadData, pull-to-refresh or
 * autoRefresh, and results come back through onDataReceived into renderDetail. The share button
 * asks the presenter for share info, which returns via showShareDetail and opens a share dialog
 * with WEIXIN, WEIXIN_CIRCLE and QR-code options. The shelf button sends the opposite sale state,
 * and showShelvesResult reloads the detail on success. The isFirstLoad flag links renderDetail and
 * onResume: the first render builds the tab indicator, and every later resume refreshes.
 */
package com.garlanix.tg.ent.ui.mooc.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.NumberUtils;
import com.garlanix.tg.ent.common.utils.QrCodeUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.utils.image.ImageSaver;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;
import com.garlanix.tg.ent.common.widget.loading.LoadingLayout;
import com.garlanix.tg.ent.network.NetworkError;
import com.garlanix.tg.ent.ui.dynamic.activity.VideoPreviewActivity;
import com.garlanix.tg.ent.ui.home.component.GlideImageLoader;
import com.garlanix.tg.ent.ui.home.widget.QRCodeDialog;
import com.garlanix.tg.ent.ui.home.widget.ShareDialog;
import com.garlanix.tg.ent.ui.mooc.activity.OnlineCourseUserListActivity;
import com.garlanix.tg.ent.ui.mooc.model.Constants;
import com.garlanix.tg.ent.ui.mooc.model.CourseChapterModelList;
import com.garlanix.tg.ent.ui.mooc.model.CoursePictureModelList;
import com.garlanix.tg.ent.ui.mooc.model.OnlineCourseDetail;
import com.garlanix.tg.ent.ui.mooc.model.OnlineCourseDetailBean;
import com.garlanix.tg.ent.ui.mooc.model.OnlineCourseModel;
import com.garlanix.tg.ent.ui.mooc.model.OnlineCourseShareInfo;
import com.garlanix.tg.ent.ui.trends.elrinix.activity.PreviewActivity;
import com.garlanix.tg.ent.common.utils.DensityUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.pelratro.soft.httplibrary.bean.Result;
import com.youth.banner.Banner;

import app.session.StoreManager;
import course.adapter.CoursePhotoAdapter;
import course.adapter.OnlineCourseAdapter;
import course.contract.ShareInfoContract;
import app.mooc.presenter.CourseDetailPresenter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 课程详情页
 */
public class RecommendCourseDetailFragment extends BaseLoadingFragment<CourseDetailPresenter> implements ShareInfoContract.ShareInfoView, SwipeRefreshLayout.OnRefreshListener {
    
    /**
     * Views bound by ButterKnife from fragment_recommend_course_detail; they are usable only after
     * the base class has inflated and bound the layout.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.online_course_banner)
    Banner onlineCourseBanner;
    @BindView(R.id.tv_online_course_title)
    TextView tvOnlineCourseTitle;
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
    @BindView(R.id.tv_online_course_price)
    TextView tvOnlineCoursePrice;
    @BindView(R.id.tv_buy_count)
    TextView tvBuyCount;
    @BindView(R.id.tv_course_price)
    TextView tvCoursePrice;
    @BindView(R.id.ll_btn_share)
    LinearLayout llBtnShare;
    @BindView(R.id.tv_btn_change)
    TextView tvBtnChange;
    @BindView(R.id.tv_btn_edit)
    TextView tvBtnEdit;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.tv_online_course_count)
    TextView tvOnlineCourseCount;
    @BindView(R.id.rv_online_course)
    RecyclerView rvOnlineCourse;
    @BindView(R.id.tv_course_intro)
    TextView tvCourseIntro;
    @BindView(R.id.image_list)
    RecyclerView mImageList;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.sc_view)
    NestedScrollView scView;
    @BindView(R.id.ll_online_course_info)
    LinearLayout llOnlineCourseIntroduce;
    @BindView(R.id.ll_online_course_list)
    LinearLayout llOnlineCourseList;
    @BindView(R.id.ll_course_introduce)
    LinearLayout llCourseIntroduce;
    
    /**
     * Built in setupIndicator on the first render; scrollToTab relies on it, so the tabs can only
     * be used once data has arrived.
     */
    private FragmentContainerHelper indicatorHelper;//课程介绍导航栏
    private String courseId, enterpriseId;
    /**
     * Cleared only after the first renderDetail, so onResume does not refresh until one load has
     * succeeded.
     */
    private boolean isFirstLoad = true;
    private int onlineType;
    /**
     * Last rendered detail; the shelf-toggle click reads its sale status to pick the state to
     * send.
     */
    private OnlineCourseDetailBean courseDetail;
    /**
     * Created once and reused across refreshes, so later renders only replace its data.
     */
    private CoursePhotoAdapter photoAdapter;
    
    /**
     * The args must carry the "courseId" and "eId" strings that onBeforeInflate reads.
     */
    public static RecommendCourseDetailFragment newInstance(Bundle args) {
        RecommendCourseDetailFragment fragment = new RecommendCourseDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    protected void onBeforeInflate() {
        super.onBeforeInflate();
        // Runs before inflation so both ids are set before any load; a missing key leaves the
        // field null, and it is passed on as is.
        Bundle bundle = BundleUtils.getFragmentArguments(this);
        courseId = bundle.getString("courseId");//课程id
        enterpriseId = bundle.getString("eId");
    }
    
    @Override
    public boolean shouldLazyLoad() {
        // Opts into the lazy-load mode of BaseLoadingFragment; when loadData then runs is decided
        // there.
        return true;
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend_course_detail;
    }
    
    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar(toolbar, "");
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mImageList.setLayoutManager(new LinearLayoutManager(activity));
        // Turned off so the photo list scrolls with the surrounding NestedScrollView instead of by
        // itself.
        mImageList.setNestedScrollingEnabled(false);
        tvBtnEdit.setVisibility(View.GONE);//编辑按钮设置消失
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment after the first successful render re-fetches the detail, so
        // changes made on other screens show up.
        if (!isFirstLoad) {
            autoRefresh();
        }
    }
    
    @Override
    protected void initParams() {
        // Fills the presenter field through the dependency component; this must happen before any
        // presenter call.
        createComponent().inject(this);
    }
    
    @Override
    protected void loadData() {
        if (presenter != null) {
            presenter.getOnlineCourseDetail(courseId, enterpriseId);
        }
    }
    
    @Override
    public void showError(NetworkError error) {
        super.showError(error);
        // Stops the pull-to-refresh spinner so a failed refresh does not leave it spinning; the
        // error text is then shown as a toast.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        showLongToast(error.getMessage());
    }
    
    /**
     * Shared by every share action in showShareDialog: a progress dialog opens on start and closes
     * on result, error or cancel.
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
            // Only errors whose message contains the text "2008" produce a toast; for these, QQ or
            // QZONE gives the QQ-not-installed message, WEIXIN or WEIXIN_CIRCLE gives the
            // WeChat-not-installed message, and any other platform shows the raw message. All
            // other errors only close the progress dialog.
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
    
    @Override
    public void onRefresh() {
        // Same request as loadData; the result arrives through onDataReceived, and hideLoading or
        // showError stop the spinner.
        if (presenter != null) {
            presenter.getOnlineCourseDetail(courseId, enterpriseId);
        }
    }
    
    /**
     * Index 0 to 2 matches the tab order built in setupIndicator; any other index only moves the
     * indicator selection. fling(0) is called first so a fling still in progress is replaced
     * before smoothScrollTo sets the target.
     */
    private void scrollToTab(int index) {
        indicatorHelper.handlePageSelected(index);
        switch (index) {
            case 0:
                scView.fling(0);//用来让界面滑动到顶部
                scView.smoothScrollTo(0, 0);
                break;
            
            case 1:
                scView.fling(0);
                // The section's top offset is read at tap time, so it reflects the layout as
                // currently rendered.
                scView.smoothScrollTo(0, llOnlineCourseList.getTop());
                break;
            
            case 2:
                scView.fling(0);
                scView.smoothScrollTo(0, llCourseIntroduce.getTop());
                break;
        }
    }
    
    private void setupIndicator() {
        // The order of these titles must match the cases in scrollToTab: 0 course, 1 outline, 2
        // introduction.
        List<String> list = new ArrayList<>();
        list.add("课程");
        list.add("大纲");
        list.add("介绍");
        
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        
        // Adjust mode spreads the three titles evenly over the indicator's width, which is fixed
        // at 150dp below.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }
            
            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(list.get(index));
                titleView.setNormalColor(Color.parseColor("#999999"));
                titleView.setSelectedColor(Color.parseColor("#566383"));
                titleView.setTextSize(14);
                // The indicator is not tied to a ViewPager, so a tap scrolls the page and moves
                // the selection through indicatorHelper.
                titleView.setOnClickListener(v -> scrollToTab(index));
                return titleView;
            }
            
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(DensityUtils.dp2px(5));
                indicator.setRoundRadius(2);
                indicator.setColors(Color.parseColor("#566383"));
                indicator.setLineWidth(DensityUtils.dp2px(15));
                indicator.setLineHeight(DensityUtils.dp2px(2));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // handlePageSelected on this helper is what moves the selection line when a tab is tapped.
        indicatorHelper = new FragmentContainerHelper(indicator);
        
        // The cast requires the indicator's parent to be a FrameLayout; otherwise this line throws
        // ClassCastException.
        FrameLayout.LayoutParams indicatorLayoutParams = (FrameLayout.LayoutParams) indicator.getLayoutParams();
        indicatorLayoutParams.gravity = Gravity.CENTER;
        indicatorLayoutParams.width = DensityUtils.dp2px(150);
        indicator.setLayoutParams(indicatorLayoutParams);
        indicator.setVisibility(View.VISIBLE);//设置课程介绍导航栏显示
    }
    
    
    /**
     * 点击事件
     */
    @OnClick({R.id.ll_btn_share, R.id.tv_btn_change})
    public void onViewClicked(View view) {
        // Handles the share and shelf-toggle buttons; both send a presenter request whose answer
        // comes back through the ShareInfoView callbacks.
        switch (view.getId()) {
            case R.id.ll_btn_share:
                //请求分享信息
                presenter.getShareInfo(courseId, StoreManager.getInstance().getCurrentStoreId() + "");
                break;
            
            case R.id.tv_btn_change:
                //商品上下架
                String state = courseDetail.getShopSaleStatus() == 1 ? "0" : "1";
                presenter.toggleShelvesStatus(courseId, enterpriseId, state);
                break;
        }
    }
    
    @Override
    public void hideLoading() {
        super.hideLoading();
        // Also ends the refresh spinner after a successful load, not only after an error.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }
    
    @Override
    protected void onDataReceived(Object data) {
        // Any other data type passed in by the base class is ignored.
        if (data instanceof OnlineCourseDetailBean) {
            renderDetail((OnlineCourseDetailBean) data);
        }
    }
    
    private void renderDetail(OnlineCourseDetailBean data) {
        // The indicator is built only once, and clearing the flag here switches on the refresh in
        // onResume.
        if (isFirstLoad) {
            setupIndicator();
            isFirstLoad = false;
        }
        courseDetail = data; // 保存数据
        OnlineCourseModel onlineCourseModel = data.getOnlineCourseModel();
        /**
         * 课程价格
         */
        if (onlineCourseModel.getSellTypeFlag() == 1) {
            tvOnlineCoursePrice.setText("￥" + data.getOnlineCourseModel().getPrice());//购买价格
        } else {
            tvOnlineCoursePrice.setText("免费订阅");
        }
        /**
         * 购买人数
         */
        if (onlineCourseModel.getSubscribedCount() > 0) {
            tvBuyCount.setVisibility(View.VISIBLE);
            tvBuyCount.setText(data.getOnlineCourseModel().getSubscribedCount() + "人报名");
        } else {
            tvBuyCount.setVisibility(View.GONE);
        }
        /**
         * 预计返佣
         */
        tvCoursePrice.setText("预计返佣：￥" + NumberUtils.formatPrice(onlineCourseModel.getShopCommission()));
        
        /**
         * 商品上下架
         */
        if (data.getShopSaleStatus() == 1) {
            tvBtnChange.setText("下架");
            tvBtnChange.setBackgroundColor(Color.parseColor("#999999"));
        } else if (data.getShopSaleStatus() == 0) {
            tvBtnChange.setText("上架到门店");
            tvBtnChange.setBackgroundColor(Color.parseColor("#566383"));
        }
        
        onlineType = onlineCourseModel.getOnlineType();
        /**
         * 课程图片
         */
        setupBanner(onlineCourseModel.getCoverUrl(), onlineCourseModel.getCoursePictureModelList());
        
        /**
         * 课程名字
         */
        tvOnlineCourseTitle.setText(onlineCourseModel.getName());//课程标题
        tvSubjectTitle.setText(onlineCourseModel.getCourseContentLabel());//课程科目
        tvCourseSubTitle.setText(onlineCourseModel.getSummary());//课程副标题
        tvGrade.setText(onlineCourseModel.getGradeLabel());//课程年级
        
        /**
         * 老师
         */
        if (CollectionUtils.size(onlineCourseModel.getCourseTeacherModelList()) > 0) {
            tvFirstTeacher.setVisibility(View.GONE);
            tvSecondTeacher.setVisibility(View.GONE);
            
            for (ClassTeacher teacher : onlineCourseModel.getCourseTeacherModelList()) {
                if (teacher.getTeacherType() == 1) {
                    tvFirstTeacher.setVisibility(View.VISIBLE);
                    tvFirstTeacher.setText("主教老师：" + teacher.getTeacherName());//主教老师
                } else if (teacher.getTeacherType() == 2) {
                    tvSecondTeacher.setVisibility(View.VISIBLE);
                    tvSecondTeacher.setText("助教老师：" + teacher.getTeacherName());//助教老师
                }
            }
        } else {
            tvFirstTeacher.setVisibility(View.GONE);
            tvSecondTeacher.setVisibility(View.GONE);
        }
        
        /**
         * 在线章节列表
         */
        String courseCount = "(共" + onlineCourseModel.getTotalChapter() + "节，已上" + onlineCourseModel.getValidChapterCount() + "节)";
        tvOnlineCourseCount.setText(courseCount);
        
        // A new adapter is built on each render, so its listeners are attached again every time
        // and capture the new adapter.
        OnlineCourseAdapter onlineCourseAdapter = new OnlineCourseAdapter(data.getCourseChapterModelList());
        onlineCourseAdapter.setMode(onlineCourseModel.getSellTypeFlag());
        
        rvOnlineCourse.setLayoutManager(new LinearLayoutManager(activity));
        rvOnlineCourse.setNestedScrollingEnabled(false);
        // Inflated with the list as parent but not attached, so its layout params fit the
        // RecyclerView; the adapter shows it when there are no chapters.
        onlineCourseAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_online_course_page_empty, rvOnlineCourse, false));
        // Routes a chapter tap by its own onlineType; a chapter that is neither recorded nor live
        // does nothing.
        onlineCourseAdapter.setOnItemClickListener((view, i) -> {
            CourseChapterModelList courseDetailList = onlineCourseAdapter.getItem(i);
            int onlineType = courseDetailList.getOnlineType();//视频课，直播课
            String playUrl = courseDetailList.getVideoUrl();//播放地址
            String playStatus = courseDetailList.getBuzzStatus();
            int readingTial = courseDetailList.getFreeTryFlag();//是否可以试听
            // A recorded chapter with no URL or with verifyStatus 3 counts as not started.
            // Otherwise only a free-trial flag of 1 opens the preview, with playUrl plus ".jpg"
            // passed as the cover.
            if (onlineType == Constants.COURSE_RECORD) {//视频
                if (StringUtils.isEmpty(playUrl) || courseDetailList.getVerifyStatus() == 3) {
                    showLongToast("这节课还没有开始");
                } else {
                    if (readingTial == 1) {
                        startActivity(VideoPreviewActivity.createIntent(activity, playUrl, playUrl + ".jpg"));
                    } else {
                        showLongToast("非免费试看课程，不可查看");
                    }
                }
            } else if (onlineType == Constants.COURSE_LIVE) {//直播
                // Live chapters branch on the status string: INIT is not started, READY or LIVE
                // points to the parent app, LIVE_REPLAY is still generating, and REPLAY,
                // HLS_REPLAY or AUDIT_FAULT play only when the free-trial flag is 1. CLOSE means
                // expired, and anything else is unknown.
                if (StringUtils.isEqual(playStatus, "INIT")) {
                    showLongToast("这节课未开课");
                } else if (StringUtils.isEqual(playStatus, "READY") || StringUtils.isEqual(playStatus, "LIVE")) {
                    showLongToast("请在家长端观看直播");
                } else if (StringUtils.isEqual(playStatus, "LIVE_REPLAY")) {
                    showLongToast("回放生成中...");
                } else if (StringUtils.isEqual(playStatus, "REPLAY") || StringUtils.isEqual(playStatus, "HLS_REPLAY") || StringUtils.isEqual(playStatus, "AUDIT_FAULT")) {
                    if (readingTial == 1) {
                        startActivity(VideoPreviewActivity.createIntent(activity, playUrl, playUrl + ".jpg"));
                    } else {
                        showLongToast("非免费试看课程，不可查看");
                    }
                } else if ("CLOSE".equals(playStatus)) {
                    showLongToast("超时未开始，直播间已过期");
                } else {
                    showLongToast("未知状态");
                }
            }
        });
        // Tapping the viewer view of a chapter opens the user list with the chapter's course id
        // and its own id.
        onlineCourseAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            switch (view.getId()) {
                case R.id.tv_online_course_viewer:
                    startActivity(OnlineCourseUserListActivity.buildIntent(activity, onlineCourseAdapter.getItem(i).getCourseId(), onlineCourseAdapter.getItem(i).getId()));
                    break;
            }
        });
        rvOnlineCourse.setAdapter(onlineCourseAdapter);
        
        /**
         * 图片介绍
         */
        if (photoAdapter == null) {
            photoAdapter = new CoursePhotoAdapter(onlineCourseModel.getIntroducePhotoList());
            mImageList.setAdapter(photoAdapter);
            photoAdapter.setOnItemClickListener((view, i) -> {
                ArrayList<String> list = new ArrayList<>();
                for (OnlineCourseDetail.Photo photo : photoAdapter.getData()) {
                    list.add(photo.getUrl());
                }
                Intent intent = new Intent(activity, PreviewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("IMAGE_INFO", list);
                // The tapped position becomes the image that the preview opens on.
                bundle.putInt("CURRENT_ITEM", i);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            });
        } else {
            photoAdapter.setData(onlineCourseModel.getIntroducePhotoList());
        }
        tvCourseIntro.setText(onlineCourseModel.getCourseDes());
    }
    
    /**
     * Returns without opening anything for an empty list. The cast requires an ArrayList; the list
     * built in setupBanner is one.
     */
    private void previewImages(List<String> imgList, int currentItem) {
        if (CollectionUtils.isEmpty(imgList)) {
            return;
        }
        Intent intent = new Intent(activity, PreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("IMAGE_INFO", (ArrayList<String>) imgList);
        bundle.putInt("CURRENT_ITEM", currentItem);
        intent.putExtras(bundle);
        startActivity(intent);
    }
    
    /**
     * The cover comes first and the extra pictures follow, so banner position 0 is the cover. For
     * example, two pictures give three URLs, and position 2 previews the second picture. Slides
     * change every 3000 ms.
     */
    private void setupBanner(String coverUrl, List<CoursePictureModelList> photoList) {
        List<String> urls = new ArrayList<>();
        urls.add(coverUrl);
        if (!CollectionUtils.isEmpty(photoList)) {
            for (CoursePictureModelList photo : photoList) {
                urls.add(photo.getUrl());
            }
        }
        if (urls.size() > 0) {
            onlineCourseBanner.setVisibility(View.VISIBLE);
            onlineCourseBanner.setImages(urls)
                    .setDelayTime(3000)
                    .setImageLoader(new GlideImageLoader())
                    .setOnBannerListener(position -> {
                        previewImages(urls, position);
                    }).start();
        } else {
            onlineCourseBanner.setVisibility(View.GONE);
        }
    }
    
    @Override
    public void showShareDetail(boolean success, OnlineCourseShareInfo shareInfo, String msg) {
        if (success) {
            if (shareInfo != null) {
                showShareDialog(shareInfo);
            }
        } else {
            showLongToast(msg);
        }
    }
    
    @Override
    public void showShelvesResult(boolean success, Result data, String msg) {
        // The message is shown either way; on success the detail is fetched again so the shelf
        // button shows the new state.
        ToastUtils.showBottom(msg);
        if (success) {
            presenter.getOnlineCourseDetail(courseId, enterpriseId);
        }
    }
    
    /**
     * Each channel builds its own share payload from the same info; the WEIXIN_CIRCLE share sets
     * no description, unlike the WEIXIN share.
     */
    private void showShareDialog(OnlineCourseShareInfo info) {
        ShareDialog dialog = new ShareDialog(activity);
        dialog.show();
        dialog.setQrcodeVisible(true);
        dialog.setWeixinListener(() -> {
            UMWeb web = new UMWeb(info.getUrl());
            web.setTitle(info.getTitle());//标题
            UMImage thumb = new UMImage(activity, info.getCoverUrl());  //缩略图
            thumb.compressStyle = UMImage.CompressStyle.SCALE;
            web.setThumb(thumb);  //缩略图
            web.setDescription(info.getContent());//描述
            new ShareAction(activity).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(shareListener).share();
        });
        dialog.setCircleFriendListener(() -> {
            UMWeb web = new UMWeb(info.getUrl());
            web.setTitle(info.getTitle());//标题
            UMImage thumb = new UMImage(activity, info.getCoverUrl());  //缩略图
            thumb.compressStyle = UMImage.CompressStyle.SCALE;
            web.setThumb(thumb);  //缩略图
            new ShareAction(activity)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(shareListener)
                    .withMedia(web)
                    .share();
        });
        dialog.setQrcodeListener(() -> {
            QRCodeDialog qrCodeDialog = new QRCodeDialog(activity);
            qrCodeDialog.show();
            qrCodeDialog.loadQrCode(info.getUrl());
            qrCodeDialog.setQRCodeListener(() -> {
                try {
                    // The QR code is built locally from the share URL at 100 by 100 with a null
                    // logo argument. A toast appears only when saving returns true, and any
                    // exception shows its message.
                    Bitmap bitmap = QrCodeUtils.createQrCodeWithLogo(info.getUrl(), 100, 100, null);
                    if (ImageSaver.saveImage(activity, bitmap)) {
                        showLongToast("二维码保存成功");
                    }
                } catch (Exception e) {
                    showLongToast(e.getMessage());
                    e.printStackTrace();
                }
            });
        });
    }
    
    /**
     * Skips the request when a refresh is already running. After 50 ms it turns the spinner on and
     * calls onRefresh; the view is checked again inside the task because it runs later.
     */
    private void autoRefresh() {
        if (mSwipeRefreshLayout != null && !mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.postDelayed(() -> {
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(true);
                    onRefresh();
                }
            }, 50);
        }
    }
}
