/*
 * Renders course rows with a logo, a bracketed catalog name plus course name, the teacher and the
 * member count, and can add a selection icon. The selectable flag is fixed at construction and
 * decides whether that icon appears. Selected state lives on each model: selectOnly resets a list
 * and toggles one model before a full redraw. The attached RecyclerView is kept so
 * refreshSelectState can repaint a single row's icon in place, and it falls back to a full redraw
 * when that row cannot be reached.
 */
package com.garlanix.tg.ent.ui.classes.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.api.classes.model.SimpleClassesCourseModel;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.enums.ProductTypeCode;

import java.util.List;

public class CourseSelectAdapter extends BaseRecyclerAdapter<SimpleClassesCourseModel> {

    /**
     * Assigned only in onAttachedToRecyclerView; before attachment it is null, so
     * refreshSelectState goes straight to its full-redraw path.
     */
    private RecyclerView recyclerView;
    private boolean selectable;

    public CourseSelectAdapter(boolean selectable) {
        super(R.layout.item_classes_course, null);
        this.selectable = selectable;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    protected void convert(BaseViewHolder holder, SimpleClassesCourseModel item) {
        if (StringUtils.isEmpty(item.getLogoUrl())) {
            // Cancels any pending Glide load on this recycled view first, so an image requested
            // for an earlier row cannot land later on top of the default logo.
            com.bumptech.glide.Glide.with(context).clear((ImageView) holder.findView(R.id.iv_classes_logo));
            holder.setImageResource(R.id.iv_classes_logo, R.mipmap.ic_default_logo);
        } else {
            com.bumptech.glide.Glide.with(context).load(item.getLogoUrl())
                    .placeholder(R.color.default_img_color)
                    .error(R.color.default_img_color)
                    .centerCrop()
                    .into((ImageView) holder.findView(R.id.iv_classes_logo));
        }
        // The catalog id is mapped to a product name code and wrapped in brackets ahead of the
        // course name. A null teacher shows "未分配" instead of a name.
        holder.setText(R.id.tv_classes_name, "【" +
                ProductTypeCode.getProductNameCodeById(item.getCatalogId()) + "】" + item.getName())
                .setText(R.id.tv_classes_teacher, String.format("主教老师：%s", item.getClassTeacher() == null ? "未分配" :
                        item.getClassTeacher().getTeacherName()))
                .setText(R.id.tv_classes_member_count, String.format("班级人数：%d", item.getCheckInStudentNum()));
        // When the adapter is not selectable the icon is only hidden, and its image is left as it
        // was.
        holder.setVisible(R.id.iv_select_class, selectable);
        if (selectable) {
            if (item.isSelected()) {
                holder.setImageResource(R.id.iv_select_class, R.mipmap.ic_xuanzhong);
            } else {
                holder.setImageResource(R.id.iv_select_class, R.mipmap.ic_daiyuan);
            }
        }
    }

    protected void refreshSelectState(SimpleClassesCourseModel service, int position) {
        boolean hasRefresh = true;
        try {
            // Adapter positions count header views, so the data position is shifted by the header
            // count. For a row that is off screen or not laid out, the lookup returns null and the
            // next line throws.
            BaseViewHolder holder = (BaseViewHolder) recyclerView.findViewHolderForAdapterPosition(getHeaderLayoutCount() + position);
            holder.setImageResource(R.id.iv_select_class, service.isSelected() ? R.mipmap.ic_xuanzhong : R.mipmap.ic_daiyuan);
        } catch (Exception e) {
            // Any failure, including a null recyclerView before attachment, lands here and
            // triggers the full notifyDataSetChanged below.
            e.printStackTrace();
            hasRefresh = false;
        }
        if (!hasRefresh) {
            notifyDataSetChanged();
        }
    }

    public void selectOnly(List<SimpleClassesCourseModel> models, SimpleClassesCourseModel selectedModel) {
        // Reads the old state before the loop clears every model, so tapping the already selected
        // model leaves none selected. For example, if A is selected and A is tapped, all are reset
        // and A becomes !true, which is false; tapping B instead leaves only B selected.
        boolean selected = selectedModel.isSelected();
        for (SimpleClassesCourseModel model : models) {
            model.setSelected(false);
        }
        selectedModel.setSelected(!selected);
        notifyDataSetChanged();
    }
}
