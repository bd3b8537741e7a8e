/*
 * Fills one contact row from a TeacherAddressBooksBean: "nickname(name)", an optional signature
 * and a head image loaded with Glide.
 */
package app.im.chat.list;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.ui.im.model.TeacherAddressBooksBean;

public class ContactAdapter extends BaseRecyclerAdapter<TeacherAddressBooksBean> {
    private Context context;

    public ContactAdapter(Context context) {
        super(R.layout.item_contact_layout, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, TeacherAddressBooksBean item) {
        holder.setText(R.id.tv_contact_name, item.getNickName() + "(" + item.getName() + ")")
                .setText(R.id.tv_signature, item.getUserSignature());
        // The signature is shown only when its text is non-null and non-empty.
        holder.setVisible(R.id.tv_signature, item.getUserSignature() != null && !item.getUserSignature().equals(""));
        // A null head URL loads the default head image directly; any other URL shows that same
        // image while loading or on error.
        Glide.with(context)
                .load(item.getHeadUrl() != null ? (Object) item.getHeadUrl() : (Object) R.mipmap.icon_default_head_img)
                .placeholder(R.mipmap.icon_default_head_img).error(R.mipmap.icon_default_head_img)
                .into((ImageView) holder.findView(R.id.iv_contact_image));
    }
}
