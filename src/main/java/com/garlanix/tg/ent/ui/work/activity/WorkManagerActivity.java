/*
 * Shows the details of one homework with its submission pages, and lets the user remind, delete,
 * copy or edit it. loadData asks HomeworkPresenter for the detail of workId. onSuccess fills the
 * header, the progress ring and the info holder, and on the first success also builds the two-page
 * pager. Delete and remind go through the presenter, which answers through onDeleteResult and
 * onRemindResult. Copy and edit open AssignHomeworkActivity with a Homework built from the last
 * loaded detail. An edit that returns RESULT_OK reloads the detail and sets dataChanged, and
 * finish turns that into RESULT_OK for this screen's caller.
 */
package com.garlanix.tg.ent.ui.work.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.activity.BaseLoadingActivity;
import com.garlanix.tg.ent.common.base.fragment.BaseListFragment;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.DateTimeUtils;
import com.garlanix.tg.ent.common.utils.DensityUtils;
import com.garlanix.tg.ent.common.widget.dialog.CommonAlertDialog;
import com.garlanix.tg.ent.ui.work.fragment.WorkCommitListFragment;
import com.garlanix.tg.ent.ui.work.fragment.WorkEmptyFragment;
import com.garlanix.tg.ent.ui.work.model.Homework;
import com.garlanix.tg.ent.ui.work.model.HomeworkCommitDetail;
import com.garlanix.tg.ent.ui.work.model.HomeworkStudent;
import com.garlanix.tg.ent.ui.work.model.WorkCommitter;
import com.garlanix.tg.ent.ui.work.widget.CircleProgressBar;
import com.pelratro.soft.httplibrary.bean.Result;

import app.homework.adapter.WorkPagerAdapter;
import f.f.a.c.k.o0.homeworkcontract.HomeworkContract;
import f.f.a.c.k.o0.homeworkview.HomeworkInfoHolder;
import app.homework.HomeworkPresenter;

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

public class WorkManagerActivity extends BaseLoadingActivity<HomeworkPresenter> implements HomeworkContract.HomeworkCallback {

    @BindView(R.id.tv_notify)
    TextView mTvNotify;

    @BindView(R.id.tv_home_work_title)
    TextView mTvWorkTitle;

    @BindView(R.id.tv_publish_name)
    TextView mTvPublishName;

    @BindView(R.id.tv_publish_time)
    TextView mTvPublishTime;

    @BindView(R.id.homework_progress)
    CircleProgressBar mCommitProgress;

    /**
     * The two pager pages; null until the first successful load builds them in setupPager.
     */
    private List<Fragment> fragments;

    /**
     * The latest loaded detail. It stays null until a load returns a code other than 250; the
     * notify click and buildHomework check it before use.
     */
    private HomeworkCommitDetail commitDetail;

    private HomeworkInfoHolder infoHeader;

    private String workId;

    private String classId;

    /**
     * True until the first onSuccess has built the pager and the info holder.
     */
    private boolean firstLoad = true;

    /**
     * Set by refreshDetail and read in finish to return RESULT_OK.
     */
    private boolean dataChanged;

    private ViewPager viewPager;
    private MagicIndicator magicIndicator;

    /**
     * Set after a successful remind, so later taps on the notify button send nothing.
     */
    private boolean reminded = false;

    /**
     * Copies the loaded detail's id, text, media lists and committers into a new Homework. With no
     * detail loaded it returns a blank Homework that is still non-null, so createIntent keeps the
     * requested mode.
     */
    private Homework buildHomework() {
        Homework homework = new Homework();
        if (commitDetail != null) {
            homework.setId(commitDetail.getWorkId());
            homework.setContent(commitDetail.getContent());
            homework.setTitle(commitDetail.getTitle());
            homework.setVideoList(commitDetail.getVideoList());
            homework.setPhotoList(commitDetail.getPhotoList());
            homework.setAudioList(commitDetail.getAudioList());

            List<HomeworkStudent> studentList = new ArrayList<>();

            if (!CollectionUtils.isEmpty(commitDetail.getWorkCommitterList())) {
                // Each committer becomes one student: its merchant student id, its committer id as
                // the user id, its avatar and its phone.
                for (WorkCommitter committer : commitDetail.getWorkCommitterList()) {
                    HomeworkStudent student = new HomeworkStudent();
                    student.setMerchantStudentId(committer.getMerchantStudentId());
                    student.setUserId(committer.getCommitterId());
                    student.setAvatar(committer.getCommitterAvatar());
                    student.setPhone(committer.getPhone());
                    studentList.add(student);
                }
            }
            homework.setStudentList(studentList);
        }
        return homework;
    }


    @OnClick({R.id.tv_notify, R.id.rl_homework_delete, R.id.rl_homework_copy, R.id.rl_homework_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_notify:
                // Does nothing before a detail has loaded. A remindNum of 0 or below only shows a
                // toast. Otherwise a request is sent unless reminded was already set by a
                // successful onRemindResult.
                if (commitDetail != null) {
                    if (commitDetail.getRemindNum() <= 0) {
                        showLongToast("每天最多提醒3次");
                    } else {
                        if (!reminded) {
                            presenter.remindHomework(workId);
                        }
                    }
                }
                break;
            case R.id.rl_homework_delete:
                showDeleteDialog();
                break;
            // Copy uses mode 3 and waits for no result, so nothing on this screen is reloaded
            // afterwards.
            case R.id.rl_homework_copy:
                startActivity(AssignHomeworkActivity.createIntent(this, classId, 3, buildHomework()));
                break;
            // Edit uses mode 2 with AssignHomeworkActivity.REQUEST_CODE, so a RESULT_OK return
            // reaches onActivityResult and reloads the detail.
            case R.id.rl_homework_edit:
                startActivityForResult(AssignHomeworkActivity.createIntent(this, classId, 2, buildHomework()), AssignHomeworkActivity.REQUEST_CODE);
                break;
        }
    }

    private void setupPager() {
        fragments = new ArrayList<>();
        // Both pages get the same intent extras, including the eId and workId set by createIntent.
        Bundle arguments = getIntent().getExtras();
        fragments.add(WorkEmptyFragment.newInstance(arguments));
        fragments.add(WorkCommitListFragment.newInstance(arguments));

        WorkPagerAdapter adapter = new WorkPagerAdapter(getSupportFragmentManager(), this, fragments);
        this.viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps the fragment of every page attached, whichever
        // page is shown.
        this.viewPager.setOffscreenPageLimit(fragments.size());

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(adapter.getPageTitle(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#566383"));
                simplePagerTitleView.setTextSize(14f);
                // Tapping a title moves the pager; ViewPagerHelper.bind below keeps the indicator
                // in step with swipes in the other direction.
                simplePagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 30dp width set below, not at the width
                // of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(DensityUtils.dp2px(context, 0));
                indicator.setRoundRadius(50);
                indicator.setLineWidth(DensityUtils.dp2px(context, 30));
                indicator.setLineHeight(DensityUtils.dp2px(context, 2));
                indicator.setColors(Color.parseColor("#566383"));
                return indicator;
            }
        });

        this.magicIndicator.setBackgroundColor(Color.WHITE);
        this.magicIndicator.setNavigator(commonNavigator);

        ViewPagerHelper.bind(this.magicIndicator, this.viewPager);

    }


    /**
     * Looks up the pager, the indicator and the info container, so the layout must already be set.
     * The first onSuccess calls this once.
     */
    private void initDetailViews() {
        this.viewPager = this.findViewById(R.id.pager);
        this.magicIndicator = this.findViewById(R.id.indicator);
        setupPager();

        infoHeader = new HomeworkInfoHolder(this, findViewById(R.id.ll_expand_homework_info));
    }


    /**
     * Only the positive button deletes; the outcome arrives in onDeleteResult.
     */
    private void showDeleteDialog() {
        new CommonAlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("是否确定删除？")
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    presenter.deleteHomework(workId);
                })
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public void onDeleteResult(boolean success, String errorMsg) {
        // A successful delete returns RESULT_OK at once. A failure shows the error and keeps the
        // screen open.
        if (success) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            showLongToast(errorMsg);
        }
    }

    @Override
    public void finish() {
        // After an edit has reloaded the detail, the caller gets RESULT_OK even if the user just
        // backs out.
        if (dataChanged) {
            setResult(Activity.RESULT_OK);
        }
        super.finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_manager;
    }

    @Override
    protected void initViews() {
        super.initViews();
        Intent intent = getIntent();
        // Both ids come from the extras that createIntent stores; classId is only passed on to
        // AssignHomeworkActivity.
        this.workId = intent.getStringExtra("workId");
        this.classId = intent.getStringExtra("eId");
        Toolbar bar = this.findViewById(R.id.toolbar);
        setupToolbarWithTitle(bar, "作业详情");
    }

    @Override
    protected void initToolbar() {
        // Component injection happens in this hook. presenter is used afterwards by loadData,
        // refreshDetail and the click handlers.
        createComponent().inject(this);
    }

    @Override
    public void onRemindResult(boolean success, String errorMsg) {
        // The message is shown on success as well as on failure.
        showLongToast(errorMsg);
        if (success) {
            mTvNotify.setText("已提醒");
            mTvNotify.setBackgroundColor(0xFF999999);
            reminded = true;
        }
    }

    @Override
    protected void loadData() {
        presenter.getHomeworkDetail(workId);
    }

    public void refreshDetail() {
        // dataChanged is set even when presenter is still null and no reload runs.
        dataChanged = true;
        if (presenter != null) {
            presenter.getHomeworkDetail(workId);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AssignHomeworkActivity.REQUEST_CODE && resultCode == RESULT_OK) {
            refreshDetail();
        }
    }

    @Override
    protected void onSuccess(Object o) {
        // The pager is built on the first load; later loads refresh its pages instead
        if (firstLoad) {
            // initDetailViews creates infoHeader, so it has to run before infoHeader.bind further
            // down.
            initDetailViews();
            firstLoad = false;
        } else if (!CollectionUtils.isEmpty(fragments)) {
            // Every page is cast to BaseListFragment, so each page in fragments must be one.
            for (Fragment f : fragments) {
                ((BaseListFragment) f).refreshWithDelay();
            }
        }

        Result<HomeworkCommitDetail> result = (Result<HomeworkCommitDetail>) o;
        int code = result.getCode();
        // Code 250 shows the result's message and closes the screen without changing commitDetail.
        // On a first load, the pager has already been built by then.
        if (code == 250) {
            showLongToast(result.getMessage());
            finish();
        } else {
            commitDetail = result.getResult();

            mTvWorkTitle.setText(commitDetail.getTitle());
            mTvPublishName.setText("发布人：" + commitDetail.getAuthorName());
            mTvPublishTime.setText(DateTimeUtils.formatTime(commitDetail.getCreateTime(), "yyyy.MM.dd HH:mm:ss"));

            // For example, a total count of 30 and a commit count of 12 fill the ring 12 of 30.
            mCommitProgress.setMax(commitDetail.getTotalCount());
            mCommitProgress.setProgress(commitDetail.getCommitNum());

            infoHeader.bind(commitDetail);
        }

    }

    /**
     * Stores eid under eId and workId under workId; initViews reads these keys, and the pager
     * fragments receive them.
     */
    public static Intent createIntent(Context context, String eid, String workId) {
        Intent intent = new Intent(context, WorkManagerActivity.class);
        intent.putExtra("eId", eid);
        intent.putExtra("workId", workId);
        return intent;
    }
}
