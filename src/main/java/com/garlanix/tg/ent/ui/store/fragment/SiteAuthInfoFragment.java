/*
 * Site-inspection auth screen on top of UpdateAuthInfoFragment that highlights the 30-second video
 * limit inside its hint text and reports Integer.MAX_VALUE from getMaxCount.
 */
package com.garlanix.tg.ent.ui.store.fragment;

import android.widget.TextView;

import butterknife.BindView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.framework.utils.RichTextUtils;

/**
 * 实地认证
 */
public class SiteAuthInfoFragment extends UpdateAuthInfoFragment {

    @BindView(R.id.tv_video_hint)
    TextView mTvVideoHint;

    @Override
    protected CharSequence getTitleText() {
        return getString(R.string.title_site_pictures);
    }

    @Override
    protected void initData() {
        super.initData();
        String text = "请在良好的环境下进行拍摄视频，上传视频后家长可在家长端看到门店介绍视频，视频需小于30秒";
        String key = "视频需小于30秒";
        // key is a substring of text, so at least one span is highlighted; the int argument is the
        // fixed highlight value passed to highlightAll.
        mTvVideoHint.setText(RichTextUtils.highlightAll(text, key, -1566953));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_site_auth;
    }

    @Override
    protected String getSelectHint() {
        return "请选择场地照片";
    }

    @Override
    protected int getMaxCount() {
        return Integer.MAX_VALUE;
    }
}
