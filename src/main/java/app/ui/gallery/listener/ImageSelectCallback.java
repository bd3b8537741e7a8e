/*
 * Callback through which a host receives image buckets and a bucket index.
 */
package app.ui.gallery.listener;

import com.garlanix.tg.ent.ui.file.model.ImageBucket;

import java.util.List;

public interface ImageSelectCallback {
    public void updateBuckets(final List<ImageBucket> buckets);

    public void setBucketIndex(int index);
}
