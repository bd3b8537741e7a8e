/*
 * Fills the home screen grid with a mix of section headers and menu entries. convert chooses what
 * to draw by the item's concrete class. Menu entries show a badge chosen by menu type: type 2 uses
 * MessageBadge for the DYNAMIC push key, type 25 shows the entry's own unread count, and other
 * types show none. A section header gets more top padding when another header comes before it.
 * Under a GridLayoutManager, headers and the base adapter's special types fill a whole row, and
 * menu entries take one cell each.
 */
package com.garlanix.tg.ent.ui.home.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.message.badge.MessageBadge;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseMultiItemQuickAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.common.base.recycler.MultiItemEntity;
import com.garlanix.tg.ent.ui.conversation.model.PushType;
import com.garlanix.tg.ent.ui.home.model.HomeMenuBean;
import com.garlanix.tg.ent.ui.home.model.HomeSectionBean;
import com.garlanix.tg.ent.common.utils.DensityUtils;

public class HomeMenuAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity> {

	public static final int TYPE_SECTION_HEADER = 11111;

	public static final int TYPE_MENU = 11112;

	public HomeMenuAdapter() {
		// No initial data; each view type is registered with its layout so the base adapter can
		// inflate the matching row.
		super(null);
		this.addItemType(TYPE_SECTION_HEADER, R.layout.home_item_section_header);
		this.addItemType(TYPE_MENU, R.layout.item_home_menu2);
	}

	@Override
	protected void convert(BaseViewHolder helper, MultiItemEntity item) {
		if (item instanceof HomeMenuBean) {
			HomeMenuBean menuBean = (HomeMenuBean) item;
			// Both badge views are set visible or hidden in every branch, so a recycled row never
			// keeps the previous entry's badge.
			if (menuBean.getMenuType() == 2) {
				//动态
				helper.setVisible(R.id.tv_notify_num, true).setVisible(R.id.notify_dot, true);
				// Both the count and the dot are made visible, then MessageBadge receives them
				// with the DYNAMIC push key to decide their content.
				MessageBadge.updateConversationBadge((TextView) helper.findView(R.id.tv_notify_num), helper.findView(R.id.notify_dot), PushType.DYNAMIC.getKey());
			} else if (menuBean.getMenuType() == 25) {
				helper.setVisible(R.id.tv_notify_num, true).setVisible(R.id.notify_dot, false);
				// Type 25 shows only a number, taken from the bean; updateUnReadNum is how that
				// number changes.
				MessageBadge.setBadgeCount((TextView) helper.findView(R.id.tv_notify_num),menuBean.getUnReadNum());
			} else {
				helper.setVisible(R.id.tv_notify_num, false).setVisible(R.id.notify_dot, false);
			}
			// getMenuId is used as a drawable resource id and getMenuName as a string resource id.
			helper.setImageResource(R.id.iv_menu, menuBean.getMenuId()).
					setTextResource(R.id.tv_menu, menuBean.getMenuName());
		} else if (item instanceof HomeSectionBean) {
			int sectionHeaderId = ((HomeSectionBean) item).getSectionHeader();
			TextView header = (TextView) helper.findView(R.id.tv_section_header);
			header.setText(sectionHeaderId);
			final int padding = DensityUtils.dp2px(15f);
			// The holder's adapter position counts header views, so subtracting
			// getHeaderLayoutCount gives the data index. For example, the first section at data
			// index 0 has no section before it and gets 15dp top padding; any later section gets
			// 25dp.
			int paddingTop = getSectionCountBefore(helper.getAdapterPosition() - getHeaderLayoutCount()) > 0 ? DensityUtils.dp2px(25f) : padding;
			header.setPadding(padding, paddingTop, 0, 0);
		}
	}

	/**
	 * Matches by menu type, not by a separate id. updateUnReadNum(25, 3) finds the first entry of
	 * type 25, stores 3 and redraws only that row; if no entry matches, nothing happens.
	 */
	public void updateUnReadNum(int menuId, int unReadNum) {
		int index = findMenuItemPosition(menuId);
		if (index != -1) {
			HomeMenuBean homeMenuBean = (HomeMenuBean) getItem(index);
			homeMenuBean.setUnReadNum(unReadNum);
			notifyItemChanged(index);
		}
	}

	/**
	 * Linear scan over the data list; returns the index of the first HomeMenuBean whose menu type
	 * equals menuId, or -1.
	 */
	public int findMenuItemPosition(int menuId) {
		for (int i = 0; i < getData().size(); i++) {
			if (getItem(i) instanceof HomeMenuBean && ((HomeMenuBean) getItem(i)).getMenuType() == menuId) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Counts HomeSectionBean items strictly before pos; pos 0 or less returns 0.
	 */
	protected int getSectionCountBefore(int pos) {
		int countBefore = 0;
		for (int index = 0; index < pos; index++) {
			if (getItem(index) instanceof HomeSectionBean) {
				countBefore++;
			}
		}
		return countBefore;
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
		if (layoutManager instanceof GridLayoutManager) {
			final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
			// Applied only if a GridLayoutManager is already set when the adapter attaches, and it
			// replaces any lookup set earlier.
			gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
				@Override
				public int getSpanSize(int position) {
					int type = getItemViewType(position);
					// With a span count of 4, a header fills its row while menu entries sit four
					// to a row.
					return isFullSpanType(type) ? gridLayoutManager.getSpanCount() : 1;
				}
			});
		}
	}

	// The base adapter's special view types and section headers take the full row
	protected boolean isFullSpanType(int type) {
		return type == 1365 || type == 273 || type == 819 || type == 546 || type == TYPE_SECTION_HEADER;
	}
}
