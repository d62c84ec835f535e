/*
 * Answers which activity is on top and whether the app is in the foreground, either through the
 * lifecycle provider or, when that path is off, through BaseUtil. getInstance builds the single
 * helper, whose constructor sets the static mInit flag and the item and lbmain URIs. The static
 * queries branch on that flag, so getInstance must run first for them to use the provider.
 * registerLifeCycle hooks LifeCycleCallbacks into the application, and setActivityStatus turns a
 * record into a provider insert. The query methods read back the top record, the first-created
 * flag or the three tracked statuses and compare them with the status constants.
 */
package com.galtenor.lbsdk.life;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

import com.galtenor.lbsdk.LBSdkHelper;
import com.galtenor.lbsdk.base.BaseUtil;
import com.galtenor.lbsdk.base.SdkConfig;
import com.galtenor.lbsdk.exception.SdkException;
import com.galtenor.lbsdk.support.LogUtil;

import java.io.File;

public class LifeCycleHelper {

    private static final String TAG = "LifeCycle";
    public static final String MODULE_FIRST = "first";
    public static final String MODULE_ITEM = "item";
    public static final String MODULE_LBMAIN = "lbmain";
    /**
     * Status codes in lifecycle order, so a range test such as status < PAUSE means created,
     * started or resumed.
     */
    public static final int CREATE = 1;
    public static final int START = 2;
    public static final int RESUME = 3;
    public static final int PAUSE = 4;
    public static final int STOP = 5;
    public static final int DESTROY = 6;
    /**
     * Compared with the provider class names listed in the package info to decide whether the
     * provider path can be used.
     */
    public static final String PROVIDER_NAME = "com.galtenor.lbsdk.life.LifeCycleContentProvider";
    private static LifeCycleHelper instance = null;
    private ContentResolver mResolver;
    /**
     * Static and set only by the constructor when the provider path is on; otherwise it stays
     * null.
     */
    private static Uri mContentUri;
    private static Uri mContentUriLBMain;
    private Context mContext;
    private static String sAuthority;

    /**
     * Static and shared by the static query methods. It is true only when the constructor read the
     * config value as true, found the provider declared and built both URIs. checkDisableLifeCycle
     * or a failed URI build turns it off.
     */
    private static boolean mInit = false;
    /**
     * Stops the callbacks from being registered twice in the same process.
     */
    private static boolean mHasRegistered = false;

    private LifeCycleHelper(Context context) {
        mContext = context;
        // mInit needs the value read under this key to be true as well as the provider to be
        // declared; with the default false, every query falls back to BaseUtil.
        boolean enableTaskState = SdkConfig.getBoolean(context, "DONT_USE_ACTIVITY_TASK", false);
        mInit = enableTaskState && hasLifeCycleProvider(LBSdkHelper.getPackageInfo(context));
        if (mInit) {
            mResolver = context.getContentResolver();
            mContentUri = generateContentUri(context, MODULE_ITEM);
            mContentUriLBMain = generateContentUri(context, MODULE_LBMAIN);
        }
    }

    /**
     * Thin wrapper so both the provider and the helper log through LogUtil.
     */
    public static class Logger {
        public static void log(String tag, String msg) {
            LogUtil.log(tag, msg);
        }
    }

    /**
     * check whether that can turn off lifecycle register by sdk
     */
    public void checkDisableLifeCycle() {
        // Can only turn the provider path off: if a file or directory named disable_life_cycle
        // exists in the parent of the cache directory, mInit becomes false; if it is absent, mInit
        // stays as it was.
        if(mInit) {
            File cacheDir = mContext.getCacheDir();
            File disableDir = new File(cacheDir.getParent(), "disable_life_cycle");
            mInit = !disableDir.exists();
        }
    }

    /**
     * A null package info or an empty provider list counts as not declared.
     */
    private boolean hasLifeCycleProvider(PackageInfo packageInfo) {
        if (packageInfo != null) {
            ProviderInfo[] providers = packageInfo.providers;
            if (providers == null || providers.length == 0) {
                return false;
            }
            for (ProviderInfo provider : providers) {
                if (PROVIDER_NAME.equals(provider.name)) {
                    Logger.log(TAG, "has LifeCycleProvider");
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Double-checked lock so only one helper is built. The context from the first call is kept,
     * and later contexts are ignored.
     */
    public static LifeCycleHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (LifeCycleHelper.class) {
                if (instance == null) {
                    instance = new LifeCycleHelper(context);
                }
            }
        }

        return instance;
    }

    /**
     * Looks up the authority of the provider declared for this package and caches it under the
     * class lock, so after one success the package manager is not asked again. A missing
     * declaration throws SdkException, which generateContentUri catches.
     */
    private static String getAuthority(Context context) {
        String authority;
        synchronized (LifeCycleHelper.class) {
            authority = sAuthority;
            if (sAuthority == null) {
                try {
                    ComponentName componentName = new ComponentName(context.getPackageName(), LifeCycleContentProvider.class.getName());
                    ProviderInfo info = context.getPackageManager().getProviderInfo(componentName, PackageManager.MATCH_DEFAULT_ONLY);
                    sAuthority = info.authority;
                    authority = sAuthority;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    throw new SdkException("LifeCycleProvider should be defined in your AndroidManifest.xml");
                }
            }
        }

        return authority;
    }

    private static Uri generateContentUri(Context context, String param) {
        Uri uri = null;
        try {
            uri = Uri.withAppendedPath(
                    Uri.parse("content://" + getAuthority(context)), param);
        } catch (Exception e) {
            Logger.log(TAG, "no provider");
            mInit = false;
        }
       return uri;
    }

    public void registerLifeCycle(Application application) {
        // Does nothing while the provider path is off.
        if (!mInit) {
            return;
        }

        if (mHasRegistered) {
            Logger.log(TAG, "has Registered");
            return;
        }

        application.registerActivityLifecycleCallbacks(new LifeCycleCallbacks(this));
        mHasRegistered = true;
    }

    public static boolean isFirstActivityCreate(Context context) {
        // Unlike the other queries this does not check mInit. A null cursor or no rows gives
        // false, and when there are rows the last one decides.
        Cursor cursor = context.getContentResolver().query(generateContentUri(context, MODULE_FIRST), null, null, null, null);
        boolean infirst = false;
        if (cursor != null) {
            while (cursor.moveToNext()) {
                int first = cursor.getInt(0);
                infirst = first == 1;
            }
            cursor.close();
        }
        return infirst;
    }

    public static String getTopActivity(Context context) {
        String top = null;
        if (mInit) {
            ContentResolver resolver = context.getContentResolver();
            Cursor cursor = resolver.query(generateContentUri(context, MODULE_ITEM), null, null, null, null);
            if (cursor != null) {
                // The item query gives at most one row, the top record, so top ends as that
                // record's name or stays null when the stack is empty.
                while (cursor.moveToNext()) {
                    ActivityRecord record = new ActivityRecord();
                    record.hashCode = cursor.getInt(0);
                    record.pid = cursor.getInt(1);
                    record.name = cursor.getString(2);
                    record.status = cursor.getInt(3);
                    top = record.name;
                }
                cursor.close();
            }
        } else {
            top = BaseUtil.getTopActivityName(context);
        }

        return top;
    }

    public static boolean isForeground(Context context) {
        boolean result = false;

        if (mInit) {
            // True unless an activity has been created and none is at PAUSE or earlier. For
            // example, before any activity is created it returns true, and once the top record is
            // stopped or the stack is empty it returns false.
            if (!(isFirstActivityCreate(context) && getForegroundTopActivity(context) == null)) {
                result = true;
            }
        } else {
            result = BaseUtil.isAppForeground(context);
        }

        return result;
    }

    public static String getForegroundTopActivity(Context context) {
        String activityName = null;
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(generateContentUri(context, MODULE_ITEM), null, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ActivityRecord record = new ActivityRecord();
                record.hashCode = cursor.getInt(0);
                record.pid = cursor.getInt(1);
                record.name = cursor.getString(2);
                record.status = cursor.getInt(3);

                // Unlike the isXxxOnTop checks, this counts PAUSE as foreground: a top record with
                // status 4 still gives its name, while 5 or 6 gives null.
                if (record.status <= PAUSE) {
                    activityName = record.name;
                }

                Logger.log(TAG, "getForegroundTopActivity: " + activityName + " status:"+record.status);
            }
            cursor.close();
        }

        return activityName;
    }

    public static boolean isTopActivity(Context context) {
        if (mInit) {
            return getForegroundTopActivity(context) != null;
        } else {
            return BaseUtil.isAppOnTop(context);
        }
    }

    public static boolean isNextChapterOnTop(Context context) {
        if (mInit) {
            ContentResolver resolver = context.getContentResolver();
            // Uses mContentUriLBMain from the constructor, which was built whenever mInit is true.
            Cursor cursor = resolver.query(mContentUriLBMain, null, null, null, null);
            int nc = -1;
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    nc = cursor.getInt(0);
                }
                cursor.close();
            }

            Logger.log(TAG, "isNextChapterOnTop: nc:" + nc);
            // -1 means the status was never reported; 1 to 3 (create, start, resume) count as on
            // top.
            return (nc > 0 && nc < PAUSE);
        } else {
            String topActivity = BaseUtil.getTopActivityName(context);
            return topActivity != null && topActivity.contains("com.galtenor.open.NextChapter");
        }
    }

    public static boolean isLBMainOnTop(Context context) {
        return isLBMainOnTop(context, false);
    }

    public static boolean isLBMainOnTop(Context context, boolean nextChapOnly) {
        if (mInit) {
            ContentResolver resolver = context.getContentResolver();
            Cursor cursor = resolver.query(mContentUriLBMain, null, null, null, null);
            int nc = -1;
            int p = -1;
            int a = -1;
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    nc = cursor.getInt(0);
                    p = cursor.getInt(1);
                    a = cursor.getInt(2);
                }
                cursor.close();
            }

            Logger.log(TAG, "isLBMainOnTop: nc:" + nc + " p:" + p + " a:" + a);
            // Any of the three tracked activities in range counts. nextChapOnly raises the upper
            // bound from PAUSE to STOP so a paused activity also counts; for example, p = 4 gives
            // false by default and true with nextChapOnly.
            return (nc > 0 && nc < (nextChapOnly ? STOP : PAUSE)) || (p > 0 && p < (nextChapOnly ? STOP : PAUSE)) || (a > 0 && a < (nextChapOnly ? STOP : PAUSE));
        } else {
            // The fallback matches the top activity name against NextChapter and PromptActivity
            // only, and nextChapOnly has no effect here.
            String topActivity = BaseUtil.getTopActivityName(context);
            return topActivity != null &&
                    (topActivity.contains("com.galtenor.open.NextChapter")
                            || topActivity.contains("com.galtenor.open.PromptActivity"));
        }
    }

    public static boolean isPromptOnTop(Context context) {
        if (mInit) {
            ContentResolver resolver = context.getContentResolver();
            Cursor cursor = resolver.query(mContentUriLBMain, null, null, null, null);
            int p = -1;
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    p = cursor.getInt(1);
                }
                cursor.close();
            }

            Logger.log(TAG, "isPromptOnTop: p:" + p);
            // Same 1 to 3 range as isNextChapterOnTop, read from the second column.
            return (p > 0 && p < PAUSE);
        } else {
            String topActivity = BaseUtil.getTopActivityName(context);
            return topActivity != null && topActivity.contains("com.galtenor.open.PromptActivity");
        }
    }

    public static boolean isAssistOnTop(Context context) {
        if (mInit) {
            ContentResolver resolver = context.getContentResolver();
            Cursor cursor = resolver.query(mContentUriLBMain, null, null, null, null);
            int a = -1;
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    a = cursor.getInt(2);
                }
                cursor.close();
            }

            Logger.log(TAG, "isAssistOnTop: a:" + a);
            // Same 1 to 3 range, read from the third column.
            return (a > 0 && a < PAUSE);
        } else {
            String topActivity = BaseUtil.getTopActivityName(context);
            return topActivity != null && topActivity.contains("com.galtenor.open.AssistActivity");
        }
    }

    public static void clearActivityStack(Context context, int pid) {
        if (!mInit) {
            return;
        }

        ContentResolver resolver = context.getContentResolver();
        Uri uri = generateContentUri(context, MODULE_ITEM);
        // An empty selection selects the provider's pid branch, which parses the pid back from the
        // first argument and removes every record of that process.
        resolver.delete(uri, "", new String[]{String.valueOf(pid)});
    }

    public void setActivityStatus(ActivityRecord record) {
        if (!mInit) {
            return;
        }

        ContentValues values = new ContentValues();
        // These keys must match the names the provider's insert reads.
        values.put("hashcode", record.hashCode);
        values.put("pid", record.pid);
        values.put("name", record.name);
        values.put("status", record.status);
        // Uses the resolver and URI captured in the constructor, which exist whenever mInit is
        // true.
        mResolver.insert(mContentUri, values);
    }

}
