/*
 * Generic single-text editor. The launcher supplies the title, hint, starting text, tip and
 * character cap through newIntent, and saving returns the current text under "intro" with
 * RESULT_OK. The counter below the field is set once from the starting text and then kept current
 * by a TextWatcher.
 */
package com.garlanix.tg.ent.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.activity.BaseActivity;

public class TeacherIntroActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_remark_count)
    TextView tvRemarkCount;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    /**
     * All values travel as extras. Hint and intro may be null, because onCreate applies them only
     * when they are non-empty.
     */
    public static Intent newIntent(Context context, String hintText, String intro, String title,String tips, int maxLength)
    {
        Intent intent = new Intent();
        intent.setClass(context, TeacherIntroActivity.class);
        intent.putExtra("hintText", hintText);
        intent.putExtra("intro", intro);
        intent.putExtra("title", title);
        intent.putExtra("tips", tips);
        intent.putExtra("maxLength", maxLength);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_intro);
        ButterKnife.bind(this);
        final String titleExpand = getIntent().getStringExtra("title");
        final String hintText = getIntent().getStringExtra("hintText");
        final String intro = getIntent().getStringExtra("intro");
        final String tips = getIntent().getStringExtra("tips");
        // maxLength defaults to 0 when absent, and with that cap the LengthFilter below blocks all
        // typing.
        final int maxLength = getIntent().getIntExtra("maxLength", 0);
        tvTip.setText(tips);
        setupToolbarWithTitle(toolbar,titleExpand);
        // Hint and intro are applied only when non-null and non-empty; otherwise the layout's own
        // values stay.
        if(hintText != null && !hintText.equals("")) {
            etRemark.setHint(hintText);
        }
        if(intro != null && !intro.equals("")) {
            etRemark.setText(intro);
        }
        // The filter is installed after the starting text is set, so it governs later edits.
        InputFilter[] filters={new InputFilter.LengthFilter(maxLength)};
        etRemark.setFilters(filters);
        // The counter starts from the starting text; for example, a 30-character intro with a cap
        // of 200 shows "30/200".
        tvRemarkCount.setText(etRemark.getText().length() + "/" + maxLength);
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged receives the field's final text, so the count matches what the
                // field holds.
                tvRemarkCount.setText(s.length() + "/" + maxLength);

            }

        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save,menu);
        return  true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Save returns the text as it stands, even when empty; nothing is validated here.
        if (item.getItemId() == R.id.action_save) {
            Intent intent = new Intent();
            intent.putExtra("intro",etRemark.getText().toString());
            setResult(RESULT_OK,intent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
