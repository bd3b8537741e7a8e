/*
 * Shows attendance groups as expandable rows, each hosting a nested RecyclerView of student rows
 * built by createChildAdapter. Nested adapters report clicks to this adapter, which relays them to
 * the listener set by the host. Selection state lives in the student beans, so bulk operations
 * change flags and then ask refreshSummary or toggleChildItem to update the visible nested list in
 * place. Those helpers use the RecyclerView captured in onAttachedToRecyclerView, and off-screen
 * groups pick up the flags when convert rebinds them.
 */
package com.garlanix.tg.ent.ui.sign.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.ui.sign.model.AttendSummaryInfoV4;
import com.garlanix.tg.ent.ui.sign.model.StudentNurseryItemsBean;

import java.util.List;

public class SelectableAttendSummaryAdapter extends BaseRecyclerAdapter<AttendSummaryInfoV4> implements AttendItemListener, SelectableAttend {
    protected int attendType;
    /**
     * Passed to each default nested AttendStudentAdapter; the layout-taking constructor sets it
     * false.
     */
    private boolean editable;
    private AttendItemListener listener;
    /**
     * Whether nested lists are in edit mode; convert hands it to each new nested adapter, so
     * groups bound later follow the current mode.
     */
    private boolean selectMode;
    /**
     * Set only in onAttachedToRecyclerView and null before attachment, in which case
     * refreshSummary falls back to notifyItemChanged and the other helpers do nothing.
     */
    protected RecyclerView recyclerView;

    public SelectableAttendSummaryAdapter(int attendType) {
        this(attendType, true);
    }

    public SelectableAttendSummaryAdapter(int types, boolean canEdit){
        super(R.layout.item_attend_summary,null);
        this.attendType = types;
        this.editable = canEdit;
    }

    /**
     * Takes a custom layout, as MultiAttendSummaryAdapter does, and disables editing.
     */
    public SelectableAttendSummaryAdapter(int layoutResId, int types){
        super(layoutResId,null);
        this.attendType = types;
        this.editable = false;
    }

    @Override
    protected void convert(BaseViewHolder helper, AttendSummaryInfoV4 item) {
        helper.setText(R.id.tv_attend_type,item.getmTitle())
                .setClickHandler(R.id.ll_attend_type,new BaseRecyclerAdapter.ChildClickListener())
                .setText(R.id.tv_attend_num, String.format("%d人", CollectionUtils.isEmpty(item.getmAttendInfoList())?0:item.getmAttendInfoList().size()))
                .setImageResource(R.id.iv_arrow,item.ismExpand()?R.mipmap.ic_qiandao_xial:R.mipmap.icon_detail);


        //设置二级列表
        helper.setVisible(R.id.attend_list,item.ismExpand());

        // A new nested adapter is built on every bind, so state kept inside a nested adapter does
        // not survive a rebind; only the bean flags and selectMode carry over.
        AttendStudentAdapter adapter = createChildAdapter(item);



        RecyclerView rvList = (RecyclerView) helper.findView(R.id.attend_list);
        rvList.setFocusableInTouchMode(false);
        rvList.requestFocus();
        rvList.setLayoutManager(new LinearLayoutManager(context));
        adapter.setEditMode(selectMode);
        rvList.setAdapter(adapter);
        // Registering this adapter as the nested listener is how child clicks reach onStudentClick
        // and onCourseClick here.
        adapter.setListener(this);
    }

    /**
     * Marks every student in every group selected, then refreshes each group: visible groups are
     * redrawn in place and the rest through notifyItemChanged.
     */
    @Override
    public void selectAll() {
        List<AttendSummaryInfoV4> list = getData();
        for(int i = 0; i < list.size(); i++){
            AttendSummaryInfoV4 summaryInfoV4 = getItem(i);
            List<StudentNurseryItemsBean> studentNurseryItemsBeans = summaryInfoV4.getmAttendInfoList();

            for(StudentNurseryItemsBean bean:studentNurseryItemsBeans){
                bean.setmSelect(true);
            }

            refreshSummary(i);

        }
    }

    @Override
    public void deselectAll() {
        List<AttendSummaryInfoV4> list = getData();
        for(int i = 0; i < list.size(); i++){
            AttendSummaryInfoV4 summaryInfoV4 = getItem(i);
            List<StudentNurseryItemsBean> studentNurseryItemsBeans = summaryInfoV4.getmAttendInfoList();

            for(StudentNurseryItemsBean bean:studentNurseryItemsBeans){
                bean.setmSelect(false);
            }
            refreshSummary(i);

        }
    }

    /**
     * Returns false at the first unselected student; with no groups, or only empty ones, it
     * returns true, and so does isNoneSelected.
     */
    @Override
    public boolean isAllSelected() {
        List<AttendSummaryInfoV4> list = getData();
        for(int i = 0; i < list.size(); i++){
            AttendSummaryInfoV4 summaryInfoV4 = getItem(i);
            List<StudentNurseryItemsBean> studentNurseryItemsBeans = summaryInfoV4.getmAttendInfoList();

            for(StudentNurseryItemsBean bean:studentNurseryItemsBeans){
                if(!bean.ismSelect()){
                    return false;
                }
            }

        }

        return true;
    }

    @Override
    public boolean isNoneSelected() {
        List<AttendSummaryInfoV4> list = getData();
        for(int i = 0; i < list.size(); i++){
            AttendSummaryInfoV4 summaryInfoV4 = getItem(i);
            List<StudentNurseryItemsBean> studentNurseryItemsBeans = summaryInfoV4.getmAttendInfoList();

            for(StudentNurseryItemsBean bean:studentNurseryItemsBeans){
                if(bean.ismSelect()){
                    return false;
                }
            }

        }

        return true;
    }

    @Override
    public int getSelectedCount() {
        int count = 0;

        List<AttendSummaryInfoV4> summaryInfoV4s = getData();
        for(AttendSummaryInfoV4 summaryInfoV4:summaryInfoV4s){
            count += summaryInfoV4.getmAttendInfoList().size();
        }

        return count;
    }

    /**
     * Flips selectMode first so setChildrenSelectMode pushes the new value to each visible nested
     * adapter; groups not on screen get it from convert when they are rebound.
     */
    @Override
    public void toggleSelectMode(){
        setSelectMode(!selectMode);
        setChildrenSelectMode(selectMode);
    }

    @Override
    public void setListener(AttendItemListener listener) {
        this.listener = listener;
    }

    /**
     * Relays a nested row's course click unchanged to the host listener when one is set.
     */
    @Override
    public void onCourseClick(String studentId, String title, int courseId) {
        if(listener!=null){
            listener.onCourseClick(studentId,title,courseId);
        }
    }
    @Override
    public void onStudentClick(String studentId,int attendType,int itemPosition, int childPosition) {
        if(listener!=null){
            listener.onStudentClick(studentId,attendType, itemPosition, childPosition);
        }
    }

    @Override
    public void onItemChecked(StudentNurseryItemsBean itemsBean) {

    }

    /**
     * Default nested adapter; subclasses override this to supply a different row type.
     */
    protected AttendStudentAdapter createChildAdapter(AttendSummaryInfoV4 item) {
        return new AttendStudentAdapter(attendType, item.getmAttendInfoList(), editable, item.getmTitle(), item.getCareTypeId());
    }

    public void setSelectMode(boolean selectMode){
        this.selectMode = selectMode;
    }

    /**
     * Flips the flag of the first student whose id string equals studentId, in a group whose title
     * equals title, with a course id equal to catalogId. It then redraws that child row and stops
     * scanning all groups, and no match changes nothing. For example, a student enrolled in two
     * courses of one group is told apart by course id.
     */
    @Override
    public void toggleStudent(String studentId,String title,int catalogId) {
        Loop1:
        for(int i = 0; i < getData().size(); i++){

            Loop2:
            for(int j = 0; j < getItem(i).getmAttendInfoList().size(); j++){
                if(!String.valueOf(getItem(i).getmAttendInfoList().get(j).getStudentId()).equals(studentId)
                        ||!getItem(i).getmTitle().equals(title)||getItem(i).getmAttendInfoList().get(j).getCourseId()!=catalogId){
                    continue Loop2;
                }

                getItem(i).getmAttendInfoList().get(j).setmSelect(!getItem(i).getmAttendInfoList().get(j).ismSelect());

                toggleChildItem(i,j);


                break Loop1;
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        this.recyclerView = recyclerView;
    }

    /**
     * Switches the nested adapter's edit mode only for a group that is on screen; it returns
     * false, with no fallback, when the group is not visible or the lookup throws.
     */
    private boolean setChildSelectMode(int groupPosition,boolean selectMode) {
        boolean refreshed = false;
        try {
            if (recyclerView != null) {
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(getHeaderLayoutCount() + groupPosition);
                if (viewHolder instanceof BaseViewHolder) {
                    AttendStudentAdapter adapter = (AttendStudentAdapter) ((RecyclerView) ((BaseViewHolder) viewHolder).findView(R.id.attend_list)).getAdapter();
                    adapter.updateEditMode(selectMode);
                    refreshed = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return refreshed;
    }

    /**
     * @return true:不走notifyItemChanged
     */
    protected boolean refreshSummary(int position){
        // A visible group only refreshes its nested list's select icons, which avoids a rebind
        // that would rebuild the nested adapter. A missing recyclerView, an off-screen group or a
        // failed cast leaves refreshed false, so the finally block requests notifyItemChanged
        // instead.
        boolean refreshed = false;
        try {
            if (recyclerView != null) {
                // Adapter positions include header views, so the header count is added to the data
                // index before the lookup.
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(getHeaderLayoutCount() + position);
                if (viewHolder instanceof BaseViewHolder) {
                    AttendStudentAdapter adapter = (AttendStudentAdapter) ((RecyclerView) ((BaseViewHolder) viewHolder).findView(R.id.attend_list)).getAdapter();
                    adapter.refreshSelectIcons();
                    refreshed = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if(!refreshed) {
                notifyItemChanged(getHeaderLayoutCount() + position);
            }
        }
        return refreshed;
    }

    /**
     * Redraws one child row of a visible group and reports whether it could; with no fallback, an
     * off-screen group shows the bean flag only at its next bind.
     */
    protected boolean toggleChildItem(int summaryPosition,int childPosition){
        boolean refreshed = false;
        try {
            if (recyclerView != null) {
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(getHeaderLayoutCount() + summaryPosition);
                if (viewHolder instanceof BaseViewHolder) {
                    AttendStudentAdapter adapter = (AttendStudentAdapter) ((RecyclerView) ((BaseViewHolder) viewHolder).findView(R.id.attend_list)).getAdapter();
                    adapter.refreshItemSelect(childPosition);
                    refreshed = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return refreshed;
    }

    private void setChildrenSelectMode(boolean selectMode){
        for(int i=0;i<getData().size();i++){
            setChildSelectMode(i,selectMode);
        }
    }

}
