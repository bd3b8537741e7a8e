/*
 * Entry screen of file selection: shows files recorded in the recent-files table, plus a row that
 * opens the local folder menu. onCreateView binds the views and asks RecentFilesLoader to load
 * recent files, passing this fragment's handler. When a non-empty list arrives as
 * MSG_FILES_LOADED, the handler shows the header and divider and installs a new FileListAdapter.
 * Taps toggle items in the host activity's shared selectedFiles list with the same nine-item limit
 * and path-and-type matching used by LocalFilesFragment.
 */
package app.file.browser;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.BaseFragment;
import com.garlanix.tg.ent.ui.file.activity.FileSelectActivity;
import com.garlanix.tg.ent.ui.file.adapter.FileListAdapter;
import com.garlanix.tg.ent.ui.file.component.FileItemLinearLayout;
import com.garlanix.tg.ent.ui.file.model.FileData;

import app.file.callback.FragmentSwitchListener;
import f.f.a.c.k.k.database.RecentFilesLoader;

import java.util.List;

public class SelectFileFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    /**
     * Public so RecentFilesLoader and LocalFilesFragment send the same code; obj carries a
     * List<FileData>.
     */
    public static final int MSG_FILES_LOADED = 4240;
    public static final int MSG_REFRESH = 4241;
    public static final String TAG = SelectFileFragment.class.getSimpleName();

    private RelativeLayout selectLayout;
    private ListView listView;
    private TextView currentFileText;
    private View lineView;
    /**
     * Null until the first MSG_FILES_LOADED, which also installs the adapter, so taps only arrive
     * once it is set.
     */
    private List<FileData> files;
    private FileListAdapter adapter;
    private FragmentSwitchListener host;
    private Activity activity;
    /**
     * Same list object as the host activity's selectedFiles, shared with other selection
     * fragments.
     */
    private List<FileData> selectedFiles;
    private int currentMessage;

    private void requestRecentFiles() {
        // The result comes back later through the handler; for an empty table no message is sent,
        // so the header stays hidden and the list has no adapter.
        RecentFilesLoader.getInstance().loadAllRecent(handler);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;

        // The host must be a FileSelectActivity; the cast throws otherwise.
        host = (FileSelectActivity) activity;
        selectedFiles = ((FileSelectActivity) host).selectedFiles;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_select_file, container, false);
        bindViews(rootView);
        // Runs after bindViews so the views the handler touches exist when the result arrives.
        requestRecentFiles();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // All pending messages for this fragment are dropped.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        FileData fileData = files.get(i);
        if (fileData == null) {
            return;
        }
        // Only a new selection is limited: it is blocked once more than eight are selected, so at
        // most nine can be selected, while deselecting always works.
        if (!fileData.isSelect && selectedFiles.size() > 8) {
            showLongToast(getString(R.string.max_select_file_num));
            return;
        }

        // Flipped before toggleSelection so the checkbox and the shared list agree.
        fileData.isSelect = !fileData.isSelect;

        FileItemLinearLayout layout = (FileItemLinearLayout) view;
        layout.setChecked(fileData.isSelect);
        toggleSelection(fileData);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            currentMessage = msg.what;

            switch (currentMessage) {
                case MSG_FILES_LOADED:
                    files = (List<FileData>) msg.obj;
                    // The header and divider appear only for a non-empty list.
                    if (!files.isEmpty()) {
                        currentFileText.setVisibility(View.VISIBLE);
                        lineView.setVisibility(View.VISIBLE);
                    }
                    // Each load builds a fresh adapter over the new list and the shared selection.
                    adapter = new FileListAdapter(activity, files, selectedFiles);
                    listView.setAdapter(adapter);
                    break;
                default:
                    break;
            }
        }
    };

    private void bindViews(View root) {
        selectLayout = (RelativeLayout) root.findViewById(R.id.select_local_file_layout);
        selectLayout.setOnClickListener(clickListener);

        listView = (ListView) root.findViewById(R.id.recent_files_listview);
        listView.setOnItemClickListener(this);
        currentFileText = (TextView) root.findViewById(R.id.current_file_tv);
        lineView = root.findViewById(R.id.lineview_up);
        // Both stay hidden until recent files arrive.
        currentFileText.setVisibility(View.GONE);
        lineView.setVisibility(View.GONE);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Only the select row has this listener, so this is the single route into the folder
            // menu.
            if (view.getId() == R.id.select_local_file_layout) {
                LocalFolderFragment nextFragment = new LocalFolderFragment();

                String fragmentTag = LocalFolderFragment.TAG;
                host.showFragment(nextFragment, fragmentTag);
            }
        }
    };

    /**
     * Removes a file already in the shared list when path (ignoring case) and type match,
     * otherwise adds it; the activity refreshes its selection UI either way.
     */
    private void toggleSelection(FileData fileData) {
        boolean exist = false;
        for (FileData file : selectedFiles) {
            if (file == null) {
                continue;
            }
            if (file.filePath.equalsIgnoreCase(fileData.filePath) && file.fileType.equals(fileData.fileType)) {
                // The break right after the remove keeps the for-each from continuing over a
                // changed list, which would throw ConcurrentModificationException.
                selectedFiles.remove(file);
                ((FileSelectActivity) activity).updateSelectionUi();
                exist = true;
                break;
            }
        }
        if (exist) {
            return;
        }
        selectedFiles.add(fileData);
        ((FileSelectActivity) activity).updateSelectionUi();
    }
}
