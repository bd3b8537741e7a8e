/*
 * Static entry points that construct the package's dialog types, plus a ready-made builder for
 * plain title-and-text alerts.
 */
package com.garlanix.tg.ent.common.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garlanix.tg.ent.R;

/**
 * 自定义Dialog创建
 */

public class DialogFactory {

    public static CommonAlertDialog.Builder createBuilder(Context context){
        return new CommonAlertDialog.Builder(context);
    }

    public static CommonDialog createCommonDialog(Context context){
        return new CommonDialog(context);
    }

    public static DateSelectDialog createDateSelectDialog(Context context){
        return new DateSelectDialog(context);
    }

    public static LoadingDialog createLoadingDialog(Context context){
        return new LoadingDialog(context);
    }

    public static CommonAlertDialog.Builder createSimpleTextBuilder(Context context, String title, String content) {
        // The title and content go into a separately inflated view that is set as the builder's
        // content view, so the builder's own title and message stay unset. Calling setMessage on
        // the returned builder would make create() ignore this view.
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_simple_text_no_title, null);
        ((TextView)contentView.findViewById(R.id.tv_title)).setText(title);
        ((TextView)contentView.findViewById(R.id.tv_message)).setText(content);
        return createBuilder(context).setContentView(contentView);
    }

}
