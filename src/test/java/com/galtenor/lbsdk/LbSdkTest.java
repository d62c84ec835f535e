/*
 * Tests the lbsdk lifecycle, update-event, restart, reflection, APK-digest and runtime-environment
 * helpers inside Robolectric's Android. Lifecycle state lives in static fields for the whole
 * process. So setUp rebuilds the LifeCycleHelper whenever it still holds an earlier test's
 * Application, and it clears the EvenTrackHelper singleton, so each test starts as a fresh process
 * would. Tests either drive real activities through Robolectric controllers or feed hand-built
 * ActivityRecord rows to setActivityStatus. They stage ActivityManager answers (tasks, processes,
 * services) through its shadow before calling the code under test.
 */
package com.galtenor.lbsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Process;

import com.belvaro.sdk.wxapi.WXEntryActivity;
import com.galtenor.lbsdk.assist.RestartAssister;
import com.galtenor.lbsdk.life.ActivityRecord;
import com.galtenor.lbsdk.life.LifeCycleHelper;
import com.galtenor.lbsdk.reflect.ActivityThreadFetcher;
import com.galtenor.lbsdk.reflect.ActivityThreadHelper;
import com.galtenor.lbsdk.reflection.FieldName;
import com.galtenor.lbsdk.reflection.FieldRef;
import com.galtenor.lbsdk.reflection.ReflectionLoader;
import com.galtenor.lbsdk.support.ApkDigest;
import com.galtenor.lbsdk.support.RuntimeEnv;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cc.dorleno.jsfb.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class LbSdkTest {
    /**
     * Activity names used only as strings, in hand-built records and in task info; no activity of
     * these classes is built here.
     */
    private static final String NEXT_CHAPTER = "com.galtenor.open.NextChapter";
    private static final String PROMPT = "com.galtenor.open.PromptActivity";
    private static final String ASSIST = "com.galtenor.open.AssistActivity";

    /**
     * Gives each test its own directory for the digest input files; JUnit deletes it after the
     * test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Robolectric makes a new Application for each test, so this value differs from test to test,
     * which the identity check in setUp depends on.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);

    /**
     * getDeclaredField finds only fields declared on cls itself, not inherited ones; setAccessible
     * opens private fields, and the null receiver is what a static field takes.
     */
    private static Object getStatic(Class<?> cls, String name) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    /**
     * Same lookup as getStatic but writing; used to clear singletons and caches so that the next
     * call must build them again.
     */
    private static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** The helpers are process singletons; each test's application builds them anew, as a new process would. */
    private void newProcess() throws Exception {
        // All four statics are cleared before getInstance, so the helper is built anew for the
        // current app instead of being reused from an earlier test.
        setStatic(LifeCycleHelper.class, "instance", null);
        setStatic(LifeCycleHelper.class, "mInit", false);
        setStatic(LifeCycleHelper.class, "mHasRegistered", false);
        setStatic(LifeCycleHelper.class, "sAuthority", null);
        // The lifecycle test expects activities built after this call to show up in the helper's
        // answers.
        LifeCycleHelper.getInstance(app).registerLifeCycle(app);
    }

    @Before
    public void setUp() throws Exception {
        // A helper left from an earlier test holds that test's Application in mContext, and the
        // identity comparison with this test's app decides on a rebuild. Example: in the first
        // test instance is null, so it rebuilds; in a later test mContext is the old app, so it
        // rebuilds again.
        Object helper = getStatic(LifeCycleHelper.class, "instance");
        Field context = LifeCycleHelper.class.getDeclaredField("mContext");
        context.setAccessible(true);
        if (helper == null || context.get(helper) != app) {
            newProcess();
        }
        // Cleared every time, so getInstance in the update test builds the helper for this test's
        // app.
        setStatic(EvenTrackHelper.class, "instance", null);
    }

    /**
     * Builds a lifecycle row by hand. setActivityStatus takes it as an activity with that hash
     * code and pid reaching the given status, so tests can stage states without real activities.
     */
    private static ActivityRecord record(int hashCode, int pid, String name, int status) {
        ActivityRecord record = new ActivityRecord();
        record.hashCode = hashCode;
        record.pid = pid;
        record.name = name;
        record.status = status;
        return record;
    }

    @Test
    public void activityLifecycleIsRecordedThroughTheProvider() throws Exception {
        // Before any activity exists the helper reports no first creation and no top activity, yet
        // it still answers foreground.
        assertFalse(LifeCycleHelper.isFirstActivityCreate(app));
        assertTrue(LifeCycleHelper.isForeground(app));
        assertNull(LifeCycleHelper.getTopActivity(app));

        // The system makes the declared activity through its public constructor.
        assertNotNull(new Instrumentation().newActivity(app.getClassLoader(), WXEntryActivity.class.getName(), new Intent()));
        // setup() takes the activity through create, start and resume, so afterwards it counts as
        // first created, on top and foreground.
        ActivityController<WXEntryActivity> controller = Robolectric.buildActivity(WXEntryActivity.class).setup();
        assertTrue(LifeCycleHelper.isFirstActivityCreate(app));
        assertEquals(WXEntryActivity.class.getName(), LifeCycleHelper.getTopActivity(app));
        assertTrue(LifeCycleHelper.isForeground(app));
        assertTrue(LifeCycleHelper.isTopActivity(app));

        // Pause alone keeps the app foreground. Only stop drops both foreground and top, while
        // getTopActivity still returns the name until destroy removes the record.
        controller.pause();
        assertTrue(LifeCycleHelper.isForeground(app));
        controller.stop();
        assertFalse(LifeCycleHelper.isForeground(app));
        assertFalse(LifeCycleHelper.isTopActivity(app));
        assertEquals(WXEntryActivity.class.getName(), LifeCycleHelper.getTopActivity(app));

        controller.destroy();
        assertNull(LifeCycleHelper.getTopActivity(app));
    }

    @Test
    public void updateScreensAreOnTopWhileCreatedStartedOrResumed() {
        LifeCycleHelper helper = LifeCycleHelper.getInstance(app);
        assertFalse(LifeCycleHelper.isLBMainOnTop(app));

        // A resumed NEXT_CHAPTER satisfies both its own check and isLBMainOnTop.
        helper.setActivityStatus(record(1, Process.myPid(), NEXT_CHAPTER, LifeCycleHelper.RESUME));
        assertTrue(LifeCycleHelper.isNextChapterOnTop(app));
        assertTrue(LifeCycleHelper.isLBMainOnTop(app));

        // After destroy, NEXT_CHAPTER no longer counts. A paused PROMPT counts only when the
        // second argument of isLBMainOnTop is true.
        helper.setActivityStatus(record(1, Process.myPid(), NEXT_CHAPTER, LifeCycleHelper.DESTROY));
        helper.setActivityStatus(record(2, Process.myPid(), PROMPT, LifeCycleHelper.PAUSE));
        assertFalse(LifeCycleHelper.isNextChapterOnTop(app));
        assertFalse(LifeCycleHelper.isPromptOnTop(app));
        assertFalse(LifeCycleHelper.isLBMainOnTop(app));
        assertTrue(LifeCycleHelper.isLBMainOnTop(app, true));

        // Stopped never counts, even with the flag. A started ASSIST counts like a resumed one,
        // which matches the test name: created, started or resumed.
        helper.setActivityStatus(record(2, Process.myPid(), PROMPT, LifeCycleHelper.STOP));
        assertFalse(LifeCycleHelper.isLBMainOnTop(app, true));
        helper.setActivityStatus(record(3, Process.myPid(), ASSIST, LifeCycleHelper.START));
        assertTrue(LifeCycleHelper.isAssistOnTop(app));
        assertTrue(LifeCycleHelper.isLBMainOnTop(app));
    }

    @Test
    public void withoutTheConfigKeyTheActivityManagerAnswers() throws Exception {
        // Removes this meta-data key from the installed package info; newProcess then rebuilds the
        // helper so the removal takes effect.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.remove("DONT_USE_ACTIVITY_TASK");
        newProcess();
        // The activity built now is not reported. With the key gone, the top name is expected to
        // come only from the staged task list.
        Robolectric.buildActivity(WXEntryActivity.class).setup();
        assertNull(LifeCycleHelper.getTopActivity(app));

        // The shadow answers with this single task whose top component is PROMPT. So the prompt
        // check and isLBMainOnTop are true, and the next-chapter and assist checks are false.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app.getPackageName(), PROMPT);
        shadowOf(am).setTasks(Arrays.asList(task));
        assertEquals(PROMPT, LifeCycleHelper.getTopActivity(app));
        assertTrue(LifeCycleHelper.isPromptOnTop(app));
        assertTrue(LifeCycleHelper.isLBMainOnTop(app));
        assertFalse(LifeCycleHelper.isNextChapterOnTop(app));
        assertFalse(LifeCycleHelper.isAssistOnTop(app));
        assertTrue(LifeCycleHelper.isTopActivity(app));

        // Foreground now follows this process entry's importance. The test changes importance on
        // the same object already handed to the shadow and expects false without calling
        // setProcesses again.
        ActivityManager.RunningAppProcessInfo self = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), Process.myPid(), null);
        self.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf(am).setProcesses(Arrays.asList(self));
        assertTrue(LifeCycleHelper.isForeground(app));
        self.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        assertFalse(LifeCycleHelper.isForeground(app));
    }

    /** Records each update event as it reaches the game. */
    static class Events implements EvenTrackHelper.UpdateCallBack {
        /**
         * Each callback appends one string, so the list shows both the order of events and their
         * payloads.
         */
        final List<String> calls = new ArrayList<>();

        @Override public void onStart() { calls.add("start"); }
        @Override public void onError(String error) { calls.add("error " + error); }
        @Override public void onDownloadProgress(int percent) { calls.add("download " + percent); }
        @Override public void onMergeStart() { calls.add("merge"); }
        @Override public void onMergeProgress(int percent) { calls.add("merge " + percent); }
    }

    private void send(String action, int percent) {
        // Both extras go on every broadcast whatever the action, so each receiver can read the one
        // it needs. Idling the main looper delivers the broadcast before send returns.
        app.sendBroadcast(new Intent(action).putExtra("percent", percent).putExtra("error", "disk full"));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void updateBroadcastsReachTheCallbackUntilReleased() {
        String pkg = app.getPackageName();
        String progress = "com.galtenor.open.action.downloadcomponent.progress";
        EvenTrackHelper helper = EvenTrackHelper.getInstance(app);
        Events events = new Events();
        helper.setUpdateEventTrack(events);

        // Trace: the first progress (10) yields "start" then "download 10", and the second yields
        // only "download 40". The package-prefixed extracted action yields "merge" and "merge 50".
        // The error action reports the error extra, "disk full".
        send(progress, 10);
        send(progress, 40);
        send(pkg + ".action.downloadcomponent.extracted", 50);
        send(pkg + "com.galtenor.open.downloadcomponent.error", 0);
        assertEquals(Arrays.asList("start", "download 10", "download 40", "merge", "merge 50", "error disk full"), events.calls);

        events.calls.clear();
        // Each switch is turned off for one broadcast and then restored, so each flag alone is
        // shown to silence the callback. release() then stops delivery with both flags on.
        helper.updateTrackingEnabled = false;
        send(progress, 60);
        helper.updateTrackingEnabled = true;
        helper.trackingEnabled = false;
        send(progress, 70);
        helper.trackingEnabled = true;
        helper.release();
        send(progress, 80);
        assertTrue(events.calls.isEmpty());
    }

    @Test
    public void restartStopsAndKillsTheOtherProcessesThenLaunchesAnew() {
        String pkg = app.getPackageName();
        int uid = Process.myUid();
        // The sibling pid is myPid()+1 and shares this uid. A third process, at sibling+1, has a
        // different uid.
        int sibling = Process.myPid() + 1;
        LifeCycleHelper helper = LifeCycleHelper.getInstance(app);
        // The sibling record is set last, yet after the restart the top activity is expected to be
        // "own".
        helper.setActivityStatus(record(1, Process.myPid(), "own", LifeCycleHelper.RESUME));
        helper.setActivityStatus(record(2, sibling, "sibling", LifeCycleHelper.RESUME));

        // Two running services of this uid. Only the one in the ":remote" process is expected to
        // be stopped, and the ":lbcore" one is left alone.
        ActivityManager.RunningServiceInfo remote = new ActivityManager.RunningServiceInfo();
        remote.uid = uid;
        remote.process = pkg + ":remote";
        remote.service = new ComponentName(pkg, "com.example.RemoteService");
        ActivityManager.RunningServiceInfo core = new ActivityManager.RunningServiceInfo();
        core.uid = uid;
        core.process = pkg + ":lbcore";
        core.service = new ComponentName(pkg, "com.example.CoreService");
        shadowOf(am).setServices(Arrays.asList(core, remote));
        ActivityManager.RunningAppProcessInfo self = new ActivityManager.RunningAppProcessInfo(pkg, Process.myPid(), null);
        self.uid = uid;
        ActivityManager.RunningAppProcessInfo other = new ActivityManager.RunningAppProcessInfo(pkg + ":remote", sibling, null);
        other.uid = uid;
        ActivityManager.RunningAppProcessInfo stranger = new ActivityManager.RunningAppProcessInfo("other.app", sibling + 1, null);
        stranger.uid = uid + 1;
        shadowOf(am).setProcesses(Arrays.asList(self, other, stranger));

        new RestartAssister(app).restart();

        // Exactly one service is stopped: the second poll returns null.
        assertEquals(remote.service, shadowOf(app).getNextStoppedService().getComponent());
        assertNull(shadowOf(app).getNextStoppedService());
        // The restart is expected to write true under selfKill in this preferences file.
        assertTrue(app.getSharedPreferences("lebian_module_gameinfo", Context.MODE_PRIVATE).getBoolean("selfKill", false));
        // Only the sibling with the same uid is killed. The process with the other uid and the
        // caller's own pid survive.
        assertTrue(ShadowProcess.wasKilled(sibling));
        assertFalse(ShadowProcess.wasKilled(sibling + 1));
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        assertEquals("own", LifeCycleHelper.getTopActivity(app));

        // The relaunch targets the launcher activity. assertEquals compares the whole flag set, so
        // NEW_TASK and CLEAR_TASK must be the only flags.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Intent.ACTION_MAIN, started.getAction());
        assertTrue(started.hasCategory(Intent.CATEGORY_LAUNCHER));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, started.getFlags());

        // With no launcher, a login activity without meta-data leads to the LeBian main action.
        shadowOf(app.getPackageManager()).removeActivity(new ComponentName(app, SplashActivity.class));
        // The ActivityInfo is left without metaData. The expected intent carries no component,
        // only the action and this package.
        ActivityInfo login = new ActivityInfo();
        login.packageName = app.getPackageName();
        login.name = "cn.jj.combplatlib.activity.JJCombPlatLibLoginActivity";
        shadowOf(app.getPackageManager()).addOrUpdateActivity(login);
        new RestartAssister(app).restart();
        started = shadowOf(app).getNextStartedActivity();
        assertEquals("action.lebian.MAIN", started.getAction());
        assertEquals(app.getPackageName(), started.getPackage());
    }

    /** A holder naming a member that its class lacks. */
    static class Missing {
        /**
         * ReflectionLoader is expected to fill this from a member named noSuchField. Neither
         * loaded class has one, so it stays null.
         */
        @FieldName(name = "noSuchField")
        static FieldRef<Object> field;
    }

    @Test
    public void activityThreadIsReachedByReflection() throws Exception {
        // Clearing the cache forces getActivityThread to look the thread up again.
        setStatic(ActivityThreadHelper.class, "cachedActivityThread", null);
        Object thread = ActivityThreadHelper.getActivityThread();
        assertEquals("android.app.ActivityThread", thread.getClass().getName());
        // The thread's bound-application object must be an instance of the class AppBindData
        // resolved, so the reflected field and the reflected class agree.
        Object bound = ActivityThreadHelper.boundApplicationField.get(thread);
        assertEquals(ActivityThreadHelper.AppBindData.appBindDataClass, bound.getClass());
        assertNotNull(ActivityThreadHelper.AppBindData.providersField);

        setStatic(ActivityThreadHelper.class, "cachedActivityThread", null);
        Object lock = new Object();
        // run() is called directly on this thread, so the fetcher fills the cache before
        // returning; it must store the same ActivityThread object.
        new ActivityThreadFetcher(lock).run();
        assertEquals(thread, getStatic(ActivityThreadHelper.class, "cachedActivityThread"));

        // An unknown class name gives null. A real class loads and is returned even though its
        // holder's field cannot be resolved.
        assertNull(ReflectionLoader.load(Missing.class, "no.such.Class"));
        assertEquals(String.class, ReflectionLoader.load(Missing.class, "java.lang.String"));
        assertNull(Missing.field);
    }

    private File write(byte[] bytes) throws Exception {
        // Each call makes a new file, so one test can write several inputs.
        File file = folder.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    @Test
    public void apkDigestHashesTheCentralDirectoryOnly() throws Exception {
        // Builds the smallest input: a 5-byte directory, then a 22-byte ZIP
        // end-of-central-directory record and a 9-byte comment, 36 bytes in all. The record starts
        // at offset 5. Its directory-size field (record offset 12) is 5, its directory-offset
        // field (record offset 16) stays 0, and its comment-length field (record offset 20) is 9.
        // So only bytes 0 to 4 should be hashed.
        byte[] directory = "HELLO".getBytes("US-ASCII");
        byte[] comment = "a comment".getBytes("US-ASCII");
        byte[] apk = new byte[directory.length + 22 + comment.length];
        System.arraycopy(directory, 0, apk, 0, directory.length);
        int end = directory.length;
        byte[] signature = {0x50, 0x4b, 0x05, 0x06};
        System.arraycopy(signature, 0, apk, end, 4);
        apk[end + 12] = (byte) directory.length;
        apk[end + 20] = (byte) comment.length;
        System.arraycopy(comment, 0, apk, end + 22, comment.length);

        // Expected value: the SHA-1 of "HELLO" alone, as upper-case hex with two digits per byte.
        StringBuilder expected = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(directory)) {
            expected.append(String.format("%02X", b));
        }
        assertEquals(expected.toString(), ApkDigest.computeSha1(write(apk)));
        // Zero-filled files with no record signature give the empty string, both when shorter than
        // the 22-byte record and when longer.
        assertEquals("", ApkDigest.computeSha1(write(new byte[10])));
        assertEquals("", ApkDigest.computeSha1(write(new byte[100])));
    }

    @Test
    public void runtimeEnvReadsProcessesAndVmProperties() throws Exception {
        // Starts a real host process so getCmdline has a live pid to read; destroy ends it well
        // before its 30 seconds.
        java.lang.Process sleep = new ProcessBuilder("sleep", "30").start();
        try {
            assertEquals("sleep", RuntimeEnv.getCmdline((int) sleep.pid()));
        } finally {
            sleep.destroy();
        }
        // A pid that no process has gives null, not an empty string.
        assertNull(RuntimeEnv.getCmdline(Integer.MAX_VALUE));

        // Expected: a non-zero lb.vm.version alone gives true, and launchMode HU keeps it true.
        // PLUGIN makes it false, and version 0 with PLUGIN still set is false too. Both properties
        // are cleared in finally so other tests see neither.
        try {
            assertFalse(RuntimeEnv.isHuVm());
            System.setProperty("lb.vm.version", "2");
            assertTrue(RuntimeEnv.isHuVm());
            System.setProperty("lb.vm.launchMode", "HU");
            assertTrue(RuntimeEnv.isHuVm());
            System.setProperty("lb.vm.launchMode", "PLUGIN");
            assertFalse(RuntimeEnv.isHuVm());
            System.setProperty("lb.vm.version", "0");
            assertFalse(RuntimeEnv.isHuVm());
        } finally {
            System.clearProperty("lb.vm.version");
            System.clearProperty("lb.vm.launchMode");
        }
    }
}
