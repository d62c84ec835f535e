/*
 * Restarts the host app: it stops this uid's services, except those in processes whose names
 * contain ":lebian." or end with ":lbcore" or ":lbmain". It then sets a selfKill preference, kills
 * every other process running under this uid and starts a fresh task. The launch target is the
 * package's launcher activity when one exists; otherwise a fallback action is chosen from
 * meta-data on a fixed login activity. All methods use the Context passed to the constructor.
 */
package com.galtenor.lbsdk.assist;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.galtenor.lbsdk.support.LogUtil;
import com.galtenor.lbsdk.life.ProcessLifecycle;
import com.galtenor.lbsdk.preferences.PreferencesHelper;

import java.util.List;

public class RestartAssister {
    private Context context;

    public RestartAssister(Context context) {
        this.context = context;
    }

    /**
     * Returns true only when the "lbvm_hu_entry" meta-data of the fixed activity reads as the
     * string "true"; a null context, a missing activity or one without meta-data gives false.
     */
    private boolean isHuEntryEnabled(Context context) {
        if (context != null) {
            ComponentName c = new ComponentName(context.getPackageName(), "cn.jj.combplatlib.activity.JJCombPlatLibLoginActivity");
            String huEntry = "false";

            try {
                ActivityInfo info = context.getPackageManager().getActivityInfo(c, PackageManager.GET_META_DATA);
                if (info != null && info.metaData != null) {
                    huEntry = String.valueOf(info.metaData.get("lbvm_hu_entry"));
                }
            } catch (PackageManager.NameNotFoundException e) {
            }

            return "true".equals(huEntry);
        }
        return false;
    }

    /**
     * Runs in this order: stop services, store the selfKill flag, then kill each matching process,
     * notifying ProcessLifecycle before each kill; any exception is logged and ends the loop
     * early.
     */
    private void killOtherProcesses() {
        try {
            stopOwnServices();
            PreferencesHelper.putBoolean(context, "lebian_module_gameinfo", "selfKill", true);
            int uid = android.os.Process.myUid();
            int pid = android.os.Process.myPid();

            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo info : list) {
                // Matching the uid but not the pid kills only sibling processes of this app, so
                // the calling process survives to start the new activity.
                if (info.uid == uid && info.pid != pid) {
                    Log.d("RestartAssister", "all alive " + info.processName + ", pid=" + info.pid);
                    ProcessLifecycle.onKillProcess(context, info.pid);
                    android.os.Process.killProcess(info.pid);
                }
            }
        } catch (Exception e) {
            LogUtil.logError("RestartAssister", "", e);
        }
    }

    private void stopOwnServices() {
        try {
            int uid = android.os.Process.myUid();

            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Asks for at most 3000 running services and filters them to this uid.
            List<ActivityManager.RunningServiceInfo> list = am.getRunningServices(3000);
            for (ActivityManager.RunningServiceInfo info : list) {
                if (info.uid == uid && !info.process.contains(":lebian.") && !info.process.endsWith(":lbcore") && !info.process.endsWith(":lbmain")) {
                    final Intent intent = new Intent();
                    intent.setComponent(info.service);
                    context.stopService(intent);
                    LogUtil.log("RestartAssister", "stop services in " + "pid=" + info.pid + ", pname=" + info.process);
                }
            }
        } catch (Exception e) {
            LogUtil.logError("RestartAssister", "", e);
        }
    }

    /**
     * 结束本应用的其他进程后重新启动应用
     */
    public void restart() {
        // Sibling processes are killed before the intent is built, so the new activity starts from
        // the only process left.
        killOtherProcesses();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            ComponentName c = intent.getComponent();
            if (c != null) {
                // A fresh Intent holding just the component drops any extras, data or flags the
                // platform's launch intent carried.
                intent = new Intent();
                intent.setComponent(c);
            }
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
        } else {
            // if there is no app icon, try LeBian MAIN action
            if (isHuEntryEnabled(context)) {
                intent = new Intent("com.galtenor.open.action.startPromptActivity");
                intent.putExtra("dialogtype", 7);
            } else {
                intent = new Intent("action.lebian.MAIN");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
            }
            intent.setPackage(context.getPackageName());
        }
        // NEW_TASK lets a non-activity context start the activity, and CLEAR_TASK finishes
        // whatever was already in the target task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
