package app.course.cache;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Shows how much of an input's limit is used, as "count/max", in the given TextView.
 */
public class TextLimitWatcher implements TextWatcher {

    private final TextView countView;
    private final int maxLength;

    public TextLimitWatcher(TextView countView, int maxLength) {
        this.countView = countView;
        this.maxLength = maxLength;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        countView.setText(s.length() + "/" + maxLength);
    }
}
