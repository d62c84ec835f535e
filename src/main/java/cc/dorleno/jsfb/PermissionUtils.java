/*
 * Runs a one-time runtime-permission request for the given activity and reports completion through
 * a single listener. checkPermission first reads the "permissionChecked" flag from the
 * "privacyShow" preferences. If the flag is set, or no listed permission is missing, it notifies
 * the listener at once; otherwise it asks the system to request the missing permissions. The
 * activity must forward its result to onRequestPermissionsResult, which stores the flag and, while
 * storage is still denied, shows a blocking dialog before notifying. Set the listener before
 * calling checkPermission, because with none set completion is silently skipped.
 */
package cc.dorleno.jsfb;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    private SharedPreferences sharedPreferences;
    private Activity context;

    private String[] permissions = new String[]{};
    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult ignores results
     * carrying any other code.
     */
    private static final int MY_PERMISSIONS_REQUEST = 3;
    /**
     * Reused across calls and cleared at the start of each checkPermission, so it only holds the
     * permissions found ungranted in the current pass.
     */
    private List<String> mPermissionList = new ArrayList<>();

    public PermissionUtils(Activity context){
        this.context =context;
        sharedPreferences = context.getSharedPreferences("privacyShow", Activity.MODE_PRIVATE);
    }
    public interface PermissionListener {
        void onPermissionComplete();
    }
    private PermissionListener permissionListener;

    public void checkPermission(){
        Log.d("cocos","checkPermission checkPermission");
        mPermissionList.clear();
        // True once a permission result has been handled; from then on, until a retry clears it,
        // no request is shown again and the listener fires immediately.
        boolean permissionChecked = sharedPreferences.getBoolean("permissionChecked",false);
        if(permissionChecked){
            if(this.permissionListener!=null){
                permissionListener.onPermissionComplete();
            }
            return;
        }
        // Runtime checks exist only from API 23; below that nothing is collected, so the else
        // branch reports completion.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (int i = 0; i < permissions.length; i++) {
                if (context.checkSelfPermission(permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    Log.d("cocos","permissions not  "+permissions[i]);
                    mPermissionList.add(permissions[i]);
                }
            }
        }
        if (!mPermissionList.isEmpty()) {
            Log.d("cocos","mPermissionList.notEmpty()");
            String[] stringArray = mPermissionList.toArray(new String[mPermissionList.size()]);
            context.requestPermissions(stringArray, MY_PERMISSIONS_REQUEST);
        } else {
            Log.d("cocos","mPermissionList.isEmpty()");
            // Marks the shared delivery state as fully granted before the listener runs.
            WowApplication.instance().delivery().setAllPermissionComplete(true);
            if(this.permissionListener!=null){
                permissionListener.onPermissionComplete();
            }
        }
    }



    public  void onRequestPermissionsResult(String exitButton, int requestCode, String permissions[], int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST) {
            SharedPreferences.Editor sharedPreferencesEditor  = sharedPreferences.edit();

            // Committed synchronously and before any dialog, so later launches skip the request
            // whichever button the user picks; only the retry button clears it to ask again.
            sharedPreferencesEditor.putBoolean("permissionChecked",true);
            sharedPreferencesEditor.commit();
            // Only storage access decides the outcome here; other requested permissions are not
            // inspected.
            if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                AlertDialog dialog;
                // No rationale after a denial means the system will not prompt again, so this
                // dialog points to the app settings and offers only the exit button.
                if (!context.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    System.out.println("有权限被拒绝了");
                    dialog = new AlertDialog.Builder(context,AlertDialog.THEME_DEVICE_DEFAULT_LIGHT).setTitle("提示").setMessage("存储权限未授权，游戏可能无法正常运行。请在应用权限设置中打开存储权限。").setPositiveButton(exitButton, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if(permissionListener!=null){
                                permissionListener.onPermissionComplete();
                            }
                        }
                    }).create();
                    // Not cancelable, so the listener can only be reached through the button.
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);

                } else {
                    // The system may still prompt here, so a retry button reruns checkPermission
                    // alongside the exit button.
                    dialog = new AlertDialog.Builder(context,AlertDialog.THEME_DEVICE_DEFAULT_LIGHT).setTitle("提示").setMessage("请打开游戏存储权限以保存文件").setPositiveButton("重试", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Clears the flag stored above, so the rerun asks the system again.
                            sharedPreferences.edit().putBoolean("permissionChecked", false).commit();
                            checkPermission();
                        }
                    }).setNegativeButton(exitButton, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if(permissionListener!=null){
                                permissionListener.onPermissionComplete();
                            }
                        }
                    }).create();
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                }

                dialog.show();

            } else {
                // Storage is granted, so completion is reported without any dialog.
                if(permissionListener!=null){
                    permissionListener.onPermissionComplete();
                }
            }
        }

    }

    public void setPermissionListener(PermissionListener permissionListener) {
        this.permissionListener = permissionListener;
    }
}
