/*
 * Binds each class summary entry to a list row, showing its name and three sign-status counts,
 * each behind a fixed Chinese prefix. A row whose id is -1 gets a tinted background, white text
 * and a bundled image. Every other row gets a white background, grey text and the entry's own
 * logo.
 */
package com.garlanix.tg.ent.ui.sign.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.config.GlideRoundTransform;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.ui.sign.model.AttendClassListBean;

public class AttendClassAdapter extends BaseRecyclerAdapter<AttendClassListBean> {
    /**
     * Kept for the Glide loads in convert. The base adapter is given a null initial list here.
     */
    private Context context;
    public AttendClassAdapter(Context context) {
        super(R.layout.attend_calss_list_item_layout, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AttendClassListBean item) {
        helper.setText(R.id.tv_class_name, item.getName())
                .setText(R.id.tv_un_sign_in_count, "未签到 " + item.getUnsigninCount())
                .setText(R.id.tv_un_sign_out_count, "已签到 " + item.getUnsignoutCount())
                .setText(R.id.tv_sign_out_count, "已签退 " + item.getSignoutCount());
        // Both branches set the background, every text colour and the image because rows are
        // recycled. A property left unset here would keep the look of whichever row last used the
        // view.
        if (item.getId() == -1){
            helper.setBackgroundColor(R.id.ll_item_bg, Color.parseColor("#8A9ED1"));
            helper.setTextColor(R.id.tv_class_name,Color.parseColor("#ffffff"));
            helper.setTextColor(R.id.tv_un_sign_in_count,Color.parseColor("#ffffff"));
            helper.setTextColor(R.id.tv_un_sign_out_count,Color.parseColor("#ffffff"));
            helper.setTextColor(R.id.tv_sign_out_count,Color.parseColor("#ffffff"));
            Glide.with(context)
                    .load(R.mipmap.xuexiao)
                    .placeholder(R.color.default_img_color)
                    .error(R.color.default_img_color)
                    .apply(new RequestOptions().transform(new GlideRoundTransform(context,3)))
                    .into((ImageView) helper.findView(R.id.iv_class_img));
        }else if (item.getId() != -1){
            helper.setBackgroundColor(R.id.ll_item_bg, Color.parseColor("#ffffff"));
            helper.setTextColor(R.id.tv_class_name,Color.parseColor("#333333"));
            helper.setTextColor(R.id.tv_un_sign_in_count,Color.parseColor("#666666"));
            helper.setTextColor(R.id.tv_un_sign_out_count,Color.parseColor("#666666"));
            helper.setTextColor(R.id.tv_sign_out_count,Color.parseColor("#666666"));
            // A null logo URL falls back to the bundled default logo. A failed load shows the
            // default image colour. In both branches the image goes through GlideRoundTransform,
            // with 3 passed as its argument.
            Glide.with(context)
                    .load(item.getLogoUrl()!=null ? item.getLogoUrl() : R.mipmap.ic_default_logo)
                    .placeholder(R.color.default_img_color)
                    .error(R.color.default_img_color)
                    .apply(new RequestOptions().transform(new GlideRoundTransform(context,3)))
                    .into((ImageView) helper.findView(R.id.iv_class_img));
        }
    }


}
