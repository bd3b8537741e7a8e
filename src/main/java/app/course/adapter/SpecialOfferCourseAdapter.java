/*
 * Binds each DisplayProductAttribute to a special-offer course row. The row shows the name, the
 * price and a delete icon wired to BaseRecyclerAdapter's child-click listener. Inside it sits a
 * nested list of the item's attributes, filled by a ProductAttributeAdapter built from the
 * attribute list and the item's status. A tap on any nested row is forwarded as a click on the
 * outer row, so the outer item-click handling covers the whole card.
 */
package app.course.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.ui.course.model.product.DisplayProductAttribute;

public class SpecialOfferCourseAdapter extends BaseRecyclerAdapter<DisplayProductAttribute> {

    public SpecialOfferCourseAdapter() {
        super(R.layout.item_special_offer_course, null);
    }

    @Override
    protected void convert(final BaseViewHolder vh, final DisplayProductAttribute item) {
        vh.setText(R.id.tv_course_name, item.getDisplayNameAttribute())
                .setText(R.id.tv_course_price, item.getDisplayPriceAttribute())
                .setClickHandler(R.id.ic_product_delete, new BaseRecyclerAdapter.ChildClickListener());

        RecyclerView recyclerView = (RecyclerView) vh.findView(R.id.attribute_list);
        // The nested layout manager returns false from canScrollVertically, so the inner list
        // never scrolls vertically by itself and vertical scrolling is left to the outer list.
        recyclerView.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // A fresh inner adapter is built on every bind, so a recycled row takes the current item's
        // attributes and status instead of the ones from its last binding.
        BaseRecyclerAdapter recyclerAdapter = new ProductAttributeAdapter(item.getDisplayAttributeList(), item.getStatus());
        recyclerView.setAdapter(recyclerAdapter);

        // a click inside the nested list counts as a click on this item
        recyclerAdapter.setOnItemClickListener((childView, position) -> {
            vh.itemView.performClick();
        });
    }
}
