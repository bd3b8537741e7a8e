/*
 * Shows the top-level menu of local storage categories and routes a tap to the fragment that
 * browses that category. onCreateView binds the list to a LocalFileAdapter and starts a background
 * task that counts images, audio and videos through the album helper. The counts land in
 * itemCounts, and a MSG_FOLDERS_LOADED message on the main-thread handler passes them to the
 * adapter and closes the loading dialog. A tap goes through the host's
 * FragmentSwitchListener.showFragment. Image opens ImageSelectFragment, PhoneRam and SDCard open
 * SdcardFileFragment with a root path, and any other type opens LocalFilesFragment for that type.
 */
package app.file.browser;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.BaseFragment;
import com.garlanix.tg.ent.ui.file.adapter.LocalFileAdapter;
import com.garlanix.tg.ent.ui.file.model.FileAlbumHelper;

import app.file.callback.FragmentSwitchListener;
import app.file.util.LoadingDialogHelper;
import app.ui.gallery.preview.ImageSelectFragment;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LocalFolderFragment extends BaseFragment {
    public static final String TAG = LocalFolderFragment.class.getSimpleName();
    /**
     * Posted by the worker once all three counts are written.
     */
    private static final int MSG_FOLDERS_LOADED = 4097;
    /**
     * Size of the pool; each loadItemCounts call submits one task.
     */
    private static final int THREAD_POOL_SIZE = 4;

    private Activity activity;
    private LocalFileAdapter adapter;
    private ListView listView;
    private int currentMessage;
    /**
     * The host must implement FragmentSwitchListener; the cast in onAttach throws otherwise.
     */
    private FragmentSwitchListener host;
    /**
     * Index 0 holds images, 1 audio and 2 video, written on the worker thread; the other three
     * slots stay 0.
     */
    private int[] itemCounts = new int[6];
    private ExecutorService executor;
    private LoadingDialogHelper loadingDialog;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        host = (FragmentSwitchListener) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_local_file, container, false);

        bindViews(rootView);
        // Runs after bindViews so the adapter exists by the time the counts arrive.
        loadItemCounts();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes a pending count message so the handler does not update a destroyed fragment's
        // views.
        handler.removeMessages(MSG_FOLDERS_LOADED);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void bindViews(View root) {
        listView = (ListView) root.findViewById(R.id.local_file_folder_listview);
        adapter = new LocalFileAdapter(activity);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            currentMessage = msg.what;

            switch (currentMessage) {
                case MSG_FOLDERS_LOADED:
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    if (adapter != null) {
                        adapter.setItemCounts(itemCounts);
                    }
                    break;
            }
        }
    };

    private void loadItemCounts() {

        // Initialized before the worker queries it.
        FileAlbumHelper.getHelper().init(activity);

        if (executor == null) {
            executor = Executors.newFixedThreadPool(THREAD_POOL_SIZE);
        }
        loadingDialog = new LoadingDialogHelper(activity);
        loadingDialog.show();

        executor.execute(()-> {
            itemCounts[0] = FileAlbumHelper.getHelper().getAllImageSizes();
            itemCounts[1] = FileAlbumHelper.getHelper().getAllAudioSizes();
            itemCounts[2] = FileAlbumHelper.getHelper().getAllVideoSize();

            // Sent after all three writes, so the handler reads complete counts.
            handler.obtainMessage(MSG_FOLDERS_LOADED).sendToTarget();
        });
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // Adapter items are LocalFileType values, so the tapped position maps straight to a
            // category.
            LocalFileAdapter.LocalFileType fileType = (LocalFileAdapter.LocalFileType) adapter.getItem(i);
            Bundle arguments = new Bundle();

            // The Image branch returns before these arguments are attached, so only the other two
            // routes receive TITLE.
            arguments.putString("TITLE", adapter.getTitle(i));

            if (fileType == LocalFileAdapter.LocalFileType.Image) {
                ImageSelectFragment imageSelectFragment = new ImageSelectFragment();
                host.showFragment(imageSelectFragment, ImageSelectFragment.TAG);
                return;
            }

            if (fileType == LocalFileAdapter.LocalFileType.PhoneRam || fileType == LocalFileAdapter.LocalFileType.SDCard) {
                Fragment newFragment = new SdcardFileFragment();

                // Primary external storage root, used as the starting folder for PhoneRam.
                String emulatePath = Environment.getExternalStorageDirectory().getAbsolutePath();

                // SDCard takes its path from LocalFileAdapter.getSdCardPath; PhoneRam takes
                // emulatePath.
                String path = fileType == LocalFileAdapter.LocalFileType.SDCard ? LocalFileAdapter.getSdCardPath(getActivity()) : emulatePath;
                arguments.putString("SDCARD_PATH", path);

                newFragment.setArguments(arguments);
                host.showFragment(newFragment, SdcardFileFragment.TAG);
                return;
            }

            // Remaining categories, such as Video or Audio, open LocalFilesFragment;
            // setLocalFileType throws if the type is null.
            LocalFilesFragment nextFragment = new LocalFilesFragment();
            nextFragment.setLocalFileType(fileType);
            nextFragment.setArguments(arguments);
            host.showFragment(nextFragment, LocalFilesFragment.TAG);
        }
    };

}
