/*
 * Shows display products as rows, each with a header, an edit menu, a selection marker and a
 * nested list of attributes. convert binds the header, then builds a fresh attribute list with
 * ProductAttributeAdapter. It passes the product status along, so expired rows grey their
 * attributes, and it forwards taps on attributes to the row itself. The public editMode flag,
 * flipped by toggleEditMode, controls the edit menu, the delete icon and the selection marker on
 * every row. findPositionById and scrollToProduct locate a row by id.
 */
package app.course.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.ui.course.model.product.DisplayProductAttribute;

public class DisplayProductAdapter extends BaseRecyclerAdapter<DisplayProductAttribute> {

    /**
     * Read by convert on every bind; assigning it directly does not rebind visible rows.
     */
    public boolean editMode;

    public DisplayProductAdapter() {
        super(R.layout.item_product_display, null);
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void toggleEditMode() {
        editMode = !editMode;
        // Rebinds all rows, because convert reads editMode for three views in each row.
        notifyDataSetChanged();;
    }

    @Override
    protected void convert(BaseViewHolder holder, DisplayProductAttribute item) {
        // header
        holder.setText(R.id.tv_course_name, item.getDisplayNameAttribute())
            .setText(R.id.tv_course_fee, item.getDisplayPriceAttribute());
        // ActionList
        holder.setVisible(R.id.ll_course_edit_menu, editMode);
        // The selection toggle appears only in edit mode.
        holder.setVisible(R.id.ll_select_status, editMode);

        holder.findView(R.id.ic_product_delete).setVisibility(editMode ? View.VISIBLE : View.INVISIBLE);
        // The delete, stop, copy and select-status views each get a fresh ChildClickListener on
        // every bind.
        holder.setClickHandler(R.id.ic_product_delete, new ChildClickListener());
        holder.setClickHandler(R.id.ll_course_stop, new ChildClickListener());
        holder.setClickHandler(R.id.ll_course_copy, new ChildClickListener());
        holder.setClickHandler(R.id.ll_select_status, new ChildClickListener());

        // Attributes
        RecyclerView attributeList = (RecyclerView) holder.findView(R.id.attribute_list);
        // Vertical scrolling is disabled on the inner list, so it does not scroll on its own
        // inside the outer row.
        attributeList.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // A new adapter is built on every bind. The product status is passed as its style, which
        // makes ProductAttributeAdapter grey the attribute text when the status is 0.
        BaseRecyclerAdapter attrAdapter = new ProductAttributeAdapter(item.getDisplayAttributeList(), item.getStatus());
        attrAdapter.setAnimationEnabled(false);
        attributeList.setAdapter(attrAdapter);
        // Tapping an attribute row performs a click on the outer row view, so the tap reaches the
        // row's own click handling.
        attrAdapter.setOnItemClickListener((view, position) -> {
            // triggle attr list item clicked as item clicked
            holder.itemView.performClick();
        });

        // 过期、接单中、暂停接单
        if (item.getStatus() == 0) {
            // Same per-status styling as the course list: status 0 greys the row and hides the
            // toggle, status 2 offers pause, and status 3 offers resume.
            holder.setTextColor(R.id.tv_course_name, Color.parseColor("#999999"));
            holder.setTextColor(R.id.tv_course_fee, Color.parseColor("#999999"));
            holder.setText(R.id.tv_course_status, "已过期");
            holder.findView(R.id.tv_course_status).setVisibility(View.VISIBLE);
            holder.setTextColor(R.id.tv_course_status, Color.parseColor("#999999"));
            holder.setBackgroundResource(R.id.tv_course_status, R.drawable.bg_course_status_close);
            holder.setVisible(R.id.ll_course_stop, false);
        } else if (item.getStatus() == 2) {
            holder.setTextColor(R.id.tv_course_name, Color.parseColor("#333333"));
            holder.setTextColor(R.id.tv_course_fee, Color.parseColor("#E81717"));
            holder.setText(R.id.tv_course_status, "接单中");
            holder.findView(R.id.tv_course_status).setVisibility(View.VISIBLE);
            holder.setTextColor(R.id.tv_course_status, Color.parseColor("#00CC66"));
            holder.setBackgroundResource(R.id.tv_course_status, R.drawable.bg_course_status_ing);
            holder.setImageResource(R.id.iv_course_stop, R.mipmap.ic_zanting);
            holder.setText(R.id.tv_course_stop, "暂停接单");
            holder.setTextColor(R.id.tv_course_stop, Color.parseColor("#666666"));
            holder.setVisible(R.id.ll_course_stop, true);
        } else if (item.getStatus() == 3) {
            holder.setTextColor(R.id.tv_course_name, Color.parseColor("#333333"));
            holder.setTextColor(R.id.tv_course_fee, Color.parseColor("#E81717"));
            holder.setText(R.id.tv_course_status, "暂停接单");
            holder.findView(R.id.tv_course_status).setVisibility(View.VISIBLE);
            holder.setTextColor(R.id.tv_course_status, Color.parseColor("#E81717"));
            holder.setBackgroundResource(R.id.tv_course_status, R.drawable.bg_course_status_stop);
            holder.setImageResource(R.id.iv_course_stop, R.mipmap.ic_kaiqi);
            holder.setText(R.id.tv_course_stop, "开始接单");
            holder.setTextColor(R.id.tv_course_stop, Color.parseColor("#00CC66"));
            holder.setVisible(R.id.ll_course_stop, true);
        }
        // Expired products always show daixuan, whatever their flag. Otherwise, flag 1 shows
        // ic_xuanzhong, flag 0 shows ic_daiyuan, and any other flag leaves the icon unchanged.
        if (item.getStatus() == 0) {
            holder.setImageResource(R.id.iv_select_status, R.mipmap.daixuan);
        } else if (item.getxJPFlag() == 1) {
            holder.setImageResource(R.id.iv_select_status, R.mipmap.ic_xuanzhong);
        } else if (item.getxJPFlag() == 0) {
            holder.setImageResource(R.id.iv_select_status, R.mipmap.ic_daiyuan);
        }
    }

    public void scrollToProduct(String id) {
        int i = findPositionById(id);
        if (i != -1) {
            super.scrollToPosition(i);
            // Also rebinds every row after scrolling.
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the index of the first row with an equal id; an empty id or no match returns -1.
     */
    public int findPositionById(String id) {
        if (StringUtils.isEmpty(id)) {
            return -1;
        }
        int position = -1;
        for (int i = 0; i < getData().size(); i++) {
            DisplayProductAttribute item = getItem(i);
            if (id.equals(item.getId())) {
                position = i;
                break;
            }
        }
        return position;
    }
}
