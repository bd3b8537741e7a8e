// Stand-in for the Tencent IM UI kit (not served): a chat row's holder; bindMessage shows one message.
package com.tencent.qcloud.uikit.business.chat.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;

public abstract class BaseChatHolder extends RecyclerView.ViewHolder {

    public BaseChatHolder(View itemView) {
        super(itemView);
    }

    public void bindMessage(MessageInfo messageInfo) {
        bindContent(messageInfo);
    }

    protected abstract void bindContent(MessageInfo messageInfo);
}
