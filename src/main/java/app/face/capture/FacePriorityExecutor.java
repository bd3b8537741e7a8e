/*
 * Runs face tasks on a fixed number of background threads and takes queued work by priority
 * instead of arrival order. newTaskFor wraps each submitted Runnable in a PriorityFutureTask,
 * which reads the index from IndexedTask and stamps a rising sequence number. The
 * PriorityBlockingQueue orders those wrappers with compareTo. Only the submit path goes through
 * newTaskFor, so work has to be passed with submit(Runnable) for this ordering to apply.
 */
package app.face.capture;

import android.os.Process;

import java.util.concurrent.FutureTask;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class FacePriorityExecutor extends ThreadPoolExecutor {

    private final AtomicInteger taskCounter = new AtomicInteger();

    public FacePriorityExecutor(int maxPoolSize) {
        // Core and maximum sizes are equal, so the pool never grows past maxPoolSize, and the zero
        // keep-alive does not retire core threads.
        super(maxPoolSize, maxPoolSize, 0L, TimeUnit.MILLISECONDS,
                new PriorityBlockingQueue<>(), new FaceThreadFactory());
    }

    @Override
    protected <T> RunnableFuture<T> newTaskFor(Runnable runnable, T value) {
        return new PriorityFutureTask<T>(runnable, value, taskCounter.getAndIncrement());
    }

    static class PriorityFutureTask<T> extends FutureTask<T> implements Comparable<PriorityFutureTask<?>> {
        private final int priority;
        private final int sequence;

        public PriorityFutureTask(Runnable runnable, T result, int sequence) {
            super(runnable, result);
            // A runnable without IndexedTask is rejected, since ordering needs its index.
            if (!(runnable instanceof IndexedTask)) {
                throw new IllegalArgumentException("FacePriorityThreadPoolExecutor must be given Runnables that implement Prioritized");
            }
            priority = ((IndexedTask) runnable).getIndex();
            this.sequence = sequence;
        }

        /**
         * A lower index runs first and equal indices run in submission order. Example: (index 0,
         * seq 7) precedes (index 1, seq 2), which precedes (index 1, seq 5).
         */
        @Override
        public int compareTo(PriorityFutureTask<?> other) {
            int result = priority - other.priority;
            return result == 0 ? sequence - other.sequence : result;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof PriorityFutureTask) {
                PriorityFutureTask<?> other = (PriorityFutureTask<?>) obj;
                return sequence == other.sequence && priority == other.priority;
            }
            return false;
        }

        @Override
        public int hashCode() {
            return priority * 31 + sequence;
        }

    }

    public static class FaceThreadFactory implements ThreadFactory {
        int threadCount = 0;

        @Override
        public Thread newThread(final Runnable r) {
            Thread result = new Thread(r, "face-pool-thread-" + threadCount) {
                @Override
                public void run() {
                    // setThreadPriority acts on the calling thread, so it is applied here, on the
                    // new thread itself, before the task runs.
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                    super.run();
                }
            };
            threadCount++;
            return result;
        }
    }

}
