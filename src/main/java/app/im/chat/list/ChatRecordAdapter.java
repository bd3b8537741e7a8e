/*
 * Binds each ChatRecord to the item_chat_record row: avatar, nickname followed by a shortened
 * alias in brackets, signature and section header, hiding the last two when they are empty.
 */
package app.im.chat.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.utils.image.ImageLoader;
import com.garlanix.tg.ent.ui.im.model.ChatRecord;

public class ChatRecordAdapter extends BaseRecyclerAdapter<ChatRecord> {
    public ChatRecordAdapter() {
        super(R.layout.item_chat_record, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatRecord item) {
        ImageLoader.loadDefaultAvatar(context, item.getAvatar(), (ImageView) helper.findView(R.id.iv_avatar));
        String alias = "";
        // An alias of more than three space-separated words keeps the first three words and the
        // two spaces between them, then gets "...家长" appended; for example "A B C D" gives 1+1+1+2
        // = 5 characters, so "A B C...家长".
        if (!StringUtils.isEmpty(item.getAlias())) {
            String[] arr = item.getAlias().split(" ");
            if (arr.length > 3) {
                alias = item.getAlias().substring(0, arr[0].length() + arr[1].length() + arr[2].length() + 2) + "...家长";
            } else {
                alias = item.getAlias();
            }
        }
        String remark = alias.equals("") ? "" : "(" + alias + ")";
        helper.setText(R.id.tv_nickname, item.getNickName() + remark)
                .setText(R.id.tv_signature, item.getSignature())
                .setText(R.id.tv_section_header, item.getSection());
        // The section container shows only for records that carry a section, so it acts as a group
        // header.
        helper.findView(R.id.tv_signature).setVisibility(StringUtils.isEmpty(item.getSignature()) ? View.GONE : View.VISIBLE);
        ((LinearLayout) helper.findView(R.id.ll_section_container)).setVisibility(StringUtils.isEmpty(item.getSection()) ? View.GONE : View.VISIBLE);
    }
}
