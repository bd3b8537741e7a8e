/*
 * Shows a ranking list of teacher or institution entries, each with a name, a head image loaded
 * through Glide and styling chosen by position. The first three rows get a medal icon and their
 * own background. The fourth row hides the icon and shows the rank as text. The list is held by
 * reference, so changes by the caller appear once the adapter is notified.
 */
package com.garlanix.tg.ent.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.home.model.TeacherOrMechanismBean;

import java.util.List;

public class RankingAdapter extends RecyclerView.Adapter<RankingAdapter.RankingViewHolder> {

    /**
     * The caller's list is kept as given, not copied; a null list shows no rows.
     */
    private List<TeacherOrMechanismBean> items;
    private String rankType;
    private Context context;

    public RankingAdapter(List<TeacherOrMechanismBean> items, Context context,String rankType) {
        this.items = items;
        this.context = context;
        this.rankType = rankType;
    }

    /**
     * Each child view is looked up once when the holder is built, so binding does not search the
     * view tree again.
     */
    public class RankingViewHolder extends RecyclerView.ViewHolder {

        TextView rankText;
        ImageView rankIcon;
        ImageView bgImage;
        ImageView headImage;
        TextView nameText;
        CardView cardView;

        public RankingViewHolder(View itemView) {
            super(itemView);
            rankText = (TextView) itemView.findViewById(R.id.tv_hot_count);
            rankIcon = (ImageView) itemView.findViewById(R.id.img_hot_count);
            bgImage = (ImageView) itemView.findViewById(R.id.img_bg);
            headImage = (ImageView) itemView.findViewById(R.id.img_head);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            cardView = (CardView) itemView.findViewById(R.id.card_view);
        }
    }

    @Override
    public RankingAdapter.RankingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rv_ranking_list_item, parent, false);
        RankingViewHolder holder = new RankingViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RankingAdapter.RankingViewHolder holder, int position) {
        TeacherOrMechanismBean topRankBean = items.get(position);
        // Appending "" turns a null name into the text "null" rather than failing.
        holder.nameText.setText(topRankBean.getName() + "");
        // The request is tied to the adapter's context; dontAnimate shows the image without a
        // transition and centerCrop fills the view.
        Glide.with(context).load(topRankBean.getHeardImg()).dontAnimate().centerCrop().into(holder.headImage);
        // Styling is picked by row position alone, not by the bean's rank value.
        if (position == 0) {
            holder.rankIcon.setVisibility(View.VISIBLE);
            holder.rankIcon.setBackgroundResource(R.mipmap.ranking_one);
            holder.bgImage.setBackgroundResource(R.drawable.hot_list_bg_one);
        } else if (position == 1) {
            holder.rankIcon.setVisibility(View.VISIBLE);
            holder.rankIcon.setBackgroundResource(R.mipmap.ranking_two);
            holder.bgImage.setBackgroundResource(R.drawable.hot_list_bg_two);
        } else if (position == 2) {
            holder.rankIcon.setVisibility(View.VISIBLE);
            holder.rankIcon.setBackgroundResource(R.mipmap.ranking_three);
            holder.bgImage.setBackgroundResource(R.drawable.hot_list_bg_three);
        } else if (position == 3) {
            // INVISIBLE hides the medal but keeps its space, so the fourth row lines up with the
            // three above.
            holder.rankIcon.setVisibility(View.INVISIBLE);
            // A rank of "0" shows the placeholder 未上榜 and any other value shows as given, so "12"
            // shows as 12; getRank must not return null, because equals is called on it.
            holder.rankText.setText(topRankBean.getRank().equals("0")? "未上榜": topRankBean.getRank()+"");
            holder.rankIcon.setBackgroundResource(R.mipmap.ranking_three);
            holder.bgImage.setBackgroundResource(R.drawable.hot_list_bg_four);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return items == null ? 0 : items.size();
    }


}
