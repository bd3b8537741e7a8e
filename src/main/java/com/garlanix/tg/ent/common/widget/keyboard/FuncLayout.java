/*
 * Vertical container that holds panels keyed by integer, shows at most one of them at a time and
 * records which key is current, with Integer.MIN_VALUE meaning none. Panels are registered once
 * with addFuncView and start hidden. showFunc makes one panel visible, opens the container at the
 * stored keyboard height and notifies the change listener; reset hides every panel and collapses
 * the container. setVisibility(boolean) drives the height and the panel-visibility listeners, so
 * setKeyboardHeight must be called before a panel is shown, or the container opens at height 0.
 */
package com.garlanix.tg.ent.common.widget.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.garlanix.tg.ent.common.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

public class FuncLayout extends LinearLayout {

    private final SparseArray<View> funcViews;

    public final int noFuncKey=Integer.MIN_VALUE;
    /**
     * 当前功能的key
     */
    private int currentFuncKey=noFuncKey;

    /**
     * 保存输入法的高度
     */
    protected int keyboardHeight=0;
    private List<PanelVisibilityListener> panelListeners;
    private FuncChangeListener funcChangeListener;

    public FuncLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        funcViews=new SparseArray<View>();
        setOrientation(LinearLayout.VERTICAL);
    }

    public void addFuncView(int funcKey, View funcView) {
        View contains = funcViews.get(funcKey);
        // A key that is already registered keeps its first view; a second call with the same key
        // is ignored rather than adding another child.
        if (contains != null) {
            return;
        }
        funcViews.put(funcKey,funcView);
        // Each panel fills the container, so the one visible panel takes the whole opened height.
        addView(funcView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        funcView.setVisibility(GONE);
    }

    /**
     * 设置键盘和功能布局高度
     * @param height
     */
    public void setKeyboardHeight(int height) {
        keyboardHeight = height;
    }

    public int getCurrentFuncKey() {
        return currentFuncKey;
    }

    public void setOnFuncChangeListener(FuncChangeListener listener) {
        this.funcChangeListener = listener;
    }
    /***
     * 隐藏或显示布局，并设置高度
     * @param show
     */
    public void setVisibility(boolean show) {

        // The cast requires the parent to be a LinearLayout. The height is changed on the existing
        // params and reapplied through setLayoutParams so that the new height triggers a relayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getLayoutParams();
        if (show){
            // This is the platform int overload of setVisibility, not a recursive call to this
            // method.
            setVisibility(VISIBLE);
            params.height = keyboardHeight;
            if (panelListeners!=null){
                for (PanelVisibilityListener listener : panelListeners) {
                    listener.onPanelShown(keyboardHeight);
                }
            }
        } else {
            setVisibility(GONE);
            params.height = 0;
            if (panelListeners!=null) {
                for (PanelVisibilityListener listener : panelListeners) {
                    listener.onPanelHidden();
                }
            }
        }
        setLayoutParams(params);
    }

    /**
     * 是否没有选中任何功能
     */
    public boolean isNoFuncSelected() {
        return currentFuncKey == noFuncKey;
    }

    /***
     * 隐藏所有Func
     */
    public void reset(){
        for (int i=0;i<funcViews.size();i++){
            int key=funcViews.keyAt(i);
            funcViews.get(key).setVisibility(GONE);
        }
        this.currentFuncKey = noFuncKey;
        setVisibility(false);
    }

    /***
     * 显示或隐藏指定key的FuncView
     * @param key
     * @param shouldSwitchToMute
     * @param editText
     */
    public void switchFunc(int key, boolean shouldSwitchToMute, EditText editText) {
        // Choosing the current panel's key again hands control back to the soft keyboard: it is
        // hidden if it is showing and shown otherwise, and the panel is left as it is. A different
        // key first hides the keyboard if it is up, then shows that panel.
        if (getCurrentFuncKey() == key) {
            if (shouldSwitchToMute) {
                KeyboardUtils.hideKeyboard(editText);
            } else {
                KeyboardUtils.showKeyboard(editText);
            }
        } else {
            if (shouldSwitchToMute) {
                KeyboardUtils.hideKeyboard(editText);
            }
            showFunc(key);
        }
    }

    public void showFunc(int key) {
        View funcView = funcViews.get(key);
        // Unknown keys are ignored, which leaves the current key and the visibility unchanged.
        if (funcView==null) {
            return;
        }

        for (int i=0;i<funcViews.size();i++){
            int k=funcViews.keyAt(i);
            if (k==key){
                funcViews.get(k).setVisibility(VISIBLE);
            } else {
                funcViews.get(k).setVisibility(GONE);
            }
        }
        this.currentFuncKey = key;
        setVisibility(true);
        if (funcChangeListener!=null){
            funcChangeListener.onFuncChanged(currentFuncKey);
        }
    }

    /**
     * The list is created lazily and duplicates are not filtered, so a listener added twice fires
     * twice.
     */
    public void addPanelListener(PanelVisibilityListener listener) {
        if (panelListeners==null){
            panelListeners=new ArrayList<>();
        }
        panelListeners.add(listener);
    }

    public interface FuncChangeListener {
        void onFuncChanged(int key);
    }

    public interface PanelVisibilityListener {
        void onPanelShown(int keyBoardHeightInPixel);
        void onPanelHidden();
    }
}
