/*
 * Builds a centred confirmation dialog with a title, a message and one or two buttons. Callers
 * chain Builder setters to record texts and click listeners, then build() inflates the layout,
 * copies only non-empty texts onto the views, wires the buttons by listener kind, sizes the window
 * and optionally shows it. The builder never dismisses the dialog: every listener receives the
 * dialog so the caller decides when to close it.
 */
package course.coupon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.BaseApplication;
import com.garlanix.tg.ent.common.utils.ScreenUtils;

public class PayHintDialog extends Dialog {

    public PayHintDialog(@NonNull Context context) {
        // Uses the app's dialog style; the Builder always goes through this constructor.
        super(context, R.style.dialog);
    }

    public PayHintDialog(@NonNull Context context, int themeResId) {

        super(context, themeResId);
    }

    protected PayHintDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Holds settings until build(); setters only store values, so their order mostly does not
     * matter, except that setLeft, setRight, setBoth and setSingle share the leftText and
     * rightText fields and the last call wins.
     */
    public static class Builder {
        private Context context;
        private String leftText, rightText, contentText, titleText;
        private PayHintDialog dialog;
        /**
         * When false, build() returns the dialog unshown and the caller must call show().
         */
        private boolean showOnBuild = true;

        /**
         * The title view is hidden unless this is set, even when a title text was given.
         */
        private boolean showTitle=false;

        private TextView leftView, rightView, contentView, titleView;
        private View dividerView;

        private LeftClickListener leftListener;
        private RightClickListener rightListener;
        private BothClickListener bothListener;
        private SingleClickListener singleListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * show dialog after build(),default is true
         */
        public Builder setShowOnBuild(boolean b) {
            this.showOnBuild = b;
            return this;
        }

        public Builder setShowTitle(boolean b){
            this.showTitle=b;
            return this;
        }

        public Builder setLeft(String leftText, LeftClickListener leftClickListener) {
            this.leftText = leftText;
            this.leftListener = leftClickListener;
            return this;
        }

        public Builder setTitle(String title) {
            this.titleText = title;
            return this;
        }

        public Builder setRight(String rightText, RightClickListener rightClickListener) {
            this.rightText = rightText;
            this.rightListener = rightClickListener;
            return this;
        }

        public Builder setLeftListener(LeftClickListener leftClickListener) {
            this.leftListener = leftClickListener;
            return this;
        }

        public Builder setRightListener(RightClickListener rightClickListener) {
            this.rightListener = rightClickListener;
            return this;
        }

        public Builder setBothListener(BothClickListener bothClickListener) {
            this.bothListener = bothClickListener;
            return this;
        }

        public Builder setBoth(String leftText, String rightText, BothClickListener bothClickListener) {
            this.leftText = leftText;
            this.rightText = rightText;
            this.bothListener = bothClickListener;
            return this;
        }

        /**
         * The single button is the right-hand view, so its text is kept in rightText; a later
         * setRight or setBoth text replaces it.
         */
        public Builder setSingle(String singleText, SingleClickListener singleClickListener) {
            this.rightText = singleText;
            this.singleListener = singleClickListener;
            return this;
        }

        public Builder setSingleListener(SingleClickListener singleClickListener) {
            this.singleListener = singleClickListener;
            return this;
        }

        public Builder setContent(String content) {
            this.contentText = content;
            return this;
        }


        /**
         * Passed to TextView.setTextSize(float), so the value is in scaled pixels (sp).
         */
        private int contentTextSize = -1;//内容大小：  -1没修改，按照原始大小。

        public Builder setContentTextSize(int contentTextSize) {
            this.contentTextSize = contentTextSize;
            return this;
        }


        /**
         * Feeds Dialog.setCancelable, which governs the back key; taps outside never cancel
         * because build() turns that off separately.
         */
        private boolean cancelable = true;


        public Builder setCancelable(boolean b){
            this.cancelable=b;
            return this;
        }

        public PayHintDialog build() {



            // Each call makes a new dialog and overwrites the dialog field that the click handlers
            // read.
            dialog = new PayHintDialog(context);
            dialog.setContentView(R.layout.dialog_hint_pay);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(cancelable);


            titleView = dialog.findViewById(R.id.tv_head);
            contentView = dialog.findViewById(R.id.tv_content);
            leftView = dialog.findViewById(R.id.tv_left);
            rightView = dialog.findViewById(R.id.tv_right);
            dividerView = dialog.findViewById(R.id.view_general_line);
            // Empty or null texts leave whatever the layout defines, so an unset button keeps its
            // layout label.
            if (!TextUtils.isEmpty(titleText)) {
                titleView.setText(titleText);
            }

            if (!TextUtils.isEmpty(contentText)) {
                contentView.setText(contentText);
            }

            if(contentTextSize!=-1){
                contentView.setTextSize(contentTextSize);
            }

            // Listener blocks run in the order left, right, both, single; setOnClickListener
            // replaces any earlier handler, so a later kind wins on a shared view, e.g. with both
            // a right and a both listener set, the right view calls only onRightClick.
            if (leftListener != null) {
                if (!TextUtils.isEmpty(leftText)) {
                    leftView.setText(leftText);
                }
                leftView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        leftListener.onClick(dialog);
                    }
                });
            }

            if (rightListener != null) {
                if (!TextUtils.isEmpty(rightText)) {
                    rightView.setText(rightText);
                }
                rightView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rightListener.onClick(dialog);
                    }
                });
            }

            if (bothListener != null) {
                if (!TextUtils.isEmpty(leftText)) {
                    leftView.setText(leftText);
                }
                if (!TextUtils.isEmpty(rightText)) {
                    rightView.setText(rightText);
                }
                leftView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bothListener.onLeftClick(dialog);
                    }
                });
                rightView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bothListener != null) {
                            bothListener.onRightClick(dialog);
                        }
                    }
                });
            }

            if (singleListener != null) {
                if (!TextUtils.isEmpty(rightText)) {
                    rightView.setText(rightText);
                }
                // Single mode hides the left button and the divider between the buttons, leaving
                // the right view as the only button.
                leftView.setVisibility(View.GONE);
                dividerView.setVisibility(View.GONE);
                rightView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        singleListener.onClick(dialog);
                    }
                });
            }

            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            //设置对话框宽
            params.width = (int) (ScreenUtils.getScreenWidth(BaseApplication.getInstance()) * 0.8);
            //设置对话框高
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;

            //设置显示的位置
            window.setGravity(Gravity.CENTER);
            //设置生效
            window.setAttributes(params);

            // Title visibility is set after show(); it still takes effect because view changes are
            // applied on the next layout pass.
            if (showOnBuild) {
                dialog.show();
            }

            if(showTitle){//根据是否有标题展示进行判断
                titleView.setVisibility(View.VISIBLE);
            }else {
                titleView.setVisibility(View.GONE);
            }



            return dialog;
        }


        /**
         * Each listener receives the built dialog so the handler can dismiss it; nothing dismisses
         * it automatically.
         */
        public interface LeftClickListener {
            void onClick(final PayHintDialog dialog);
        }

        public interface RightClickListener {
            void onClick(final PayHintDialog dialog);
        }

        /**
         * Used by setBoth and setBothListener; it replaces any left or right listener on both
         * views.
         */
        public interface BothClickListener {
            void onLeftClick(final PayHintDialog dialog);
            void onRightClick(final PayHintDialog dialog);
        }

        public interface SingleClickListener {
            void onClick(final PayHintDialog dialog);
        }

    }
}
