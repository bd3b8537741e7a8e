/*
 * Multi-select variant of the attendance summary: each group row carries a select-all icon and a
 * nested list of MultiAttendAdapter rows. Selection lives in each student bean's select flag. The
 * adapter changes those flags, then repaints only the visible group row and its nested list,
 * falling back to a full rebind where refreshSummary allows. getSelectedCareTypes turns the
 * selected beans into course and care-type pairs.
 */
package com.garlanix.tg.ent.ui.sign.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.ui.sign.model.AttendSummaryInfoV4;
import com.garlanix.tg.ent.ui.sign.model.CareTypeAttendModelV2;
import com.garlanix.tg.ent.ui.sign.model.StudentNurseryItemsBean;

import java.util.ArrayList;
import java.util.List;

public class MultiAttendSummaryAdapter extends SelectableAttendSummaryAdapter {

	/**
	 * Uses the multi-summary layout through the base constructor that turns editing off.
	 */
	public MultiAttendSummaryAdapter(int attendType) {
		super(R.layout.item_multi_attend_summary, attendType);
	}

	/**
	 * True when no student in the group is unselected, so an empty group counts as all selected.
	 */
	public boolean isGroupAllSelected(AttendSummaryInfoV4 group){
		boolean allSelected = true;

		List<StudentNurseryItemsBean> itemsBeans = group.getmAttendInfoList();

		for(StudentNurseryItemsBean itemsBean:itemsBeans){
			if(!itemsBean.ismSelect()){
				allSelected = false;
				break;
			}
		}

		return allSelected;
	}

	/**
	 * Besides refreshing the nested list's icons, this also repaints the group's select-all icon.
	 * If the group's row is not on screen, or any step throws, the finally block falls back to
	 * notifyItemChanged so convert redraws the row at its next bind.
	 */
	@Override
	protected boolean refreshSummary(int position) {
		boolean refreshed = false;
		try {
			if (recyclerView != null) {
				RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(getHeaderLayoutCount() + position);
				if (viewHolder instanceof BaseViewHolder) {
					BaseViewHolder holder = (BaseViewHolder) viewHolder;

					boolean allGroupSelected = isGroupAllSelected(getItem(position));
					holder.setImageResource(R.id.iv_select,allGroupSelected?R.mipmap.ic_qiandao_duoxuan:R.mipmap.ic_qiandao_daixuan);
					AttendStudentAdapter adapter = (AttendStudentAdapter) ((RecyclerView) holder.findView(R.id.attend_list)).getAdapter();
					adapter.refreshSelectIcons();
					refreshed = true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (!refreshed) {
				notifyItemChanged(getHeaderLayoutCount() + position);
			}
		}
		return refreshed;
	}

	/**
	 * Walks every group and student, adding one model per selected student with that student's
	 * course id and the group's care-type id; e.g. two groups with one selected student each give
	 * a two-element list.
	 */
	public List<CareTypeAttendModelV2> getSelectedCareTypes(){
		List<CareTypeAttendModelV2> careTypeAttendModels = new ArrayList<>();

		//遍历所有分组
		for(AttendSummaryInfoV4 summaryInfo:getData()){
			List<StudentNurseryItemsBean> group = summaryInfo.getmAttendInfoList();

			//遍历分组时候所有孩子选择
			for(StudentNurseryItemsBean studentNurseryItemsBean:group){
				CareTypeAttendModelV2 careTypeAttendModel = new CareTypeAttendModelV2();
				if(studentNurseryItemsBean.ismSelect()){
					careTypeAttendModel.setNurseryCourseId(studentNurseryItemsBean.getCourseId());
					careTypeAttendModel.setCatalogId(summaryInfo.getCareTypeId());
					careTypeAttendModels.add(careTypeAttendModel);
				}
			}
		}

		return careTypeAttendModels;
	}

	@Override
	protected void convert(BaseViewHolder helper, AttendSummaryInfoV4 item) {
		super.convert(helper, item);

		helper.setClickHandler(R.id.ll_check_all,new BaseRecyclerAdapter.ChildClickListener());

		//设置当前组全选
		boolean allGroupSelected = isGroupAllSelected(item);

		helper.setImageResource(R.id.iv_select,allGroupSelected?R.mipmap.ic_qiandao_duoxuan:R.mipmap.ic_qiandao_daixuan);
	}

	/**
	 * Sets every student in the group to the given flag, then refreshSummary redraws the group
	 * icon and the nested list.
	 */
	public void setGroupSelected(int groupPosition,boolean selectMode){
		List<StudentNurseryItemsBean> itemsBeans = getItem(groupPosition).getmAttendInfoList();

		for(StudentNurseryItemsBean itemsBean:itemsBeans){
			itemsBean.setmSelect(selectMode);
		}

		refreshSummary(groupPosition);
	}
	@Override
	protected AttendStudentAdapter createChildAdapter(AttendSummaryInfoV4 item) {
		return new MultiAttendAdapter(attendType,item.getmAttendInfoList(),item.getmTitle(),item.getCareTypeId());
	}

	/**
	 * Repaints the group icon and the single toggled child row. Unlike refreshSummary there is no
	 * notifyItemChanged fallback, so an off-screen group shows the new flag only when convert next
	 * runs.
	 */
	@Override
	protected boolean toggleChildItem(int position, int childPosition) {
		boolean refreshed = false;
		try {
			if (recyclerView != null) {
				RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(getHeaderLayoutCount() + position);
				if (viewHolder instanceof BaseViewHolder) {
					BaseViewHolder holder = (BaseViewHolder) viewHolder;
					boolean allGroupSelected = isGroupAllSelected(getItem(position));

					holder.setImageResource(R.id.iv_select,allGroupSelected?R.mipmap.ic_qiandao_duoxuan:R.mipmap.ic_qiandao_daixuan);



					AttendStudentAdapter adapter = (AttendStudentAdapter) ((RecyclerView) holder.findView(R.id.attend_list)).getAdapter();
					adapter.refreshItemSelect(childPosition);

					refreshed = true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return refreshed;
	}
}
