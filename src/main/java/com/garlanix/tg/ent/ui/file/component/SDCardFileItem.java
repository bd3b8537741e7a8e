/*
 * Row view for one entry of an SDCardFileData listing, switching between a folder layout (folder
 * icon and name only) and a file layout (type icon, shortened name, formatted size and a check
 * box). bindData chooses the layout from fileInfo.directory() and sets the visibility of all six
 * child views on both branches, so a recycled row never keeps views from its earlier use. Only
 * file rows take part in selection, through updateSelected.
 */
package com.garlanix.tg.ent.ui.file.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.FileUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.ui.file.model.FileData;
import com.garlanix.tg.ent.ui.file.model.SDCardFileData;

import app.file.util.FileIcons;

import java.util.List;

public class SDCardFileItem extends RelativeLayout {
    private static final String TAG = SDCardFileItem.class.getSimpleName();

    private Context context;

    private ImageView dirIconView;
    private ImageView iconView;
    private TextView nameView;
    private TextView sizeView;
    private TextView dirNameView;

    /**
     * Public, so callers can read or toggle it without going through bindData.
     */
    public CheckBox selectCheckBox;

    /**
     * Rejects a null context. The views are inflated right away, so the row can be bound as soon
     * as it is built.
     */
    public SDCardFileItem(Context context) {
        super(context);

        if (context == null) {
            throw new IllegalArgumentException("invalid argument on " + TAG);
        }
        this.context = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_sdcard_file, this);

        sizeView = view.findViewById(R.id.item_file_size);
        nameView = view.findViewById(R.id.item_file_name);
        iconView = view.findViewById(R.id.item_file_icon);
        dirIconView = view.findViewById(R.id.item_dir_icon);
        dirNameView = view.findViewById(R.id.item_dir_name);

        selectCheckBox = view.findViewById(R.id.item_file_select_checkbox);
    }


    /**
     * Compares every selected path with the entry's path, ignoring case, and scans the whole list
     * without stopping at a match. It only sets selected to true and never back to false, so when
     * no path matches, the flag and the check box keep the FileInfo's earlier state.
     */
    private void updateSelected(SDCardFileData.FileInfo fileInfo, List<FileData> selectedFiles) {
        if (selectedFiles != null) {
            for (FileData data : selectedFiles) {
                if (data.filePath.equalsIgnoreCase(fileInfo.path)) {
                    fileInfo.selected = true;
                }
            }

        }
        selectCheckBox.setChecked(fileInfo.selected);
    }

    private void setFileIcon(SDCardFileData.FileInfo fileInfo) {
        iconView.setImageResource(FileIcons.getSmallIconRes(fileInfo.type));
    }

    public void bindData(SDCardFileData.FileInfo fileInfo, List<FileData> selectedFiles) {
        // Folder rows hide the check box, so a folder is never shown as selected here.
        if (fileInfo.directory()) {
            sizeView.setVisibility(GONE);
            iconView.setVisibility(GONE);
            nameView.setVisibility(GONE);
            selectCheckBox.setVisibility(GONE);

            dirIconView.setVisibility(VISIBLE);
            dirNameView.setVisibility(VISIBLE);

            dirNameView.setText(fileInfo.name);

        } else {
            sizeView.setVisibility(VISIBLE);
            iconView.setVisibility(VISIBLE);
            nameView.setVisibility(VISIBLE);
            selectCheckBox.setVisibility(VISIBLE);

            dirIconView.setVisibility(GONE);
            dirNameView.setVisibility(GONE);


            nameView.setText(StringUtils.shortenName(fileInfo.name, 26, 8, 4, 7));
            sizeView.setText(FileUtils.formatFileSize(fileInfo.size));

            setFileIcon(fileInfo);

            updateSelected(fileInfo, selectedFiles);
        }
    }
}
