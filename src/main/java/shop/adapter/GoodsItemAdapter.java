/*
 * Binds a Goods item to a list row. It loads the cover with Glide, showing the default background
 * colour while loading and on error, and fills in the name, stock, expected profit, current price
 * and a struck-through market price. The caller picks the row layout through the constructor, so
 * every layout used must contain the cover image view and all five text views.
 */
package shop.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.common.utils.NumberUtils;
import com.garlanix.tg.ent.ui.shop.model.Goods;
import com.garlanix.tg.framework.utils.RichTextUtils;

public class GoodsItemAdapter extends BaseRecyclerAdapter<Goods>{

    public GoodsItemAdapter(int layoutResId) {
        super(layoutResId, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Goods item) {
        Glide.with(context).load(item.getCover())
                .placeholder(R.color.bg_default_image)
                .error(R.color.bg_default_image)
                .into((ImageView) helper.findView(R.id.iv_goods_cover));
        TextView marketPrice = (TextView) helper.findView(R.id.tv_goods_market_price);
        // OR keeps the view's other paint flags intact; setting the flag again on a recycled row
        // has no further effect.
        marketPrice.setPaintFlags(marketPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.tv_goods_name, item.getName())
                .setText(R.id.tv_goods_stock, String.format("仅剩%d件", item.getStock()))
                .setText(R.id.tv_goods_profits, String.format("预计利润￥%s", NumberUtils.formatPrice(item.getProfits())))
                .setText(R.id.tv_goods_present_price, RichTextUtils.enlargeFirstChar(context, String.format("￥%s", NumberUtils.formatPrice(item.getPresentPrice()))))
                .setText(R.id.tv_goods_market_price, String.format("市场价:%s", NumberUtils.formatPrice(item.getMarketPrice())));
    }
}
