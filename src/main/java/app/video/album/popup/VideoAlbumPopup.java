/*
 * Builds and immediately shows a bottom sheet listing video albums; picking one reports its index
 * to the ImageSelectCallback and closes the sheet. All the work happens in the constructor, which
 * needs an Activity for its window's decor view.
 */
package app.video.album.popup;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.video.album.adapter.VideoAlbumAdapter;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.utils.DensityUtils;
import com.garlanix.tg.ent.common.widget.dialog.PopUpWindowAnimation;
import com.garlanix.tg.ent.common.widget.dialog.PopupWindowFactory;
import com.garlanix.tg.ent.ui.file.model.VideoBucket;

import app.ui.gallery.listener.ImageSelectCallback;

import java.util.List;

public class VideoAlbumPopup {
    public VideoAlbumPopup(Activity context, List<VideoBucket> dataList, ImageSelectCallback callback) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.component_video_album, null);
        RecyclerView rv = contentView.findViewById(R.id.video_album_list);
        rv.setLayoutManager(new LinearLayoutManager(context));

        BaseRecyclerAdapter<VideoBucket> albumAdapter = new VideoAlbumAdapter();
        rv.setAdapter(albumAdapter);
        albumAdapter.setData(dataList);
        PopupWindow popupWindow = PopupWindowFactory.createPopupWindow(context, contentView, PopUpWindowAnimation.POP_FROM_BOTTOM);

        popupWindow.setWidth(RecyclerView.LayoutParams.MATCH_PARENT);
        // Full width and a fixed height of 500 dp converted through DensityUtils, however many
        // albums there are.
        popupWindow.setHeight(DensityUtils.dp2px(context, 500.0F));
        // Focusable and outside-touchable together let a tap outside the sheet or the back key
        // close it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        // The clicked position is the index into dataList as given, passed to setBucketIndex
        // before the popup closes.
        albumAdapter.setOnItemClickListener((view, position) -> {
            callback.setBucketIndex(position);
            popupWindow.dismiss();
        });


        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.bg_common_page));
        // Anchored to the bottom of the Activity's window and raised 45 dp above that edge, since
        // with Gravity.BOTTOM the y offset counts upward.
        popupWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.BOTTOM, 0, DensityUtils.dp2px(context, 45.0F));
    }

}
