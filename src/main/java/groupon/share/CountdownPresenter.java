/*
 * Drives countdown text in list rows. register records each row's holder and model by group-buying
 * id, and stamps the first time each page token is seen. A Handler on the main looper then runs
 * tickTask every second. Each tick recomputes the remaining seconds for rows whose chronometer
 * view is attached to a window, and renders them as hours, minutes and seconds with badge spans.
 * Expired rows show one second and trigger the Listener. This class also acts as the
 * GroupInfoContract view of an internal GroupBuyingDetailPresenter, whose results update the
 * stored model's status; release detaches that presenter.
 */
package groupon.share;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.TextView;

import com.garlanix.tg.ent.R;

import com.garlanix.tg.ent.common.base.BaseApplication;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.common.utils.DensityUtils;
import com.garlanix.tg.ent.ui.groupon.model.GroupBuyingModel;

import androidx.core.view.ViewCompat;

import groupon.contract.GroupInfoContract;
import groupon.presenter.GroupBuyingDetailPresenter;

import java.util.Formatter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class CountdownPresenter implements GroupInfoContract.View {

    private Handler handler;
    /**
     * Keyed by page token, not by id. The value is the elapsedRealtime of the first registration
     * carrying that token, so all items from one page count down from the same start.
     */
    private Map<String, Long> endTimes;   //计时起点
    /**
     * Id to (holder, model). Registering the same id again replaces the pair, so a recycled holder
     * is rebound to its current model.
     */
    private Map<String, Pair<BaseViewHolder, GroupBuyingModel>> models;
    private Map<String, StringBuilder> timeBuilders;//时间显示Builder
    /**
     * Id to page token; this is the link that lets an id find its start time in endTimes.
     */
    private Map<String, String> pageTokens;
    private Listener listener;
    /**
     * Guards against posting tickTask twice. Clearing it also makes an already queued run return
     * without rescheduling.
     */
    private volatile boolean running = false;
    private int spanRadius;
    private int spanWidth;
    private GroupBuyingDetailPresenter poller;

    public interface Listener {
        void onCountdownEnd(String groupBuyingId);
    }

    private CountdownPresenter() {
        handler = new Handler(Looper.getMainLooper());
        endTimes = new HashMap<>();
        models = new HashMap<>();
        timeBuilders = new HashMap<>();
        pageTokens = new HashMap<>();
        spanRadius = DensityUtils.dp2px(BaseApplication.getInstance(), 3);
        spanWidth = DensityUtils.dp2px(BaseApplication.getInstance(), 20);
        this.poller = new GroupBuyingDetailPresenter();
        poller.attachView(this);
    }

    public static CountdownPresenter newInstance() {
        return new CountdownPresenter();
    }

    public void stopTicking() {
        if (!running) return;
        // Removes the pending tick, so the countdown text freezes until startTicking or register
        // schedules it again.
        handler.removeCallbacks(tickTask);
        running = false;
    }

    public void startTicking() {
        if (!running) {
            running = true;
            // Refreshes every attached row at once instead of waiting a full second for the first
            // scheduled tick.
            tick(SystemClock.elapsedRealtime());
            postDelayed(tickTask, 1000);
        }
    }

    /**
     * Drops all rows and start times, and the poller's submitted groups, but leaves ticking
     * running over an empty map.
     */
    public void clearAll() {
        endTimes.clear();
        pageTokens.clear();
        timeBuilders.clear();
        models.clear();
        if (poller != null) {
            poller.clearSubmittedGroups();
        }
    }

    public void release() {
        if (poller != null) {
            poller.detachView();
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void register(GroupBuyingModel model, BaseViewHolder holder) {
        // A null model is ignored. Otherwise ticking is scheduled if idle, and this row's text is
        // drawn at once rather than on the next tick.
        if (model != null) {
            models.put(model.getId(), new Pair<>(holder, model));
            if (!endTimes.containsKey(model.getPageToken())) {
                endTimes.put(model.getPageToken(), SystemClock.elapsedRealtime());
            }
            pageTokens.put(model.getId(), model.getPageToken());
            if (!timeBuilders.containsKey(model.getId())) {
                timeBuilders.put(model.getId(), new StringBuilder(8));
            }
            if (!running) {  //未定时
                running = true;
                postDelayed(tickTask, 1000);
            }
            updateCountdown(model.getId(), models.get(model.getId()), SystemClock.elapsedRealtime());
        }
    }

    private void onTick() {

    }

    private void tick(long now) {
        // Rows whose view is detached are skipped but kept, so they resume when scrolled back into
        // view.
        Set<Map.Entry<String, Pair<BaseViewHolder, GroupBuyingModel>>> entries = models.entrySet();
        Iterator<Map.Entry<String, Pair<BaseViewHolder, GroupBuyingModel>>> it = entries.iterator();
        while (it.hasNext()) {
            Map.Entry<String, Pair<BaseViewHolder, GroupBuyingModel>> pair = it.next();
            Pair<BaseViewHolder, GroupBuyingModel> holderPair = pair.getValue();
            TextView textView = getTimeView(holderPair);
            if (isAttached(textView)) {
                updateCountdown(pair.getKey(), holderPair, now);
            }
        }
    }

    /**
     * Times are in milliseconds from elapsedRealtime. Example: intervalTime 90000, page first seen
     * at 1000000, now 1030500. The interval is 30500, and endIn is (90000 - 30500) / 1000 = 59,
     * shown as "00 : 00 : 59". Once endIn reaches 0 or below, the text stays at one second and
     * notifyEnd fires on every tick while the row remains registered. Any exception, such as
     * unboxing a missing endTimes entry, is printed and the text left as it was.
     */
    private void updateCountdown(String groupBuyingId, Pair<BaseViewHolder, GroupBuyingModel> newModelPair, long now) {
        try {
            if (isCountable(newModelPair.first, newModelPair.second)) {
                String pageToken = pageTokens.get(groupBuyingId);
                long lastTime = endTimes.get(pageToken);
                long intervalTime = newModelPair.second.getIntervalTime();
                long interval = now - lastTime;
                long endIn = (intervalTime - interval) / 1000;
                if (endIn <= 0) {
                    getTimeView(newModelPair).setText(formatTime(timeBuilders.get(groupBuyingId), 1));
                    notifyEnd(groupBuyingId);
                } else {
                    getTimeView(newModelPair).setText(formatTime(timeBuilders.get(groupBuyingId), endIn));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isCountable(BaseViewHolder holder, GroupBuyingModel model) {
        return true;
    }

    private TextView getTimeView(Pair<BaseViewHolder, GroupBuyingModel> modelPair) {
        return (TextView) modelPair.first.findView(R.id.chronometer);
    }

    private void notifyEnd(String groupBuyingId) {
        if (listener != null) listener.onCountdownEnd(groupBuyingId);
    }


    private void postDelayed(Runnable action, long delayMillis) {
        handler.postDelayed(action, delayMillis);
    }

    private boolean isAttached(TextView tv) {
        return tv != null && ViewCompat.isAttachedToWindow(tv);
    }

    /**
     * Splits the seconds into parts. Example: 3725 seconds gives 1 hour, leaving 125, which gives
     * 2 minutes and 5 seconds, so the text is "01 : 02 : 05". The spans at 0–2, 5–7 and 10–12
     * match the two-digit fields around the " : " separators. They only line up while hours stay
     * below 100.
     */
    private CharSequence formatTime(StringBuilder sb, long seconds) {
        long hours = 0;
        long minutes = 0;
        if (seconds >= 3600) {
            hours = seconds / 3600;
            seconds -= hours * 3600;
        }
        if (seconds >= 60) {
            minutes = seconds / 60;
            seconds -= minutes * 60;
        }
        // Reuses the per-id builder to avoid a new one every tick; a missing builder gets a fresh
        // one.
        if (sb == null) {
            sb = new StringBuilder(8);
        } else {
            sb.setLength(0);
        }
        String timeText = new Formatter(sb, Locale.getDefault()).format("%1$02d : %2$02d : %3$02d", hours, minutes, seconds).toString();
        SpannableString spannableString = new SpannableString(timeText);
        spannableString.setSpan(new RoundBadgeSpan(0xFF999999, spanRadius, spanWidth), 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new RoundBadgeSpan(0xFF999999, spanRadius, spanWidth), 5, 7, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new RoundBadgeSpan(0xFF999999, spanRadius, spanWidth), 10, 12, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    private final Runnable tickTask = new Runnable() {
        @Override
        public void run() {
            // A run already taken from the queue after stopTicking exits here. Otherwise the task
            // reposts itself, which keeps the one-second cycle going.
            if (!running) return;
            tick(SystemClock.elapsedRealtime());
            onTick();
            postDelayed(tickTask, 1000);
        }
    };

    @Override
    public void onGroupInfo(boolean isSuccess, String groupBuyingId, GroupBuyingModel model) {
        // Empty or unregistered ids are ignored. Only the status is copied onto the stored model,
        // and the text is not redrawn until the next tick.
        if (TextUtils.isEmpty(groupBuyingId)) return;
        //没有需要更新的拼团信息
        Pair<BaseViewHolder, GroupBuyingModel> newModelPair = models.get(groupBuyingId);
        if (newModelPair == null) return;
        //更新拼团信息
        if (isSuccess && model != null) {
            newModelPair.second.setStatus(model.getStatus());
        }
    }
}
