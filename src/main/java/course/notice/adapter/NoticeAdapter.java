/*
 * Renders notice rows with title, author, optional attached image, avatar and collapsible content.
 * The delete button is shown only to the notice's author or when the current store's flag equals
 * 1, and taps on it go through the adapter's child click handling. Expanded state is kept per data
 * position so recycled rows restore it, and findPositionByKey maps a notice id back to its index
 * in the data.
 */
package course.notice.adapter;

import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.common.widget.ExpandableTextView;

import app.session.SessionManager;
import app.session.StoreManager;

import notice.bean.NoticeBean;

public class NoticeAdapter extends BaseRecyclerAdapter<NoticeBean> {

    /**
     * Trick to keep the TextView expanded state
     */
    private SparseBooleanArray expandedStates = new SparseBooleanArray();

    public NoticeAdapter() {
        super(R.layout.item_notice, null);
    }

    /**
     * Returns false for an empty or null id, and also when any lookup throws, e.g. with no current
     * store, so the delete button stays hidden in those cases.
     */
    private boolean isSelfOrAdmin(String str) {
        try {
            if (TextUtils.isEmpty(str)) {
                return false;
            }
            else {
                // The author id is compared with the session user id as text. An admin is marked
                // by isowner == 1 (kept as maxCapacity).
                return (str.equals(String.valueOf(SessionManager.getInstance().getUserId())) || StoreManager.getInstance().getCurrentStore().getMaxCapacity() == 1);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeBean item) {
        helper.setText(R.id.tv_notice_title, item.getTitle())
                .setText(R.id.tv_notice_author, item.getAuthor())
                .setClickHandler(R.id.fl_notice_delete, new BaseRecyclerAdapter.ChildClickListener())
                .setVisible(R.id.fl_notice_delete,isSelfOrAdmin(item.getAuthorId()))
                .setVisible(R.id.iv_notice_attach, !TextUtils.isEmpty(item.getAttachImage()));

        // Loaded only when an image URL is present; otherwise the view has just been hidden above.
        if(!TextUtils.isEmpty(item.getAttachImage())) {
            Glide.with(context).load(item.getAttachImage())
                    .centerCrop()
                    .placeholder(R.drawable.shape_image_holder)
                    .error(R.drawable.shape_image_holder)
                    .into(((ImageView) helper.findView(R.id.iv_notice_attach)));
        }

        Glide.with(context).load(item.getAvatar())
                .centerCrop()
                .placeholder(R.drawable.shape_image_holder)
                .error(R.drawable.shape_image_holder)
                .into(((ImageView) helper.findView(R.id.iv_notice_head)));

        ExpandableTextView expandableTextView = (ExpandableTextView) helper.findView(R.id.tv_notice_content);

        // The key is the data index, not the adapter position: with one header, adapter position 3
        // maps to index 2, so header changes do not shift saved states.
        expandableTextView.bind(item.getContent(),expandedStates,helper.getAdapterPosition()- getHeaderLayoutCount());
    }

    /**
     * Linear scan returning the first data index whose notice id equals key, or -1 when none
     * matches; the index excludes headers.
     */
    public int findPositionByKey(String key) {
        for(int i=0;i<getData().size();i++) {
            NoticeBean noticeBean = getItem(i);
            if(noticeBean.getNoticeId().equals(key)) {
                return i;
            }
        }
        return -1;
    }
}
