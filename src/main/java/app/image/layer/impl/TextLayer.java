/*
 * Draws text broken into lines no wider than maxWidth, with at most maxLines lines. draw hands
 * each remaining tail to drawLine, which trims characters off the end until the line fits and
 * returns how many it cut; that cut tail becomes the next line. lineX lets subclasses shift single
 * lines.
 */
package app.image.layer.impl;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.image.layer.ImageLayer;

public class TextLayer implements ImageLayer {

    private float startX, startY;

    private float textSize;
    private int textColor;
    private String text;
    private float maxWidth;
    private float lineSpacing;
    private int maxLines;

    public TextLayer(String text, float textSize, int textColor, float startX, float startY) {
        // A width of Float.MAX_VALUE means nothing is ever trimmed, so the text draws as a single
        // line.
        this(text, textSize, textColor, startX, startY, Float.MAX_VALUE, 0f, Integer.MAX_VALUE);
    }

    public TextLayer(String text, float textSize, int textColor, float startX, float startY, float maxWidth) {
        this(text, textSize, textColor, startX, startY, maxWidth, 0f, Integer.MAX_VALUE);
    }

    public TextLayer(String text, float textSize, int textColor, float startX, float startY, float maxWidth, float lineSpacing, int maxLines) {
        this.text = text;
        this.textSize = textSize;
        this.textColor = textColor;
        this.startX = startX;
        this.startY = startY;
        this.maxWidth = maxWidth;
        this.lineSpacing = lineSpacing;
        this.maxLines = maxLines;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        String subText = text;
        int line = 1;
        while (line <= maxLines) {
            int removeNum = drawLine(canvas, subText, lineX(line, startX, paint), startY + (paint.getTextSize() + lineSpacing) * line, paint, line);
            // Stops when nothing was cut (all text shown) or when everything was cut (not even one
            // character fits).
            if (removeNum == 0 || removeNum == subText.length()) {
                break;
            }
            line++;
            // Keeps the last removeNum characters, which are exactly the part drawLine dropped.
            subText = subText.substring(subText.length() - removeNum);
        }
    }

    protected float lineX(int lineIndex, float startX, Paint paint) {
        return startX;
    }

    private int drawLine(Canvas canvas, String textLine, float x, float y, Paint paint, int line) {
        int removeNum = 0;
        while (paint.measureText(textLine) > maxWidth) {
            textLine = textLine.substring(0, textLine.length() - 1);
            removeNum++;
        }
        String showLine = textLine;
        // On the last allowed line with text left over, the final three kept characters become
        // "...", so abcdef becomes abc...; a kept line shorter than three characters becomes just
        // the ellipsis.
        if (line == maxLines && removeNum > 0) {
            showLine = showLine.substring(0, Math.max(0, showLine.length() - 3)) + "...";
        }
        canvas.drawText(showLine, x, y, paint);
        return removeNum;
    }
}
