/*
 * Runnable that holds an ImageSelectFragment only through a WeakReference, so keeping the runnable
 * does not keep the fragment reachable.
 */
package app.ui.gallery.refresh;

import app.ui.gallery.preview.ImageSelectFragment;

import java.lang.ref.WeakReference;

public class ImageSelectRefresher implements Runnable {

    private WeakReference activityRef;

    public ImageSelectRefresher(ImageSelectFragment activity) {
        activityRef = new WeakReference(activity);
    }

    @Override
    public void run() {
        if (activityRef != null) {
            // get() returns null once the fragment has been garbage-collected.
            ImageSelectFragment imageSelectActivity = (ImageSelectFragment) activityRef.get();

        }
    }
}
