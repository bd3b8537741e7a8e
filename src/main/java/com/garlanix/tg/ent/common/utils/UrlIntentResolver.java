/*
 * Turns a URL into an Intent for an in-app screen. The URL is parsed into a Uri and its "action"
 * query parameter is read. For URLs starting with "tgvender", each known action maps to a screen's
 * factory method, fed with values from other query parameters. Any other case yields null, so
 * callers must handle a null Intent.
 */
package com.garlanix.tg.ent.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.garlanix.tg.ent.ui.face.activity.StudentAttendRecordActivity;
import com.garlanix.tg.ent.ui.h5.CommonH5Activity;
import com.garlanix.tg.ent.ui.home.activity.InviteQRCodeActivity;
import com.garlanix.tg.ent.ui.resume.activity.RecruitPointListActivity;

public class UrlIntentResolver {
    public static Intent resolveIntent(Context context,String url) {
        if (url.startsWith("http") && url.startsWith("https") && url.startsWith("ftp")) {
            return null;
        }
        Intent raw = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        Uri data = raw.getData();
        // Opaque URIs such as "mailto:x" cannot be queried, and getQueryParameter would throw
        // UnsupportedOperationException, so they are rejected before any parameter is read.
        if (data.isOpaque()) {
            return null;
        }
        String action = data.getQueryParameter("action");
        if (url.startsWith("tgvender") && action != null && action.equals("home")) {
            return null;
        }
        if (url.startsWith("tgvender") && action != null && action.equals("resumeRecruitPoint")) {
            return RecruitPointListActivity.createIntent(context);
        }
        if (url.startsWith("tgvender") && action != null && action.equals("getToSchoolStatus")) {
            String studentId = data.getQueryParameter("studentId");
            String studentName = data.getQueryParameter("studentName");
            String eId = data.getQueryParameter("eId");
            // A parameter missing from the URL arrives as null; the factory takes eId first, then
            // studentId, then studentName.
            return StudentAttendRecordActivity.getStartIntent(context, eId, studentId, studentName);
        }
        if (url.startsWith("tgvender") && action != null && action.equals("shareQRCode")) {
            return  InviteQRCodeActivity.createIntent(context,data.getQueryParameter("invitationCode"));
        }
        if (url.startsWith("tgvender") && StringUtils.isEqual(action, "merchantAuth")) {
            String h5URL  = data.getQueryParameter("verifyUrl");
            return CommonH5Activity.newIntent(context,h5URL);
        }

        // Other schemes, unknown actions and the "home" action all end with null.
        return null;
    }
}
