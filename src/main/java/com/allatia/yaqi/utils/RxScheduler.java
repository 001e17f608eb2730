package com.allatia.yaqi.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Delayed work on the io scheduler.
 */
public class RxScheduler {

    public interface IOTask {
        void doOnIOThread();
    }

    /**
     * Runs the task once after delayMs; disposing the result cancels it.
     */
    public static Disposable doDelay(IOTask task, int delayMs) {
        return Observable.timer(delayMs, TimeUnit.MILLISECONDS, Schedulers.io())
                .subscribe(t -> task.doOnIOThread(), Throwable::printStackTrace);
    }
}
