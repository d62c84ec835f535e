/*
 * Start state shared by the splash and the game: the permission request, whether the game was
 * opened from the game center and whether every permission was granted.
 */
package cc.dorleno.jsfb;

import android.app.Activity;

public class Delivery {
    private PermissionUtils permissionUtils;
    private boolean isFromGameCenter = false;
    private boolean allPermissionComplete = false;

    public void setPermissionUtils(PermissionUtils permissionUtils) {
        this.permissionUtils = permissionUtils;
    }

    public void checkPermission() {
        if (permissionUtils != null) {
            permissionUtils.checkPermission();
        }
    }

    public void onRequestPermissionsResult(String exitButton, int requestCode, String[] permissions, int[] grantResults) {
        if (permissionUtils != null) {
            permissionUtils.onRequestPermissionsResult(exitButton, requestCode, permissions, grantResults);
        }
    }

    public void setIsFromGameCenter(boolean isFromGameCenter) {
        this.isFromGameCenter = isFromGameCenter;
    }

    public boolean getIsFromGameCenter(Activity activity) {
        return isFromGameCenter;
    }

    public void setAllPermissionComplete(boolean allPermissionComplete) {
        this.allPermissionComplete = allPermissionComplete;
    }
}
