/*
 * Handles a tap on a notification posted by GeTuiIntentService. When the broadcast carries the
 * app's notification action and a PushBean under the bundle key data, it opens the screen that
 * DeepLinkRouter picks for the push, or TransparentActivity when the router returns null. In
 * either case the push is then marked read in the unread counter by its id, message type and
 * business type.
 */
package com.garlanix.tg.ent.common.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garlanix.tg.ent.common.base.activity.TransparentActivity;
import com.garlanix.tg.ent.common.utils.AppUtils;
import com.garlanix.tg.ent.ui.notify.model.PushBean;

import app.conversation.unread.PushUnreadCounter;
import f.f.a.c.k.b0.route.DeepLinkRouter;

public class NotificationEnterReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (AppUtils.getNotificationAction(context).equals(action)) {
            Bundle b = intent.getBundleExtra("bundle");
            if (b != null) {
                PushBean pushBean = (PushBean) b.getSerializable("data");
                if (pushBean != null) {
                    Intent router = DeepLinkRouter.intentForPush(context, pushBean);
                    if (router != null) {
                        // A receiver's context is not an activity, so FLAG_ACTIVITY_NEW_TASK is
                        // needed to start one from here.
                        router.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(router);
                    } else {
                        Intent result = TransparentActivity.newIntent(context);
                        result.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(result);
                    }

                    //点击后标为已读
                    PushUnreadCounter.getInstance().markMessageRead(pushBean.getId(), pushBean.getMsgType(), pushBean.getBuzzType());

                }
            }
        }
    }
}
