/*
 * Adapts a list of FileData to a list widget, with one row per entry and the position used as the
 * item id. Rows are FileItemLinearLayout views, and a new one is created only when no recycled
 * view is passed in.
 */
package com.garlanix.tg.ent.ui.file.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garlanix.tg.ent.ui.file.component.FileItemLinearLayout;
import com.garlanix.tg.ent.ui.file.model.FileData;

import java.util.List;

public class FileBasicAdapter extends BaseAdapter {
    private static final String TAG = FileBasicAdapter.class.getSimpleName();

    private Activity activity;

    private List<FileData> files;

    /**
     * Rejects a null activity or list. The list is kept by reference, so later changes to it show
     * after notifyDataSetChanged.
     */
    public FileBasicAdapter(Activity activity, List<FileData> files) {
        if (activity == null || files == null) {
            throw new IllegalArgumentException("invalid arguments on " + TAG);
        }
        this.activity = activity;
        this.files = files;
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
        return fileItem;
    }
}
