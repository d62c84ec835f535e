/*
 * Posted to the main thread: reads the ActivityThread there into the helper's cache and wakes the
 * thread that waits on the lock.
 */
package com.galtenor.lbsdk.reflect;

public class ActivityThreadFetcher implements Runnable {
    private final Object lock;

    public ActivityThreadFetcher(Object lock) {
        this.lock = lock;
    }

    @Override
    public void run() {
        ActivityThreadHelper.cachedActivityThread = ActivityThreadHelper.currentActivityThreadMethod.call(null);
        synchronized (lock) {
            lock.notifyAll();
        }
    }
}
