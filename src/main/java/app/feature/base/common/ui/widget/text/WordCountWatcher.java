package app.feature.base.common.ui.widget.text;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * 输入框字数统计：把"已输入字数/最多字数"写进计数的 TextView，超过上限的部分被截掉。
 */
public class WordCountWatcher implements TextWatcher {

    private final TextView counterView;
    private final int maxCount;

    public WordCountWatcher(TextView counterView, int maxCount) {
        this.counterView = counterView;
        this.maxCount = maxCount;
        counterView.setText("0/" + maxCount);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > maxCount) {
            s.delete(maxCount, s.length());
        }
        counterView.setText(s.length() + "/" + maxCount);
    }
}
