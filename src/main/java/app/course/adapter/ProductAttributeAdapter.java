/*
 * Renders a product's attributes as label/value rows and colours both with a single colour chosen
 * by the style passed at construction.
 */
package app.course.adapter;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.ui.course.model.product.DisplayAttribute;

import java.util.List;

public class ProductAttributeAdapter extends BaseRecyclerAdapter<DisplayAttribute> {

    /**
     * Holds the owning product's status; only 0 switches to the grey colour.
     */
    private int style;

    public ProductAttributeAdapter(List<DisplayAttribute> data, int style) {
        super(R.layout.item_product_display_attribute, data);
        this.style = style;
    }

    @Override
    protected void convert(BaseViewHolder holder, DisplayAttribute item) {
        // 0是过期
        int color = style == 0 ? 0xFF999999 : 0xFF666666;
        // The label gets a full-width colon appended; for example, label "Grade" shows "Grade：".
        // Label and value share the same colour.
        holder.setText(R.id.tv_attribute_label, item.getLabel() + "：")
                .setText(R.id.tv_attribute_value, item.getName())
                .setTextColor(R.id.tv_attribute_label, color)
                .setTextColor(R.id.tv_attribute_value, color);

    }
}
