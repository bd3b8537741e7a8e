/*
 * Binds recommended courses with a title, subtitle, price, live tag, optional commission line and
 * a rounded cover image.
 */
package course.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.config.GlideRoundTransform;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.common.utils.NumberUtils;
import com.garlanix.tg.ent.ui.mooc.model.Constants;
import com.garlanix.tg.ent.ui.mooc.model.RecommendCourse;

public class RecommendCourseAdapter extends BaseRecyclerAdapter<RecommendCourse> {

    public RecommendCourseAdapter() {
        super(R.layout.item_recommend_course, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendCourse item) {
        // The price is compared numerically through NumberUtils; above zero the raw price string
        // follows the currency sign, otherwise the free-subscription label shows. The commission
        // text is always set, but its view is visible only when the commission is above zero.
        helper.setText(R.id.tv_course_name, item.getTitle())
                .setText(R.id.tv_course_sub_title, item.getSubTitle())
                .setText(R.id.tv_course_price, NumberUtils.parseDoubleOrZero(item.getPrice()) > 0 ? "￥" + item.getPrice() : "免费订阅")
                .setVisible(R.id.tv_course_tag, item.getOnlineType() == Constants.COURSE_LIVE)
                .setVisible(R.id.tv_commission, item.getCommission() > 0)
                .setText(R.id.tv_commission, String.format("预计返佣：￥%s", NumberUtils.formatFloatTrimmed(item.getCommission())));

        // The cover corners are rounded with radius 6, and the default image colour covers both
        // loading and failure.
        Glide.with(context).load(item.getCover())
                .placeholder(R.color.default_img_color)
                .error(R.color.default_img_color)
                .apply(new RequestOptions().transform(new GlideRoundTransform(context, 6)))
                .centerCrop()
                .into((ImageView) helper.findView(R.id.iv_course_cover));
    }
}
