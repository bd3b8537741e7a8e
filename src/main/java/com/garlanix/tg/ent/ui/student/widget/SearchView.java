/*
 * An edit text that, while empty, paints its own centred placeholder: a search icon followed by a
 * fixed hint string. The constructor reads icon size, hint colour and hint size from the
 * searchedit styleable, then builds the paint from them. The icon is loaded on attach and released
 * on detach. onDraw lets the normal text draw first and then adds the placeholder on top.
 */
package com.garlanix.tg.ent.ui.student.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.garlanix.tg.ent.R;


public class SearchView extends AppCompatEditText {

  private float iconSize = 0f;
  private float hintTextSize = 0f;
  private int hintTextColor = Color.BLACK;
  private Drawable iconDrawable;

  private Paint paint;

  public SearchView(Context context, AttributeSet attrs) {
    super(context, attrs);
    readAttributes(context, attrs);
    initPaint();
  }

  private void readAttributes(Context context, AttributeSet attrs) {
    // Indices 0, 1 and 2 below are positions in the searchedit styleable array, so reordering its
    // attributes changes which value each call reads.
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.searchedit);
    float density = context.getResources().getDisplayMetrics().density;

    // The default is 13dp in pixels plus 0.5. At density 2.0 that is 26.5, which becomes 26 in the
    // icon bounds, while drawHint still uses 26.5.
    iconSize = typedArray.getDimension(0, (13 * density) + 0.5f);
    hintTextColor = typedArray.getColor(1, 0xff999999);
    hintTextSize = typedArray.getDimension(2, (14 * density) + 0.5f);

    typedArray.recycle();
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The icon is loaded once per attachment. Any failure is swallowed and leaves iconDrawable
    // null, and drawHint then draws only the text.
    if (iconDrawable == null) {
      try {
        iconDrawable = getContext().getResources().getDrawable(R.mipmap.ic_sousuo);
        iconDrawable.setBounds(0, 0, (int) iconSize, (int) iconSize);
      } catch (Exception ignore) {
      }
    }
  }

  @Override protected void onDetachedFromWindow() {
    if (iconDrawable != null) {
      // Dropping the callback and the reference means the next attach reloads the drawable.
      iconDrawable.setCallback(null);
      iconDrawable = null;
    }
    super.onDetachedFromWindow();
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    drawHint(canvas);
  }

  /**
   * Must run after readAttributes, because the colour and size are copied into the paint only
   * here.
   */
  private void initPaint() {
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setColor(hintTextColor);
    paint.setTextSize(hintTextSize);
  }

  private void drawHint(Canvas canvas) {
      // The placeholder is drawn only for empty text. Once the user types, only the normal text
      // rendering remains.
      if (getText().toString().length() == 0) {
	    String hintText = "搜索学生";
	    float textWidth = paint.measureText(hintText);
	    float textHeight = getTextHeight(paint);

	    // Centres icon, gap and text horizontally. For width 400, icon 26.5 and text width 100:
	    // (400 - 26.5 - 100 - 8) / 2 = 132.75.
	    float translateX = (getWidth() - iconSize - textWidth - 8) / 2f;
	    float translateY = (getHeight() - iconSize) / 2f;

	    canvas.save();
	    canvas.translate(translateX + getScrollX(), translateY + getScrollY());
	    if (iconDrawable != null) iconDrawable.draw(canvas);
	    // baseline of the vertically centred text, shifted back by the canvas translation
	    float textY = getHeight() - (getHeight() - textHeight) / 2f;
	    // The text starts 10 px to the right of the icon's left edge in the translated canvas.
	    canvas.drawText(hintText, iconSize + 10 + getScrollX(), textY - paint
	        .getFontMetrics().bottom - translateY + getScrollY(), paint);
	    canvas.restore();
      }
  }

  public float getTextHeight(Paint paint) {
    Paint.FontMetrics fm = paint.getFontMetrics();
    // top is negative, so this gives the full line height. For example, top -30 and bottom 8 give
    // 38.
    return fm.bottom - fm.top;
  }
}
