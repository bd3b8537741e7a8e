/*
 * Education-certificate form built on UpdateAuthInfoFragment. It adds a school-name field and an
 * education level chosen from a picker, prefills both from a CertificateAuthInfo, and puts them
 * into the upload data. Each override delegates to the UpdateAuthInfoFragment version and then
 * adds the two fields, so base-class behaviour is kept.
 */
package com.garlanix.tg.ent.ui.store.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.widget.popup.StringPickerPopup;
import com.garlanix.tg.ent.enums.Education;
import com.garlanix.tg.ent.ui.store.model.CertificateAuthInfo;

import java.util.Map;

/**
 * 学历认证
 */
public class EducationAuthFragment extends UpdateAuthInfoFragment {
    @BindView(R.id.ed_collect)
    EditText mEtCollect;
    @BindView(R.id.tv_collect)
    TextView mTvCollect;

    /**
     * A new popup is built on every tap; the chosen label goes straight into mTvCollect, which
     * later feeds both validation and the eduId lookup.
     */
    private void showVideoSourceDialog() {
        StringPickerPopup mVideoSourcePopup = new StringPickerPopup(getActivity());
        mVideoSourcePopup.show("选择学历", Education.getAllEdu());
        mVideoSourcePopup.setOnValueSelectListener(item-> mTvCollect.setText(item));
    }

    @Override
    protected void fillCertificate(CertificateAuthInfo authInfo) {
        super.fillCertificate(authInfo);
        if(authInfo != null ){
            // A code that maps to an empty label leaves the level already shown unchanged, while
            // the school name is always overwritten.
            String edu = Education.getEdu(authInfo.getEducationCode());
            if(!StringUtils.isEmpty(edu)){
                mTvCollect.setText(edu);

            }
            mEtCollect.setText(authInfo.getAuthSchool());

        }

    }

    @OnClick({R.id.ll_collect})
    public void onClick(View view) {
        if (view.getId() == R.id.ll_collect) {
            showVideoSourceDialog();
        }

    }

    @Override
    protected  Map<String, Object> tryLoadData() {
        final Map<String, Object> data = super.tryLoadData();
        // The visible label is turned back into a code, so picker strings and Education.getCode
        // must use the same text.
        final String eduStr = mTvCollect.getText().toString().trim();
        data.put("schoolName", mEtCollect.getText().toString().trim());
        data.put("eduId", Education.getCode(eduStr));
        return data;
    }

    @Override
    protected CharSequence getTitleText() {
        return getString(R.string.title_degree_certificate);
    }

    @Override
    protected boolean isInputValid() {
        // School is checked before education level, so only the first missing item is reported;
        // the base checks run only when both are filled.
        if (TextUtils.isEmpty(mEtCollect.getText().toString())) {
            showToast("请输入院校名称");
            return false;
        }
        if (TextUtils.isEmpty(mTvCollect.getText().toString())) {
            showToast("请选择学历");
            return false;
        }
        return super.isInputValid();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_education_auth;
    }

    @Override
    protected String getSelectHint() {
        return "请选择学历证";
    }

    /**
     * Returns one to the base class, where SiteAuthInfoFragment returns Integer.MAX_VALUE instead.
     */
    @Override
    protected int getMaxCount() {
        return 1;
    }
}
