/*
 * Full-screen form for editing a delivery address: a region chosen from a picker, plus free-text
 * address, recipient name and phone. One params map collects the values. onCreate seeds it with
 * the region ids already in the ReceivingInfo, and the picker replaces those ids. submit adds the
 * non-blank text fields and hands the map to the listener. A tap outside the inner panel dismisses
 * the dialog, but submit does not.
 */
package com.garlanix.tg.ent.ui.shop.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.ui.shop.model.ReceivingInfo;
import com.garlanix.tg.ent.ui.shop.model.Region;

import shop.area.AreaPopup;

import java.util.HashMap;
import java.util.Map;

public class ReceivingInfoDialog extends Dialog {

    @BindView(R.id.tv_region)
    TextView mTvRegion;

    @BindView(R.id.et_address)
    EditText mEtAddress;

    @BindView(R.id.et_people)
    EditText mEtPeople;

    @BindView(R.id.et_phone)
    EditText mEtPhone;

    private ReceivingInfo info;

    /**
     * Request values keyed "provinceId", "cityId", "areaId", "address", "name" and "phone". The
     * listener receives this same map instance, not a copy.
     */
    private Map<String, Object> params;

    /**
     * Needed by AreaPopup.show. Because the constructor casts to Activity, the dialog must be
     * created with an Activity context.
     */
    private Activity activity;

    private OnSubmitListener listener;

    public void setOnSubmitListener(OnSubmitListener listener) {
        this.listener = listener;
    }

    public ReceivingInfoDialog(@NonNull Context context, ReceivingInfo info) {
        super(context, R.style.dialog_common);

        activity = (Activity) context;

        this.info = info;

        params = new HashMap<>();
    }

    /**
     * Fields that are blank after trimming are left out of params. The first listener argument is
     * the region label followed by the address; since the label ends in a space, "P C A " plus "12
     * Road" gives "P C A 12 Road".
     */
    private void submit() {
        String address = mEtAddress.getText().toString().trim();
        //地址不进行限制
        if (!StringUtils.isEmpty(address)) {
            params.put("address", address);
        }

        String people = mEtPeople.getText().toString().trim();
        if (!StringUtils.isEmpty(people)) {
            params.put("name", people);
        }

        String phone = mEtPhone.getText().toString().trim();
        if (!StringUtils.isEmpty(phone)) {
            params.put("phone", phone);
        }

        if (listener != null) {
            listener.onSubmit(mTvRegion.getText().toString() + address, params);
        }
    }

    private void setFullScreen() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();

            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;

            window.setAttributes(params);
        }
    }

    private void showRegionPicker() {
        AreaPopup areaPopup = new AreaPopup();

        areaPopup.setOnAreaSelectedListener(selects -> {
            // An empty selection changes neither the label nor the ids.
            if (CollectionUtils.isEmpty(selects)) {
                return;
            }

            StringBuilder region = new StringBuilder();
            for (Region item : selects) {
                region.append(item.getName()).append(" ");
            }

            int level = CollectionUtils.size(selects);

            //初始化
            params.remove("provinceId");
            params.remove("cityId");
            params.remove("areaId");


            // The ids were removed first, so picking a shorter path leaves no stale value behind:
            // two levels after an earlier three send no areaId. areaId is set only when exactly
            // three levels are picked.
            if (level >= 1) {
                params.put("provinceId", selects.get(0).getId());
            }

            if (level >= 2) {
                params.put("cityId", selects.get(1).getId());
            }

            if (level == 3) {
                params.put("areaId", selects.get(2).getId());
            }

            mTvRegion.setText(region.toString());

        });

        // info and its region must be non-null here. The popup lists the region's children and is
        // anchored to the dialog's decor view.
        areaPopup.show(activity, info.getRegion().getChildRegionList(), getWindow().getDecorView());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Matching the parent in both directions lets the outer ll_content cover the screen and
        // catch taps outside the panel.
        setFullScreen();
    }

    @OnClick({R.id.btn_save, R.id.tv_region})
    public void onClick(View view) {
        // Both bound views call this method, and the view id decides which action runs.
        if (view.getId() == R.id.btn_save) {
            submit();
        } else if (view.getId() == R.id.tv_region) {
            showRegionPicker();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_receiving_info);
        ButterKnife.bind(this);

        setCancelable(true);

        mTvRegion.setText(getRegionText());

        mEtAddress.setText(info.getAddress());
        mEtPeople.setText(info.getUserName());
        mEtPhone.setText(info.getUserPhone());

        // ll_content fills the window, so a tap that reaches it closes the dialog.
        findViewById(R.id.ll_content).setOnClickListener(view -> dismiss());

        //拦截点击事件
        findViewById(R.id.ll_dialog_content).setOnClickListener(v -> {});

        // Seeding the ids means a submit without reopening the picker still sends the saved
        // region.
        if (!StringUtils.isEmpty(info.getProvinceId())) {
            params.put("provinceId", info.getProvinceId());
        }

        if (!StringUtils.isEmpty(info.getCityId())) {
            params.put("cityId", info.getCityId());
        }

        if (!StringUtils.isEmpty(info.getAreaId())) {
            params.put("areaId", info.getAreaId());
        }
    }

    /**
     * Each non-empty name is followed by a space, so province "P" and area "A" with no city give
     * "P A ". A null info gives "".
     */
    private String getRegionText() {
        if (info != null) {
            StringBuilder builder = new StringBuilder();
            if (!StringUtils.isEmpty(info.getProvinceName())) {
                builder.append(info.getProvinceName()).append(" ");
            }

            if (!StringUtils.isEmpty(info.getCityName())) {
                builder.append(info.getCityName()).append(" ");
            }

            if (!StringUtils.isEmpty(info.getAreaName())) {
                builder.append(info.getAreaName()).append(" ");
            }

            return builder.toString();
        } else {
            return "";
        }
    }

    public interface OnSubmitListener {

        /**
         * address is the region label joined with the typed address, and params is the dialog's
         * own map.
         */
        void onSubmit(String address, Map<String, Object> params);
    }
}
