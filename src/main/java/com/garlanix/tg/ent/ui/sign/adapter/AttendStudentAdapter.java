/*
 * Shows one student per row, and each StudentNurseryItemsBean carries its own selection flag. The
 * summary line depends on signType: 1 shows a tappable phone number, 2 the check-in time and 3 the
 * check-out time. Taps on a row, the action label and the select icon are forwarded to the
 * AttendItemListener given to setListener. updateEditMode, refreshSelectIcons and
 * refreshItemSelect repaint only the holders currently bound in the RecyclerView captured by
 * onAttachedToRecyclerView, and fall back to a notify call if that throws. selectAll, deselectAll,
 * toggleStudent and toggleSelectMode rebind every row.
 */
package com.garlanix.tg.ent.ui.sign.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.common.utils.DateTimeUtils;
import com.garlanix.tg.ent.common.utils.DialogUtils;
import com.garlanix.tg.ent.common.utils.StatUtils;
import com.garlanix.tg.ent.ui.sign.model.StudentNurseryItemsBean;

import java.util.List;

public class AttendStudentAdapter extends BaseRecyclerAdapter<StudentNurseryItemsBean> implements SelectableAttend {

    /**
     * When true, rows show the select icon instead of the action label. Neither constructor sets
     * it, so it starts false.
     */
    private boolean editMode;
    /**
     * Set only in onAttachedToRecyclerView. Before that it is null, so the refresh methods throw
     * inside their try blocks and take their notify fallback.
     */
    private RecyclerView recyclerView;

    protected AttendItemListener listener;
    /**
     * When false, the action label is hidden and the arrow is shown. The second constructor never
     * sets it, so rows built with that constructor keep it false.
     */
    protected boolean selectable = false;
    protected int signType;
    protected String sessionKey;

    protected int classId;

    public AttendStudentAdapter(int signType, List<StudentNurseryItemsBean> data, boolean selectable,
            String sessionKey,int classId) {
        super(R.layout.item_attend, data);
        this.signType=signType;
        this.sessionKey = sessionKey;
        this.selectable = selectable;
        this.classId = classId;
        // A row tap passes that row's bean to onItemChecked. The second constructor registers no
        // such handler.
        setOnItemClickListener((view, position) -> {
            if (listener != null) {
                listener.onItemChecked(getItem(position));
            }
        });

    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }




    @Override
    public boolean isAllSelected() {
        // Returns true for an empty list, because no item can fail the check.
        for (StudentNurseryItemsBean datum : getData()) {
            if (!datum.ismSelect()) return false;
        }
        return true;
    }


    @Override
    public int getSelectedCount() {
        return getData().size();
    }

    @Override
    public void toggleSelectMode() {
        // Rebinds every row so that convert reapplies the label and icon visibility for the new
        // mode.
        setEditMode(!editMode);
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {

        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    /**
     * Updates only holders that are currently bound. Off-screen rows get the right icon from
     * convert when they are bound again. Any exception, for example before attachment, falls back
     * to rebinding the whole list.
     */
    public void refreshSelectIcons() {
        boolean success = false;
        try {
            for (int i = 0; i < getData().size(); i++) {
                // Returns null for positions that have no bound view, which is why holder is
                // checked.
                BaseViewHolder holder = (BaseViewHolder) recyclerView.findViewHolderForAdapterPosition(i);
                if (holder != null) {
                    holder.setImageResource(R.id.iv_select, getItem(i).ismSelect() ? R.mipmap.ic_qiandao_duoxuan :
                            R.mipmap.ic_qiandao_daixuan);
                }

            }
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!success) {
            notifyDataSetChanged();
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, StudentNurseryItemsBean item) {
        helper.setText(R.id.tv_name, item.getStudentName())
                .setText(R.id.tv_attend, signType == 1 ? "签到" : "签退")
                .setVisible(R.id.tv_attend, !editMode && selectable)
                .setVisible(R.id.iv_select, editMode)
                .setVisible(R.id.iv_arrow, !selectable)
                .setImageResource(R.id.iv_select, item.ismSelect() ? R.mipmap.ic_qiandao_duoxuan :
                        R.mipmap.ic_qiandao_daixuan);

        // For signType 3 the action label is always hidden, which overrides the visibility set in
        // the chain above, even outside edit mode.
        if (signType==3){
            helper.setVisible(R.id.tv_attend,false);
        }else {
            helper.setVisible(R.id.tv_attend, !editMode && selectable);
        }
        // The tv_all_care tag shows only when the catalog id is 6. The else branch resets it, so a
        // recycled view does not keep it.
        if (item.getCatalogId() == 6){
            helper.setVisible(R.id.tv_all_care,true);

        }else {
            helper.setVisible(R.id.tv_all_care,false);
        }



        // With signType 1, tapping the number opens the call dialog and logs a stat event with
        // event id "7". With types 2 and 3 a nonzero time is formatted as HH:mm:ss followed by a
        // label, and a time of 0 shows a fixed no-record text instead.
        if (signType == 1) {
            helper.setVisible(R.id.iv_haoma, true);
            helper.setText(R.id.tv_attend_summary, item.getPhoneNum());
            helper.setOnClickListener(R.id.tv_attend_summary, v -> {
                       //拨打电话
                DialogUtils.showDialog(context,item.getPhoneNum());
                        //统计功能，拨打电话
                        StatUtils.onCallEvent("7", "小孩签到拨打电话-商家端", item.getPhoneNum());


            });

        } else if (signType == 2) {
            helper.setVisible(R.id.iv_haoma, false);
            if (item.getCheckInTime() != 0) {
                helper.setText(R.id.tv_attend_summary, DateTimeUtils.formatTime(item.getCheckInTime(),
                        "HH:mm:ss") + " "
                        + "签到");
            } else {
                helper.setText(R.id.tv_attend_summary, "无签到记录");
            }

        } else if (signType == 3) {
            helper.setVisible(R.id.iv_haoma, false);
            if (item.getCheckOutTime() != 0) {
                helper.setText(R.id.tv_attend_summary, DateTimeUtils.formatTime(item.getCheckOutTime(),
                        "HH:mm:ss") + " "
                        + "签退");
            } else {
                helper.setText(R.id.tv_attend_summary, "无签退记录");
            }
        }

        // Reports the student id as a string, the adapter's classId and the course id, and passes
        // 2 as the last argument whatever the signType.
        helper.findView(R.id.tv_attend).setOnClickListener(v -> {
            if (listener != null) {
                if (signType == 1) {
                    listener.onStudentClick(String.valueOf(item.getStudentId()),classId ,
                            item.getCourseId(), 2);
                }else {
                    listener.onStudentClick(String.valueOf(item.getStudentId()),classId ,
                            item.getCourseId(), 2);

                }

            }
        });
        // The tap does not flip the selection flag itself. It sends the student id, sessionKey and
        // course id to onCourseClick. The flag changes only through toggleStudent, selectAll or
        // deselectAll.
        helper.findView(R.id.iv_select).setOnClickListener(v -> {
            if (listener != null) {

                listener.onCourseClick(String.valueOf(item.getStudentId() ) , sessionKey, item.getCourseId());
            }


        });

        // A failed head image load shows the default avatar.
        Glide
                .with(context)
                .load(item.getHeadUrl())
                .centerCrop().placeholder(R.mipmap.ic_morentouxiang)
                .error(R.mipmap.ic_morentouxiang)
                .into((ImageView) helper.findView(R.id.iv_avatar));

    }

    @Override
    public void deselectAll() {
        for (StudentNurseryItemsBean datum : getData()) {
            datum.setmSelect(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public void selectAll() {
        for (StudentNurseryItemsBean datum : getData()) {
            datum.setmSelect(true);
        }
        notifyDataSetChanged();
    }

    /**
     * Takes a caller-supplied layout. It leaves selectable false and registers no row-tap handler.
     */
    public AttendStudentAdapter(int layoutResId, int signType, List<StudentNurseryItemsBean> data,
                                String sessionKey,int classId) {
        super(layoutResId, data);
        this.signType=signType;
        this.sessionKey = sessionKey;
        this.classId = classId;
    }

    /**
     * Unlike setEditMode, which only stores the flag, this also repaints the label and icon on the
     * bound holders. It falls back to a full rebind if that throws.
     */
    public void updateEditMode(boolean editMode) {
        this.editMode = editMode;
        boolean success = false;
        try {
            for (int i = 0; i < getData().size(); i++) {
                BaseViewHolder holder = (BaseViewHolder) recyclerView.findViewHolderForAdapterPosition(i);
                if (holder != null) {
                    holder.setVisible(R.id.tv_attend, !this.editMode && selectable);
                    holder.setVisible(R.id.iv_select, this.editMode);
                }

            }
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!success) {
            notifyDataSetChanged();
        }
    }

    @Override
    public void setListener(AttendItemListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isNoneSelected() {
        for (StudentNurseryItemsBean datum : getData()) {
            if (datum.ismSelect()) return false;
        }
        return true;
    }

    @Override
    public void toggleStudent(String studentId, String catalogName,int courseId) {
        for (StudentNurseryItemsBean datum : getData()) {
            if (String.valueOf(datum.getStudentId()).equals(studentId) && datum.getCourseId()==courseId
                    &&
                    datum.getCatalogName().equals(catalogName)
                    ) {
                datum.setmSelect(!datum.ismSelect());
                break;
            }
        }
        notifyDataSetChanged();
    }
    /**
     * Repaints the select icon of one position. If that throws, only that item is rebound.
     */
    public void refreshItemSelect(int pos) {
        try {
            BaseViewHolder holder = (BaseViewHolder) recyclerView.findViewHolderForAdapterPosition(pos);
            if (holder != null) {
                holder.setImageResource(R.id.iv_select, getItem(pos).ismSelect() ? R.mipmap.ic_qiandao_duoxuan :
                        R.mipmap.ic_qiandao_daixuan);
            }
        } catch (Exception e) {
            e.printStackTrace();
            notifyItemChanged(pos);
        }
    }
}
