/*
 * Supplies a BaseExpandableListAdapter with groups of children held as maps. Each group map gives
 * the header its "groupName" and "groupNum" and gives the rows under it a List<Child> under
 * "child". setData replaces the whole list and triggers a redraw, and the widget then asks for
 * counts, groups and children by position. Row views are recycled, with a holder kept in each
 * view's tag so fields are bound once per inflated view.
 */
package com.garlanix.tg.ent.ui.children.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.api.children.Child;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.image.ImageLoader;
import com.garlanix.tg.ent.enums.Gender;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChildrenExpandAdapter extends BaseExpandableListAdapter {

    private static final int TYPE_GROUP = 1;
    private static final int TYPE_CHILD = 2;
    private static final int TYPE_ADD = 3;

    private static final int TYPE_EMPTY = 4;

    /**
     * Each map is read by key: "child" must hold a List<Child>, and "groupName" and "groupNum" are
     * printed with toString in the header, so neither may be missing.
     */
    public List<Map<String, Object>> groups = new ArrayList<>();


    private Context context;


    public ChildrenExpandAdapter(Context context) {
        this.context = context;
    }

    /**
     * 设置数据源
     *
     * @param dataObject
     */
    public void setData(List<Map<String, Object>> dataObject) {
        // Null or empty input returns early, so the current groups and display stay as they were;
        // this method cannot clear the list.
        if (CollectionUtils.isEmpty(dataObject)) {
            return;
        }
        groups.clear();
        groups.addAll(dataObject);
        // Needed after changing groups so the widget asks again for counts and views.
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        //数据源
        List<Child> children = (List<Child>) (groups.get(groupPosition) != null ? groups.get(groupPosition).get("child") : null);
        return children.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Every id is 0; because hasStableIds returns false, the widget does not use these ids to
        // identify rows.
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // A view is inflated and given its holder only when no recycled view is passed in; reused
        // views take the holder back from their tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_children_child, parent, false);
            convertView.setTag(new ChildViewHolder(convertView));
        }
        ChildViewHolder holder = (ChildViewHolder) convertView.getTag();

        Child child = (Child) getChild(groupPosition, childPosition);
        //子女头像
        ImageLoader.loadAvatar(context, child.getChildInfo().getHeadUrl(), holder.childHeader, true);

        //手机号
        holder.tvPhone.setText(child.getUserInfo() != null ? child.getUserInfo().getPhone() : "");

        //子女姓名
        holder.childName.setText(child.getChildName());
        //子女性别
        holder.childGender.setText(Gender.getGender(child.getChildInfo().getGender()));
        //子女就读学校及年级
        String schoolName = child.getChildInfo().getSchoolName();
        String gradeName = child.getChildInfo().getGradeName();

        StringBuilder sb = new StringBuilder();
        // School and grade are joined with " | ": school "A" and grade "3" give "A | 3", grade "3"
        // alone gives "3", and when both are empty the line is hidden.
        if (TextUtils.isEmpty(schoolName) && TextUtils.isEmpty(gradeName)) {
            holder.childSchoolGrade.setVisibility(View.GONE);
        } else {
            holder.childSchoolGrade.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(schoolName)) {
            sb.append(schoolName);
        }

        if (!TextUtils.isEmpty(gradeName)) {

            if (sb.length() > 0) {
                sb.append(" | ");
            }

            sb.append(gradeName);
        }
        holder.childSchoolGrade.setText(sb.toString());

        //缴费周期
        holder.tvPeriod.setText(child.getChildInfo().getCourseTime());
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<Child> children = (List<Child>) (groups.get(groupPosition) != null ? groups.get(groupPosition).get("child") : null);
        // Returns 0 when the group has no "child" list or it is empty, so such a group expands to
        // nothing.
        if (CollectionUtils.isEmpty(groups) || CollectionUtils.isEmpty(children)) {
            return 0;
        } else {
            return children.size();
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_children_group, parent, false);
            convertView.setTag(new GroupViewHolder(convertView));
        }
        GroupViewHolder holder = (GroupViewHolder) convertView.getTag();
        Map group = (Map) getGroup(groupPosition);
        holder.tvGroupName.setText(group.get("groupName").toString());
        // The count gets the suffix 人, so a groupNum of 5 is shown as "5人".
        holder.tvGroupCount.setText(group.get("groupNum").toString() + "人");
        // The arrow's selected state follows isExpanded, so any selected-state drawable on it
        // changes with the group's expansion.
        holder.imgExpand.setSelected(isExpanded);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    public static class GroupViewHolder {
        @BindView(R.id.tv_group_name)
        TextView tvGroupName;
        @BindView(R.id.tv_group_num)
        TextView tvGroupCount;
        @BindView(R.id.img_group_expand)
        ImageView imgExpand;

        public GroupViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Built once per inflated child row and kept in the view's tag, so getChildView only has to
     * set text and images on these six views.
     */
    public static class ChildViewHolder {
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.img_header)
        ImageView childHeader;
        @BindView(R.id.tv_child_name)
        TextView childName;
        @BindView(R.id.tv_child_gender)
        TextView childGender;
        @BindView(R.id.tv_child_school_grade)
        TextView childSchoolGrade;
        @BindView(R.id.tv_period)
        TextView tvPeriod;

        public ChildViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }


}
