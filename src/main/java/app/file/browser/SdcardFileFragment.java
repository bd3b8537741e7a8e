/*
 * Shows one directory level under a storage root in a ListView and lets the user pick files into a
 * list owned by the hosting FileSelectActivity. Tapping a directory loads it through
 * loadDirectory, which records it in a history map keyed by depth; goBack pops that map one level
 * at a time. Tapping a file flips its selected flag and checkbox, adds or removes the matching
 * FileData in the shared list, and asks the activity to refresh its selection UI. The view must be
 * created after onAttach, because initData reads the activity's list and the fragment arguments.
 * The current path is saved and reopened across state restoration.
 */
package app.file.browser;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.BaseFragment;
import com.garlanix.tg.ent.ui.file.activity.FileSelectActivity;
import com.garlanix.tg.ent.ui.file.adapter.SDCardFileAdapter;
import com.garlanix.tg.ent.ui.file.component.SDCardFileItem;
import com.garlanix.tg.ent.ui.file.model.FileData;
import com.garlanix.tg.ent.ui.file.model.SDCardFileData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SdcardFileFragment extends BaseFragment {

    public static final String TAG = SdcardFileFragment.class
            .getSimpleName();
    /**
     * Argument key for the root path; the title is read under the key TITLE.
     */
    public static final String SDCARD_PATH_KEY = "SDCARD_PATH";
    private static final String CURRENT_PATH_KEY = "currentPath";
    private TextView pathView;
    private ListView fileListView;
    private TextView emptyView;
    private Activity activity;
    private String title;
    private String sdcardPath;

    /**
     * The directory being shown; history maps each depth to the data shown there, with index 0 as
     * the root.
     */
    private SDCardFileData currentData;
    private SDCardFileAdapter adapter;
    private List<FileData> selectedFiles;
    private int historyIndex = 0;
    private Map<Integer, SDCardFileData> history = new HashMap<>();
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
            SDCardFileData.FileInfo info = (SDCardFileData.FileInfo) adapter.getItem(position);
            // Directories are opened rather than selected, and the adapter is handed the new data.
            if (info != null && info.directory()) {
                loadDirectory(info.path);
                if (adapter != null) {
                    adapter.updateData(currentData,
                            selectedFiles);
                }

                return;
            }
            // A new selection is refused once more than 8 files are in the list, so at most 9 can
            // be chosen. With 8 selected a ninth is still added; with 9 the toast is shown.
            // Deselecting is always allowed.
            if (!info.selected && selectedFiles.size() > 8) {
                showLongToast(getString(R.string.max_select_file_num));
                return;
            }

            // The FileInfo flag and the checkbox are updated directly, so the row changes without
            // rebinding the list.
            info.selected = !info.selected;
            ((SDCardFileItem)view).selectCheckBox.setChecked(info.selected);
            FileData fileData = info.getFileData(info);
            toggleFileSelection( fileData );
        }
    };

    /**
     * An empty path means the root: it resets the depth to 0 and replaces entry 0. Any other path
     * goes one level deeper. The empty view is shown when the list handed to SDCardFileData is
     * empty afterwards.
     */
    private void loadDirectory(String path) {
        List<SDCardFileData.FileInfo> fileInfos = new ArrayList<>();
        if (TextUtils.isEmpty(path)) {
            currentData = new SDCardFileData(fileInfos, null, sdcardPath);
            historyIndex = 0;
        } else {
            currentData = new SDCardFileData(fileInfos, null, path);
            historyIndex++;
        }
        history.put(Integer.valueOf(historyIndex), currentData);
        if (fileInfos.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            fileListView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            fileListView.setVisibility(View.VISIBLE);
        }
        updatePathText(currentData.path );
    }

    /**
     * If either the path or the root is empty, nothing is updated and the previous text stays. For
     * example, root /storage/emulated/0, title Phone and path /storage/emulated/0/Download show as
     * Phone/Download. Paths outside the root are shown unchanged.
     */
    private void updatePathText(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        } else if (TextUtils.isEmpty(sdcardPath)) {
            return;
        } else {
            if (path != null && path.startsWith(this.sdcardPath)) {
                // Only the leading root prefix is swapped for the title.
                path = this.title + path.substring(this.sdcardPath.length());
            }
            this.pathView.setText(path);
        }
    }

    /**
     * Needs onAttach to have set activity and selectedFiles first. currentData is built only when
     * none exists yet, so a fragment that still holds data keeps its directory.
     */
    private void initData() {
        this.title = getArguments().getString("TITLE");
        this.sdcardPath = getArguments().getString(SDCARD_PATH_KEY);
        if (this.currentData == null) {
            loadDirectory(null);
        }
        this.adapter = new SDCardFileAdapter(  activity, currentData, selectedFiles);
        fileListView.setAdapter(adapter);
        fileListView.setOnItemClickListener( itemClickListener );
    }

    /**
     * Returns false at the root so the caller can handle back itself. Otherwise it drops the entry
     * for the current depth and shows the one above, e.g. depth 2 goes to depth 1.
     */
    public boolean goBack() {
        if (history == null) {
            return false;
        }
        if (historyIndex == 0 || history.size() == 1) return false;
        history.remove( Integer.valueOf(historyIndex) );
        historyIndex--;
        currentData = history.get( Integer.valueOf(historyIndex) );
        emptyView.setVisibility(View.GONE);
        fileListView.setVisibility(View.VISIBLE);
        if (adapter != null) {
            adapter.updateData(currentData, selectedFiles);
        }
        updatePathText(currentData.path);
        return true;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        // The cast requires the host to be FileSelectActivity. The field refers to the activity's
        // own list, so every add or remove here is seen by the activity.
        this.selectedFiles = ((FileSelectActivity)activity).selectedFiles;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_sdcard_file, container, false);
        initViews(rootView);
        initData();
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // A directory path is saved under currentPath only when one is being shown.
        if (this.currentData == null) {
            super.onSaveInstanceState(outState);
        } else {
            outState.putString(CURRENT_PATH_KEY, currentData.path);
            super.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        // Runs after onCreateView, so currentData already holds the root when state comes back.
        // With no saved state nothing changes.
        if (this.currentData == null || savedInstanceState == null) {
            super.onViewStateRestored(savedInstanceState);
        } else {
            // The restored path is opened over the directory set in initData. Without a saved path
            // the current directory is kept.
            String savedPath = savedInstanceState.getString(CURRENT_PATH_KEY);
            if (savedPath != null && !savedPath.equals(this.currentData.path)) {
                loadDirectory(savedPath);
                if (adapter != null) {
                    adapter.updateData(currentData, selectedFiles);
                }
            }
            super.onViewStateRestored(savedInstanceState);
        }

    }

    private void initViews(View rootView) {
        pathView = (TextView) rootView.findViewById(R.id.directory_path);
        fileListView = (ListView) rootView.findViewById(R.id.sdcard_file_list_view);
        emptyView = (TextView) rootView.findViewById(R.id.empty);

    }

    /**
     * Matches by file path, ignoring case, plus file type. The loop breaks right after removing,
     * so the for-each iterator is not advanced over the changed list. A match is removed,
     * otherwise the file is appended; either way the activity refreshes its selection UI.
     */
    private void toggleFileSelection(FileData fileData) {
        boolean alreadySelected = false;
        for (FileData data : selectedFiles) {
            if (data != null && data.filePath.equalsIgnoreCase(fileData.filePath) && data.fileType.equals(fileData.fileType)) {
                selectedFiles.remove(data);
                ((FileSelectActivity)activity).updateSelectionUi();
                alreadySelected = true;
                break;
            }
        }
        if (alreadySelected) return;

        selectedFiles.add(fileData);
        ((FileSelectActivity)activity).updateSelectionUi();
    }
}
