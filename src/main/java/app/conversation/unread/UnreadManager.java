package app.conversation.unread;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 汇总各个未读计数器，计数变化时在主线程通知所有监听者。
 */
public class UnreadManager {

    private static final UnreadManager INSTANCE = new UnreadManager();

    private final List<UnreadCounter> counters = new CopyOnWriteArrayList<>();
    private final List<UnreadListener> listeners = new CopyOnWriteArrayList<>();
    private Handler mainHandler;

    public static UnreadManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        mainHandler = new Handler(application.getMainLooper());
    }

    public void addCounter(UnreadCounter counter) {
        if (counter != null && !counters.contains(counter)) {
            counters.add(counter);
        }
    }

    /**
     * After login: every counter reads its count again.
     */
    public void start() {
        for (UnreadCounter counter : counters) {
            counter.refreshUnreadCount();
        }
    }

    public void logout() {
        for (UnreadCounter counter : counters) {
            counter.clear();
        }
        onUnreadChanged();
    }

    public int getTotalUnreadCount() {
        int total = 0;
        for (UnreadCounter counter : counters) {
            total += counter.getUnreadCount();
        }
        return total;
    }

    public void setListener(UnreadListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(UnreadListener listener) {
        listeners.remove(listener);
    }

    public void onUnreadChanged() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notifyListeners();
        } else {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            mainHandler.post(this::notifyListeners);
        }
    }

    private void notifyListeners() {
        for (UnreadListener listener : listeners) {
            listener.onUnreadChanged();
        }
    }
}
