/*
 * Renders one verification record row. It shows the course name and the income (the "￥" sign plus
 * the amount, passed through RichTextUtils.enlargeFirstChar), then the coupon card's used date and
 * serial number when a card is present. The remaining two fields depend on the record type: type 1
 * shows course length with its unit and the child's name, and type 2 shows the class mode and the
 * user's name with phone.
 */
package app.course.adapter;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.common.utils.DateTimeUtils;
import com.garlanix.tg.ent.ui.course.model.VerificationRecord;
import com.garlanix.tg.framework.utils.RichTextUtils;
import com.garlanix.tg.ent.ui.mooc.model.Constants;

public class VerificationRecordAdapter extends BaseRecyclerAdapter<VerificationRecord> {

    public VerificationRecordAdapter() {
        super(R.layout.item_verification_record, null);
    }

    @Override
    protected void convert(BaseViewHolder vh, VerificationRecord item) {
        vh.setText(R.id.tv_course_name, "课程：" + item.getCourseName())
                .setText(R.id.tv_course_income, RichTextUtils.enlargeFirstChar(context,
                        "￥" + item.getIncome()));

        // Guards both nested card getters; a record without a coupon card leaves the used-time and
        // serial-number fields unset.
        if (null != item.getCouponCard()) {
            vh.setText(R.id.tv_used_time, DateTimeUtils.formatTime(item.getCouponCard().getUsedTime(),
                    "yyyy.MM.dd")).setText(R.id.tv_serial_number, "电子凭证：" + item.getCouponCard().getSerialNumber());
        }

        // Record types other than 1 and 2 set neither the length field nor the child-name field.
        if (item.getRecordType() == 1) {
            vh.setText(R.id.tv_course_length, "课时：" + item.getCourseLength() + item.getCourseUnit())
                    .setText(R.id.tv_child_name, item.getChildName());
        } else if (item.getRecordType() == 2) {
            // Only an online type equal to Constants.COURSE_RECORD shows "录播" (recorded); every
            // other value shows "直播" (live).
            vh.setText(R.id.tv_course_length, "上课方式："+ (item.getOnlineType() == Constants.COURSE_RECORD?"录播":"直播"))
                    .setText(R.id.tv_child_name, item.getUserName() + "（" + item.getUserPhone() + "）");
        }
    }
}
