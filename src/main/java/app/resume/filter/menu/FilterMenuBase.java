/*
 * Shared base for filter menus. It holds the context, a lazily inflated tab view with a title
 * label, the open/closed flag and the two listeners. Subclasses call refreshTitle after their
 * selection changes, and notifyChange or notifyDismiss to inform whoever registered a listener.
 */
package app.resume.filter.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garlanix.tg.ent.R;

public abstract class FilterMenuBase implements FilterMenu {

    protected Context context;
    protected View view;
    protected boolean selected;
    protected TextView titleView;
    protected DismissListener dismissListener;
    protected ChangeListener changeListener;

    public FilterMenuBase(Context context) {
        this.context = context;
    }

    @Override
    public View getView() {
        // Inflated only once, and the title is set from getTitle at that moment.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.resume_filter_menu_view, null);
            titleView = (TextView) view.findViewById(R.id.filter_menu_name);
            titleView.setText(getTitle());
        }
        return view;
    }

    @Override
    public void show() {
        // The flag is kept even before the view exists. The view's selected state is mirrored only
        // after getView has created it.
        selected = true;
        if (view != null)
            view.setSelected(true);
    }

    @Override
    public void close() {
        selected = false;
        if (view != null)
            view.setSelected(false);
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setDismissListener(DismissListener listener) {
        this.dismissListener = listener;
    }

    @Override
    public void setChangeListener(ChangeListener listener) {
        this.changeListener = listener;
    }

    public void notifyDismiss() {
        if (dismissListener != null)
            dismissListener.onDismiss();
    }

    public void notifyChange() {
        if (changeListener != null)
            changeListener.onChange();
    }

    protected void refreshTitle() {
        // Does nothing until getView has created the label.
        if (titleView != null)
            titleView.setText(getTitle());
    }
}
