/*
 * Gives fragments a shared loading dialog, toast shortcuts, toolbar setup through the host
 * activity, and activity starts that carry a transition animation. The dialog is created on the
 * first show call, reused by later calls and cancelled when the fragment is destroyed. Every start
 * method writes the chosen transition's ordinal into the intent under "transition_animation". It
 * then applies that transition's enter and exit animations to the host activity. The fragment's
 * hidden state is saved with the instance state and read back in onCreate.
 */
package com.garlanix.tg.ent.common.base.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.activity.BaseActivity;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.widget.dialog.DialogFactory;
import com.garlanix.tg.ent.common.widget.dialog.LoadingDialog;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;
import com.garlanix.tg.ent.enums.ActivityTransition;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends Fragment  {

    /**
     * Created by the first showProgressDialog call made while an activity is attached, then kept
     * and reused.
     */
    private LoadingDialog progressDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every subclass takes part in the options menu without opting in.
        setHasOptionsMenu(true);
        if (savedInstanceState != null) {
            // On a restore, stateVisible takes the isHidden() value saved in onSaveInstanceState.
            // With no saved state it keeps its default of true.
            stateVisible = savedInstanceState.getBoolean(SAVE_STATE_KEY);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a dialog that is still showing is cancelled and dropped; a dialog already dismissed
        // stays referenced.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }

    public synchronized void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            // Makes the dialog cancelable before dismissing it, so when this instance is shown
            // again it can be cancelled whatever flag created it.
            progressDialog.setCancelable(true);
            progressDialog.dismiss();
        }
    }

    public synchronized void showProgressDialog(String msg) {
        showProgressDialog(msg, true);
    }

    public synchronized void showProgressDialog(String msg, boolean cancelable) {
        // The cancelable flag is applied only when the dialog is first created; later calls reuse
        // the dialog and leave its setting as it is. Without an attached activity, nothing is
        // created or shown.
        if (progressDialog == null && getActivity() != null) {
            progressDialog = DialogFactory.createLoadingDialog(getActivity());
            progressDialog.setCancelable(cancelable);
        }

        if (progressDialog != null) {
            // A null or empty message is shown as an empty string, which also clears any text left
            // from an earlier call.
            if (StringUtils.isEmpty(msg)) {
                progressDialog.setMessage("");
            } else {
                progressDialog.setMessage(msg);
            }
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }

    }

    /**
     * Hook for subclasses that inject themselves (createComponent().inject(this)); runs before
     * the presenter is attached.
     */
    protected void injectDependencies() {
    }

    public final void showToast(String msg) {
        ToastUtils.showText(msg);
    }

    public final void showLongToast(String msg) {
        ToastUtils.showBottom(msg);
    }

    public final void showServerBusyToast() {
        ToastUtils.showText(getString(R.string.server_busy));
    }

    /**
     * The host activity must be a BaseActivity; any other host fails on the cast.
     */
    public void setupToolbar(Toolbar toolbar, String title) {
        ((BaseActivity) getActivity()).setupToolbarWithTitle(toolbar, title);
    }

    public void setupToolbarWithResId(Toolbar toolbar, int resId) {
        setupToolbar(toolbar, getString(resId));
    }

    @Override
    public void startActivity(Intent intent) {
        ActivityTransition transition = ActivityTransition.getDefaultInTransition();
        // The ordinal lets the started activity look up the same transition, so reordering the
        // ActivityTransition constants changes what the stored numbers mean.
        intent.putExtra("transition_animation", transition.ordinal());
        super.startActivity(intent);
        // Runs after the start call and dereferences getActivity(), so these start methods work
        // only while the fragment is attached.
        getActivity().overridePendingTransition(transition.inAnimId, transition.outAnimId);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        ActivityTransition transition = ActivityTransition.getDefaultInTransition();
        intent.putExtra("transition_animation", transition.ordinal());
        super.startActivityForResult(intent, requestCode);
        getActivity().overridePendingTransition(transition.inAnimId, transition.outAnimId);
    }

    protected void startActivityWithTransition(Intent intent, ActivityTransition transition) {
        intent.putExtra("transition_animation", transition.ordinal());
        super.startActivity(intent);
        getActivity().overridePendingTransition(transition.inAnimId, transition.outAnimId);
    }

    public void startActivityForResultWithTransition(Intent intent, int requestCode, ActivityTransition transition) {
        intent.putExtra("transition_animation", transition.ordinal());
        super.startActivityForResult(intent, requestCode);
        getActivity().overridePendingTransition(transition.inAnimId, transition.outAnimId);
    }


    private boolean stateVisible = true;

    //是否隐藏了，true表示隐藏
    public boolean isStateVisible() {
        return stateVisible;
    }


    /**
     * Bundle key under which the fragment's isHidden() state is saved and later read back.
     */
    private static final String SAVE_STATE_KEY = "fragmentation_state_save_status";


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(SAVE_STATE_KEY, isHidden());
    }




}
