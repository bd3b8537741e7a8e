/*
 * Draws a password-strength bar of three equal segments separated by square gaps, lighting the
 * first level segments and painting them all in that level's colour while the rest stay in
 * OFF_COLOR. setLevel stores the level and triggers a redraw; any value is accepted, and onDraw
 * clamps it into the 0 to 3 range.
 */
package com.garlanix.tg.ent.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Password strength bar under a password field: three segments, as many lit as the level
 * (PasswordStrengthChecker: 1 weak, 2 medium, 3 strong); -1 or 0 lights none.
 */
public class PasswordLevelView extends View {

    private static final int[] LEVEL_COLORS = {Color.parseColor("#F5222D"), Color.parseColor("#FAAD14"), Color.parseColor("#52C41A")};
    private static final int OFF_COLOR = Color.parseColor("#E5E5E5");
    private static final int SEGMENTS = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int level = -1;

    public PasswordLevelView(Context context) {
        super(context);
    }

    public PasswordLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLevel(int level) {
        this.level = level;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The gap is as wide as the view is tall, so each gap is square.
        float gap = getHeight();
        // Splits the space left after the two gaps evenly: at 320 px wide and 10 px high, each
        // segment is (320 - 20) / 3 = 100 px.
        float width = (getWidth() - gap * (SEGMENTS - 1)) / SEGMENTS;
        // Clamps the level, so -1 or 0 lights nothing and 5 lights all three.
        int lit = Math.max(0, Math.min(level, SEGMENTS));
        for (int i = 0; i < SEGMENTS; i++) {
            // Every lit segment takes the colour of the level itself, and LEVEL_COLORS[lit - 1] is
            // only read when lit is at least 1.
            paint.setColor(i < lit ? LEVEL_COLORS[lit - 1] : OFF_COLOR);
            // Segments start at 0, 110 and 220 in the 320 px example.
            float left = i * (width + gap);
            canvas.drawRect(left, 0, left + width, getHeight(), paint);
        }
    }
}
