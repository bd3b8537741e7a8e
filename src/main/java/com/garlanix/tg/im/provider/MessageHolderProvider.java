/*
 * Lets outside code create and bind message rows for a chat list. bindViewHolder returns a
 * boolean, which MessageHolderRouter reports as false when no delegate is set.
 */
package com.garlanix.tg.im.provider;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.uikit.business.chat.holder.BaseChatHolder;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;

public interface MessageHolderProvider {
    RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent, int viewType);
    boolean bindViewHolder(BaseChatHolder holder, int position, MessageInfo message);
}
