/*
 * Draws wrapped text like TextLayer but shifts one line left by half the measured width of an
 * extra string.
 */
package app.image.layer.impl;

import android.graphics.Paint;

public class CenteredTextLayer extends TextLayer {

    private String secondLineOffsetText;

    public CenteredTextLayer(String secondLineOffsetText, String text, float textSize, int textColor, float startX, float startY, float maxWidth, float lineSpacing, int maxLines) {
        super(text, textSize, textColor, startX, startY, maxWidth, lineSpacing, maxLines);
        this.secondLineOffsetText = secondLineOffsetText;
    }

    @Override
    protected float lineX(int lineIndex, float startX, Paint paint) {
        // TextLayer numbers lines from 1, so this shifts the first drawn line; an offset string 60
        // px wide moves it 30 px left.
        if (lineIndex == 1) {
            return super.lineX(lineIndex, startX, paint) - paint.measureText(secondLineOffsetText) / 2f;
        }
        return super.lineX(lineIndex, startX, paint);
    }
}
