/*
 * Listener that receives the index of a newly selected page.
 */
package app.ui.gallery.listener;

public interface PageSelectListener {
    public void onPageSelected(int position);
}
