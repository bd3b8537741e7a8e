/*
 * Opens a chat screen hosting a ChatFragment built from the launch intent's extras, keyed by the
 * chat identifier in the "identify" extra. A static set shared by all instances records which
 * identifiers have a live screen. onCreate adds to it and onDestroy removes from it. createIntent
 * reads it to choose launch flags, so reopening an open chat brings back the existing screen. Page
 * statistics start in onResume and end in onPause.
 */
package com.garlanix.tg.ent.ui.im.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.common.utils.StatUtils;
import com.garlanix.tg.ent.ui.im.fragment.ChatFragment;

import java.util.HashSet;
import java.util.Set;

/**
 * 聊天界面
 */
public class ChatActivity extends SingleFragmentActivity {

    /**
     * Identifier read in onCreate and kept so that onDestroy removes the same key it added.
     */
    private String chatIdentify;
    // Identifiers of chats whose screen is currently open
    private static Set<String> activeChatIds = new HashSet<>();

    public static Intent createIntent(Context context, String identify, String title) {
        // An empty identifier yields null instead of an intent, and start checks for that before
        // launching.
        if (StringUtils.isEmpty(identify)) {
            return null;
        }

        Intent intent = new Intent();
        intent.setClass(context, ChatActivity.class);
        intent.putExtra("identify", identify);
        intent.putExtra("name", title);

        // For a chat that is already open, CLEAR_TOP with SINGLE_TOP brings the existing screen
        // forward and drops anything above it. NEW_TASK lets a non-activity context start it.
        if (activeChatIds.contains(identify)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void start(Context context, String identify, String title) {
        Intent intent = createIntent(context, identify, title);
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    @Override
    protected Fragment createFragment() {
        return ChatFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        chatIdentify = getIntent().getStringExtra("identify");
        if (!StringUtils.isEmpty(chatIdentify)) {
            activeChatIds.add(chatIdentify);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (!StringUtils.isEmpty(chatIdentify)) {
            activeChatIds.remove(chatIdentify);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatUtils.pageEnd("聊天界面");
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatUtils.pageStart("聊天界面");
    }

    /**
     * Passes an empty title, so the "name" extra is an empty string.
     */
    public static void startChat(Context context, String identify) {
        ChatActivity.start(context, identify, "");
    }
}
