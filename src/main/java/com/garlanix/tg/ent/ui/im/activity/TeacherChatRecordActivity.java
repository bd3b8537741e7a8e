/*
 * Hosts a single ChatRecordFragment built from the chatId and shopId extras set by start, with the
 * type argument fixed at 1.
 */
package com.garlanix.tg.ent.ui.im.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.im.fragment.ChatRecordFragment;

public class TeacherChatRecordActivity extends SingleFragmentActivity {

    public static void start(Context context, String chatId, String shopId) {
        Intent intent = new Intent(context, TeacherChatRecordActivity.class);
        intent.putExtra("chatId", chatId);
        intent.putExtra("shopId", shopId);
        context.startActivity(intent);
    }

    @Override
    protected Fragment createFragment() {
        // Unlike ChatRecordActivity, this also passes the chatId, as a third argument.
        return ChatRecordFragment.newInstance(getIntent().getStringExtra("shopId"), 1, getIntent().getStringExtra("chatId"));
    }
}
