/*
 * Input bar that coordinates the soft keyboard with an emoticon panel held in a FuncLayout.
 * Keyboard heights delivered to onKeyboardHeightChanged are passed on to the FuncLayout, so the
 * panel opens at the keyboard's size. When the keyboard appears, the panel area opens with no
 * panel marked in the button. When the keyboard hides, the panel stays only if the emoji button
 * asked for it; otherwise everything collapses. The emoji button toggles between panel and
 * keyboard and swaps its icon to match, and the back key closes an open panel. Subclasses adjust
 * the layout, the view lookup and two feature flags through protected hooks.
 */
package com.garlanix.tg.ent.common.widget.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.KeyboardUtils;

public class MenuKeyboard extends AutoHeightLayout
        implements View.OnClickListener, FuncLayout.FuncChangeListener {
    private static final String TAG="MenuKeyboard";

    public static final int FUNC_EMOJI = -1;
    /**
     * Set after an emoji-button click and cleared on every keyboard show or hide. It tells
     * onKeyboardHidden that the keyboard went away to make room for the panel.
     */
    private boolean funcRequested = false;
    /**
     * When true, the next back key is swallowed once and the flag is cleared.
     */
    protected boolean backHandled = false;

    protected ImageButton emojiButton;
    protected FuncLayout funcLayout;
    protected EditText editor;
    protected View menuView;

    protected LayoutInflater inflater;

    public MenuKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The order matters: findViews needs the inflated layout, and init binds the listener on
        // the FuncLayout that findViews located. These overridable methods run inside the
        // superclass constructor, so subclass field initialisers have not yet run when they
        // execute.
        inflateLayout();
        findViews();
        init();
    }
    public void setEditor(EditText editor) {
        this.editor = editor;
    }
    @Override
    public void onKeyboardShown(int height) {
        super.onKeyboardShown(height);
        if (usesMenuView()) {
            menuView.setVisibility(VISIBLE);
        }
        // Opening the panel area while the keyboard is up keeps the space reserved at keyboard
        // height. Reporting noFuncKey returns the emoji button to its emoticon icon.
        funcLayout.setVisibility(true);
        onFuncChanged(funcLayout.noFuncKey);
        funcRequested=false;
    }

    @Override
    public void onKeyboardHeightChanged(int height) {
        funcLayout.setKeyboardHeight(height);
    }

    protected void inflateLayout() {
        inflater.inflate(getLayoutId(), this);
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // When a subclass turns key handling off, every key event first collapses the keyboard and
        // the panel, then is dispatched normally.
        if (!handlesKeyEvents()){
            hideAll();
            return super.dispatchKeyEvent(event);
        }
        if (event.getKeyCode()!= KeyEvent.KEYCODE_BACK) return super.dispatchKeyEvent(event);
        if (backHandled){
            backHandled=false;
            return true;
        }
        // With the panel open, back closes everything and is consumed; otherwise the event
        // proceeds normally.
        if (funcLayout.isShown()){
            hideAll();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
    protected void bindFuncListener() {
        funcLayout.setOnFuncChangeListener(this);
    }
    protected void init(){
        bindFuncListener();
    }
    protected void findViews(){
        emojiButton = (ImageButton) findViewById(R.id.attach_emoji);
        funcLayout = (FuncLayout) findViewById(R.id.menu_container);
        menuView = findViewById(R.id.ll_menu);
        menuView.setOnClickListener(this);
        emojiButton.setOnClickListener(this);
    }
    public ImageButton getBtnEmoji() {
        return emojiButton;
    }

    public EditText getEditor() {
        return editor;
    }

    public boolean isKeyboardOrFuncShown() {
        return keyboardShown || funcLayout.isShown();
    }

    public void hideAll() {
        KeyboardUtils.hideKeyboard(this);
        funcLayout.reset();
        if (usesMenuView()) {
            menuView.setVisibility(GONE);
        }
        // The button goes back to its emoticon icon because no panel remains open.
        emojiButton.setImageResource(R.drawable.ic_biaoqing);
    }

    public void restoreEditor() {
        if (menuView!=null){
            if (editor!=null){
                editor.setEnabled(true);
            }
            menuView.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.attach_emoji) {
            toggleFunc(FUNC_EMOJI);
            // The flag is set after switchFunc returns. The keyboard hide that switchFunc triggers
            // is reported later through layout observation, and by then onKeyboardHidden sees the
            // flag set.
            funcRequested=true;
        }
    }
    public void addMenuView(View menu) {
        // The menu view is registered under FUNC_EMOJI, the key that the emoji button toggles.
        funcLayout.addFuncView(FUNC_EMOJI, menu);
    }

    public void disableEditor() {
        if (menuView!=null) {
            if (editor != null) {
                editor.setEnabled(false);
            }
            menuView.setVisibility(INVISIBLE);
        }
    }

    protected void toggleFunc(int codeNo) {
        funcLayout.switchFunc(codeNo, isKeyboardShown(),editor);
    }
    @Override
    public void onFuncChanged(int key) {
        if (FUNC_EMOJI == key) {
            emojiButton.setImageResource(R.drawable.ic_jianpan);
        } else {
            emojiButton.setImageResource(R.drawable.ic_biaoqing);
        }
    }
    /***
     * 软键盘隐藏时，若是为了显示功能布局则保留功能布局，否则全部隐藏
     */
    @Override
    public void onKeyboardHidden() {
        super.onKeyboardHidden();
        // The panel is kept only when a panel is selected and the emoji button caused the hide; a
        // hide caused any other way collapses everything.
        if (!funcLayout.isNoFuncSelected() && funcRequested) {
            onFuncChanged(funcLayout.getCurrentFuncKey());
        } else {
            hideAll();
        }
        funcRequested=false;
    }

    protected int getLayoutId(){
        return R.layout.layout_menu_keyboard;
    }

    protected boolean usesMenuView(){
        return true;
    }
    protected boolean handlesKeyEvents(){
        return true;
    }
}
