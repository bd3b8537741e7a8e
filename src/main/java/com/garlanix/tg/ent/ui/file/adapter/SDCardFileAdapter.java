/*
 * Adapts one SDCardFileData listing to rows, one per entry in its fileInfos list, using
 * SDCardFileItem views. The selection list is handed to every row on bind so each file row can
 * mark itself as checked. updateData replaces both the listing and the selection at once and then
 * redraws.
 */
package com.garlanix.tg.ent.ui.file.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garlanix.tg.ent.ui.file.component.SDCardFileItem;
import com.garlanix.tg.ent.ui.file.model.FileData;
import com.garlanix.tg.ent.ui.file.model.SDCardFileData;

import java.util.List;

public class SDCardFileAdapter extends BaseAdapter {
    private static final String TAG = SDCardFileAdapter.class.getSimpleName();

    private Context context;

    private SDCardFileData fileData;
    private List<FileData> selectedFiles;

    /**
     * getCount, getItem and getView all read fileData.fileInfos, so both the data and that list
     * must be non-null.
     */
    public SDCardFileAdapter(Context context, SDCardFileData fileData, List<FileData> selectedFiles) {
        if (context == null || fileData == null || selectedFiles == null) {
            throw new IllegalArgumentException("invalid arguments on " + TAG);
        }
        this.context = context;
        this.fileData = fileData;
        this.selectedFiles = selectedFiles;
    }

    /**
     * Unlike the constructor, this takes nulls without checking, and a null fileData makes the
     * next getCount throw.
     */
    public void updateData(SDCardFileData fileData, List<FileData> selectedFiles) {
        this.fileData = fileData;
        this.selectedFiles = selectedFiles;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fileData.fileInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return fileData.fileInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = new SDCardFileItem(context);
        }

        SDCardFileItem fileItem = (SDCardFileItem) view;
        fileItem.bindData(fileData.fileInfos.get(position), selectedFiles);

        return view;
    }
}
