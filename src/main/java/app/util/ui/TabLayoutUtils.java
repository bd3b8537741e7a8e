/*
 * Resizes each tab of a TabLayout to the width of its label text, with 10dp margins on each side,
 * and reaches the label through reflection.
 */
package app.util.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.garlanix.tg.ent.common.utils.DensityUtils;

import java.lang.reflect.Field;

public class TabLayoutUtils {

    /**
     * 动态设置tablayout指示器文字的长度
     */
    public static void setTabPadding(final TabLayout tabLayout) {
        // Posted so it runs after the TabLayout has been laid out and its tab views exist.
        tabLayout.post(() -> {
            try {
                //拿到tabLayout的mTabStrip属性
                final LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                int padding = DensityUtils.dp2px(tabLayout.getContext(), (float) 10);
                for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                    final View tabView = mTabStrip.getChildAt(i);
                    //拿到tabView的mTextView属性
                    Field tabTextViewField = tabView.getClass().getDeclaredField("mTextView");
                    tabTextViewField.setAccessible(true);
                    TextView mTextView = (TextView) tabTextViewField.get(tabView);
                    tabView.setPadding(0, 0, 0, 0);
                    int width = mTextView.getWidth();
                    // A label not yet laid out reports width 0, so it is measured with unspecified
                    // specs to get its natural width.
                    if (width == 0) {
                        mTextView.measure(0, 0);
                        width = mTextView.getMeasuredWidth();
                    }
                    //设置tab左右间距
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                    // The tab becomes exactly as wide as its label; e.g. an 80px label gets an
                    // 80px tab with 10dp margins on both sides.
                    params.width = width;
                    params.leftMargin = padding;
                    params.rightMargin = padding;
                    tabView.setLayoutParams(params);
                    tabView.invalidate();
                }

            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        });
    }

}
