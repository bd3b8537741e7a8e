/*
 * Lists an enterprise's homework with paging, keyword search and a button to assign new homework.
 * The "eId" argument scopes every page request, and setCurrentPage sends the search box's current
 * text with each page. Opening a homework or the assign screen uses request code 145, and an OK
 * result from either reloads the list through onRefresh.
 */
package com.garlanix.tg.ent.ui.work.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.BaseToolbarListFragment;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.KeyboardUtils;
import com.garlanix.tg.ent.ui.work.activity.AssignHomeworkActivity;
import com.garlanix.tg.ent.ui.work.activity.WorkManagerActivity;

import app.homework.HomeworkListPresenter;
import app.homework.adapter.HomeWorkListAdapter;
import f.f.a.c.k.o0.homeworkcontract.HomeworkListContract;

public class HomeWorkListFragment extends BaseToolbarListFragment<HomeworkListPresenter> implements HomeworkListContract.HomeworkListCallback{
  @BindView(R.id.ed_key_words)
  EditText edKeyWords;
  @BindView(R.id.iv_delete_text)
  ImageView ivDeleteText;
  private HomeWorkListAdapter adapter;
  private String eId;

  public static HomeWorkListFragment newInstance(Bundle bundle) {
    HomeWorkListFragment fragment = new HomeWorkListFragment();
    fragment.setArguments(bundle);
    return fragment;
  }


  @Override
  protected int getLayoutId() {
    return R.layout.fragment_home_work_list;
  }

  @Override
  protected void onBeforeInflate() {
    super.onBeforeInflate();
    // Taken from the arguments before the views are inflated; it stays null if the key is absent.
    eId = BundleUtils.getFragmentArguments(this).getString("eId");
  }

  @Override
  protected void initViews() {
    super.initViews();
    edKeyWords.addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear icon shows only while there is text; tapping it sets empty text, which hides
        // it again.
        if (!TextUtils.isEmpty(s)) {
          ivDeleteText.setVisibility(View.VISIBLE);
        } else {
          ivDeleteText.setVisibility(View.GONE);
        }


      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });

    edKeyWords.setOnEditorActionListener((v, actionId, event) -> {
      // The keyboard's search key hides the keyboard and reloads, but only once the presenter is
      // injected; returning false leaves the event to default handling as well.
      if (actionId == EditorInfo.IME_ACTION_SEARCH && presenter != null) {
        KeyboardUtils.hideKeyboard(activity);
        onRefresh();
      }

      return false;
    });
  }

  @Override
  protected void initParams() {
    // The presenter is filled in here by dependency injection.
    createComponent().inject(this);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Both launches below use 145, so an OK return from either the assign screen or the manager
    // screen reloads the list.
    if (requestCode == 145 && resultCode == Activity.RESULT_OK) {
      onRefresh();
    }
  }

  @OnClick({R.id.iv_delete_text, R.id.tv_btn_search, R.id.tv_send_homework})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_delete_text:
        edKeyWords.setText("");
        break;
      case R.id.tv_btn_search:
        KeyboardUtils.hideKeyboard(activity);
        onRefresh();
        break;
      case R.id.tv_send_homework:
        startActivityForResult(AssignHomeworkActivity.createIntent(activity, eId + ""), 145);
        break;
    }
  }

  @Override
  public BaseRecyclerAdapter getListConfig() {
    // The adapter is built once and reused. Its click handler looks up the item at the tapped
    // position and opens that homework's manager screen.
    if (adapter == null) {
      adapter = new HomeWorkListAdapter(recyclerView);
      adapter.setOnItemClickListener((itemView, position) -> {
                startActivityForResult(WorkManagerActivity.createIntent(activity, eId, adapter.getItem(position).getId()), 145);
            });
    }
    return adapter;
  }

  @Override
  public void setCurrentPage(int currentPage) {
    // The page index and size come from the base list; the keyword is the raw search text,
    // untrimmed, and empty when no search was typed.
    presenter.getHomeWorkList(eId,currentPage, getPageSize(), edKeyWords.getText().toString());
  }

  @Override
  public boolean shouldLazyLoad() {
    // The base list decides when the first page loads, instead of loading on creation.
    return true;
  }

  @Override
  protected String getToolbarTitle() {
    return "作业管理";
  }

}
