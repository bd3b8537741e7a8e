/*
 * Lists the local video or audio files of one chosen type and lets the user tick them into a
 * selection list owned by the host FileSelectActivity. onAttach takes that shared list and
 * initializes the album helper. onStart binds the ListView to an adapter over the fragment's own
 * files list and starts a background load that appends items for the type given through
 * setLocalFileType. The load then posts MSG_LOAD_DONE to the main-thread handler, which dismisses
 * the loading dialog and hands the list to the adapter. A tap flips an item's isSelect flag and
 * checkbox, then toggleSelection adds or removes it in the shared list and asks the activity to
 * refresh its selection UI.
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

import androidx.annotation.Nullable;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.BaseFragment;
import com.garlanix.tg.ent.ui.file.activity.FileSelectActivity;
import com.garlanix.tg.ent.ui.file.adapter.FileListAdapter;
import com.garlanix.tg.ent.ui.file.adapter.LocalFileAdapter;
import com.garlanix.tg.ent.ui.file.component.FileItemLinearLayout;
import com.garlanix.tg.ent.ui.file.model.AudioItem;
import com.garlanix.tg.ent.ui.file.model.FileAlbumHelper;
import com.garlanix.tg.ent.ui.file.model.FileData;
import com.garlanix.tg.ent.ui.file.model.VideoItem;

import app.file.util.LoadingDialogHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LocalFilesFragment extends BaseFragment {
    /**
     * Code the background load posts once it has finished appending items.
     */
    private static final int MSG_LOAD_DONE = 18;

    public static final String TAG = LocalFilesFragment.class.getSimpleName();

    private FileListAdapter adapter;
    /**
     * Set through setLocalFileType; it decides whether the load reads video or audio entries, and
     * while it is null the load adds nothing.
     */
    private LocalFileAdapter.LocalFileType fileType;
    /**
     * Created empty in the constructor and filled by addVideoItems or addAudioItems; the adapter
     * is built over this same list object, and a MSG_FILES_LOADED message replaces it.
     */
    private List<FileData> files;
    /**
     * Same list object as the host activity's selectedFiles, taken in onAttach, so a selection
     * made here is visible to the activity and to any other fragment holding that list.
     */
    private List<FileData> selectedFiles;
    private int currentMessage;
    private ExecutorService executor;
    private LoadingDialogHelper loadingDialog;
    private Activity activity;
    private ListView listView;
    /**
     * When true, a new item can be picked only while the shared selection is empty; it starts
     * false.
     */
    private boolean singleSelect = false;
    private boolean loaded = false;

    public LocalFilesFragment() {
        files = new ArrayList<>();
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        // The cast needs the host to be a FileSelectActivity; any other host throws
        // ClassCastException here.
        selectedFiles = ((FileSelectActivity) activity).selectedFiles;
        // The helper is initialized here so it is ready before loadFilesInBackground queries it
        // from onStart.
        FileAlbumHelper.getHelper().init(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_file_traversal, container, false);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a queued MSG_LOAD_DONE so the handler does not touch the adapter after the
        // fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
        if (executor != null) {
            // shutdown lets a running load finish but accepts no new tasks; setting the field to
            // null makes the next load create a fresh executor.
            executor.shutdown();
            executor = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, so a new adapter is built over the current list each time the
        // fragment becomes visible; getView() is non-null only after onCreateView.
        bindListView();
        loadFilesInBackground();
    }

    private void setupEmptyState() {
    }

    /**
     * A Handler built without a Looper binds to the thread that creates the fragment, the main
     * thread, so adapter updates happen there while the load runs on the executor.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            currentMessage = msg.what;

            switch (currentMessage) {
                case MSG_LOAD_DONE:
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }

                    // Passes the filled list to the adapter so the ListView redraws with the
                    // loaded items.
                    adapter.setFiles(files);

                    break;
                // A message with SelectFileFragment's code replaces the whole list with msg.obj
                // before it is shown.
                case SelectFileFragment.MSG_FILES_LOADED:
                    files = (List<FileData>) msg.obj;
                    adapter.setFiles(files);
                default:
                    break;
            }
        }
    };

    /**
     * Runs on the executor thread; each non-null entry becomes a FileData marked File_Video with
     * its path, title and size, and null entries are skipped.
     */
    private void addVideoItems(List<VideoItem> videos) {
        for (VideoItem video : videos) {
            if (video == null) {
                continue;
            }
            FileData item = new FileData();
            item.fileType = FileData.FileType.File_Video;
            item.filePath = video.vedioPath;
            item.title = video.vedioTitle;
            item.size = video.size;
            files.add(item);
        }

    }

    private void bindListView() {
        listView = (ListView) getView().findViewById(R.id.file_list_view);
        adapter = new FileListAdapter(activity, files, selectedFiles);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
    }

    public void setLocalFileType(LocalFileAdapter.LocalFileType localFileType) {
        if (localFileType == null) {
            throw new IllegalArgumentException("invalid argument on setlocakFileType()");
        }

        this.fileType = localFileType;
    }

    private void loadFilesInBackground() {
        // Every load runs on the fragment's one single-thread executor.
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        loadingDialog = new LoadingDialogHelper(activity);
        loadingDialog.show();

        executor.execute(() -> {
            // If no type is set, the task returns before adding items or posting MSG_LOAD_DONE.
            if (fileType == null) {
                return;
            }

            // Only Video and Audio add items; any other type falls to default, and MSG_LOAD_DONE
            // is still posted.
            switch (fileType) {
                case Video: {
                    List<VideoItem> videos = FileAlbumHelper.getHelper().getVideoItemList();
                    addVideoItems(videos);
                    break;
                }
                case Audio:
                    List<AudioItem> audios = FileAlbumHelper.getHelper().getAudioItemList();
                    addAudioItems(audios);
                    break;
                default:
                    break;
            }
            // Posted after the items are appended, so the handler hands a filled list to the
            // adapter.
            handler.obtainMessage(MSG_LOAD_DONE).sendToTarget();
        });
    }

    /**
     * Audio counterpart of addVideoItems: non-null entries become FileData marked File_Audio,
     * copied from path, title and size.
     */
    private void addAudioItems(List<AudioItem> audios) {
        for (AudioItem audio : audios) {
            if (audio == null) {
                continue;
            }

            FileData item = new FileData();
            item.fileType = FileData.FileType.File_Audio;
            item.filePath = audio.path;
            item.title = audio.title;
            item.size = audio.size;
            files.add(item);
        }
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // The position indexes the same files list that the adapter displays.
            FileData data = files.get(i);

            if (data == null) {
                return;
            }

            // The limits apply only when selecting, so deselecting always goes through. Example:
            // with 9 already selected, size() > 8 is true and a tenth pick shows the toast; with 8
            // selected, the pick goes through and makes 9.
            if (!data.isSelect) {
                if (singleSelect && selectedFiles.size() > 0){
                    return;
                }
                if (selectedFiles.size() > 8) {
                    showLongToast(getString(R.string.max_select_file_num));
                    return;
                }
            }

            // The flag is flipped before toggleSelection, so the row's checkbox and the shared
            // list stay in step.
            data.isSelect = !data.isSelect;

            FileItemLinearLayout layout = (FileItemLinearLayout) view;
            layout.setChecked(data.isSelect);
            toggleSelection(data);
        }
    };

    /**
     * Matches on file path ignoring case plus file type rather than object identity, so another
     * FileData for the same file counts as the same entry. A match is removed, otherwise the item
     * is added, and either way the activity refreshes its selection UI.
     */
    private void toggleSelection(FileData fileData) {
        boolean exist = false;
        for (FileData file : selectedFiles) {
            if (file == null) {
                continue;
            }
            if (file.filePath.equalsIgnoreCase(fileData.filePath) && file.fileType.equals(fileData.fileType)) {
                // Breaking right after the remove matters: continuing the for-each over a list
                // just changed would throw ConcurrentModificationException.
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
