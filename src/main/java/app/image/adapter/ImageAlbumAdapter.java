/*
 * Backs a list of albums: each row is an ImageAlbumItem view filled from the ImageBucket at the
 * same position. The constructor keeps the caller's list reference, so the count and the rows
 * follow that list as it stands whenever the adapter is queried.
 */
package app.image.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garlanix.tg.ent.ui.file.model.ImageBucket;
import com.garlanix.tg.ent.ui.image.component.ImageAlbumItem;

import java.util.List;

/**
 * 相册列表适配器
 *
 */
public class ImageAlbumAdapter extends BaseAdapter {

	private static final String TAG = ImageAlbumAdapter.class.getSimpleName();
	/**
	* 上下文
	*/
	private Context context;
	/**
	* 相册数据
	*/
	private List<ImageBucket> imageBuckets;

	/**
	* 构造器
	*
	* @param context 上下文
	* @param imageBuckets 文件夹数据
	*/
	public ImageAlbumAdapter(Context context, List<ImageBucket> imageBuckets) {

		// Both arguments are required, and rejecting null here keeps getCount and getView from
		// dereferencing a null list later.
		if (context==null || imageBuckets==null)
			throw new IllegalArgumentException("invalid argument on "+TAG);

		this.context = context;
		this.imageBuckets = imageBuckets;

	}

	@Override
	public int getCount() {
	return imageBuckets.size();
	}

	@Override
	public Object getItem(int position) {
	return imageBuckets.get(position);
	}

	@Override
	public long getItemId(int position) {
	return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is only rebound, so new rows are created only when there is none to
		// recycle; any recycled view is assumed to be an ImageAlbumItem.
		if (convertView == null)
		{
			convertView = new ImageAlbumItem(context);
		}

		((ImageAlbumItem) convertView).setImageAlbum(imageBuckets.get(position));

		return convertView;
	}
}
