/*
 * Shows a grid of device images that the user can select, working for two kinds of host. onAttach
 * picks the mode. Under ImageSelectActivity it uses the host's selectedImages list and reports
 * buckets through ImageSelectCallback. Under FileSelectActivity it uses the host's selectedFiles
 * and mirrors their image entries into a new selectedImages list. onCreateView binds the grid,
 * then loadImages fills buckets and imageItems on a worker thread and posts MSG_IMAGES_LOADED to
 * handler, which refreshes the adapter. A click passes through handleItemClick's limits into
 * toggleImageSelection, which in file mode also toggles a FileData copy in selectedFiles.
 * selectBucket points the grid at a single bucket's images.
 */
package app.ui.gallery.preview;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.Nullable;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.BaseFragment;
import com.garlanix.tg.ent.ui.file.activity.FileSelectActivity;
import com.garlanix.tg.ent.ui.file.model.FileAlbumHelper;
import com.garlanix.tg.ent.ui.file.model.FileData;
import com.garlanix.tg.ent.ui.file.model.ImageBucket;
import com.garlanix.tg.ent.ui.file.model.ImageItem;
import com.garlanix.tg.ent.ui.image.activity.ImageSelectActivity;
import com.garlanix.tg.ent.ui.image.component.ImageSelectItem;
import com.garlanix.tg.parent.ui.image.filter.SelectFilter;

import app.file.util.LoadingDialogHelper;
import app.image.adapter.ImageSelectAdapter;
import app.ui.gallery.listener.ImageSelectCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageSelectFragment extends BaseFragment {
    public static final String TAG = ImageSelectFragment.class.getSimpleName();
    /**
     * Replaced as a whole by the loader thread, not filled in place.
     */
    public List<ImageBucket> buckets = new ArrayList<>();
    private List<ImageItem> imageItems = new ArrayList<>();
    private ImageSelectAdapter adapter;
    private FileAlbumHelper albumHelper;
    private List<ImageItem> selectedImages;
    private List<FileData> selectedFiles;
    private static final int MSG_IMAGES_LOADED = 1110;
    private Activity activity;
    private ImageSelectCallback callback;
    private int currentMessage;
    private GridView gridView;
    private boolean fromFileSelect = false;
    private static final String CAMERA_TYPE = "camera";

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, so
     * adapter updates run there rather than on the loader thread.
     */
    public android.os.Handler handler = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {
            currentMessage = msg.what;
            if (currentMessage == MSG_IMAGES_LOADED) {
                // adapter is null until bindViews has run.
                if (adapter != null) {
                    adapter.updateData(imageItems, selectedImages);
                    // callback is only set under ImageSelectActivity, hence the mode check.
                    if (!fromFileSelect)
                        callback.updateBuckets(buckets);
                }
            }
        }
    };

    private AdapterView.OnItemClickListener onItemClickListener = (parent, view, position, id) -> {
        // The cast requires every grid cell to be an ImageSelectItem. position indexes whichever
        // list imageItems currently holds, either all images or one bucket.
        ImageSelectItem imageSelectItem = (ImageSelectItem) view;
        ImageItem imageItem = imageItems.get(position);
        if (imageItem == null) {
            return;
        }
        handleItemClick(imageSelectItem, imageItem);
    };


    /**
     * Rebuilds selectedImages as a new list of new ImageItem copies. For example, selectedFiles
     * [image A, document B, image C] gives [A', C']. Null or empty selectedFiles leaves it empty.
     */
    private void collectSelectedImages() {
        selectedImages = null;
        selectedImages = new ArrayList<>();

        if (selectedFiles == null) {
            return;
        }

        if (selectedFiles.isEmpty()) {
            return;
        }

        for (FileData fileData : selectedFiles) {
            if (fileData == null) {
                continue;
            }
            // Non-image entries are skipped; images after them are still mirrored.
            if (!fileData.fileType.equals(FileData.FileType.File_Image)) {
                continue;
            }

            ImageItem imageItem = toImageItem(fileData);
            selectedImages.add(imageItem);
        }
    }

    private void loadImages() {
        // Posting the message before dismissing keeps the adapter update tied to the finished
        // load. shutdown after execute lets the single task finish, then ends the thread.
        final LoadingDialogHelper loadingDialog = new LoadingDialogHelper(activity);
        loadingDialog.showMessageRes(R.string.images_loading);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            buckets = albumHelper.getImagesBucketList(true, true);
            imageItems = albumHelper.getAllImagesList();
            handler.obtainMessage(MSG_IMAGES_LOADED).sendToTarget();
            loadingDialog.dismiss();
        });
        executor.shutdown();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The helper is initialized with the host before loadImages can use it.
        albumHelper = FileAlbumHelper.getHelper();
        albumHelper.init(activity);
        this.activity = activity;
//        从 ImageSelectActivity 跳转过来
        if (activity instanceof ImageSelectActivity) {
            callback = (ImageSelectActivity) activity;
            // This is the host's own list object, so every add or remove here changes the host's
            // selection.
            selectedImages = ((ImageSelectActivity) activity).selectedImages;
        } else if (activity instanceof FileSelectActivity) {
            fromFileSelect = true;
            // Likewise the host's list; toggleFileSelection adds and removes entries in it
            // directly.
            selectedFiles = ((FileSelectActivity) activity).selectedFiles;
            collectSelectedImages();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_image, container, false);

        bindViews(view);
        // Runs after bindViews so the adapter usually exists when the load message arrives.
        loadImages();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the pending message stops handleMessage from touching the adapter after
        // destroy. In either mode one of the cleared selection lists belongs to the host, so the
        // host's selection is emptied too.
        handler.removeMessages(MSG_IMAGES_LOADED);
        if (albumHelper != null) albumHelper.clear();
        if (buckets != null) buckets.clear();
        if (imageItems != null) imageItems.clear();
        if (selectedImages != null) selectedImages.clear();
        if (selectedFiles != null) selectedFiles.clear();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Redraws with the current lists; does nothing before attach or before bindViews.
     */
    public void refresh() {
        if (buckets != null && adapter != null && activity != null)
            adapter.updateData(imageItems, selectedImages);
    }

    private void toggleImageItem(ImageItem imageItem) {
        // The copy takes the item's isSelected as already flipped by handleItemClick.
        FileData fileData = toFileData(imageItem);
        toggleFileSelection(fileData);
    }

    public void bindViews(View convertView) {
        gridView = (GridView) convertView.findViewById(R.id.image_gridview);
        adapter = new ImageSelectAdapter(activity, imageItems, selectedImages);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(onItemClickListener);

    }

    /**
     * Matches selected images by case-insensitive path. A match is removed and unchecked;
     * otherwise the item is added and checked. Either way the host's selection UI is refreshed.
     * For example, a selected "/a/IMG.jpg" is removed by a click on "/a/img.JPG".
     */
    private void toggleImageSelection(ImageSelectItem checkBox, ImageItem imageItem) {
        if (fromFileSelect) {
            toggleImageItem(imageItem);
        }
        boolean existed = false;
        for (ImageItem si : selectedImages) {
            if (si != null) {
                if (imageItem.imagePath.equalsIgnoreCase(si.imagePath)) {
                    existed = true;
                    selectedImages.remove(si);
                    checkBox.setChecked(false);
                    if (fromFileSelect) {
                        ((FileSelectActivity) activity).updateSelectionUi();
                    } else {
                        ((ImageSelectActivity) activity).updateSendButton();
                    }
                    // The break is required: continuing the for-each after remove would throw
                    // ConcurrentModificationException.
                    break;
                }
            }
        }
        if (existed) {
            return;
        }
        // A zero size is filled from the file length; a missing file keeps 0.
        if (imageItem.size == 0) {
            File file = new File(imageItem.imagePath);
            if (file.exists()) {
                imageItem.size = file.length();
            }
        }
        selectedImages.add(imageItem);
        // existed is always false here, so the box is always checked.
        checkBox.setChecked(!existed);
        if (fromFileSelect) {
            ((FileSelectActivity) activity).updateSelectionUi();
        } else {
            ((ImageSelectActivity) activity).updateSendButton();
        }
    }

    private void handleItemClick(ImageSelectItem checkBox, ImageItem imageItem) {
        // Limits apply only when selecting; deselecting always goes through.
        if (!imageItem.isSelected) {
            // the limit only comes from ImageSelectActivity; the file picker uses a fixed one
            int maxCount = fromFileSelect ? 0 : ((ImageSelectActivity) activity).maxSelectCount;
            // The filter comes from the host intent under "str_select_filter", and a rejected item
            // is ignored without a message.
            SelectFilter selectFilter = (SelectFilter) activity.getIntent().getSerializableExtra(
                    "str_select_filter");
            if (selectFilter != null) {
                boolean canSelect = selectFilter.canSelect(imageItem);
                if (!canSelect) {
                    return;
                }
            }

            // Counts every selected file of any type: a ninth entry already blocks a tenth.
            if (fromFileSelect && selectedFiles.size() > 8) {
                showLongToast(getString(R.string.max_select_file_num));
                return;
            }

            // size > maxCount - 1 means size >= maxCount. With maxCount 9 and 9 images chosen, the
            // click is refused with a toast naming maxCount.
            if (!fromFileSelect && selectedImages != null && selectedImages.size() > maxCount - 1) {
                showLongToast("最多选择" + maxCount + "张图片");
                return;
            }
        }

        // Flipped before the toggle so toFileData copies the new state.
        imageItem.isSelected = !imageItem.isSelected;
        toggleImageSelection(checkBox, imageItem);
    }

    /**
     * position indexes buckets as filled by the loader. Later clicks index into the chosen
     * bucket's imageList.
     */
    public void selectBucket(int position) {
        if (buckets == null) {
            return;
        }

        if (adapter != null && activity != null) {
            ImageBucket bucket = buckets.get(position);
            if (bucket == null) {
                return;
            }
            imageItems = bucket.imageList;
            adapter.updateData(imageItems, selectedImages);
        }

    }

    /**
     * A field-by-field copy into a new object; later matching relies on the path, not on object
     * identity.
     */
    private ImageItem toImageItem(FileData fileData) {
        ImageItem imageItem = new ImageItem();
        imageItem.isSelected = fileData.isSelect;
        imageItem.imagePath = fileData.filePath;
        imageItem.thumbnailPath = fileData.thumbnailPath;
        imageItem.identifier = fileData.identifier;
        imageItem.size = fileData.size;
        imageItem.title = fileData.title;
        return imageItem;
    }

    /**
     * A match needs the same path, ignoring case, and the same fileType. A match is removed;
     * otherwise the entry is added, with a zero size filled from disk.
     */
    private void toggleFileSelection(FileData fileData) {
        boolean existed = false;
        for (FileData data : selectedFiles) {
            if ((data != null) && data.filePath.equalsIgnoreCase(fileData.filePath)
                    && data.fileType.equals(fileData.fileType)) {
                existed = true;
                selectedFiles.remove(data);
                break;
            }
        }
        if (existed) {
            return;
        }
        if (fileData.size == 0) {
            File file = new File(fileData.filePath);
            if (file.exists()) {
                fileData.size = file.length();
            }
        }
        selectedFiles.add(fileData);
    }

    private FileData toFileData(ImageItem item) {
        FileData fileData = new FileData();
        fileData.isSelect = item.isSelected;
        fileData.filePath = item.imagePath;
        fileData.title = item.title;
        fileData.size = item.size;
        fileData.identifier = item.identifier;
        fileData.thumbnailPath = item.thumbnailPath;
        // The type is fixed to File_Image, so the copy only matches image entries in
        // selectedFiles.
        fileData.fileType = FileData.FileType.File_Image;
        return fileData;
    }
}
