/*
 * Emoticon picker panel made of a ViewPager of grid pages plus a row of dot indicators, which
 * writes into a bound EditText. bindEditText must be called before use. It clears any earlier
 * indicators, splits the EmojiRegistry entries into pages of columns × rows − 1 names plus a
 * trailing delete entry, and builds one grid and one indicator per page. Tapping an emoticon
 * inserts its name in square brackets at the cursor and re-renders the text with EmojiSpanner.
 * Tapping delete removes a whole bracketed registered name before the cursor, or otherwise a
 * single character.
 */
package com.garlanix.tg.ent.common.widget.keyboard;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class ListFaceView extends LinearLayout {
    private static final int DEFAULT_COLUMNS = 7;
    private static final int DEFAULT_ROWS = 4;

    private Context context;
    private int columns = DEFAULT_COLUMNS;
    private int rows=DEFAULT_ROWS;
    private List<ImageView> indicators;
    private ViewPager viewPager;
    private LinearLayout indicatorContainer;
    private EditText editText;

    public ListFaceView(Context context) {
        this(context, null);
    }

    public void bindEditText(EditText editText) {
        // Old dots and indicator entries are cleared first, so binding again rebuilds exactly one
        // dot per page instead of adding to the earlier set.
        if (indicatorContainer.getChildCount() > 0) {
            indicatorContainer.removeAllViews();
        }
        if (!indicators.isEmpty()) {
            indicators.clear();
        }
        this.editText=editText;
        List<View> pageList=new ArrayList<>();
        // One slot on each page is kept for the delete entry, so with 7 columns and 4 rows each
        // page holds 27 emoticons.
        int pageSize = columns * rows - 1;
        int emojiCount=EmojiRegistry.getCount();
        int remainder = emojiCount % pageSize;
        // Ceiling division: 60 emoticons give 60 / 27 = 2 with remainder 6, so 3 pages. An empty
        // registry gives 0 pages.
        int pageNum = remainder == 0 ? emojiCount / pageSize : emojiCount / pageSize + 1;
        // Pages are numbered from 1 because createPage derives its index range from that number.
        for (int i=1;i<=pageNum;i++){
            pageList.add(createPage(i));
            addIndicator();
        }
        //表情翻页页码的监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The first dot is highlighted directly, so the initial page is marked without waiting for
        // a page change.
        updateIndicator(0);
        viewPager.setAdapter(new ExpressionPagerAdapter(pageList));
    }
    /**
     * 更新表情翻页指示器
     *
     * @param focusResId 高亮的页码
     */
    private void updateIndicator(int focusResId) {
        // Out-of-range positions are ignored, which covers every position when there are no pages;
        // the call with 0 in bindEditText then does nothing.
        if (focusResId < 0 || focusResId > indicators.size() - 1) {
            return;
        }
        for (int i = 0; i < indicators.size(); i++) {
            if (i == focusResId) {
                indicators.get(i).setImageResource(R.drawable.emoji_pager_indicator_focus);
            } else {
                indicators.get(i).setImageResource(R.drawable.emoji_pager_indicator);
            }
        }
    }
    /**
     * 添加表情翻页指示器
     */
    private void addIndicator() {
        ImageView imageView = new ImageView(this.getContext());
        int width = DensityUtils.dp2px(this.getContext(), 10);
        LayoutParams params = new LayoutParams(width, width);
        // Each dot is a 10 dp square with a 5 dp gap on its left.
        params.leftMargin = DensityUtils.dp2px(this.getContext(), 5);
        params.gravity = Gravity.CENTER_VERTICAL;
        imageView.setLayoutParams(params);
        indicatorContainer.addView(imageView);
        indicators.add(imageView);
    }
    public ListFaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initView();
    }

    /**
     * 创建一个表情页面
     * @param page
     */
    private View createPage(int page) {
        View rootView = View.inflate(getContext(), R.layout.item_expression_gridview, null);
        GridView gridView = (GridView) rootView.findViewById(R.id.gridview);
        gridView.setNumColumns(columns);
        // For page 1, sIndex is 0 and eIndex is 27, so indices 0 to 26 fill the
        // page.
        int sIndex=(page - 1) * (columns * rows - 1);
        // sIndex cannot go negative for page numbers from 1 upward; the clamp only matters for a
        // page number of 0 or less.
        if (sIndex<0){
            sIndex=0;
        }
        // This equals page × (columns × rows − 1). For page 2 it is 54, so indices 27 to 53 fill
        // that page, continuing exactly where page 1 ended.
        int eIndex=columns * rows * page - page ;
        List<String> emojis=new ArrayList<>();
        for (int i = sIndex; i < eIndex; i++) {
            emojis.add(EmojiRegistry.getNameAt(i));
        }
        // Every page ends with the delete entry, placed in the slot that the page size keeps free.
        emojis.add("delete_expression");
        ExpressionAdapter adapter = new ExpressionAdapter(getContext(), 1, emojis);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            String name=adapter.getItem(position);
            // Null or empty names do nothing when tapped.
            if (TextUtils.isEmpty(name)) {
                return;
            }
            try {
                if ("delete_expression".equals(name)) { // 删除图标
                    if (!TextUtils.isEmpty(editText.getText())) {
                        int selectionStart = editText.getSelectionStart();// 获取光标的位置
                        // Nothing is deleted when the cursor is at the very start.
                        if (selectionStart > 0) {
                            String body = editText.getText().toString();
                            String tempStr = body.substring(0, selectionStart);
                            int i = tempStr.lastIndexOf("[");// 获取最后一个表情的位置
                            // For the body "hi[smile]" with the cursor at 9, the last "[" is at 2
                            // and the text between it and the final character is "smile". If that
                            // name is registered, the range 2 to 9 is removed in one step. The
                            // check i < selectionStart - 1 rules out a "[" sitting just before the
                            // cursor.
                            if (i != -1 && i < selectionStart - 1) {
                                CharSequence cs = tempStr.substring(i + 1, selectionStart - 1);
                                if (EmojiRegistry.containsName(cs.toString())) {
                                    editText.getEditableText().delete(i, selectionStart);
                                    return;
                                }
                            }
                            // When no bracketed registered name is found, only the single
                            // character before the cursor is removed.
                            editText.getEditableText().delete(selectionStart - 1, selectionStart);
                        }
                    }
                } else {
                    // Any selected text is replaced by the bracketed name.
                    int selectionStart=editText.getSelectionStart();
                    int selectionEnd = editText.getSelectionEnd();
                    String emojiName="["+name+"]";
                    String body = editText.getText().toString();
                    SpannableStringBuilder sb=new SpannableStringBuilder();
                    sb.append(body, 0, selectionStart);
                    sb.append(emojiName);
                    sb.append(body, selectionEnd, body.length());
                    // EmojiSpanner is applied to the whole rebuilt text, not only to the new name,
                    // before the text is set back as spannable.
                    EmojiSpanner.addEmojiSpans(context, sb);
                    editText.setText(sb, TextView.BufferType.SPANNABLE);
                    // With a cursor at 2 and the name "smile", "[smile]" is 7 characters long, so
                    // the cursor ends at 9, right after the inserted name.
                    editText.setSelection(selectionStart + emojiName.length());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        return rootView;
    }
    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_expression_pager, this);
        // The empty click listener makes the container clickable, so taps on it are consumed
        // instead of reaching views behind the panel.
        findViewById(R.id.expression_container).setOnClickListener(v -> {

        });
        viewPager=findViewById(R.id.viewPager);
        indicatorContainer = findViewById(R.id.emoji_indicator);
        indicators=new ArrayList<>();
    }
}
