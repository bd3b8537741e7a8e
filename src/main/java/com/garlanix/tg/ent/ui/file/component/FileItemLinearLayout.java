/*
 * Row view for one file: it inflates item_file_info into itself and fills in the name, type icon,
 * size, date label and a check box from a FileData. bindData is the entry point the adapters call;
 * it sets each field and then works out the check state from the shared selection list. initViews
 * gets its inflater from the activity field, so every constructor sets that field before calling
 * it.
 */
package com.garlanix.tg.ent.ui.file.component;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.DateLabelFormatter;
import com.garlanix.tg.ent.common.utils.FileUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.ui.file.model.FileData;

import app.file.util.FileIcons;

import java.io.File;
import java.util.List;

public class FileItemLinearLayout extends RelativeLayout {

	private CheckBox selectCheckBox; //selection check box

	private Activity activity;
	private ImageView iconView;  //file type image
	private TextView nameView;    //file name
	private TextView sizeView;   //file size
	private TextView dateView;   //send date

	public FileItemLinearLayout(Activity activity) {
		super(activity);

		this.activity = activity;
		initViews();
	}

	private void initViews() {
		View view = activity.getLayoutInflater().inflate(R.layout.item_file_info, this);

		selectCheckBox = view.findViewById(R.id.item_file_select_checkbox);
		iconView = view.findViewById(R.id.item_file_icon);
		nameView = view.findViewById(R.id.item_file_name);
		sizeView = view.findViewById(R.id.item_file_size);
		dateView = view.findViewById(R.id.send_date);
	}

	/**
	 * A null fileData leaves the row unchanged, so a reused row keeps the previous file's values.
	 */
	public void bindData(FileData fileData, List<FileData> selectedFiles) {
		if (fileData == null) {
			return;
		}
		setName(fileData.title);
		setIcon(fileData.fileType);
		setSize(fileData.size);
		setDate(fileData.date);

		updateCheckedState(fileData, selectedFiles);
	}

	public void setChecked(boolean checked) {
		selectCheckBox.setChecked(checked);
	}

	public void setDate(long date) {
		// A zero date hides the label; any other date shows it again, so a reused row that
		// once held a zero date is shown for later items.
		dateView.setVisibility(date==0L ? View.GONE : View.VISIBLE);
		dateView.setText(DateLabelFormatter.getFriendlyDateLabel(date));
	}

	public void setIcon(FileData.FileType type) {
		iconView.setImageResource(FileIcons.getSmallIconRes(type));
	}

	public void setName(String name) {
		nameView.setText(StringUtils.shortenName(name, 26, 6, 4, 7));
	}

	public void setSize(long size) {
		String sizeText = FileUtils.formatFileSize(size);
		sizeView.setText(sizeText);
	}


    public FileItemLinearLayout(Activity activity, File fileInfo) {
        super(activity);

        this.activity = activity;
        initViews();
    }


	public FileItemLinearLayout(Activity activity, AttributeSet attrs) {
		super(activity, attrs);
		this.activity = activity;
		initViews();
	}


	/**
	 * Matches on filePath ignoring case, so "/sdcard/Doc.PDF" in the list marks "/sdcard/doc.pdf"
	 * as selected, and writes the result into the model's isSelect. It only ever sets the flag to
	 * true; a file missing from the list keeps whatever isSelect it already had, and that value
	 * drives the check box. A null selectedFiles skips the search.
	 */
	public void updateCheckedState(FileData fileData, List<FileData> selectedFiles) {
		if (selectedFiles != null) {
			for (FileData data : selectedFiles) {
				if (data.filePath.equalsIgnoreCase(fileData.filePath)) {
					fileData.isSelect = true;
					break;
				}
			}
		}
		selectCheckBox.setChecked(fileData.isSelect);
	}
}
