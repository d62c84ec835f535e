/*
 * Finds this process's ActivityThread object through reflection and caches it in a static field.
 * The static currentActivityThread method is tried first; if it returns null, an
 * ActivityThreadFetcher is posted to the main looper and the caller waits briefly. The class also
 * exposes reflective handles to mBoundApplication and to the providers list of AppBindData.
 */
package com.galtenor.lbsdk.reflect;

import android.os.Handler;
import android.os.Looper;

import com.galtenor.lbsdk.reflection.FieldName;
import com.galtenor.lbsdk.reflection.FieldRef;
import com.galtenor.lbsdk.reflection.MethodName;
import com.galtenor.lbsdk.reflection.ReflectionLoader;
import com.galtenor.lbsdk.reflection.StaticMethodRef;

import java.util.List;

public class ActivityThreadHelper {
    public static Class activityThreadClass = ReflectionLoader.load(ActivityThreadHelper.class, "android.app.ActivityThread");
    @MethodName(name = "currentActivityThread", value = {})
    static StaticMethodRef<Object> currentActivityThreadMethod;
    @FieldName(name = "mBoundApplication")
    public static FieldRef<Object> boundApplicationField;
    static Object cachedActivityThread = null;

    /**
     * 获取当前进程的ActivityThread实例
     *
     * @return 当前进程的ActivityThread实例
     */
    public static Object getActivityThread() {
        // The class lock serialises callers around the cache; a null result is not stored as
        // found, so a later call tries again.
        synchronized (ActivityThreadHelper.class) {
            if (cachedActivityThread == null) {
                cachedActivityThread = currentActivityThreadMethod.call(null);
                if (cachedActivityThread == null) {
                    cachedActivityThread = fetchActivityThreadOnMainThread();
                }
            }
            return cachedActivityThread;
        }
    }

    private static Object fetchActivityThreadOnMainThread() {
        Handler h = new Handler(Looper.getMainLooper());
        final Object lock = new Object();
        h.post(new ActivityThreadFetcher(lock));
        // On the main thread the posted task cannot run until this method returns, so no wait is
        // done there. On any other thread it waits up to 300 ms on lock and then returns whatever
        // the cache holds, which may still be null.
        if (cachedActivityThread == null && Looper.getMainLooper() != Looper.myLooper()) {
            //休眠直至从主线程回来获取了底层
            synchronized (lock) {
                try {
                    lock.wait(300);
                } catch (InterruptedException e) {
                    //do nothing
                }
            }
        }
        return cachedActivityThread;
    }

    public static class AppBindData {
        public static Class appBindDataClass = ReflectionLoader.load(AppBindData.class, "android.app.ActivityThread$AppBindData");

        @FieldName(name = "providers")
        public static FieldRef<List> providersField;
    }
}
