/*
 * Feeds a FileList to an Android list view, where each position maps to the entry at the same
 * index. Each row is an SDCardFileItem bound to that entry's FileInfo together with the shared
 * selection list.
 */
package com.garlanix.tg.im.component.filechooser;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garlanix.tg.ent.ui.file.component.SDCardFileItem;
import com.garlanix.tg.ent.ui.file.model.FileData;

import java.util.List;

public class FileListAdapter extends BaseAdapter {
    private static final String TAG = FileListAdapter.class.getSimpleName();
    private Context context;
    private FileList fileList;
    private List<FileData> selection;


    public FileListAdapter(Context context, FileList fileList, List<FileData> selection) {
        // All three arguments are required here; updateData does not repeat this check.
        if (context == null || fileList == null || selection == null)
            throw new IllegalArgumentException("invalid arguments on " + TAG);
        this.context = context;
        this.fileList = fileList;
        this.selection = selection;
    }

    public void updateData(FileList fileList, List<FileData> selection) {
        this.fileList = fileList;
        this.selection = selection;
        // Telling the view that the data changed makes it call getCount and getView again against
        // the new list.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fileList.files.size();
    }

    @Override
    public Object getItem(int i) {
        return fileList.files.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids do not stay with an entry across updateData or
        // re-sorting.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            // Rows are reused: a new item is built only when there is no recycled view, and
            // bindData then overwrites whatever the reused row showed.
            convertView = new SDCardFileItem(context);
        }
        ((SDCardFileItem) convertView).bindData(fileList.files.get(i).toFileInfo(), selection);
        return convertView;
    }
}
