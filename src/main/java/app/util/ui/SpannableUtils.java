/*
 * Turns plain text into a SpannableStringBuilder with emoji spans added by EmojiSpanner.
 */
package app.util.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.garlanix.tg.ent.common.widget.keyboard.EmojiSpanner;

public class SpannableUtils {

    /**
     * 生成带表情的文字数据源
     *
     * @param context 上下文
     * @param text 纯文本
     */
    public static SpannableStringBuilder createSpannable(Context context, String text) {
        SpannableStringBuilder spannableBuilder;
        // Null or empty text yields an empty builder. If adding emoji spans throws, the exception
        // is printed and the builder holding the text is still returned.
        if (!TextUtils.isEmpty(text)) {
            spannableBuilder = new SpannableStringBuilder(text);
            try {
                EmojiSpanner.addEmojiSpans(context, spannableBuilder);//表情替换
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            spannableBuilder = new SpannableStringBuilder();
        }
        return spannableBuilder;
    }

}
