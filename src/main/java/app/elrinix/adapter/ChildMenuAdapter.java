/*
 * Shows a list of strings as menu rows and marks one row as selected. The selected row gets a
 * white background and a visible indicator image; every other row gets a light grey background
 * with the indicator hidden.
 */
package app.elrinix.adapter;

import android.content.Context;
import android.graphics.Color;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;

import java.util.List;

public class ChildMenuAdapter extends BaseRecyclerAdapter<String> {

    private Context context;
    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted until a caller
     * picks another.
     */
    private int selectedPosition = 0;

    public ChildMenuAdapter(Context context, List<String> dataList) {
        super(R.layout.select_child_item_menu, dataList);
        this.context = context;
    }

    /**
     * Only stores the index. Rows already on screen keep their old look until they are bound again
     * through convert.
     */
    public void setSelectedPosition(int position){
        selectedPosition = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if(helper.getAdapterPosition() == selectedPosition){
            helper.findView(R.id.item_name).setBackgroundColor(Color.WHITE);
            helper.setVisible(R.id.iv_menu_bg, true);
        }else{
            helper.findView(R.id.item_name).setBackgroundColor(Color.parseColor("#f3f3f3"));
            helper.setVisible(R.id.iv_menu_bg, false);
        }
        helper.setText(R.id.item_name, item);
    }
}
