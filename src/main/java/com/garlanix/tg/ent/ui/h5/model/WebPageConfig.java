/*
 * Parses a JSON string describing a web page's settings into a menu string, a supported-platform
 * list, share details, a share board title and an integer isTutor value. The constructor reads
 * each key only when it is present, so absent keys leave fields null or zero. A nested share
 * object is turned into a WebPageShare, and its failure is caught on its own so the remaining keys
 * still parse. Setters let callers replace parsed values afterwards, and toString prints every
 * field.
 */
package com.garlanix.tg.ent.ui.h5.model;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebPageConfig {

    private String       mMenu;
    private String[]     mSupportPlatform;
    private WebPageShare mPageShareInfo;
    private String       mShareBoardTitle;

    private int isTutor;

    public int getIsTutor() {
        return isTutor;
    }

    public void setIsTutor(int isTutor) {
        this.isTutor = isTutor;
    }

    public String getMenu() {
        return mMenu;
    }

    /**
     * A JSONException from malformed text or a wrongly typed key is printed and swallowed. Fields
     * parsed before the failure keep their values, and the rest stay at their defaults.
     */
    public WebPageConfig(String jsonStr) {
        try {
            JSONObject o = new JSONObject(jsonStr);
            if (o.has("share")) {
                // This inner catch keeps a bad share object from aborting the parse.
                // mPageShareInfo stays null and parsing goes on to menu, support and the other
                // keys.
                try {
                    JSONObject share = o.getJSONObject("share");
                    mPageShareInfo = new WebPageShare(share);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (o.has("menu")) {
                mMenu = o.getString("menu");
            }
            if (o.has("shareBoardTitle")) {
                mShareBoardTitle = o.getString("shareBoardTitle");
            }
            if (o.has("support")) {
                JSONArray support = o.getJSONArray("support");
                // An empty support array leaves mSupportPlatform null, not a zero-length array, so
                // callers see null both when the key is absent and when it is empty.
                if (support != null && support.length() > 0) {
                    mSupportPlatform = new String[support.length()];
                    for (int i = 0; i < support.length(); i++) {
                        mSupportPlatform[i] = support.getString(i);
                    }
                }
            }
            if(o.has("isTutor")){
                isTutor = o.getInt("isTutor");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void setMenu(String menu) {
        mMenu = menu;
    }

    public String[] getSupportPlatform() {
        return mSupportPlatform;
    }

    public void setSupportPlatform(String[] supportPlatform) {
        mSupportPlatform = supportPlatform;
    }

    public WebPageShare getPageShareInfo() {
        return mPageShareInfo;
    }

    public void setPageShareInfo(WebPageShare pageShareInfo) {
        mPageShareInfo = pageShareInfo;
    }

    public String getShareBoardTitle() {
        return mShareBoardTitle;
    }

    public void setShareBoardTitle(String shareBoardTitle) {
        mShareBoardTitle = shareBoardTitle;
    }

    @Override
    public String toString() {
        return "WebPageConfig{" + "mMenu='" + mMenu + '\'' + ", mSupportPlatform=" + Arrays.toString
                (mSupportPlatform) + ", mPageShareInfo=" + mPageShareInfo + ", mShareBoardTitle='"
                + mShareBoardTitle
                + '\'' + ", isTutor=" + isTutor + '}';
    }
}
