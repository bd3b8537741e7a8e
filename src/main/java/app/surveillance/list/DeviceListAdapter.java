/*
 * Binds a list of camera devices into items, showing the item at the last position as an
 * add-camera button instead of a device. Each device item shows either a start control with a
 * snapshot image or a status label, and forwards clicks and snapshot requests to a single
 * DeviceActionListener. Snapshot paths live in a static map keyed by device serial, filled through
 * putSnapshot and emptied through removeSnapshot or clearSnapshots; a cache miss during binding
 * asks the listener for a snapshot.
 */
package app.surveillance.list;

import android.content.Context;
import android.widget.ImageView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.api.surveillance.Device;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.common.utils.NumberUtils;

import java.util.HashMap;
import java.util.Map;

public class DeviceListAdapter extends BaseRecyclerAdapter<Device> {

    /** 监控截图路径缓存，内存缓存，key=设备序列号 */
    public static Map<String, String> snapshotCache = new HashMap<>();

    /** 清除所有截图缓存 */
    public void clearSnapshots() {
        // The map is static, so this empties the cache for every adapter instance, not just this
        // one.
        snapshotCache.clear();
    }

    @Override
    protected void convert(BaseViewHolder holder, Device item) {
        // The data list needs one extra trailing entry, because whatever Device sits last is never
        // drawn, only the add button.
        if (holder.getAdapterPosition() == getData().size() - 1) {
            holder.setVisible(R.id.fl_camera, false);
            holder.setVisible(R.id.ll_name, false);
            holder.setVisible(R.id.iv_add_camera, true);
            //最后一项为添加摄像头按钮
            if (listener != null) {
                holder.findView(R.id.iv_add_camera).setOnClickListener(view -> {
                    listener.onAddCameraClick();
                });
            }
            return;
        } else {
            holder.setVisible(R.id.fl_camera, true);
            holder.setVisible(R.id.ll_name, true);
            holder.setVisible(R.id.iv_add_camera, false);
        }

        ImageView imageView = (ImageView) holder.findView(R.id.iv_item_camera_image);

        // Only status 1 with scene status 0 shows the start button and snapshot; every other
        // combination shows the default image and the status text.
        if (NumberUtils.toIntOrZero(item.getStatus()) == 1 && NumberUtils.toIntOrDefault(item.getSceneStatus(), -1) == 0) {
            //显示默认图片中间的开始按钮
            holder.setVisible(R.id.tv_item_camera_state, true);
            holder.setVisible(R.id.iv_item_camera_start, true);
            holder.setVisible(R.id.tv_item_camera_status, false);
            if (snapshotCache.get(item.getDeviceSerial()) != null) {
                //有缓存图片 就直接加载图片
                com.bumptech.glide.Glide.with(context)
                        .load(snapshotCache.get(item.getDeviceSerial()))
                        .placeholder(R.mipmap.jpg_morentupian)
                        .error(R.mipmap.jpg_morentupian)
                        .into(imageView);
            } else {
                //缓存图片为空 就显示默认图片
                imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.jpg_morentupian));
                // Fires on every bind while the serial has no cached path, so scrolling an item
                // back into view repeats the request until putSnapshot stores one.
                if (listener != null)
                    listener.onSnapshotReady(item.getDeviceSerial(), item.geteId());
            }
        } else {
            //显示默认图片和状态文字
            imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.jpg_morentupian));
            holder.setVisible(R.id.tv_item_camera_state, false);
            holder.setVisible(R.id.iv_item_camera_start, false);
            holder.setVisible(R.id.tv_item_camera_status, true);
        }

        // Handlers are attached only if a listener is set before binding; the position is read at
        // click time, so it follows later moves of the item.
        if (listener != null) {
            holder.findView(R.id.iv_item_camera_start).setOnClickListener(view -> {
                listener.onCameraClick(item.geteId(), item.getDeviceSerial(), item.getDeviceName(), holder.getAdapterPosition());
            });
            holder.findView(R.id.tv_item_camera_status).setOnClickListener(view -> {
                listener.onCameraClick(item.geteId(), item.getDeviceSerial(), item.getDeviceName(), holder.getAdapterPosition());
            });

            holder.findView(R.id.iv_item_notify).setOnClickListener(view -> {
                listener.onNotifyClick(item);
            });
        }
        //共享设备
        if (item.getShareStatus() == Device.STATUS_SHARE) {
            String msg = item.getDeviceName() + "(共享)";
            holder.setText(R.id.iv_item_camera_where, msg);
        } else {
            holder.setText(R.id.iv_item_camera_where, item.getDeviceName());
        }
    }

    public void putSnapshot(String serial, String path) {
        snapshotCache.put(serial, path);
    }

    public void removeSnapshot(String serial) {
        snapshotCache.remove(serial);
    }


    public DeviceListAdapter(Context context) {
        // The context argument is not stored here, and the list starts empty.
        super(R.layout.item_device_list_item, null);
    }

    private DeviceActionListener listener;

    public void setListener(DeviceActionListener listener) {
        this.listener = listener;
    }

    public interface DeviceActionListener {
        void onCameraClick(String eid, String sn, String cameraName, int pos);

        void onNotifyClick(Device device);

        void onSnapshotReady(String deviceSn, String eid);

        void onAddCameraClick();
    }
}
