/*
 * Decides, for each upstream error, whether to wait and resubscribe or to give up, when passed to
 * a retryWhen-style operator. A retry is signalled by a timer emission. Giving up is signalled by
 * re-emitting the same error.
 */
package eu.weldador.mozabook.utils;

import android.util.Log;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Publisher;

public class RetryAfterTimeoutDelay implements Function<Flowable<Throwable>, Publisher<?>> {
    private static final String TAG = "RetryAfterTimeoutDelay";
    private int maxCount;
    private long delay;
    /**
     * Shared across every error this instance sees and never reset, so reusing one instance spends
     * a single retry budget.
     */
    private int retryCount = 0;
    private boolean shouldRetry;
    private Scheduler scheduler;

    public RetryAfterTimeoutDelay(int maxCount, long delay, boolean shouldRetry, Scheduler scheduler) {
        this.maxCount = maxCount;
        this.delay = delay;
        this.shouldRetry = shouldRetry;
        this.scheduler = scheduler;
    }

    @Override
    public Publisher<?> apply(Flowable<Throwable> throwableFlowable) throws Exception {
        return throwableFlowable.flatMap(new Function<Throwable, Publisher<?>>() {
            @Override
            public Publisher<?> apply(Throwable throwable) throws Exception {
                Log.d(TAG, "apply() called with: throwable = [" + throwable + "]");

                // Pre-increment makes maxCount the total number of attempts. With maxCount 3 and
                // delay 500, the first error waits 500 ms, the second waits 1000 ms, and the third
                // is rethrown.
                if (++retryCount < maxCount && shouldRetry) {
                    return Flowable.timer(delay * retryCount, TimeUnit.MILLISECONDS, scheduler);
                }
                return Flowable.error(throwable);
            }
        });
    }
}
