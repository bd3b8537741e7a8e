/*
 * Shared base for the login and registration fragments, typed by a login presenter. When the
 * presenter reports through showResult, success shows a top toast with an icon, opens
 * RegisterGuideActivity and posts a LoginSuccessEvent, while failure only shows a plain toast.
 * Each instance is subscribed to the default EventBus from onCreate to onDestroy. On that event it
 * finishes its host activity, so one success closes the screens of every live subclass, its own
 * included.
 */
package com.garlanix.tg.ent.ui.register.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.LazyFragment;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;
import com.garlanix.tg.ent.ui.register.activity.RegisterGuideActivity;

import ui.contract.LoginContracts;
import app.common.main.modules.business.register.event.LoginSuccessEvent;
import app.account.presenter.BaseLoginPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class RegBaseFragment<T extends BaseLoginPresenter> extends LazyFragment<T> implements LoginContracts.LoginView {
    private void showSuccessDialog(String successMsg) {
        ToastUtils.showTop(activity, successMsg, R.mipmap.denglu_chenggong);
    }

    @Override
    public void showResult(boolean isSuccess, String successMsg) {
        if (isSuccess) {
            Log.d("这里是什么", "a");
            showSuccessDialog(successMsg);
            Log.d("这里是什么", "b");
            // The guide screen is launched before the event is posted, because handling the event
            // also finishes this fragment's own activity, since this instance is registered too.
            startActivity(new Intent(activity, RegisterGuideActivity.class));

            Log.d("这里是什么", "c");
            EventBus.getDefault().post(new LoginSuccessEvent());

        } else {
            showToast(successMsg);
        }
    }

    protected void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(LoginSuccessEvent loginSuccessEvent) {
        if (activity != null)
            activity.finish();
    }
}
