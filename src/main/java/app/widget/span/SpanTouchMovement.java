/*
 * Movement method for a TextView that highlights a ClickableSpan while it is pressed and fires it
 * when the finger lifts. ACTION_DOWN finds the spans under the touch point, selects the first one
 * and puts a background span over it. ACTION_UP fires that span's onClick and removes the
 * highlight and selection, and other non-move actions remove the highlight. The spans found at
 * down are kept in a field for the next up, and every event is passed on to Touch.onTouchEvent.
 */
package app.widget.span;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.method.Touch;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.BaseApplication;

public class SpanTouchMovement extends BaseMovementMethod {
    public final String tag = SpanTouchMovement.class.getSimpleName();

    private ClickableSpan[] clickableSpans;
    /**
     * Set to false after a down on a span and true after a down elsewhere; callers read it through
     * isClickable.
     */
    private boolean clickable = true;
    private BackgroundColorSpan highlightSpan;

    private static final int transparentColorRes = R.color.transparent;
    private static final int clickableColorRes = R.color.default_clickable_color;

    private int clearBackgroundColor;

    private int highlightColor;

    /**
     * Both colors come from application resources here; the other constructors take them as
     * resolved color values.
     */
    public SpanTouchMovement() {
        clearBackgroundColor = BaseApplication.getInstance().getResources().getColor(transparentColorRes);
        highlightColor = BaseApplication.getInstance().getResources().getColor(clickableColorRes);
    }

    public boolean isClickable() {
        return clickable;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer,
                                MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts the touch point from view to layout coordinates by removing padding and
            // adding scroll. For example, a tap at x 50 with 16px left padding and 10px horizontal
            // scroll maps to x 44.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            clickableSpans = buffer.getSpans(off, off, ClickableSpan.class);
            // 按下时判断用户是否要执行onclick
            if (clickableSpans.length > 0) {
                // Only the first span found is selected and highlighted, and the highlight covers
                // that span's full range.
                setClickable(false);
                Selection.setSelection(buffer,
                        buffer.getSpanStart(clickableSpans[0]),
                        buffer.getSpanEnd(clickableSpans[0]));
                highlightSpan = new BackgroundColorSpan(highlightColor);
                buffer.setSpan(highlightSpan,
                        buffer.getSpanStart(clickableSpans[0]),
                        buffer.getSpanEnd(clickableSpans[0]),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                setClickable(true);
                widget.setBackgroundColor(clearBackgroundColor);
            }
        } else if (action == MotionEvent.ACTION_UP) {
            // Uses the spans from the preceding down, so the click fires even if the finger moved
            // off the span before lifting.
            if (clickableSpans.length > 0) {
                // 手指抬起时响应响应onclick
                clickableSpans[0].onClick(widget);
                if (highlightSpan != null) {
                    buffer.removeSpan(highlightSpan);
                }
            }
            Selection.removeSelection(buffer);
            widget.setBackgroundResource(R.color.transparent);
        } else if (action != MotionEvent.ACTION_MOVE) {
            if (highlightSpan != null) {
                buffer.removeSpan(highlightSpan);
            }
            widget.setBackgroundResource(R.color.transparent);
        }

        // The result of Touch.onTouchEvent is returned for every action, including the ones
        // handled above.
        return Touch.onTouchEvent(widget, buffer, event);
    }

    private void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    /**
     * The highlight color is given directly; the clear color still comes from the transparent
     * resource.
     */
    public SpanTouchMovement(int highlightColor) {
        super();
        this.highlightColor = highlightColor;
        clearBackgroundColor = BaseApplication.getInstance().getResources().getColor(transparentColorRes);
    }

    public SpanTouchMovement(int highlightColor, int clearBackgroundColor) {
        super();
        this.clearBackgroundColor = clearBackgroundColor;
        this.highlightColor = highlightColor;
    }

}
