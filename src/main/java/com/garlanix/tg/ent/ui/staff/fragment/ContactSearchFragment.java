/*
 * Searches phone contacts by a typed name and lets the user add one as a sub-user of the
 * enterprise whose eId comes in the fragment arguments. A search starts from the ensure button or
 * the keyboard's search action, asks for contacts permission, and then has the presenter load
 * matching contacts. The results arrive in onPhoneContactsLoaded, which merges cached invite
 * states into the adapter. Picking a contact sends an addSubUser request, and onAddSubUserResult
 * reports the outcome. For code 2 it also records the invite in the adapter and the cache.
 */
package com.garlanix.tg.ent.ui.staff.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.LazyFragment;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.LogUtils;
import com.garlanix.tg.ent.common.utils.UiUtils;
import com.garlanix.tg.ent.ui.staff.adapter.ContactsSearchAdapter;
import com.garlanix.tg.ent.ui.staff.model.PhoneContact;

import app.storage.LocalStorage;
import app.permission.PermissionHelper;
import app.permission.PermissionRequester;
import app.staff.contract.PhoneContactContract;
import app.staff.presenter.PhoneContactPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactSearchFragment extends LazyFragment<PhoneContactPresenter> implements PhoneContactContract.View {
    private static final String TAG = "ContactSearchFragment";
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.edit_search_name)
    EditText editSearchName;
    @BindView(R.id.phone_contact_list_view)
    ListView mListView;
    ContactsSearchAdapter adapter;
    /**
     * Mobile of the contact last picked in the list. onAddSubUserResult uses it to mark that
     * contact as invited.
     */
    private String mobile;
    private String eId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_phone_contacts_search;

    }


    @Override
    protected void initViews() {
        createComponent().inject(this);

    }

    @Override
    protected void initData() {
        // The arguments supply the eId that every addSubUser request carries.
        eId = BundleUtils.getFragmentArguments(this).getString("eId");
        setupAdapter();
        tryLoadData();

    }

    @OnClick(R.id.txt_ensure)
    public void onViewClicked() {
        searchContacts();
        UiUtils.hideKeyboard(activity);
    }
    private void searchContacts() {
        final String name = editSearchName.getText().toString();
        // An empty name only shows a prompt and never asks for permission.
        if (TextUtils.isEmpty(name)) {
           showToast("请输入姓名");
        } else {
            PermissionHelper.request(activity, new PermissionHelper.PermissionListener() {
                @Override
                public void onGranted() {
                    presenter.loadPhoneContacts(context,name);
                }

                @Override
                public void onDenied() {
                    // Without the permission an empty result is shown
                    onPhoneContactsLoaded(true,new ArrayList<PhoneContact>());
                }
            }, PermissionRequester.CONTACTS_PERMISSIONS);

        }

    }

    public void tryLoadData() {
        editSearchName.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId== EditorInfo.IME_ACTION_SEARCH){
                searchContacts();
                UiUtils.hideKeyboard(activity);
            }
            // Returning true marks every editor action as handled, not just the search action.
            return true;
        });
    }
    private void setupAdapter() {
        adapter = new ContactsSearchAdapter(context);
        mListView.setAdapter(adapter);
        adapter.setListener((mobile, name) -> {
            ContactSearchFragment.this.mobile = mobile;
            Map<String, Object> params = new HashMap<>();
            params.put("eId", eId);
            params.put("name", name);
            params.put("mobile", mobile);
            presenter.addSubUser(params);
        });
    }
    @Override
    public void onPhoneContactsLoaded(boolean success, List<PhoneContact> list) {
        // An empty result clears the adapter's previous items, shows the empty layout and returns
        // early.
        if (CollectionUtils.isEmpty(list)){
            adapter.setItems(new ArrayList<PhoneContact>());
            layoutEmpty.setVisibility(View.VISIBLE);
            return;
        }
        layoutEmpty.setVisibility(View.GONE);
        // Each cached value is printed to text and read as a double before truncating, so a stored
        // 1 or 1.0 both give 1.
        Map<String,Object> serviceMap =  LocalStorage.getInstance().getObject(
                "CACHE_STAFF_LIST",Map.class);
        Map<String,Integer> staffPhoneMaps = new HashMap<>();
        for (String key : serviceMap.keySet()) {
            staffPhoneMaps.put(key,Double.valueOf(""+serviceMap.get(key)).intValue());
        }
        adapter.setInviteStates(staffPhoneMaps);
        adapter.setItems(list);
    }

    /**
     * The bundle must contain the eId that initData reads.
     */
    public static ContactSearchFragment newInstance(Bundle bundle) {
        ContactSearchFragment tabTopNewsFragment = new ContactSearchFragment();
        tabTopNewsFragment.setArguments(bundle);
        return tabTopNewsFragment;
    }

    @Override
    public void onAddSubUserResult(boolean success, String errorMessage, Object playload) {
        try {
            if (success) {
                // The payload is read as JSON, and 'code' goes through Float so a value like 2.0
                // becomes 2. Codes 1 and 3 only replace the message. Code 2 also sets the saved
                // mobile to state 1, redraws the list and writes all invite states back to the
                // cache. Any other code shows the server's msg.
                Map<String, Object> json = new Gson().fromJson(playload + "", Map.class);
                Integer code = Float.valueOf(json.get("code") + "").intValue();
                String msg = json.get("msg") + "";
                if (code == 1) {
                    msg = "添加成功,待员工注册确认";
                } else if (code == 2) {
                    msg = "添加成功,待员工确认";
                    adapter.setInviteState(this.mobile,1);
                    adapter.notifyDataSetChanged();
                    LocalStorage.getInstance().putObject("CACHE_STAFF_LIST",
                            adapter.getInviteStates());
                } else if (code == 3) {
                    msg = "该员工已添加";
                }
                showToast(msg);
            } else {
                showToast("添加成员失败" + errorMessage);
            }
        } catch (Exception e) {
            // Any parsing failure is logged and no toast is shown. For example, a missing code
            // makes Float.valueOf read the text "null" and throw.
            LogUtils.error(TAG, "addSubUserCompleted", e);
        }
    }

}
