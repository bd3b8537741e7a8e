package app.core;

import com.garlanix.tg.ent.R;

/**
 * The attribute arrays of the app's custom views (values/attrs.xml), read by index.
 */
public final class Styleables {

    private Styleables() {
    }

    public static final class styleable {
        public static final int[] PercentRecyclerView = R.styleable.PercentRecyclerView;
        public static final int[] RedPointIcon = R.styleable.RedPointIcon;
    }
}
