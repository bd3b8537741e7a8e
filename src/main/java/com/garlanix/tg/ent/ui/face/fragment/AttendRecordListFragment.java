/*
 * Lists attendance records for one selected day, with an alphabetical side bar for jumping through
 * the list and a search overlay for filtering by name. setCurrentPage asks the presenter for that
 * day's records. onDataReceived copies them into allItems and maps each section header to its
 * first position, then hands them to the base list. The side bar scrolls using that map, the
 * search box filters allItems into a separate adapter, and the calendar menu action changes
 * selectedDate and reloads. setSearchMode switches visibility between the main list area and the
 * search container.
 */
package com.garlanix.tg.ent.ui.face.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.BaseToolbarListFragment;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.DateTimeUtils;
import com.garlanix.tg.ent.common.utils.KeyboardUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.widget.picker.DatePicker;
import com.garlanix.tg.ent.common.widget.picker.DatePickerPopup;
import com.garlanix.tg.ent.common.widget.picker.date.DateUtils;
import com.garlanix.tg.ent.common.widget.view.SideBar;
import com.garlanix.tg.ent.ui.face.activity.StudentAttendRecordActivity;
import com.garlanix.tg.ent.ui.student.widget.SearchView;

import app.attendance.adapter.StudentAttendRecordAdapter;
import app.attendance.model.StudentSchoolAttendance;
import attend.contract.ProfileContract;
import attend.presenter.AttendRecordPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttendRecordListFragment extends BaseToolbarListFragment<AttendRecordPresenter> implements ProfileContract.ProfileView {

    @BindView(R.id.sidebar)
    SideBar mSidebar;
    @BindView(R.id.tv_showchar)
    TextView mTvShowchar;
    @BindView(R.id.tv_main_title)
    TextView mTitle;

    @BindView(R.id.ed_search_key_words)
    SearchView mSearchEditor;
    @BindView(R.id.search_list)
    RecyclerView mSearchList;
    @BindView(R.id.fl_search_container)
    FrameLayout mSearchContainer;
    @BindView(R.id.tv_btn_cancel)
    TextView tvBtnCancel;

    @OnClick({R.id.tv_btn_cancel})
    public void onViewClicked(View view) {
        // The cancel button is the only click routed here; it leaves search mode.
        switch (view.getId()) {
            case R.id.tv_btn_cancel:
                setSearchMode(false);
                break;
            default:
                break;
        }
    }

    /**
     * Snapshot of the most recent load. Search filtering reads from it. It stays null until
     * onDataReceived first runs.
     */
    private ArrayList<StudentSchoolAttendance> allItems;
    private StudentAttendRecordAdapter searchAdapter;

    private StudentAttendRecordAdapter listAdapter;
    /**
     * Date string in display form. It serves as the toolbar title and seeds the date picker. It is
     * reformatted to yyyy-MM-dd when the request is made.
     */
    private String selectedDate;
    /**
     * Read from the "eId" argument. It is returned as the shop id and passed into every
     * record-screen intent.
     */
    private String recordId;

    /**
     * Maps each section header to the position where it first appears. It is rebuilt on every data
     * load.
     */
    private Map<String, Integer> letterIndexMap = new HashMap<>();
    /**
     * The first resume skips onRefresh so the initial load is not requested twice. Every later
     * resume reloads the list, for example when an activity started from here finishes.
     */
    private boolean firstResume = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attend_record_list;
    }


    @Override
    protected String getToolbarTitle() {
        return selectedDate;
    }


    @Override
    protected void onDataReceived(Object data) {
        // The data is assumed to be a list of StudentSchoolAttendance; the raw cast does not check
        // the element type.
        List<StudentSchoolAttendance> tplist = (List)data;
        if(allItems == null){
            allItems = new ArrayList<>();
        }
        // allItems is cleared before the new records are added, so it mirrors only the latest
        // response and never accumulates earlier ones.
        allItems.clear();
        allItems.addAll(tplist);

        letterIndexMap.clear();
        if(!CollectionUtils.isEmpty(tplist)){
            // Only the first index of each header is stored. For example, headers A, A, B give A→0
            // and B→2.
            for(int i = 0; i < tplist.size(); i++){
                if(!letterIndexMap.containsKey(tplist.get(i).getSectionHeader())){
                    letterIndexMap.put(tplist.get(i).getSectionHeader(), i);
                }
            }
        }
        super.onDataReceived(tplist);
    }

    @Override
    protected void onBeforeInflate() {
        super.onBeforeInflate();
        // The list starts on today's date.
        selectedDate = DateTimeUtils.formatTime(System.currentTimeMillis(), "");
        recordId = BundleUtils.getFragmentArguments(this).getString("eId");
    }

    @Override
    protected void initParams() {
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    protected void initViews() {
        super.initViews();

        mSidebar.setTextView(mTvShowchar);
        //设置右侧触摸监听
        mSidebar.setOnTouchingLetterChangedListener(s -> {
            //该字母首次出现的位置
            int position = letterIndexMap.get(s) == null ? -1 : letterIndexMap.get(s);
            if (position != -1) {
                scrollToPosition(position);
            }
        });

        initSearch();
    }

    private void initSearch(){
        // Gaining focus enters search mode. Losing focus is ignored; search mode is left only
        // through cancel or the calendar action.
        mSearchEditor.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                setSearchMode(true);
            }
        });

        mSearchEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The filter runs after every edit, including the setText("") inside
                // setSearchMode(false).
                filterItems();
            }
        });


        mSearchList.setLayoutManager(new LinearLayoutManager(activity));

        // Built with false, whereas the main list's adapter is built with true.
        searchAdapter = new StudentAttendRecordAdapter(false);
        searchAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.rl_attend_container) {
                // Opens the student's record screen with recordId and the tapped item's student id
                // and name.
                startActivity(StudentAttendRecordActivity.getStartIntent(activity, recordId, searchAdapter.getItem(position).getStudentId(), searchAdapter.getItem(position).getName()));
            }
        });

        View viewSearchHead = createHeaderView(mSearchList);
        searchAdapter.setHeaderView(viewSearchHead);
        mSearchList.setAdapter(searchAdapter);
    }

    private void filterItems() {
        // The keyword is trimmed, so a box holding only spaces counts as empty and shows all of
        // allItems.
        String keyword = mSearchEditor.getText().toString().trim();
        if(StringUtils.isEmpty(keyword)){
            searchAdapter.setNewData(allItems);
        }else{
                List<StudentSchoolAttendance> tpList = new ArrayList<>();
            if(!CollectionUtils.isEmpty(allItems)){
                for(StudentSchoolAttendance item : allItems){
                    // String.contains is case-sensitive and matches anywhere in the name. For
                    // example, keyword "an" matches both "Ann" and "Dan".
                    if(item.getName().contains(keyword)){
                        tpList.add(item);
                    }
                }
            }
            searchAdapter.setNewData(tpList);
        }
    }

    private void showDatePicker(){
        new DatePickerPopup.Builder(activity)
                .setSelectedDate(DateUtils.fromString(selectedDate, ""))
                .setTitle("")
                .setType(DatePicker.Y_M_D)
                .setUnitPattern("")
                .setFormat("")
                .setListener(date->{
                    // The chosen date becomes both the visible title and the query date, and
                    // onRefresh reloads the list for it.
                    selectedDate = date;
                    mTitle.setText(selectedDate);
                    onRefresh();
                })
                .build()
                .show();
    }


    //滚动到指定位置
    private void scrollToPosition(int position) {
        // Any exception from scrolling is printed and swallowed, so it does not escape the side
        // bar's touch listener.
        try {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // scrollToPositionWithOffset exists only on LinearLayoutManager. An offset of 0 puts
            // the target row at the top edge.
            if (layoutManager instanceof LinearLayoutManager) {
                ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setSearchMode(boolean enabled) {
        if (!enabled) {
            mSearchEditor.clearFocus();
            mSearchEditor.setText("");
            KeyboardUtils.hideKeyboard(activity);
            mSidebar.setVisibility(View.VISIBLE);

            // This must follow setText(""): that call triggers filterItems, which refills the
            // search list with allItems, and this line empties it again.
            searchAdapter.setNewData(new ArrayList());
        } else {
            mSidebar.setVisibility(View.GONE);
        }

        // The loadingLayout view and the search container are always shown in opposite states.
        rootView.findViewById(R.id.loadingLayout).setVisibility(enabled ? View.GONE : View.VISIBLE);

        mSearchContainer.setVisibility(enabled ? View.VISIBLE : View.GONE);
        tvBtnCancel.setVisibility(enabled ? View.VISIBLE : View.GONE);

    }


    @Override
    public BaseRecyclerAdapter getListConfig() {
        // The adapter is created once and reused on every call, so the listener registered here
        // stays attached.
        if(listAdapter == null){
            listAdapter = new StudentAttendRecordAdapter(true);
            listAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.rl_attend_container) {
                    startActivity(StudentAttendRecordActivity.getStartIntent(activity, recordId, listAdapter.getItem(position).getStudentId(), listAdapter.getItem(position).getName()));
                }
            });
        }
        return listAdapter;
    }

    @Override
    protected void injectDependencies() {
        createComponent().inject(this);
    }

    public static AttendRecordListFragment newInstance(Bundle params){
        AttendRecordListFragment fragment = new AttendRecordListFragment();
        fragment.setArguments(params);
        return fragment;
    }

    @Override
    public String getShopId() {
        return recordId;
    }

    @Override
    public void setCurrentPage(int page) {
        //刷新签到列表
        presenter.getAttendRecordList( DateTimeUtils.reformatDate(selectedDate, "", "yyyy-MM-dd"));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_attend_record_calendar, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_attend_record_calendar:
                // Search mode is closed before the picker opens, so the reloaded data appears in
                // the main list.
                setSearchMode(false);
                showDatePicker();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // firstResume is set to false only after the check, so only the very first resume skips
        // the reload.
        if (!firstResume) {
            onRefresh();
        }
        firstResume = false;
    }
}
