package app.course.coupon.adapter;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.common.utils.DateTimeUtils;

import app.common.base.core.course.coupon.model.MemberCouponRecord;

/**
 * One row per member coupon use (the member record tab of the verification records).
 */
public class CouponModel extends BaseRecyclerAdapter<MemberCouponRecord> {

    public CouponModel() {
        super(R.layout.item_verification_record, null);
    }

    @Override
    protected void convert(BaseViewHolder vh, MemberCouponRecord item) {
        vh.setText(R.id.tv_course_name, item.getCouponName())
                .setText(R.id.tv_used_time, DateTimeUtils.formatTime(item.getUsedTime(), "yyyy.MM.dd"))
                .setText(R.id.tv_serial_number, "电子凭证：" + item.getSerialNumber())
                .setText(R.id.tv_child_name, item.getUserName() + "（" + item.getUserPhone() + "）");
    }
}
