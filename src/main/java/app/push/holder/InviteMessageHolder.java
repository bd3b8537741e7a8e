package app.push.holder;

import android.view.View;
import android.widget.TextView;

import com.garlanix.tg.ent.R;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.qcloud.uikit.business.chat.holder.BaseChatHolder;
import com.tencent.qcloud.uikit.business.chat.model.CustomInfoBean;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;
import com.tencent.qcloud.uikit.common.utils.GsonUtils;

import app.im.IMManager;

public class InviteMessageHolder extends BaseChatHolder {

    private final TextView titleView;
    private final TextView contentView;
    private final TextView actionView;

    public InviteMessageHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.tv_invite_title);
        contentView = itemView.findViewById(R.id.tv_invite_content);
        actionView = itemView.findViewById(R.id.tv_invite);
    }

    @Override
    protected void bindContent(MessageInfo messageInfo) {
        TIMCustomElem element = (TIMCustomElem) messageInfo.getTIMMessage().getElement(0);
        String content = new String(element.getData());
        CustomInfoBean bean = GsonUtils.gson2Bean(content, CustomInfoBean.class);
        CustomInfoBean.InfoBean info = bean.getResult();
        if (info != null) {
            titleView.setText(info.getTitle());
            contentView.setText(info.getContent());
            actionView.setText(info.getActionText());
            actionView.setOnClickListener(view -> IMManager.getInstance().onPushToken(info.getUrl()));
        }
    }
}
