/*
 * Shows the inherited info form under a toolbar titled from title_mine_profile and submits it when
 * the menu_finished action is tapped, after hiding the keyboard.
 */
package com.garlanix.tg.ent.ui.mine.fragment;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.KeyboardUtils;

/**
 * A MyInfoFragment with a toolbar and a finished action. Its info views come from fragment_my_info
 * through getContentLayoutId.
 */
public class UserProfileFragment extends MyInfoFragment {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    public static UserProfileFragment newInstance() {
        Bundle args = new Bundle();
        UserProfileFragment fragment = new UserProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        // The parent initData runs first, and the toolbar title is set afterwards.
        super.initData();
        setupToolbarWithResId(mToolbar, R.string.title_mine_profile);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The finished item is inflated after any items the superclass adds to the menu.
        inflater.inflate(R.menu.menu_finished, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_finished) {
            // Hides the soft keyboard before submitInfo runs. Other items skip this branch, and
            // every item, this one included, is still passed to super.
            KeyboardUtils.hideKeyboard(activity);
            submitInfo();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_my_info;
    }
}
