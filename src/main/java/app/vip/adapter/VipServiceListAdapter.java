/*
 * Binds each VipProductBean to a value-added service row. It fills in the title, the subtitle and
 * a price-per-unit string, and loads the logo with Glide using rounded corners and a placeholder
 * colour.
 */
package app.vip.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.config.GlideRoundTransform;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.ui.vip.model.VipProductBean;

/**
 * Description: 增值服务
 */
public class VipServiceListAdapter extends BaseRecyclerAdapter<VipProductBean> {

    private Context context;

    public VipServiceListAdapter(Context context) {
        super(R.layout.vip_service_list_item_layout, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VipProductBean item) {

        helper.setText(R.id.tv_service_name, item.getTitle())
                .setText(R.id.tv_service_intro, item.getSubTitle())
                .setText(R.id.tv_service_price, item.getPrice() + "元/" + item.getUnitName());
        // The default image colour shows while loading and on error, and the rounded transform
        // uses a radius value of 3.
        Glide.with(context).load(item.getLogoUrl())
                .placeholder(R.color.default_img_color)
                .error(R.color.default_img_color)
                .apply(new RequestOptions()
                        .transform(new GlideRoundTransform(context, 3)))
                .into((ImageView) helper.findView(R.id.iv_service_img));

    }

}
