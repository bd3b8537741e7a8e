/*
 * A process-wide MessageHolderProvider that forwards to one delegate set through setDelegate. With
 * no delegate, createViewHolder returns null and bindViewHolder returns false, so nothing is
 * created or bound.
 */
package com.garlanix.tg.im.provider.defaults;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.im.provider.MessageHolderProvider;
import com.tencent.qcloud.uikit.business.chat.holder.BaseChatHolder;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;

public class MessageHolderRouter implements MessageHolderProvider {
    private static volatile MessageHolderRouter instance;

    private MessageHolderProvider delegate;

    /**
     * Double-checked creation: the volatile field and the second null check inside the lock leave
     * one router per process.
     */
    public static MessageHolderRouter getInstance() {
        if (instance == null) {
            synchronized (MessageHolderRouter.class) {
                if (instance == null) {
                    instance = new MessageHolderRouter();
                }
            }
        }
        return instance;
    }

    public void setDelegate(MessageHolderProvider provider) {
        this.delegate = provider;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent, int viewType) {
        return delegate == null ? null : delegate.createViewHolder(parent, viewType);
    }

    @Override
    public boolean bindViewHolder(BaseChatHolder holder, int position, MessageInfo message) {
        // Short-circuits to false when no delegate is set; otherwise it returns the delegate's
        // answer.
        return delegate != null && delegate.bindViewHolder(holder, position, message);
    }
}
