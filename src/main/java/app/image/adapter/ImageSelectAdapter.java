/*
 * Backs a grid of selectable images and keeps a selected flag on each ImageItem in step with a
 * separate list of chosen images. The constructor and updateData both store the two lists and then
 * run markSelected, which writes isSelected into the shared ImageItem objects before getView binds
 * them to ImageSelectItem rows. After re-marking, updateData also asks the list to redraw.
 */
package app.image.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garlanix.tg.ent.ui.file.model.ImageItem;
import com.garlanix.tg.ent.ui.image.component.ImageSelectItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择器
 *
 */
public class ImageSelectAdapter extends BaseAdapter {

	private static final String TAG = ImageSelectAdapter.class.getSimpleName();
	/**
	* 上下文
	*/
	private Context context;
	/**
	* 图片数据
	*/
	private List<ImageItem> items;
	/**
	* 选中的图片数据
	*/
	private List<ImageItem> selectedItems;
	/**
	* 选择子项数据
	*/
	private List<ImageSelectItem> selectItems = new ArrayList<>();

	/**
	* 构造器
	*
	* @param context 上下文
	* @param items 数据
	*/
	public ImageSelectAdapter(Context context, List<ImageItem> items, List<ImageItem> selectedItems) {

		if (context==null || items==null || selectedItems==null)
			throw new IllegalArgumentException("invalid argument on "+TAG);

		this.context = context;
		this.items = items;
		this.selectedItems = selectedItems;

		// Flags are set before any row is drawn, so the first bind already shows the selection.
		this.markSelected();
	}

	public void updateData(List<ImageItem> items, List<ImageItem> selectedItems) {
		this.items = items;
		this.selectedItems = selectedItems;

		this.markSelected();
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = new ImageSelectItem(context);
			selectItems.add((ImageSelectItem) convertView);
		}

		ImageSelectItem mItemView = (ImageSelectItem) convertView;

		// A position past the end of the current list returns the view without rebinding it.
		if (position<=items.size()-1)
			mItemView.setData(items.get(position));

		return convertView;
	}

	/**
	 * Matches by imagePath rather than by identity, so a selected item taken from another list
	 * still counts. Each non-null item is first reset to false, which clears flags left from an
	 * earlier update. For example, items a, b, c with selection [b] leave only b selected. The
	 * cost grows with the item count times the selection count.
	 */
	private void markSelected() {
		for (ImageItem item : items) {
			if (item == null) continue;

			item.isSelected = false;
			for (ImageItem selectedItem : selectedItems) {

				if (selectedItem==null || !selectedItem.imagePath.equals(item.imagePath)) continue;

				item.isSelected = true;
				break;
			}
		}
	}
}
