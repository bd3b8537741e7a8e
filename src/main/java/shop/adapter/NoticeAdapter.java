/*
 * List adapter for shop notices. It holds its own list, which setNotices refills, inflates one row
 * per notice showing its title, and forwards row clicks to an optional OnNoticeClickListener. Rows
 * are recycled through a ViewHolder kept in the view tag.
 */
package shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.shop.model.MicroShopInfo;

import java.util.ArrayList;
import java.util.List;

public class NoticeAdapter extends BaseAdapter {

    private Context context;
    private List<MicroShopInfo.Notice> notices;
    private OnNoticeClickListener listener;

    public NoticeAdapter(Context context) {
        this.context = context;
        // Starts empty, so getCount returns 0 before setNotices is first called.
        this.notices = new ArrayList<>();
    }

    public void setOnNoticeClickListener(OnNoticeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return notices.size();
    }

    @Override
    public MicroShopInfo.Notice getItem(int position) {
        return notices.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so an id maps to a different notice after setNotices
        // replaces the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates the row and looks up child views only when no recycled view is passed in;
        // otherwise it reuses the holder stored in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_shop_notice, null);
            holder = new ViewHolder();
            holder.container = convertView.findViewById(R.id.ll_container);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A new click listener is set on every bind so the captured position matches the current
        // row. The listener field is read at click time, so a listener set later still applies.
        holder.container.setOnClickListener(v -> {
            if (null != listener) {
                listener.onNoticeClick(getItem(position));
            }
        });
        holder.title.setText(getItem(position).getTitle());
        return convertView;
    }

    public void setNotices(List<MicroShopInfo.Notice> notices) {
        // Copies into the adapter's own list rather than keeping the caller's list, then refreshes
        // the views.
        this.notices.clear();
        this.notices.addAll(notices);
        notifyDataSetChanged();
    }

    static class ViewHolder {
        View container;
        TextView title;
    }

    public interface OnNoticeClickListener {
        void onNoticeClick(MicroShopInfo.Notice notice);
    }
}
