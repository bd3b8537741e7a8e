/*
 * Adapts a list of FileData to rows that show each file's details and whether it is in the shared
 * selection list. Both lists are held by reference, and getView passes the selection to every row
 * so its check box reflects it when bound.
 */
package com.garlanix.tg.ent.ui.file.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garlanix.tg.ent.ui.file.component.FileItemLinearLayout;
import com.garlanix.tg.ent.ui.file.model.FileData;

import java.util.List;

public class FileListAdapter extends BaseAdapter {
	private static final String TAG = FileListAdapter.class.getSimpleName();

	private Activity activity;

	private List<FileData> files;
	private List<FileData> selectedFiles;

	public FileListAdapter(Activity activity, List<FileData> files,
						   List<FileData> selectedFiles) {
		if (activity == null || files == null || selectedFiles == null) {
			throw new IllegalArgumentException("invalid arguments on " + TAG);
		}
		this.activity = activity;
		this.files = files;
		this.selectedFiles = selectedFiles;
	}

	/**
	 * Swaps in a new list and asks the widget to redraw. The list must not be null, because
	 * getCount reads its size.
	 */
	public void setFiles(List<FileData> files) {
		this.files = files;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return files.size();
	}

	@Override
	public Object getItem(int position) {
		return files.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = new FileItemLinearLayout(activity);
		}

		FileItemLinearLayout fileItem = (FileItemLinearLayout) view;
		FileData fileData = files.get(position);
		// A null entry returns the row without binding it.
		if (fileData == null) {
			return view;
		}

		fileItem.bindData(fileData, selectedFiles);
		return view;
	}
}
