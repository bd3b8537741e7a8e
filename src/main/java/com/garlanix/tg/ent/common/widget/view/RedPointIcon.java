/*
 * An icon with a count badge, built by inflating layout_notify into this layout and keeping its
 * image view and badge text view. Every constructor runs init after super. init sets the icon and
 * count from the RedPointIcon attributes, or a zero count and the ic_logo image when no attributes
 * are given. The public setters change the icon or the badge afterwards.
 */
package com.garlanix.tg.ent.common.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlanix.tg.ent.R;

import app.core.Styleables;

public class RedPointIcon extends RelativeLayout {

    private ImageView iconView;
    private TextView pointView;

    private void init(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_notify, this);
        iconView = (ImageView) view.findViewById(R.id.iv_icon);
        pointView = (TextView) view.findViewById(R.id.tv_point);
        if (null != attrs) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.styleable.RedPointIcon);
            // Attribute index 0 is the icon and index 1 the count, with a default of 0; a missing
            // icon falls back to ic_logo through setIconDrawable.
            Drawable icon = typedArray.getDrawable(0);
            int pointNum = typedArray.getInt(1, 0);
            setPointNum(pointNum);
            setIconDrawable(icon);
            typedArray.recycle();
        } else {
            setPointNum(0);
            setIconResource(R.mipmap.ic_logo);
        }
    }

    public RedPointIcon(Context context) {
        super(context, null);
        init(context, null);
    }

    public RedPointIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }


    public RedPointIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public ImageView getIconImageView() {
        return iconView;
    }

    public void setIconBitmap(Bitmap iconBitmap) {
        iconView.setImageBitmap(iconBitmap);
    }

    public void setIconDrawable(Drawable iconDrawable) {
        // A null drawable shows ic_logo instead of clearing the image.
        if (null != iconDrawable) {
            iconView.setImageDrawable(iconDrawable);
        } else {
            iconView.setImageResource(R.mipmap.ic_logo);
        }
    }

    public void setIconResource(int iconResource) {
        iconView.setImageResource(iconResource);
    }

    public void setPointNum(int pointNum) {
        // Only zero hides the badge; any other value shows it, negative ones included.
        if (0 == pointNum) {
            pointView.setVisibility(GONE);
        } else {
            pointView.setVisibility(VISIBLE);
            // Counts above 99 show "99+", so 100 and 5000 look the same.
            if (pointNum > 99) {
                pointView.setText("99+");
            } else {
                pointView.setText("" + pointNum);
            }
        }
    }

}
