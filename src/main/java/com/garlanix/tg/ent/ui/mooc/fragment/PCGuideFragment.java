/*
 * Guides a desktop sign-in: it shows a web address the user can copy and offers a QR scanner whose
 * result may open the OAuth login screen. initViews asks the presenter for an advertisement, and
 * the presenter answers through showAdvertisement or showStartLive, both of which write into
 * tvWebUrl. The scan button and onActivityResult share request code 10001.
 */
package com.garlanix.tg.ent.ui.mooc.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.api.home.Advertisement;
import com.garlanix.tg.ent.common.base.fragment.BaseMvpFragment;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.KeyboardUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;
import com.garlanix.tg.ent.ui.mine.activity.ScanActivity;
import com.garlanix.tg.ent.ui.mooc.model.StartLiveBean;
import com.garlanix.tg.ent.ui.oauth.activity.OauthLoginActivity;

import f.f.a.c.k.b0.route.DeepLinkRouter;
import course.contract.StartLiveContract;
import app.mooc.presenter.StartLivePresenter;

public class PCGuideFragment extends BaseMvpFragment<StartLivePresenter> implements StartLiveContract.StartLiveView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_web_url)
    TextView tvWebUrl;


    /**
     * Read from the fragment arguments in onBeforeInflate; it is null when the arguments have no
     * "roomId" entry.
     */
    private String roomId;

    public static PCGuideFragment newInstance(Bundle args) {
        PCGuideFragment fragment = new PCGuideFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_p_c_guide;
    }

    @Override
    protected void loadData() {

    }

    private void launchScanner() {
        Intent intent = new Intent(getActivity(), ScanActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // This request code must equal the one checked in onActivityResult, or the scan result is
        // ignored.
        startActivityForResult(intent, 10001);
    }


    @Override
    public void showStartLive(boolean success, final StartLiveBean startLiveBean, String errorMsg) {
        // On failure tvWebUrl keeps its previous text and only a toast is shown.
        if (success) {
            tvWebUrl.setText(startLiveBean.getLiveDomain());
        } else {
            ToastUtils.showBottom(errorMsg);
        }
    }

    @Override
    protected void onBeforeInflate() {
        super.onBeforeInflate();
        Bundle bundle = BundleUtils.getFragmentArguments(this);
        roomId = bundle.getString("roomId");

    }

    @Override
    protected void initViews() {
        setupToolbar(toolbar, "电脑登录指引");
        presenter.loadAdvertisement();
    }

    @Override
    protected void initParams() {
        createComponent().inject(this);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for the scanner request that come back with data are handled; the scanned
        // text is read from the "result" extra.
        if (requestCode == 10001 && data != null) {
            Bundle extras = data.getExtras();
            String scanResultStr = extras.getString("result");
            // Scanned QR codes carrying an auth code open the OAuth login screen.
            try {
                // Text DeepLinkRouter cannot turn into a request gets the unrecognised toast; an
                // auth code with an empty last path segment gets the invalid-code toast; otherwise
                // that segment opens OauthLoginActivity. A recognised link that is not an auth
                // code does nothing.
                if (DeepLinkRouter.requestFromUrl(scanResultStr) != null) {
                    if (DeepLinkRouter.isAuthQrCode(scanResultStr)) {
                        if (StringUtils.isEmpty(DeepLinkRouter.lastPathSegment(scanResultStr))) {
                            showLongToast("无效的授权码");
                            return;
                        }
                        startActivity(OauthLoginActivity.createIntent(getActivity(), DeepLinkRouter.lastPathSegment(scanResultStr)));
                    }
                } else {
                    showLongToast("不能识别该二维码");
                }

            } catch (ArrayIndexOutOfBoundsException e) {
                // An index error while parsing the scanned text is reported the same way as an
                // unrecognised code.
                showLongToast("不能识别该二维码");
            }
        }
    }

    @OnClick({R.id.tv_web_copy, R.id.tv_btn_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_scan:
                launchScanner();
                break;
            case R.id.tv_web_copy:
                // Copies whatever tvWebUrl shows at that moment, which is the advertisement title
                // or the live domain, depending on which callback ran last.
                KeyboardUtils.copyToClipboard(activity, tvWebUrl.getText().toString());
                break;
        }
    }

    @Override
    public void showAdvertisement(Advertisement advertisement) {
        tvWebUrl.setText(advertisement.getTitle());
    }
}
