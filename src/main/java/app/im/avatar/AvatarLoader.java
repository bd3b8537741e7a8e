package app.im.avatar;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Where the chat screens load avatars: the app registers how a chat user's avatar is loaded; a plain URL is loaded
 * straight.
 */
public class AvatarLoader {
    private static final AvatarLoader INSTANCE = new AvatarLoader();
    private AvatarLoadListener avatarLoadListener;

    public static AvatarLoader getInstance() {
        return INSTANCE;
    }

    public void setAvatarLoadListener(AvatarLoadListener avatarLoadListener) {
        this.avatarLoadListener = avatarLoadListener;
    }

    /**
     * Shows the URL's image, or defaultResId while it loads, when it fails or when the URL is empty.
     */
    public void load(Context context, String url, int defaultResId, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            if (defaultResId != 0) {
                imageView.setImageResource(defaultResId);
            }
            return;
        }
        Glide.with(context).load(url).placeholder(defaultResId).error(defaultResId).into(imageView);
    }
}
