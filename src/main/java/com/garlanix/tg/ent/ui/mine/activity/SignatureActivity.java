/*
 * Edits a single text value for a caller that started this screen for a result. createIntent seeds
 * the text and the toolbar title, onCreate fills the field, and the save action returns the edited
 * text and closes.
 */
package com.garlanix.tg.ent.ui.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.activity.BaseActivity;

/**
 * Edits one line of text (the personal signature) and hands it back under "signature".
 */
public class SignatureActivity extends BaseActivity {

    private EditText editSignature;

    public static Intent createIntent(Context context, String text, String title) {
        Intent intent = new Intent(context, SignatureActivity.class);
        intent.putExtra("signature", text);
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature);
        setupToolbarWithTitle((Toolbar) findViewById(R.id.toolbar), getIntent().getStringExtra("title"));
        editSignature = findViewById(R.id.edit_signature);
        String text = getIntent().getStringExtra("signature");
        // A missing extra leaves the field empty. Otherwise the cursor goes after the last
        // character, so a 5-character text puts it at position 5.
        if (text != null) {
            editSignature.setText(text);
            editSignature.setSelection(text.length());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            Intent data = new Intent();
            // The text is trimmed, so a blank entry comes back as an empty string, not as null.
            data.putExtra("signature", editSignature.getText().toString().trim());
            // Only this path sets RESULT_OK. Leaving with back gives the caller the default
            // canceled result and no data.
            setResult(Activity.RESULT_OK, data);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
