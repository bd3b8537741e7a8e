package app.im.avatar;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads a chat user's avatar into an image view; the app registers one on AvatarLoader.
 */
public interface AvatarLoadListener {
    void loadAvatar(Context context, String uid, String avatarURL, ImageView imageView);

    void loadAvatar(Context context, String uid, boolean isSelf, String avatarURL, ImageView imageView);
}
