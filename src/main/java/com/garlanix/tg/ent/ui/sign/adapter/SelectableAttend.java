/*
 * Selection operations that a grouped attendance adapter exposes: bulk select, state queries,
 * select-mode switching and toggling one student.
 */
package com.garlanix.tg.ent.ui.sign.adapter;

public interface SelectableAttend {

	void selectAll();

	void deselectAll();

	boolean isAllSelected();

	boolean isNoneSelected();

	int getSelectedCount();

	void toggleSelectMode();

	void toggleStudent(String studentId,String title,int catalogId);

	void setListener(AttendItemListener listener);

}
