/*
 * Shows a teacher's training pictures in a grid and puts one "add" tile after the last picture.
 * Item count and view type both come from the picture list's size, so the add tile always sits at
 * index pictures.size(). Taps are passed to a single PictureActionListener: view and delete taps
 * carry a position, and the add tile's tap carries none. The list is held by reference, so the
 * caller must change it and notify the adapter itself.
 */
package app.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.image.ImageLoader;
import com.garlanix.tg.ent.ui.manager.model.TeacherPictureListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 老师训练图片adapter
 */
public class TeacherPictureAdapter extends RecyclerView.Adapter<TeacherPictureAdapter.PictureViewHolder> {
    /**
     * A picture tile holds the image and a delete button, while the add tile holds only the add
     * button. The view holder looks up different views depending on which type it is.
     */
    private static final int TYPE_PICTURE = 0;
    private static final int TYPE_ADD = 1;
    private Context context;
    private List<TeacherPictureListBean> pictures;
    private PictureActionListener listener;

    public TeacherPictureAdapter(Context context, ArrayList<TeacherPictureListBean> pictures) {
        this.context = context;
        this.pictures = pictures;
    }

    @Override
    public void onBindViewHolder(TeacherPictureAdapter.PictureViewHolder holder, int position) {
        // Click handlers are attached only while binding. A listener set after a tile is bound has
        // no effect until that tile is bound again.
        if (getItemViewType(position) == TYPE_PICTURE) {

            ImageLoader.loadImage(context, pictures.get(position).getImgUrl(), holder.imageView);
            // The position is captured when the tile is bound. If pictures are removed without a
            // rebind, a later tap reports the position the tile had at bind time.
            final int layoutPosition = holder.getLayoutPosition();
            if (listener != null) {
                holder.imageView.setOnClickListener(view -> listener.onViewClick(view, layoutPosition));
                holder.deleteView.setOnClickListener(view -> listener.onDeleteClick(layoutPosition));

            }
        } else if (getItemViewType(position) == TYPE_ADD) {

            if (listener != null) {
                holder.addView.setOnClickListener(view -> listener.onAddClick());
            }

        }
    }

    /** 图片数量加上末尾的添加按钮 */
    @Override
    public int getItemCount() {
        // With three pictures the count is 4. Positions 0 to 2 are pictures and position 3 is the
        // add tile. An empty list still shows the add tile on its own.
        return pictures.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == pictures.size()) {
            return TYPE_ADD;
        }
        return TYPE_PICTURE;
    }
    @Override
    public TeacherPictureAdapter.PictureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both layouts are inflated on every call, but only the one that matches viewType is given
        // to the holder.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_create_image, parent, false);
        View viewAdd = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_image, parent, false);
        if (viewType == TYPE_PICTURE) {
            TeacherPictureAdapter.PictureViewHolder holder = new TeacherPictureAdapter.PictureViewHolder(view, viewType);
            return holder;
        } else {
            TeacherPictureAdapter.PictureViewHolder holder = new TeacherPictureAdapter.PictureViewHolder(viewAdd, viewType);
            return holder;
        }

    }


    public void setListener(PictureActionListener listener) {
        this.listener = listener;
    }

    public interface PictureActionListener {
        void onViewClick(View v, int position);
        void onDeleteClick(int position);
        void onAddClick();
    }

    /**
     * Only the fields for the holder's own type are set. A picture holder's addView stays null,
     * and an add holder's imageView and deleteView stay null, so callers must check the view type
     * before using them.
     */
    static class PictureViewHolder extends RecyclerView.ViewHolder {
        ImageView addView;
        ImageView deleteView;
        ImageView imageView;

        public PictureViewHolder(View itemView, int viewType) {
            super(itemView);
            if (viewType == TYPE_PICTURE) {
                deleteView = (ImageView) itemView.findViewById(R.id.img_del);
                imageView = (ImageView) itemView.findViewById(R.id.img_view);

            } else {
                addView = (ImageView) itemView.findViewById(R.id.img_add);
            }
        }
    }
}
