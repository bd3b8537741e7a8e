/*
 * Clickable text span drawn in one color with no underline or shadow. Subclasses supply onClick,
 * whose single signature satisfies both ClickableSpan and View.OnClickListener.
 */
package app.widget.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.BaseApplication;

public abstract class ColoredClickableSpan extends ClickableSpan implements View.OnClickListener {

    private int color;
    /**
     * A color resource id, resolved through the application resources in the no-argument
     * constructor.
     */
    private int defaultColorRes = R.color.color_8290AF;

    public ColoredClickableSpan() {
        color = BaseApplication.getInstance().getResources().getColor(defaultColorRes);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(color);
        ds.setUnderlineText(false);
        ds.clearShadowLayer();
    }

    /**
     * Takes a resolved color value, not a resource id.
     */
    public ColoredClickableSpan(int color) {
        super();
        this.color = color;
    }

}
