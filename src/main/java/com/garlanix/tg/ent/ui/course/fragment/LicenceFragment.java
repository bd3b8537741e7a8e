/*
 * Screen for submitting a single licence photo and showing its review state. afterInit reads "eId"
 * and "licenceStatus" from the arguments: status 0 shows the upload form, and status 1 shows the
 * pending-review panel with the submit menu hidden. The photo grid from the base class holds at
 * most one image, and onSuccess and removeImage keep the "(n/1)" counter in step with it. Submit
 * sends the uploaded image URL and the enterprise id through the presenter;
 * showUploadLicenceResult then switches to the success panel or shows an error toast, and retry
 * brings the form back.
 */
package com.garlanix.tg.ent.ui.course.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.PhotoGridFragment;
import com.garlanix.tg.ent.common.utils.ActivityStackUtils;
import com.garlanix.tg.ent.common.utils.NumberUtils;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;
import com.garlanix.tg.ent.ui.course.activity.LicenceActivity;
import com.pelratro.soft.httplibrary.bean.HttpResult;

import app.course.contract.UploadLicenceContract;
import app.course.presenter.LicenceUploadPresenter;

public class LicenceFragment extends PhotoGridFragment<LicenceUploadPresenter> implements UploadLicenceContract.View {

    @BindView(R.id.tv_toolbar_menu)
    TextView tvToolbarMenu;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.txt_licence_pic)
    TextView txtLicencePic;
    @BindView(R.id.ll_licence_create)
    LinearLayout llLicenceCreate;
    @BindView(R.id.iv_licence_status)
    ImageView ivLicenceStatus;
    @BindView(R.id.tv_licence_tip)
    TextView tvLicenceTip;
    @BindView(R.id.tv_licence_wait)
    TextView tvLicenceWait;
    @BindView(R.id.ll_licence_create_success)
    LinearLayout llLicenceCreateSuccess;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;

    /**
     * Read from the arguments as text and parsed only at submit time, so a missing value is sent
     * as 0.
     */
    private String enterpriseId;

    public static LicenceFragment newInstance(Bundle args) {
        LicenceFragment fragment = new LicenceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Submits the licence. It runs only when isItemsEditable allows. It requires
     * the first grid item to have an upload URL, which means the image has already been uploaded.
     */
    private void submitLicence() {

        if (isItemsEditable()) {
            // Shows the same toast in three cases: no adapter yet, an empty grid, or a first item
            // whose upload has not finished (null URL).
            if (adapter == null || adapter.getData().size() <= 0 || adapter.getItem(0).getUploadUrl() == null) {
                ToastUtils.showBottom("请选择办学许可证");
            } else {
                String uploadUrl = adapter.getItem(0).getUploadUrl();
                // The enterprise id is given as text under "eId"; 0 if absent.
                long eId = NumberUtils.parseLongOrZero(enterpriseId);
                presenter.uploadLicence(true, eId, uploadUrl);
            }
        }
    }


    @Override
    protected int getMaxCount() {
        // Limits the grid to one image; the "(0/1)" and "(1/1)" counter texts depend on this
        // limit.
        return 1;
    }

    @Override
    protected synchronized void removeImage(int position) {
        super.removeImage(position);
        // With at most one image, any removal leaves the grid empty, so the counter resets to
        // zero.
        txtLicencePic.setText("(0/1)");
    }

    @Override
    public void showUploadLicenceResult(boolean b, HttpResult result) {
        // On success the form is replaced by the success panel and the submit menu is hidden, so
        // the licence cannot be sent twice from this state.
        if (b) {
            tvMainTitle.setText("提交");
            llLicenceCreate.setVisibility(View.GONE);
            llLicenceCreateSuccess.setVisibility(View.VISIBLE);
            ivLicenceStatus.setImageDrawable(getResources().getDrawable(R.mipmap.ic_chengong));
            tvLicenceTip.setText("提交成功");
            tvLicenceWait.setText("请耐心等待审核");
            tvToolbarMenu.setVisibility(View.GONE);
        } else {
            ToastUtils.showBottom("网络异常，稍后再试");
        }
    }

    @Override
    protected void initViews() {
        createComponent().inject(this);
    }

    @OnClick({R.id.tv_toolbar_menu, R.id.tv_back, R.id.tv_retry_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_toolbar_menu:
                submitLicence();
                break;
            case R.id.tv_back:
                // Closes the hosting screen by finding it on the activity stack by its simple
                // class name.
                ActivityStackUtils.finishActivityByName(LicenceActivity.class.getSimpleName());
                break;
            case R.id.tv_retry_again:
                // Restores the form and the submit menu, reversing what a successful submit hid.
                llLicenceCreate.setVisibility(View.VISIBLE);
                llLicenceCreateSuccess.setVisibility(View.GONE);
                tvToolbarMenu.setVisibility(View.VISIBLE);
                tvMainTitle.setText("办学许可证提交");
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_licence;
    }

    @Override
    protected void afterInit() {
        setupToolbar(toolbar,"办学许可证提交");
        enterpriseId = getArguments().getString("eId");
        // Status values other than 0 and 1 leave the panels with their layout visibility. The
        // review state replaces the toolbar title set just above.
        if (getArguments().getInt("licenceStatus", 0) == 0) {
            llLicenceCreate.setVisibility(View.VISIBLE);
            llLicenceCreateSuccess.setVisibility(View.GONE);
        } else if (getArguments().getInt("licenceStatus", 0) == 1) {
            setupToolbar(toolbar,"审核");
            llLicenceCreate.setVisibility(View.GONE);
            llLicenceCreateSuccess.setVisibility(View.VISIBLE);
            ivLicenceStatus.setImageDrawable(getResources().getDrawable(R.mipmap.ic_chengong_wait));
            tvLicenceTip.setText("办学许可审核中");
            tvLicenceWait.setText("请耐心等待");
            tvToolbarMenu.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess(String tag, Object data) {
        super.onSuccess(tag, data);
        // Any non-null result counts as the single image having uploaded.
        if (data != null) {
            txtLicencePic.setText("(1/1)");
        }
    }
}
