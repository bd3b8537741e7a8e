/*
 * Keeps two persisted lists of quick comments, one for review and one for feedback, each stored as
 * a JSON array in its own SharedPreferences file. The single shared instance must get a Context
 * through init before any load, save or add, because init opens both preference files. On its
 * first run for each file, init also seeds the list from a string-array resource. addComment loads
 * the list, appends to it and rewrites the whole list through saveComments, which serialises it
 * and writes asynchronously with apply.
 */
package app.comment;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.JsonUtils;
import com.garlanix.tg.ent.ui.dynamic.model.FastComment;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class CommentStore {
    /**
     * 回访评价
     */
    public static final int TYPE_REVIEW = 1;
    /**
     * 意向反馈
     */
    public static final int TYPE_FEEDBACK = 2;
    /**
     * 意向反馈数据库key
     */
    private static final String FEEDBACK_DB_NAME = "feedback_comment_db";
    /**
     * 回访评价数据库key
     */
    private static final String REVIEW_DB_NAME = "review_comment_db";

    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference to a
     * half-built object.
     */
    private static volatile CommentStore instance;

    /**
     * Both stay null until init runs, and every load and save dereferences them.
     */
    private SharedPreferences feedbackPrefs;
    private SharedPreferences reviewPrefs;

    private Context context;

    private CommentStore() {
    }

    /**
     * The outer null test skips the lock once the instance exists; the inner test stops two racing
     * threads from each building one.
     */
    public static CommentStore getInstance() {
        if (instance == null) {
            synchronized (CommentStore.class) {
                if (instance == null) {
                    instance = new CommentStore();
                }
            }
        }
        return instance;
    }

    /**
     * Turns each string in the array resource into a FastComment with a fresh random UUID, so two
     * identical texts still get distinct ids, then serialises the list. It needs context to be
     * set, so only init calls it.
     */
    private String buildDefaultComments(int tipArray) {
        String[] reviews = context.getResources().getStringArray(tipArray);
        List<FastComment> fastComments = new ArrayList<FastComment>();
        for (String review : reviews) {
            FastComment fastComment = new FastComment();
            fastComment.setComment(review);
            fastComment.setId(UUID.randomUUID().toString());
            fastComments.add(fastComment);
        }

        return JsonUtils.toJson(fastComments);
    }

    public synchronized void init(Context context) {
        this.context = context.getApplicationContext();
        feedbackPrefs = context.getSharedPreferences(
                FEEDBACK_DB_NAME, Context.MODE_PRIVATE);
        reviewPrefs = context.getSharedPreferences(
                REVIEW_DB_NAME, Context.MODE_PRIVATE);
        // The init flag is written in the same editor as the seeded list, so each file is seeded
        // once and later edits survive the next init.
        if (!reviewPrefs.getBoolean(KEY_INIT_REVIEW, false)) {
            SharedPreferences.Editor editor = reviewPrefs.edit();
            editor.putBoolean(KEY_INIT_REVIEW, true);
            editor.putString(KEY_REVIEW_COMMENT,
                    buildDefaultComments(R.array.review_comment_list));
            editor.apply();
        }

        if (!feedbackPrefs.getBoolean(KEY_INIT_FEEDBACK, false)) {
            SharedPreferences.Editor editor = feedbackPrefs.edit();
            editor.putBoolean(KEY_INIT_FEEDBACK, true);
            editor.putString(KEY_FEEDBACK_COMMENT,
                    buildDefaultComments(R.array.feedback_comment_list));
            editor.apply();
        }
    }

    /**
     * Any type other than TYPE_FEEDBACK or TYPE_REVIEW is ignored and nothing is written.
     */
    public void saveComments(int commentType, List<FastComment> fastComments) {
        if (commentType == TYPE_FEEDBACK) {
            String comments = JsonUtils.toJson(fastComments);
            saveString(feedbackPrefs, KEY_FEEDBACK_COMMENT, comments);
        } else if (commentType == TYPE_REVIEW) {
            String comments = JsonUtils.toJson(fastComments);
            saveString(reviewPrefs, KEY_REVIEW_COMMENT, comments);
        }
    }

    private void saveString(SharedPreferences prefs, String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Returns null for an unknown type; for a known type with nothing stored, the default empty
     * string goes to the JSON helper.
     */
    public List<FastComment> loadComments(int commentType) {
        if (commentType == TYPE_FEEDBACK) {
            String comments = feedbackPrefs.getString(KEY_FEEDBACK_COMMENT, "");
            return JsonUtils.fromJsonListType(comments, new TypeToken<List<FastComment>>() {
            }.getType());
        } else if (commentType == TYPE_REVIEW) {
            String comments = reviewPrefs.getString(KEY_REVIEW_COMMENT, "");
            return JsonUtils.fromJsonListType(comments, new TypeToken<List<FastComment>>() {
            }.getType());
        }
        return null;
    }

    public void addComment(int commentType, FastComment newComment) {
        List<FastComment> storedComments = loadComments(commentType);
        // A null load, as for an unknown type, is replaced by an empty list; saveComments then
        // writes nothing for that type.
        if (storedComments == null) {
            storedComments = new ArrayList<>();
        }
        storedComments.add(newComment);
        saveComments(commentType, storedComments);
    }

    /**
     * Keys inside each preference file; the init keys record that seeding has been done.
     */
    private static final String KEY_INIT_REVIEW = "extra_init_review";
    private static final String KEY_INIT_FEEDBACK = "extra_init_feedback";

    private static final String KEY_REVIEW_COMMENT = "extra_review_comment";
    private static final String KEY_FEEDBACK_COMMENT = "extra_feedback_comment";
}
