/*
 * Shows a contract page in an embedded AgentWeb browser. When the "status" extra is 1, it also
 * offers an apply button that asks the presenter to confirm the contract whose id came in the "id"
 * extra. The presenter answers through requestData: success shows a toast and closes the screen,
 * and failure shows the error message if one exists. The AgentWeb instance built in initViews
 * receives pause, resume, destroy and key events forwarded from the activity.
 */
package com.garlanix.tg.ent.ui.mine.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.just.agentweb.AgentWeb;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.activity.MVPActivity;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;
import com.garlanix.tg.ent.network.NetworkError;

import f.f.a.c.k.s.contract.ContractListContract;
import f.f.a.c.k.s.presenter.ContractPresenter;

/**
 * 描述:合作签订
 */
public class ContractH5Activity extends MVPActivity<ContractPresenter> implements ContractListContract.View{

    /**
     * Assigned at the end of initViews; the lifecycle and key overrides use it without a null
     * check, so they depend on initViews having run.
     */
    AgentWeb mAgentWeb;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_h5;
    }

    @Override
    protected void initViews() {

        TextView mTvTitle = (TextView) findViewById(R.id.tv_title);
        TextView  mTvActionMenu = (TextView) findViewById(R.id.tv_action_menu);
        TextView mTvApply = findViewById(R.id.tv_apply);
        mTvActionMenu.setVisibility(View.GONE);
        mTvTitle.setText("合同详情");
        mTvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is read when the button is tapped; -1 means the extra is missing, and
                // then only a toast is shown and no request is sent.
                int id = getIntent().getIntExtra("id", -1);
                if (id != -1)
                    presenter.getContractConfirm(id);
                else
                    showLongToast("合同错误");

            }
        });

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        // Only status 1 shows the apply button; any other value, including a missing extra (-1),
        // hides it.
        int status = getIntent().getIntExtra("status", -1);
        if(status == 1){
            mTvApply.setVisibility(View.VISIBLE);

        }else {
            mTvApply.setVisibility(View.GONE);
        }
        String url = getIntent().getStringExtra("url");

        ViewGroup ll_browser_container = (ViewGroup) findViewById(R.id.ll_browser_container);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

         // The browser view is added to the container with match-parent size in both directions
         // and loads the "url" extra straight away.
         mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(ll_browser_container, layoutParams)
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url);


    }

    @Override
    protected void initToolbar() {

        // Injects presenter, which the apply button's click handler calls.
        createComponent().inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        mAgentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If AgentWeb handles the key, the event stops here; otherwise the activity's default
        // handling applies.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onPause() {
        // The web view is paused before the activity's own pause runs; on resume the order is the
        // same, web view first.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void requestData(boolean success, Object obj, NetworkError error) {
        if (success) {
            showLongToast("同意合同成功");
            finish();
        } else {
            // A null error or an error without a message shows nothing, and the screen stays open.
            if (error != null && error.getMessage() != null) {
                ToastUtils.showBottom(error.getMessage());
            }
        }

    }
}
