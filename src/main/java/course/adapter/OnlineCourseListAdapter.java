/*
 * Binds each online course summary into a row. The row shows the category in brackets before the
 * name, chapter progress, a follower line and a price, and has a child click handler on the delete
 * control.
 */
package course.adapter;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.ui.mooc.model.OnlineCourseListBean;

public class OnlineCourseListAdapter extends BaseRecyclerAdapter<OnlineCourseListBean> {

    public OnlineCourseListAdapter() {
        super(R.layout.item_online_course, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, OnlineCourseListBean item) {
        helper.setText(R.id.tv_course_title, "【" + item.getContentValue() + "】" + item.getName())
                .setText(R.id.tv_course_process, "共" + item.getTotalChapter() + "节，已上" + item.getValidChapterCount() + "节")
                .setText(R.id.tv_course_follower, buildFollowerText(item))
                .setClickHandler(R.id.tv_course_delete, new ChildClickListener());

        // Only flags 0 (free) and 1 (priced) set the price text; for any other value this bind
        // leaves the price view untouched.
        if (item.getSellTypeFlag() == 0) {
            helper.setText(R.id.tv_course_price, "免费订阅");
        }
        else if (item.getSellTypeFlag() == 1) {
            helper.setText(R.id.tv_course_price, "¥" + item.getPrice());
        }
    }

    /**
     * Builds the follower line from the two counts and leaves out zero parts: 5 sign-ups and 2
     * favourites give both parts joined by a full-width comma, 0 and 2 give only the favourites
     * part, and 0 and 0 give an empty string.
     */
    private String buildFollowerText(OnlineCourseListBean item) {
        if(item == null){
            return "";
        }
        StringBuilder sb = new StringBuilder();

        if(item.getSubscribedCount() > 0){
            sb.append(String.format("%d人报名", item.getSubscribedCount()));
            if(item.getFavoriteCount() > 0){
                sb.append(String.format("，%d人收藏", item.getFavoriteCount()));
            }
        }else{
            if(item.getFavoriteCount() > 0){
                sb.append(String.format("%d人收藏", item.getFavoriteCount()));
            }
        }

        return sb.toString();
    }
}
