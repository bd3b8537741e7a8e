/*
 * Lets the user choose which backend host pair the app should use, from four fixed choices or a
 * typed URL, and stores that choice in preferences. ButterKnife binds the views in onCreate, and
 * every row tap and the OK button go to onViewClicked. Row taps toggle their own checkbox, uncheck
 * some of the others and clear the typed URL. On OK the chosen hosts are written to the "debugUrl"
 * preference file, the session is logged out and the app exits one second later. setBaseUrl swaps
 * the base URL on the live Retrofit instance through reflection.
 */
package com.garlanix.tg.ent.ui.dynamichost;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.BaseApplication;
import com.garlanix.tg.ent.common.base.activity.BaseActivity;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;

import foundation.kit.android.app.prefs.PreferenceStore;
import app.session.SessionManager;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;

import retrofit2.Retrofit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DynamicHostActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.toolbar_divider)
    View mToolbarDivider;

    @BindView(R.id.ck_release_url)
    CheckBox mCkReleaseUrl;

    @BindView(R.id.ck_debug_url)
    CheckBox mCkDebugUrl;

    @BindView(R.id.ck_debug_url1)
    CheckBox mCkDebugUrl1;

    @BindView(R.id.ed_custom_url)
    EditText mEdCustomUrl;

    @BindView(R.id.btn_ok)
    TextView mBtnOk;

    @BindView(R.id.ll_release_url)
    LinearLayout mLlReleaseUrl;

    @BindView(R.id.ll_debug_url)
    LinearLayout mLlDebugUrl;

    @BindView(R.id.ll_custom_url)
    LinearLayout mLlCustomUrl;

    @BindView(R.id.ck_pre_release_url)
    CheckBox ckPreReleaseUrl;

    @BindView(R.id.ll_pre_release_url)
    LinearLayout llPreReleaseUrl;


    /**
     * Must run after ButterKnife.bind, because mToolbar is null until then. getSupportActionBar
     * only returns this toolbar once setSupportActionBar has been called. The navigation (up)
     * arrow is handled as a back press.
     */
    private void initToolbar() {
        mToolbar.setTitle("切换服务器");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before binding, since the binding searches the window's views by
        // id and throws if one is missing.
        setContentView(R.layout.activity_change_url);
        ButterKnife.bind(this);
        initToolbar();

    }

    /**
     * The typed URL is cleared on every row tap because on OK it outranks the pre-release and
     * second debug choices.
     */
    @OnClick({R.id.btn_ok, R.id.ll_release_url, R.id.ll_debug_url, R.id.ll_pre_release_url, R.id.ll_debug_url1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Release row: toggles its own box and unchecks debug and pre-release, but leaves
            // mCkDebugUrl1 as it is. If both release and debug1 end up checked, OK still picks
            // release because release is tested first.
            case R.id.ll_release_url:
                mEdCustomUrl.setText("");
                if (mCkReleaseUrl.isChecked()) {
                    mCkReleaseUrl.setChecked(false);
                } else {
                    mCkReleaseUrl.setChecked(true);
                }
                if (mCkDebugUrl.isChecked()) {
                    mCkDebugUrl.setChecked(false);
                }
                if (ckPreReleaseUrl.isChecked()) {
                    ckPreReleaseUrl.setChecked(false);
                }
                break;
            // Debug row: same pattern as the release row. It unchecks release and pre-release but
            // not mCkDebugUrl1.
            case R.id.ll_debug_url:
                mEdCustomUrl.setText("");
                if (mCkDebugUrl.isChecked()) {
                    mCkDebugUrl.setChecked(false);
                } else {
                    mCkDebugUrl.setChecked(true);
                }
                if (mCkReleaseUrl.isChecked()) {
                    mCkReleaseUrl.setChecked(false);
                }
                if (ckPreReleaseUrl.isChecked()) {
                    ckPreReleaseUrl.setChecked(false);
                }
                break;
            // Pre-release and debug1 rows uncheck all three other boxes.
            case R.id.ll_pre_release_url:
                mEdCustomUrl.setText("");
                if (ckPreReleaseUrl.isChecked()) {
                    ckPreReleaseUrl.setChecked(false);
                } else {
                    ckPreReleaseUrl.setChecked(true);
                }
                if (mCkReleaseUrl.isChecked()) {
                    mCkReleaseUrl.setChecked(false);
                }
                if (mCkDebugUrl.isChecked()) {
                    mCkDebugUrl.setChecked(false);
                }
                if (mCkDebugUrl1.isChecked()) {
                    mCkDebugUrl1.setChecked(false);
                }
                break;
            case R.id.ll_debug_url1:
                mEdCustomUrl.setText("");
                if (mCkDebugUrl1.isChecked()) {
                    mCkDebugUrl1.setChecked(false);
                } else {
                    mCkDebugUrl1.setChecked(true);
                }
                if (ckPreReleaseUrl.isChecked()) {
                    ckPreReleaseUrl.setChecked(false);
                }
                if (mCkReleaseUrl.isChecked()) {
                    mCkReleaseUrl.setChecked(false);
                }
                if (mCkDebugUrl.isChecked()) {
                    mCkDebugUrl.setChecked(false);
                }
                break;

            case R.id.btn_ok:
                PreferenceStore preferenceStore = new PreferenceStore(DynamicHostActivity.this, "debugUrl");
                // Passes when any box is checked or the text field is non-empty. Whitespace-only
                // text counts as non-empty, so a single space is accepted and stored as the URL.
                if (mCkDebugUrl.isChecked() || mCkReleaseUrl.isChecked() || ckPreReleaseUrl.isChecked() || !mEdCustomUrl.getText().toString().isEmpty() || mCkDebugUrl1.isChecked()) {
                    if (mCkReleaseUrl.isChecked()) {
                        preferenceStore.putString("debugUrl", "https://ent.service.example/");
                        preferenceStore.putString("parent_host", "https://www.service.example/");
                    } else if (mCkDebugUrl.isChecked()) {
                        preferenceStore.putString("debugUrl", "http://ent01.service.example/");
                        preferenceStore.putString("parent_host", "http://www01.service.example/");
                    } else if (!mEdCustomUrl.getText().toString().isEmpty()) {
                        // The typed text is stored exactly as entered, with no URL check, and no
                        // parent_host is written for it.
                        preferenceStore.putString("debugUrl", mEdCustomUrl.getText().toString());
                    } else if (ckPreReleaseUrl.isChecked()) {
                        preferenceStore.putString("debugUrl", "http://ent02.staging.example/");
                        preferenceStore.putString("parent_host", "http://www02.staging.example/");
                    }else if (mCkDebugUrl1.isChecked()) {
                        preferenceStore.putString("debugUrl", "http://ent01.service.example:8000/");
                        preferenceStore.putString("parent_host", "http://user01.service.example:8000/");
                    }

                    ToastUtils.showBottom("修改成功，请重新登录");
                    // Logout runs right away, while the exit below runs one second later on the
                    // main thread.
                    SessionManager.getInstance().logout();
                    // Restart the app after a short delay so the new host takes effect
                    Observable.timer(1L, TimeUnit.SECONDS).subscribeOn(Schedulers.computation())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(ignored -> BaseApplication.exitApp());
                } else {
                    ToastUtils.showBottom("请选择服务器地址");
                }
                break;
        }
    }

    // Replaces the base URL of the shared Retrofit instance via reflection
    private void setBaseUrl(String url) {
        // A null Retrofit makes this a no-op. Otherwise the private "baseUrl" field is overwritten
        // in place on the shared instance. HttpUrl.get throws IllegalArgumentException for a
        // malformed url, and none of the catch blocks below handle that, so it reaches the caller.
        Retrofit retrofit = BaseApplication.appComponent.getRetrofit();
        if (retrofit != null) {
            Class<?> retrofitClass = retrofit.getClass();
            Field baseUrl;
            try {
                baseUrl = retrofitClass.getDeclaredField("baseUrl");
                baseUrl.setAccessible(true);
                baseUrl.set(retrofit, HttpUrl.get(url));

            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
    }

}
