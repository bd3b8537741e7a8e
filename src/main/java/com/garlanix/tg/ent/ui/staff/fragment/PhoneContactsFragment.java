/*
 * Lists all phone contacts with an alphabet side bar and shows which ones have an invite state in
 * the cached staff list. Picking a contact opens AddOrEditTeacherActivity. tryLoadData sets up the
 * toolbar, eId, adapter and side bar, requests contacts permission and asks the presenter for
 * every contact, and onResume asks again each time the fragment resumes. onPhoneContactsLoaded
 * builds letterPositions, which side bar touches read to jump the list, and merges cached invite
 * states into the adapter. The search row opens ContactSearchActivity for the same eId.
 */
package com.garlanix.tg.ent.ui.staff.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.LazyFragment;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.LogUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;
import com.garlanix.tg.ent.common.widget.view.SideBar;
import com.garlanix.tg.ent.ui.manager.activity.AddOrEditTeacherActivity;
import com.garlanix.tg.ent.ui.staff.activity.ContactSearchActivity;
import com.garlanix.tg.ent.ui.staff.adapter.ContactsAdapter;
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

public class PhoneContactsFragment extends LazyFragment<PhoneContactPresenter>  implements PhoneContactContract.View{
    private static final String TAG = "PhoneContactsFragment";
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.tv_showchar)
    TextView mTvShowchar;
    @BindView(R.id.sidebar)
    SideBar mSidebar;
    @BindView(R.id.phone_contact_list_view)
    ListView mListView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    ContactsAdapter adapter;
    /**
     * Maps a first letter to the list index where that letter's run starts. It is rebuilt on every
     * non-empty load.
     */
    Map<String, Integer> letterPositions = new HashMap<>();
    /**
     * Mobile of the last contact picked. On result code 2, onAddSubUserResult marks it with state
     * 1.
     */
    private String mobile;

    private String eId;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_phone_contacts;
    }

    @Override
    protected void initData() {
        tryLoadData();

    }
    private void tryLoadData() {
        setupToolbarWithResId(mToolbar, R.string.title_mobile_contacts);
        eId = BundleUtils.getFragmentArguments(this).getString("eId");
        adapter = new ContactsAdapter(context);
        mListView.setAdapter(adapter);
        mSidebar.setTextView(mTvShowchar);
        PermissionHelper.request(activity, new PermissionHelper.PermissionListener() {
            @Override
            public void onGranted() {
                presenter.loadPhoneContacts(context,null);
            }

            @Override
            public void onDenied() {
                // Without the permission an empty result is shown
                onPhoneContactsLoaded(true,new ArrayList<PhoneContact>());
            }
        }, PermissionRequester.CONTACTS_PERMISSIONS);
        setupListeners();
    }
    private void setupListeners() {
        // Picking a contact passes its mobile, name and eId to the add-or-edit screen instead of
        // sending addSubUser from here.
        adapter.setListener((mobile, name) -> {
            PhoneContactsFragment.this.mobile=mobile;
            Intent intent =new Intent(activity, AddOrEditTeacherActivity.class);
            intent.putExtra("mobile",mobile);
            intent.putExtra("name",name);
            intent.putExtra("eId",eId);
            startActivity(intent);
        });
        mSidebar.setOnTouchingLetterChangedListener(letter -> {
            // A letter with no recorded run maps to -1 and leaves the list where it is. Otherwise
            // the list selects the first row of that run.
            Integer position = letterPositions.get(letter) == null ? -1 : letterPositions.get(letter);
            if (position != -1) mListView.setSelection(position);
        });
    }

    @Override
    public void onPhoneContactsLoaded(boolean success, List<PhoneContact> list) {
        if (CollectionUtils.isEmpty(list)){
            // An empty load shows the empty layout but leaves the adapter's earlier items and
            // letterPositions as they were.
            layoutEmpty.setVisibility(View.VISIBLE);
            return;
        }
        layoutEmpty.setVisibility(View.GONE);
        // Records the first index of each run of equal letters. For example, first chars A, A, B
        // give A→0 and B→2. A letter that reappears later is overwritten with the later index.
        letterPositions.clear();
        String lastFirstChar = "";
        for (int i = 0; i < list.size(); i++) {
            PhoneContact contacts = list.get(i);
            String letter = StringUtils.getFirstLetter(contacts.getFirstChar());
            if (!lastFirstChar.equals(letter)) {
                lastFirstChar = letter;
                letterPositions.put(letter, i);
            }
        }
        // Cached values are printed to text and read as doubles before truncating, so a stored 1
        // and 1.0 both become 1.
        Map<String,Object> serviceMap =  LocalStorage.getInstance().getObject(
                "CACHE_STAFF_LIST",Map.class);
        Map<String,Integer> staffPhoneMaps = new HashMap<>();
        for (String key : serviceMap.keySet()) {
            staffPhoneMaps.put(key,Double.valueOf(""+serviceMap.get(key)).intValue());
        }
        adapter.setInviteStates(staffPhoneMaps);
        adapter.setItems(list);

    }


    @Override
    protected void initViews() {
        createComponent().inject(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up contacts and cached invite states that changed while
        // the fragment was not shown.
        presenter.loadPhoneContacts(context,null);// 刷新数据
    }

    @OnClick(R.id.layout_search)
    public void onViewClicked() {
        startActivity(ContactSearchActivity.createIntent(context,eId));
    }

    public static PhoneContactsFragment newInstance(Bundle bundle) {
        PhoneContactsFragment tabTopNewsFragment = new PhoneContactsFragment();
        tabTopNewsFragment.setArguments(bundle);
        return tabTopNewsFragment;
    }

    @Override
    public void onAddSubUserResult(boolean success, String errorMessage, Object playload) {
        try {
            if (success) {
                // 'code' passes through Float, so 2.0 becomes 2. Codes 1 and 3 swap in fixed
                // messages. Code 2 also sets the saved mobile to state 1, redraws the list and
                // writes the states to the cache. Any other code keeps the server's msg.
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
                ToastUtils.showBottom(msg);
            } else {
                ToastUtils.showBottom("添加成员失败" + errorMessage);
            }
        } catch (Exception e) {
            // Parse failures are logged with no toast. For example, a missing code makes
            // Float.valueOf get the text "null" and throw.
            LogUtils.error(TAG, "addSubUserCompleted", e);
        }
    }
}
