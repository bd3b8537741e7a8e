/*
 * Gson type token that captures List<DailyListBean>, so getType() returns the full parameterized
 * list type.
 */
package app.trends.circle.presenter;

import com.google.gson.reflect.TypeToken;
import com.garlanix.tg.ent.ui.trends.circle.model.DailyListBean;

import java.util.List;

class DailyListTypeToken extends TypeToken<List<DailyListBean>> {
    final DailyPresenter presenter;

    DailyListTypeToken(DailyPresenter presenter) {
        this.presenter = presenter;
    }
}
