/*
 * Renders care types as selectable items, each drawn as disabled, selected or normal. The
 * selection and the status map are set from outside, and each setter calls notifyDataSetChanged so
 * every row is rebound with the new state. The disabled check comes first, so a disabled type
 * keeps the disabled look even when it is the selected one.
 */
package app.groupon.adapter;

import android.graphics.Color;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.enums.CareType;

import java.util.List;
import java.util.Map;

public class CareTypeAdapter extends BaseRecyclerAdapter<CareType> {

    private CareType selectedCareType;
    private Map<String, Integer> courseStatusMap;

    public CareTypeAdapter(List<CareType> careTypes) {
        super(R.layout.item_groupon_course, careTypes);
    }

    public void setSelectedType(CareType selectedType) {
        selectedCareType = selectedType;
        notifyDataSetChanged();
    }

    public CareType getSelectedType() {
        return selectedCareType;
    }

    public void setStatusMap(Map<String, Integer> statusMap) {
        this.courseStatusMap = statusMap;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, CareType model) {
        holder.setText(R.id.tv_course, model.getType());
        if (isDisabled(model)) {
            holder.setBackgroundResource(R.id.item_course, R.drawable.shape_groupon_course_disable)
                    .setTextColor(R.id.tv_course, Color.LTGRAY);
        } else {
            // Selection is compared with ==, so only the same instance passed to setSelectedType
            // counts as selected.
            holder.setBackgroundResource(R.id.item_course,
                    selectedCareType == model ? R.drawable.shape_groupon_course_select : R.drawable.shape_groupon_course_normal)
                    .setTextColor(R.id.tv_course,
                            selectedCareType == model ? 0xFF01A1ED : 0xFF999999);
        }
    }

    public boolean isDisabled(CareType careType) {
        // Example: with the map {"3": 0}, a type whose getCode() gives 3 is disabled; a missing
        // key, a null map or any other value such as 1 leaves it enabled.
        return courseStatusMap != null && courseStatusMap.get(String.valueOf(careType.getCode())) != null && courseStatusMap.get(String.valueOf(careType.getCode())) == 0;
    }
}
