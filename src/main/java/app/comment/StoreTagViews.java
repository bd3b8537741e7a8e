/*
 * Static helpers for one screen: they render small coloured tag labels into a LinearLayout, check
 * a care type against course tags, build the JSON body for a post, and empty the platform's cached
 * TextLine array through reflection. Both tag builders clear the container and create one centred
 * 10sp TextView per tag, all sharing one LayoutParams. They add only the views that a styling
 * method recognises. Each styling method colours by StoreTrustType: one matches on the type's name
 * and the other on its id. The reflective Field is looked up once in the static block and reused
 * by clearTextLineCache.
 */
package app.comment;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.upload.model.UploadModel;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.DensityUtils;
import com.garlanix.tg.ent.enums.CareType;
import com.garlanix.tg.ent.ui.dynamic.model.StoreCourseType;
import com.garlanix.tg.ent.ui.dynamic.model.StoreTrustType;
import com.garlanix.tg.ent.ui.dynamic.model.SubjectScore;
import com.garlanix.tg.ent.ui.trends.elrinix.model.StudentSelectItemsBean;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class StoreTagViews {
    /**
     * Null when the lookup in the static block fails, which makes clearTextLineCache return at
     * once.
     */
    private static final Field textLineCacheField;

    static {
        // setAccessible is needed because sCached is not public. Any failure, such as a missing
        // class or field or refused access, is caught and leaves the field null.
        Field field = null;
        try {
            Class<?> textLineClass = Class.forName("android.text.TextLine");
            field = textLineClass.getDeclaredField("sCached");
            field.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        textLineCacheField = field;
    }

    /**
     * Children are removed before the empty check, so a null or empty list leaves the container
     * cleared. A text is kept only if styleTrustTypeTag matches it to a StoreTrustType name; for
     * example, one matching name plus one unknown word yields a single view.
     */
    public static void addStringTags(LinearLayout container, List<String> tags) {
        if (container == null) {
            return;
        }
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        if (tags == null || tags.isEmpty()) {
            return;
        }
        Context context = container.getContext();
        // One LayoutParams instance, 24 by 15 dp with a 15 dp right margin, is shared by every tag
        // view; dp2px converts these sizes to pixels for the current density.
        LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(
                DensityUtils.dp2px(context, 24), DensityUtils.dp2px(context, 15)
        );
        tvParams.rightMargin = DensityUtils.dp2px(context, 15);

        for (String tag : tags) {
            TextView textTag = new TextView(context);
            textTag.setLayoutParams(tvParams);
            textTag.setGravity(Gravity.CENTER);
            textTag.setTextSize(10);
            textTag.setText(tag);
            if (styleTrustTypeTag(textTag, tag) != -1) {
                container.addView(textTag);
            }
        }
    }

    /**
     * Same layout as addStringTags, but the label shows the course name while matching uses the
     * course type id. A tag whose type is unrecognised is dropped even if it has a name.
     */
    public static void addCourseTypeTags(LinearLayout container, List<StoreCourseType> tags) {
        if (container == null) {
            return;
        }
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        if (tags == null || tags.isEmpty()) {
            return;
        }

        Context context = container.getContext();
        LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(
                DensityUtils.dp2px(context, 24), DensityUtils.dp2px(context, 15)
        );
        tvParams.rightMargin = DensityUtils.dp2px(context, 15);
        for (StoreCourseType tag: tags) {
            TextView textTag = new TextView(context);
            textTag.setLayoutParams(tvParams);
            textTag.setGravity(Gravity.CENTER);
            textTag.setTextSize(10);
            textTag.setText(tag.getCourseName());
            if (styleCourseTypeTag(textTag, tag) != -1) {
                container.addView(textTag);
            }
        }
    }

    /**
     * Returns 0 after applying the background and text colour of the StoreTrustType whose id
     * equals the course type. Returns -1 and leaves the view unstyled when none match; a null
     * course type matches nothing, because equals is called on the enum id.
     */
    private static int styleCourseTypeTag(TextView tv, StoreCourseType tag) {
        String courseType = tag.getCourseType();
        if (StoreTrustType.NOON.getId().equals(courseType)) {
            tv.setBackgroundResource(R.drawable.bg_trust_type_noon);
            tv.setTextColor(tv.getContext().getResources().getColor(R.color.txt_trust_type_noon));
        } else if (StoreTrustType.NIGHT.getId().equals(courseType)) {
            tv.setBackgroundResource(R.drawable.bg_trust_type_night);
            tv.setTextColor(tv.getContext().getResources().getColor(R.color.txt_trust_type_night));
        } else if (StoreTrustType.TEMP.getId().equals(courseType)) {
            tv.setBackgroundResource(R.drawable.bg_trust_type_temp);
            tv.setTextColor(tv.getContext().getResources().getColor(R.color.txt_trust_type_temp));
        } else if (StoreTrustType.CHILDREN.getId().equals(courseType)) {
            tv.setBackgroundResource(R.drawable.bg_trust_type_children);
            tv.setTextColor(tv.getContext().getResources().getColor(R.color.txt_trust_type_children));
        } else if (StoreTrustType.DAY.getId().equals(courseType)) {
            tv.setBackgroundResource(R.drawable.bg_trust_type_day);
            tv.setTextColor(tv.getContext().getResources().getColor(R.color.txt_trust_type_day));
        } else if (StoreTrustType.WHOLE.getId().equals(courseType)) {
            tv.setBackgroundResource(R.drawable.bg_trust_type_whole);
            tv.setTextColor(tv.getContext().getResources().getColor(R.color.txt_trust_type_whole));
        } else {
            return -1;
        }
        return 0;
    }

    /**
     * Counterpart to styleCourseTypeTag that compares the tag with each type's display name
     * instead of its id; it returns 0 or -1 in the same way.
     */
    private static int styleTrustTypeTag(TextView tv, String tag) {
        if (StoreTrustType.NOON.getName().equals(tag)) {
            tv.setBackgroundResource(R.drawable.bg_trust_type_noon);
            tv.setTextColor(tv.getContext().getResources().getColor(R.color.txt_trust_type_noon));
        } else if (StoreTrustType.NIGHT.getName().equals(tag)) {
            tv.setBackgroundResource(R.drawable.bg_trust_type_night);
            tv.setTextColor(tv.getContext().getResources().getColor(R.color.txt_trust_type_night));
        } else if (StoreTrustType.TEMP.getName().equals(tag)) {
            tv.setBackgroundResource(R.drawable.bg_trust_type_temp);
            tv.setTextColor(tv.getContext().getResources().getColor(R.color.txt_trust_type_temp));
        } else if (StoreTrustType.CHILDREN.getName().equals(tag)) {
            tv.setBackgroundResource(R.drawable.bg_trust_type_children);
            tv.setTextColor(tv.getContext().getResources().getColor(R.color.txt_trust_type_children));
        } else if (StoreTrustType.DAY.getName().equals(tag)) {
            tv.setBackgroundResource(R.drawable.bg_trust_type_day);
            tv.setTextColor(tv.getContext().getResources().getColor(R.color.txt_trust_type_day));
        } else if (StoreTrustType.WHOLE.getName().equals(tag)) {
            tv.setBackgroundResource(R.drawable.bg_trust_type_whole);
            tv.setTextColor(tv.getContext().getResources().getColor(R.color.txt_trust_type_whole));
        } else {
            return -1;
        }
        return 0;
    }

    /**
     * Course types are stored as strings, so the numeric care code is converted first: a code of 3
     * matches a tag whose course type is "3". A null care type or an empty tag list gives false.
     */
    public static boolean containsCareType(CareType careType, List<StoreCourseType> tags) {
        if (careType == null || CollectionUtils.isEmpty(tags)) {
            return false;
        }
        for (StoreCourseType tag: tags) {
            if (String.valueOf(careType.getCode()).equals(tag.getCourseType())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads fixed keys from data and builds the request JSON. List values are cast without checks,
     * so a value of another type throws ClassCastException; that, like any JSONException, is
     * caught and yields an empty string. With Android's JSONObject, putting a null value removes
     * the key, so a missing eId, content or buzzType is left out rather than written as null.
     */
    public static String buildSubmitJson(Map<String, Object> data) {
        try {
            JSONObject json = new JSONObject();
            // 发送人信息 --------------------------------------------------------------------------
            JSONObject senderModel = new JSONObject();
            senderModel.put("eId", data.get("eId"));
            json.put("senderModel", senderModel);

            // 文本内容 -----------------------------------------------------------------------------
            json.put("content", data.get("content"));

            // 关联的学生 ---------------------------------------------------------------------------
            Long reservedChildId = 0L;
            // reservedChildId ends as the id of the last child in the list and is reused for every
            // score entry below. With children 11 and 12, each score gets childId 12; without a
            // childList key it stays 0. The array is written whenever the key exists, even when
            // the list is empty.
            if (data.containsKey("childList")) {
                JSONArray childList = new JSONArray();
                List<StudentSelectItemsBean> originalList = (List<StudentSelectItemsBean>) data.get("childList");
                if (!CollectionUtils.isEmpty(originalList)) {
                    for (StudentSelectItemsBean o: originalList) {
                        reservedChildId = o.getChildId();
                        JSONObject child = new JSONObject();
                        child.put("childId", o.getChildId());
                        childList.put(child);
                    }
                }
                json.put("childModelList", childList);
            }

            // 关联的图片 ---------------------------------------------------------------------------
            if (data.containsKey("images")) {
                // Each upload contributes its URL and pixel width and height; the key is written
                // as an empty array when the list is null or empty.
                JSONArray imgList = new JSONArray();
                List<UploadModel> originImgList = (List<UploadModel>) data.get("images");
                if (!CollectionUtils.isEmpty(originImgList)) {
                    for (UploadModel upload: originImgList) {
                        JSONObject jsonImg = new JSONObject();
                        jsonImg.put("link", upload.getUploadUrl());
                        jsonImg.put("width", upload.getWidth());
                        jsonImg.put("height", upload.getHeight());
                        imgList.put(jsonImg);
                     }
                }
                json.put("imgModelList", imgList);
            }

            // 视频数据 ---------------------------------------------------------------------------
            if (data.containsKey("videos")) {
                // Video entries carry only the URL plus a fixed type of 1.
                JSONArray videoList = new JSONArray();
                List<UploadModel> videos = (List<UploadModel>) data.get("videos");
                if (!CollectionUtils.isEmpty(videos)) {
                    for (UploadModel upload: videos) {
                        JSONObject jsonVideo = new JSONObject();
                        jsonVideo.put("link", upload.getUploadUrl());
                        jsonVideo.put("type", 1);
                        videoList.put(jsonVideo);
                    }
                }
                json.put("multimediaModelList", videoList);
            }

            // 成绩数据 ---------------------------------------------------------------------------
            if (data.containsKey("taskList")) {
                // Each score takes its catalog id from the subject type's code. Its child id comes
                // from the childList pass above, so that pass must run first.
                JSONArray scoreList = new JSONArray();
                List<SubjectScore> subjectScores = (List<SubjectScore>) data.get("taskList");
                if (!CollectionUtils.isEmpty(subjectScores)) {
                    for (SubjectScore ss: subjectScores) {
                        JSONObject jsonScore = new JSONObject();
                        jsonScore.put("catalogId", ss.getSubjectType().getCode());
                        jsonScore.put("score", ss.getScore());
                        jsonScore.put("childId", reservedChildId);
                        scoreList.put(jsonScore);
                    }
                }
                json.put("scoreModelList", scoreList);
            }

            // 发布动态的类型 -----------------------------------------------------------------------
            json.put("buzzType", data.get("buzzType"));
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Reads the static array held in sCached and sets every slot to null, so the cache no longer
     * references any TextLine. Returns early if the field lookup failed or the array is null; a
     * read failure is printed and treated as null.
     */
    public static void clearTextLineCache() {
        if (textLineCacheField == null) {
            return;
        }
        Object cached = null;
        try {
            cached = textLineCacheField.get(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cached == null) {
            return;
        }
        int length = Array.getLength(cached);
        for (int i = 0; i < length; i++) {
            Array.set(cached, i, null);
        }
    }
}
