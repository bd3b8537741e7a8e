/*
 * Shows a homework's content and media in a block that can collapse and expand. bind resets the
 * block to full height; a one-shot layout listener then decides from line and media counts whether
 * a toggle is needed. If so, it records the measured height and a computed estimate, shrinks the
 * block and cuts the text to two lines. Each tap on the toggle flips the collapsed flag and
 * animates infoLayout's height between the two recorded values over 300 ms.
 */
package f.f.a.c.k.o0.homeworkview;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.DensityUtils;
import com.garlanix.tg.ent.common.utils.ScreenUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.ui.work.model.IHomework;

public class HomeworkInfoHolder extends BaseHomeworkHolder {
    private TextView expandText;
    private LinearLayout infoLayout;
    private ImageView expandIcon;
    private LinearLayout expandLayout;
    /**
     * Starts true and is reset to true by bind; toggleExpand flips it before it chooses the
     * direction of the animation.
     */
    private boolean collapsed = true;
    /**
     * collapsedHeight holds the full measured height of infoLayout and expandedHeight the shorter
     * estimate from computeExpandedHeight; the layout listener installed by bind writes both.
     */
    private int collapsedHeight, expandedHeight;

    public HomeworkInfoHolder(Context context, View itemView) {
        super(context, itemView);
        expandText = (TextView) itemView.findViewById(R.id.tv_expand);
        infoLayout = (LinearLayout) itemView.findViewById(R.id.ll_homework_info);
        expandIcon = (ImageView) itemView.findViewById(R.id.iv_expand);
        expandLayout = (LinearLayout) itemView.findViewById(R.id.ll_expand);
        infoLayout = (LinearLayout) itemView.findViewById(R.id.ll_homework_info);
        expandLayout.setOnClickListener(v -> {
            toggleExpand();
        });
    }

    /**
     * Estimates the shortened height as up to two lines of content, plus one row of the first
     * non-empty media kind in the order photo, video, audio, plus 10 dp.
     */
    private int computeExpandedHeight(IHomework homework) {
        // The usable width is the screen width less 20 dp.
        int screenWidth = ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(20.0F);
        int margin = DensityUtils.dp2px(25.0F);
        int remain = 0;
        int line = contentText.getLineCount();
        int length;
        if (!StringUtils.isEmpty(homework.getContent())) {
            length = line;

            TextPaint textPaint = new TextPaint();
            textPaint.setTextSize(DensityUtils.dp2px(14.0F));
            // Average line height times at most two lines: a 150 px block over 5 lines gives 30 px
            // per line, so 60 px. Height is measured with StaticLayout at screenWidth, while the
            // line count comes from contentText as it was laid out.
            int height = measureTextHeight(homework.getContent(), screenWidth) / contentText.getLineCount() * (length > 2 ? 2 : length);
            remain += height + DensityUtils.dp2px(10.0F);
        }
        if (!CollectionUtils.isEmpty(homework.getPhotoList())) {
            //计算每行
            int height = (screenWidth - DensityUtils.dp2px(32.0F)) / 4;
            remain += margin + height;

        } else if (!CollectionUtils.isEmpty(homework.getVideoList())) {
            //计算每个宽高
            int height = (screenWidth - DensityUtils.dp2px(20.0F)) / 32 * 9;
            remain += margin + height;
        } else if (!CollectionUtils.isEmpty(homework.getAudioList())) {
            // At most two audio rows of 50 dp each are counted.
            int rows = homework.getAudioList().size() <= 2 ? homework.getAudioList().size() : 2;
            remain += margin + rows * (DensityUtils.dp2px(50.0F));
        }
        remain += DensityUtils.dp2px(10.0F);
        return remain;
    }

    /**
     * Returns the pixel height of the text wrapped at width, using a 14 dp paint, single spacing
     * and no extra font padding.
     */
    public static int measureTextHeight(String text, int width) {
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(DensityUtils.dp2px(14.0F));

        StaticLayout staticLayout = new StaticLayout(
                text, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        return staticLayout.getHeight();
    }

    /**
     * Returns true when the content runs past two lines or there are more than 4 photos, 2 videos
     * or 2 audio items. It reads contentText's line count, so it is only meaningful after a layout
     * pass.
     */
    private boolean needsExpand(IHomework homework) {
        if (StringUtils.isEmpty(homework.getContent())) {
            int photoCount = CollectionUtils.size(homework.getPhotoList());
            if (photoCount > 4) {
                return true;
            }
            int videoCount = CollectionUtils.size(homework.getVideoList());
            if (videoCount > 2) {
                return true;
            }
            int audioCount = CollectionUtils.size(homework.getAudioList());
            if (audioCount > 2) {
                return true;
            }
        }
        // bind sets unlimited max lines before layout, so this count covers every line of the
        // content.
        if (contentText.getLineCount() > 2) {
            return true;
        }
        int photoCount = CollectionUtils.size(homework.getPhotoList());
        if (photoCount > 4) {
            return true;
        }
        int videoCount = CollectionUtils.size(homework.getVideoList());
        if (videoCount > 2) {
            return true;
        }
        int audioCount = CollectionUtils.size(homework.getAudioList());
        if (audioCount > 2) {
            return true;
        }
        return false;
    }

    protected void toggleExpand() {
        collapsed = !collapsed;
        Animation animation;
        if (collapsed) {
            animation = new ExpandAnimation(infoLayout, collapsedHeight, expandedHeight);
        } else {
            animation = new ExpandAnimation(infoLayout, expandedHeight, collapsedHeight);
        }
        // Fill-after keeps the final frame; the end callback then clears the animation, leaving
        // the height that applyTransformation last wrote into the layout params.
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                clearInfoAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The text limit, label and arrow change at once, before the height animation starts, and
        // each shows the action the next tap will take.
        int maxLines = collapsed ? 2 : Integer.MAX_VALUE;
        contentText.setMaxLines(maxLines);
        expandText.setText(collapsed ? "查看全部信息" : "收起");
        expandIcon.setImageResource(collapsed ? R.mipmap.ic_shaixuan_down : R.mipmap.ic_shaixuan_up);
        // Any animation still running on infoLayout is cleared before the new one starts.
        clearInfoAnimation();
        startAnimation(animation);

    }

    private void clearInfoAnimation() {
        infoLayout.clearAnimation();
    }

    @Override
    public void bind(IHomework homework) {
        super.bind(homework);
        if (!StringUtils.isEmpty(homework.getContent())) {
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(homework.getContent());
        } else {
            contentText.setVisibility(View.GONE);
        }
        // Unlimited lines and WRAP_CONTENT let the next layout measure the full block, which the
        // listener stores as collapsedHeight.
        contentText.setMaxLines(Integer.MAX_VALUE);
        infoLayout.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
        collapsed = true;
        expandText.setText("查看全部信息");
        expandIcon.setImageResource(R.mipmap.ic_shaixuan_down);
        infoLayout.requestLayout();
        // The listener removes itself after its first callback, so the decision runs once per
        // bind, on the first layout after requestLayout.
        infoLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (needsExpand(homework)) {
                    // Visibility changes are posted so they run after the current layout pass
                    // rather than inside the callback.
                    expandLayout.post(() -> expandLayout.setVisibility(View.VISIBLE));
                    // bottom - top is the height of the block laid out with unlimited lines.
                    collapsedHeight = bottom - top;


                    expandedHeight = computeExpandedHeight(homework);
                    // The block is shortened to the estimate and the text cut to two lines, which
                    // matches collapsed being true.
                    infoLayout.getLayoutParams().height = expandedHeight;

                    contentText.setMaxLines(2);
                    infoLayout.requestLayout();
                } else {
                    // With nothing to hide, the toggle is hidden and the block keeps WRAP_CONTENT
                    // height.
                    expandLayout.post(() -> expandLayout.setVisibility(View.GONE));
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) infoLayout.getLayoutParams();
                    layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    infoLayout.setLayoutParams(layoutParams);
                }
                infoLayout.removeOnLayoutChangeListener(this);
            }
        });
    }

    private void startAnimation(Animation animation) {
        infoLayout.startAnimation(animation);
    }

    /**
     * Animates a view's height from fromHeight to toHeight by the interpolated fraction, writing
     * each frame into its layout params and requesting a layout.
     */
    class ExpandAnimation extends Animation {
        private final View target;
        private final int fromHeight;
        private final int toHeight;

        public ExpandAnimation(View target, int fromHeight, int toHeight) {
            this.target = target;
            this.fromHeight = fromHeight;
            this.toHeight = toHeight;
            setDuration(300);
        }


        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // Going from 400 to 120 at interpolatedTime 0.5 gives 400 + (-280) * 0.5 = 260.
            int h = (int) (fromHeight + (toHeight - fromHeight) * interpolatedTime);
            target.getLayoutParams().height = h;
            target.requestLayout();
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        /**
         * Returning true reports that the view's bounds change during the animation.
         */
        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }
}
