/*
 * Shows the teacher contact cards that the presenter loads, as a picker. Tapping a contact puts it
 * in the result Intent under "contactInfo" with RESULT_OK and finishes the host activity, which is
 * the result that ChatFragment.onActivityResult reads. Refresh is off, and setCurrentPage ignores
 * its page and reloads the whole list.
 */
package com.garlanix.tg.ent.ui.im.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.BaseToolbarListFragment;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.ui.im.model.ContactListBean;

import app.chat.contract.ContactListContract;
import app.im.chat.list.ContactStoreAdapter;
import app.chat.presenter.ContactListPresenterImpl;

import java.util.ArrayList;

/**
 * 联系人名片列表
 */
public class TeacherBusinessCardFragment extends BaseToolbarListFragment<ContactListPresenterImpl> implements ContactListContract.ContactListView {

    private ContactStoreAdapter adapter;

    public static TeacherBusinessCardFragment newInstance(Bundle args) {
        TeacherBusinessCardFragment fragment = new TeacherBusinessCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.title_teacher_business_card);
    }

    @Override
    protected void initParams() {
        createComponent().inject(this);
    }

    @Override
    public boolean shouldLazyLoad() {
        return true;
    }

    @Override
    public BaseRecyclerAdapter getListConfig() {
        // The click listener is attached only when the adapter is first built.
        if (adapter == null) {
            adapter = new ContactStoreAdapter(activity);
            adapter.setOnContactClickListener(v -> {
                Intent intent = new Intent();
                intent.putExtra("contactInfo", v);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            });
        }
        return adapter;
    }

    @Override
    protected void onDataReceived(Object data) {
        ContactListBean contactListBean = (ContactListBean) data;
        // A null result, a null item list or an empty one all become an empty list, so the base
        // class always receives a list.
        if (contactListBean != null
                && contactListBean.getTeacherAddressBookItems() != null
                && contactListBean.getTeacherAddressBookItems().size() > 0) {
            super.onDataReceived(contactListBean.getTeacherAddressBookItems());
        } else {
            super.onDataReceived(new ArrayList<>());
        }
    }

    @Override
    public void setCurrentPage(int page) {
        presenter.getContactList();
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }
}
