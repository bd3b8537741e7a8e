/*
 * Scans rich text for bracketed emoji names and lays a scaled image span, taken from
 * EmojiRegistry, over each known one. Only spans are added: the characters "[name]" stay in the
 * builder underneath the image.
 */
package com.garlanix.tg.ent.common.widget.keyboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 富文本中表情渲染
 */
public class EmojiSpanner {

    /**
     * For "hi[笑]" the match covers "[笑]" and group 1 is "笑". A name containing whitespace never
     * matches.
     */
    public static final String EMOJI_PATTERN = "\\[(\\S+?)]";//方括号内的非空白字符

    /**
     * 富文本中表情渲染
     */
    public static void addEmojiSpans(Context context, SpannableStringBuilder builder) {

        try {
            Pattern pat = Pattern.compile(EMOJI_PATTERN);
            Matcher matcher = pat.matcher(builder);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                String emojiName = matcher.group(1);
                Integer Id = EmojiRegistry.getResId(emojiName);
                if (Id != null) {
                    int res = Id;
                    // Skips names the registry does not know, which come back as -1.
                    if (res > 0) {
                        // Any failure from here on, such as a drawable that is not a
                        // BitmapDrawable, jumps to the catch. Spans set for earlier matches stay,
                        // and later matches get none.
                        BitmapDrawable bd = (BitmapDrawable) context.getResources().getDrawable(res);
                        Bitmap bitmap = bd.getBitmap();
                        // Shrinks each image to 60% per side, so a 100x100 bitmap becomes 60x60.
                        float scale = 0.6f;
                        bitmap = scaleBitmap(scale,bitmap);
                        ImageSpan span = new ImageSpan(context, bitmap);
                        // Exclusive on both ends so that text typed at the edges does not become
                        // part of the span.
                        builder.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 图片缩放
     */
    private static Bitmap scaleBitmap(float scale,Bitmap bitmap) {
        // A null bitmap gives null back.
        Bitmap newBitmap = null;
        if( bitmap !=null){

            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            newBitmap = Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),bitmap.getHeight(),matrix,true);
        }
        return newBitmap;
    }

}
