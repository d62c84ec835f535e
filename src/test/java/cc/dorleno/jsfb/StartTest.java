/*
 * Robolectric tests of the start path through the splash and the game activity. The first two
 * cover the version check: when the stored version differs, here when none is stored, the cached
 * res folder is cleared before the privacy dialog; agreeing starts Wow and refusing finishes the
 * splash. Later tests cover the storage permission dialogs, the game-center flag, the loading
 * dialog and the page bridge. The main looper runs only when a test idles it, so the splash timer
 * and posted clicks take effect at those points.
 */
package cc.dorleno.jsfb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Robolectric gives each test a fresh application, so files and preferences written in one
     * test do not reach the next.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * setup() takes the splash through create, start and resume; its splash timer is posted then
     * but runs only when the main looper is idled.
     */
    private SplashActivity launch(Intent intent) {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, intent);
        return controller.setup().get();
    }

    /** Lets the splash time pass and waits for the cleanup thread until a dialog shows. */
    private AlertDialog awaitDialog() throws InterruptedException {
        Dialog dialog = null;
        // At most 100 rounds of 100 ms looper time plus 10 ms real sleep, about 10 s of splash
        // time, stopping once the latest dialog shows.
        for (int i = 0; i < 100 && (dialog == null || !dialog.isShowing()); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
            dialog = ShadowDialog.getLatestDialog();
        }
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return (AlertDialog) dialog;
    }

    /**
     * Agreeing posts the splash on a handler rather than acting at once, so the looper is idled
     * after the click before anything is checked.
     */
    private static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void splashClearsCachesOnNewVersionThenAgreeingStartsTheGame() throws Exception {
        // A nested tree under files/res, which a new version must remove whole, and a sibling
        // folder that must survive.
        File res = new File(app.getFilesDir(), "res/sub");
        assertTrue(res.mkdirs());
        assertTrue(new File(res, "a.txt").createNewFile());
        File kept = new File(app.getFilesDir(), "saves");
        assertTrue(kept.mkdirs());

        SplashActivity splash = launch(new Intent());
        assertNotNull(splash.findViewById(com.ixlefen.commonsdk.R.id.yw_splash_iv));
        AlertDialog privacy = awaitDialog();
        assertEquals("用户协议与隐私政策", shadowOf(privacy).getTitle().toString());
        assertFalse(new File(app.getFilesDir(), "res").exists());
        assertTrue(kept.exists());
        // Nothing was stored before, so the cleanup ran and saved version 1 for the next launch.
        assertEquals(1, app.getSharedPreferences("dlen", Context.MODE_PRIVATE).getInt("versionCode", 0));

        press(privacy, DialogInterface.BUTTON_POSITIVE);
        // Agreeing starts Wow and finishes the splash, and by then the crash reporter has its app
        // id.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Wow.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals("CHANNEL_BUGLY_APP_ID", CrashReport.getAppID());
    }

    @Test
    public void sameVersionAsksAtOnceAndRefusingDoesNotReachTheGame() throws Exception {
        // Storing version 1 first makes the version look unchanged, so the res folder must stay.
        app.getSharedPreferences("dlen", Context.MODE_PRIVATE).edit().putInt("versionCode", 1).commit();
        File res = new File(app.getFilesDir(), "res");
        assertTrue(res.mkdirs());

        SplashActivity splash = launch(new Intent());
        // Two seconds is the splash time; with no cleanup to wait for, the dialog shows without
        // polling.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        AlertDialog privacy = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        assertTrue(res.exists());

        // Refusing here finishes the splash and starts nothing, so the game is never reached.
        press(privacy, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void storageDeniedShowsExitDialogOrRetryThatAsksAgain() throws Exception {
        // Storage is denied from the start; the privacy dialog still comes first and is waited
        // for.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = launch(new Intent());
        awaitDialog();

        // The arrays are empty, so the splash reads the denial from the system; with no rationale
        // to show, the answer to code 3 is a dialog whose only visible button is the positive one,
        // and the permissionChecked flag is saved.
        splash.onRequestPermissionsResult(3, new String[0], new int[0]);
        AlertDialog exitOnly = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("提示", shadowOf(exitOnly).getTitle().toString());
        assertEquals("进入游戏", exitOnly.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(View.GONE, exitOnly.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        assertTrue(app.getSharedPreferences("privacyShow", Context.MODE_PRIVATE).getBoolean("permissionChecked", false));

        // Once the system says a rationale should be shown, the same answer gives a retry dialog
        // with a second, negative button.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        splash.onRequestPermissionsResult(3, new String[0], new int[0]);
        AlertDialog retry = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("重试", retry.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        Button exit = retry.getButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("进入游戏", exit.getText().toString());
        // A result with another request code is not the splash's request.
        splash.onRequestPermissionsResult(7, new String[0], new int[0]);
        assertTrue(ShadowDialog.getLatestDialog() == retry);

        // Retrying asks the system again for what is missing; granting it goes on to the game.
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Sets the private permissions array inside the splash's permissionUtils to storage alone,
        // so the retry's request can be compared exactly.
        ReflectionHelpers.setField(ReflectionHelpers.getField(splash, "permissionUtils"), "permissions", storage);
        press(retry, DialogInterface.BUTTON_POSITIVE);
        assertArrayEquals(storage, shadowOf(splash).getLastRequestedPermission().requestedPermissions);
        assertFalse(splash.isFinishing());
        shadowOf(splash).clearNextStartedActivities();
        shadowOf(app).grantPermissions(storage);
        // A grant result of 0 is PERMISSION_GRANTED; with code 3 it sends the splash on to Wow.
        splash.onRequestPermissionsResult(3, storage, new int[]{0});
        assertEquals(Wow.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void gameCenterComesFromTheExtraOrTheKeptFlag() {
        SplashActivity splash = launch(new Intent());
        assertFalse(splash.isOpenFromGameCenter(splash));
        // The fromPackage extra alone gives true when it names the accepted package.
        assertTrue(splash.isOpenFromGameCenter(launch(new Intent().putExtra("fromPackage", "com.vivo.game"))));
        // The flag lives in the application's delivery object, which outlasts each splash, so with
        // it set any package gives true.
        WowApplication.instance().delivery().setIsFromGameCenter(true);
        assertTrue(splash.isOpenFromGameCenter(launch(new Intent().putExtra("fromPackage", "other"))));
    }

    @Test
    public void loadingDialogIgnoresBackUntilDismissed() {
        SplashActivity splash = launch(new Intent());
        splash.showLoadingDialog();
        Dialog loading = ShadowDialog.getLatestDialog();
        ViewGroup content = loading.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof ProgressBar);
        // A full back press, down then up, does not close it; only dismissLoadingDialog does.
        loading.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        loading.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(loading.isShowing());
        splash.dismissLoadingDialog();
        assertFalse(loading.isShowing());
    }

    @Test
    public void pageBridgeCopiesAndCloses() {
        Wow wow = Robolectric.buildActivity(Wow.class).setup().get();
        assertTrue(Wow.instance() == wow);
        ViewGroup root = (ViewGroup) wow.findViewById(android.R.id.content);
        ViewGroup frame = (ViewGroup) root.getChildAt(0);
        WebView page = (WebView) frame.getChildAt(0);
        assertEquals("file:///android_asset/index.html", shadowOf(page).getLastLoadedUrl());
        QJavascriptInterface bridge = (QJavascriptInterface) shadowOf(page).getJavascriptInterface("QJavascriptInterface");

        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        bridge.nativeCopy("https://example.org/room/1");
        assertEquals("https://example.org/room/1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        bridge.nativeCopy("");
        assertEquals("https://example.org/room/1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        bridge.nativeClose();
        // Idled so any removal posted to the UI thread has run before the frame is found empty.
        ShadowLooper.idleMainLooper();
        assertEquals(0, frame.getChildCount());
    }
}
