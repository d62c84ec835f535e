/*
 * Splash screen that, once the SDK splash ends, prepares the game and hands off to the Wow
 * activity. onSplashEnd compares the installed version code with the one saved in "dlen". After an
 * upgrade it deletes cached folders on a worker thread and posts message 1 to myHandler; otherwise
 * it calls checkPermission directly. checkPermission builds a PermissionUtils whose listener calls
 * toWow, registers it with the application's delivery object and shows the privacy dialog.
 * isTopActivity, kept by onResume, onPause and onDestroy, lets run defer the delivery permission
 * check until the activity is in the foreground.
 */
package cc.dorleno.jsfb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.tencent.bugly.crashreport.CrashReport;
import com.ixlefen.commonsdk.YWCommonSDK;
import com.ixlefen.commonsdk.YWSplashActivity;
import com.yw.game.sdk.utils.ChannelUtil;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SplashActivity extends YWSplashActivity implements Runnable {

    private final static String TAG = "cocos SplashActivity";

    private String[] permissions = new String[]{};
    private List<String> mPermissionList = new ArrayList<>();
    private String channelName;

    private PermissionUtils permissionUtils ;
    private Handler handler;
    private boolean isTopActivity = true;

    private AlertDialog alertDialog;
    /**
     * Holds the activity weakly so queued messages do not keep a finished splash alive; message 1
     * signals that cache cleanup is done and continues with checkPermission.
     */
    private static class MyHandler extends Handler {

        private final WeakReference<Activity> mActivityReference;

        MyHandler(Activity activity){
            mActivityReference = new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SplashActivity activity = (SplashActivity)mActivityReference.get();

            // A collected or destroyed splash has no window left for the privacy dialog.
            if (msg.what == 1 && activity != null && !activity.isDestroyed()) {
                activity.checkPermission();
            }
        }
    }

    /**
     * Created during construction on the main thread, so the handler binds to the main looper and
     * handleMessage runs there.
     */
    private MyHandler myHandler = new MyHandler(SplashActivity.this);

    /**
     * 隐藏底部虚拟按键
     */
    private void hideBottomUIMenu() {
        // 隐藏虚拟按键
        Window _window = getWindow();
        // API 12 to 18 hide the bars through the decor view; API 19 and up set immersive sticky
        // flags on the window attributes instead.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower
            // api
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= 19) {
            WindowManager.LayoutParams params = _window.getAttributes();
            params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            // From Lollipop the window draws its own bar background, so translucency is cleared
            // and the status bar is painted black.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                _window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                _window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                _window.setStatusBarColor(this.getResources().getColor(
                        android.R.color.black));
            }
            _window.setAttributes(params);
        }
    }
    private void checkPermission(){
        permissionUtils = new PermissionUtils(SplashActivity.this);
        permissionUtils.setPermissionListener(new PermissionUtils.PermissionListener() {
            @Override
            public void onPermissionComplete() {
                toWow();
            }
        });

        // Handed to the delivery object; run and onRequestPermissionsResult go through delivery
        // rather than through this field.
        WowApplication.instance().delivery().setPermissionUtils(permissionUtils);
        // Passed to the privacy dialog and used by run to re-post itself; onDestroy removes this
        // Runnable from it.
        handler = new Handler();

        WowApplication.instance().delivery().setIsFromGameCenter(this.isOpenFromGameCenter(this));

        ApplicationInfo appInfo = null;
        try {
            appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (appInfo != null) {
            // Read from the manifest meta-data key "CHANEL_NAME"; it stays null if the package
            // lookup failed.
            channelName = appInfo.metaData.getString("CHANEL_NAME");
        }

        WowApplication.instance().showPrivacyDialog(this,channelName ,handler,true);
    }

    private void initBugly(String appId) {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this.getApplicationContext());
        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
            @Override
            public Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
                // Returns an empty map, so no extra key-value data is attached to crash reports.
                LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
                return map;
            }
        });
        strategy.setBuglyLogUpload(true);
        AssetManager assetMgr = this.getApplicationContext().getAssets();
        try {
            InputStream ghConfig = assetMgr.open("ghplugin/gh_config");
            ghConfig.close();
        } catch (Exception e) {
        }
        strategy.setEnableNativeCrashMonitor(true);
        // Debug mode is off; the strategy enables log upload and native crash monitoring.
        CrashReport.initCrashReport(this.getApplicationContext(), appId, false, strategy);
    }

    /**
     * 注册SDK
     */
    public void initBugly() {
        // Skips setup entirely when the common SDK says Bugly should not be initialised for this
        // context.
        if (!YWCommonSDK.getInstance().isInitBugly(this)) {
            return;
        }
        boolean isOfficial = ChannelUtil.isOfficialPluginChannel(this);
        // Official plugin channels and other channels report to separate Bugly app IDs.
        String appId = isOfficial ? "OFFICIAL_BUGLY_APP_ID" : "CHANNEL_BUGLY_APP_ID";
        initBugly(appId);
    }

    private void toWow(){
        Log.d("cocos","toWow toWow  ");
        Intent intent = new Intent();
        intent.setClass(SplashActivity.this, Wow.class);
        startActivity(intent);
        initYSDK();
        // Finishing removes the splash from the back stack, so Back from Wow does not return here.
        this.finish();
    }
    public  int getCurrentVersionCode() {
        // Stays 0 if the package lookup fails.
        int localVersion = 0;
        try {
            Context ctx = getApplicationContext();
            PackageInfo packageInfo = ctx.getPackageManager().getPackageInfo(
                    ctx.getApplicationInfo().packageName, 0);
            localVersion = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }
    public boolean isVersionCodeUp() {
        SharedPreferences sharedPreferences = getSharedPreferences("dlen", Activity.MODE_PRIVATE);
        int currentVersionCode = getCurrentVersionCode();
        // Example: a fresh install has nothing stored, so 0 is read and a real version code such
        // as 12 counts as an upgrade; once onSplashEnd saves 12, the next launch compares 12 > 12
        // and returns false.
        int lastVersionCode = sharedPreferences.getInt("versionCode", 0);
        return currentVersionCode>lastVersionCode;
    }
    public boolean deleteDirectory(String dir) {
        boolean flag = false;
        File dirFile = new File(dir);
        // 如果dir对应的文件不存在，或者不是目录，则退出
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return flag;
        }
        // Assumes success; each child deletion overwrites the flag, and the loop stops at the
        // first failure, leaving the remaining entries in place.
        flag = true;
        File[] files = dirFile.listFiles();
        // 循环删除该文件夹下的所有文件（包括子目录）
        for (int i = 0; i < files.length; i++) {
            // 删除子文件
            if (files[i].isFile()) {
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag)
                    break;
            } else {// 删除子目录
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag)
                    break;
            }
        }

        // The directory itself is removed last because File.delete only succeeds on an empty
        // directory.
        if (!flag)
            return false;

        // 最后删除当前文件夹
        if (dirFile.delete()) {
            return true;
        } else {
            return false;
        }
    }
    @Override
    public boolean deleteFile(String filePath) {
        File file = new File(filePath);
        if (file.exists() && file.isFile()) {
            if (file.delete()) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
    /**
     * Files go to deleteFile and directories are removed recursively; a missing path returns
     * false.
     */
    public boolean deleteFolder(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            return false;
        } else {
            if (file.isFile()) {
                return deleteFile(filePath);
            } else {
                return deleteDirectory(filePath);
            }
        }
    }
    public void showLoadingDialog(){
        alertDialog = new AlertDialog.Builder(SplashActivity.this).create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        alertDialog.setCancelable(false);
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consuming Back and Search keeps the loading dialog on screen until
                // dismissLoadingDialog is called.
                if (keyCode == android.view.KeyEvent.KEYCODE_SEARCH
                        || keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        // The layout is resolved by name at runtime instead of through a generated resource
        // constant, and set once shown, since showing an AlertDialog installs its own content.
        int resId = getResources().getIdentifier("loading_alert", "layout", getPackageName());
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        alertDialog.setContentView(resId);
    }
    public void dismissLoadingDialog(){
        if(null != alertDialog && alertDialog.isShowing()){
            alertDialog.dismiss();
        }
    }
    /**
     * Runs the delivery permission check only while this activity is in the foreground; otherwise
     * it re-posts itself every 2000 ms on handler until isTopActivity is true again.
     */
    public void run() {
        if (isTopActivity) {
            WowApplication.instance().delivery().checkPermission();
        } else {
            handler.postDelayed(this, 2000);
        }
    }

    public boolean isOpenFromGameCenter(Activity activity) {
        if (activity != null) {
            Intent intent = activity.getIntent();
            if (intent != null) {
                String fromPackageName = intent.getStringExtra("fromPackage");
                // A launch extra naming one specific game center package counts immediately; any
                // other or missing value falls back to the flag kept by delivery.
                if (!TextUtils.isEmpty(fromPackageName) && fromPackageName.equals("com.vivo.game")) {
                    return true;
                } else {
                    return WowApplication.instance().delivery().getIsFromGameCenter(activity);
                }
            }
        }
        return false;
    }
    @Override
    protected void onResume() {
        super.onResume();
        isTopActivity = true;
    }

    @Override
    public void onSplashEnd() {
        Log.d("cocos","onSplashEnd onSplashEnd  onSplashEnd");

        Log.d("cocos","onSplashEnd onSplashEnd  isFromGameCenter "+isOpenFromGameCenter(SplashActivity.this));
        // After an upgrade, the cached folders under the files directory are cleared before
        // continuing, so files written for the old version are not reused.
        boolean versionCodeUp = isVersionCodeUp();
        if(versionCodeUp){
            // Deletion runs off the main thread; checkPermission then resumes through myHandler
            // because it shows UI.
            new Thread(new Runnable()
            {
                @Override public void run(){
                    Log.d(TAG,"onSplashEnd: deleteFolder start");
                    deleteFolder(getFilesDir().getAbsolutePath()+File.separatorChar+"res");
                    deleteFolder(getFilesDir().getAbsolutePath()+File.separatorChar+"scripts");
                    deleteFolder(getFilesDir().getAbsolutePath()+File.separatorChar+"temp");
                    deleteFolder(getFilesDir().getAbsolutePath()+File.separatorChar+"index");
                    deleteFolder(getFilesDir().getAbsolutePath()+File.separatorChar+"indexInPackage");
                    deleteFolder(getFilesDir().getAbsolutePath()+File.separatorChar+"version");
                    // The new version code is saved only after deletion finishes, so a launch
                    // interrupted mid-cleanup clears the folders again next time.
                    int versionCode = getCurrentVersionCode();
                    SharedPreferences sharedPreferences = getSharedPreferences("dlen", Activity.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("versionCode", versionCode); // 设置新的版本号
                    editor.commit();
                    Log.d(TAG,"onSplashEnd: deleteFolder end");
                    Message message = Message.obtain();
                    message.what = 1;
                    myHandler.sendMessage(message);
                }
            }).start();
        }else{
            checkPermission();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared so run keeps waiting while another screen covers this one.
        isTopActivity = false;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        isTopActivity = false;
        if(handler!=null){
            // Removes any pending re-post of run so it cannot fire after the activity is gone.
            handler.removeCallbacks(this);
        }
    }
    /**
     * 权限结果回调
     *
     * @param code        请求权限码
     * @param permissions 权限
     * @param results     授权结果
     */
    public void onRequestPermissionsResult(int code, String[] permissions, int[] results) {
        // The string passed is the label for the permission dialogs' exit button; delivery
        // receives the results before the superclass does.
        WowApplication.instance().delivery().onRequestPermissionsResult("进入游戏",code, permissions, results);
        super.onRequestPermissionsResult(code, permissions, results);
    }
}
