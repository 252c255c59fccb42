/*
 * Robolectric tests that drive BaseActivity through AppActivity, an empty subclass, and read
 * results back from Robolectric shadows. They cover the static activity registry, the toast and
 * dialog helpers, action-based navigation, screen metrics, lifecycle reporting, foreground
 * detection and the login and VIP result callbacks. What BaseActivity must do is known here only
 * from these assertions.
 */
package com.belnorex.frame.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import com.belnorex.frame.dialog.CustomProgressDlg;
import com.bumptech.glide.manager.RequestManagerFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    public static class AppActivity extends BaseActivity {
    }

    /**
     * Clears control before super.onCreate runs; the registry test expects this to keep the
     * activity out of activityCache and away from getActivity.
     */
    public static class UnlistedActivity extends AppActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            control = false;
            super.onCreate(savedInstanceState);
        }
    }

    private static AppActivity create() {
        return Robolectric.buildActivity(AppActivity.class).create().get();
    }

    /**
     * activityCache is static and most tests never destroy their activities, so without this each
     * test would see the activities left by earlier ones.
     */
    @After
    public void forget() {
        BaseActivity.activityCache.clear();
    }

    @Test
    public void registryAddsOnCreateAndRemovesOnDestroy() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).create();
        Robolectric.buildActivity(UnlistedActivity.class).create();
        AppActivity activity = controller.get();
        assertEquals(Collections.singletonList(activity), BaseActivity.activityCache);
        // Looking up by BaseActivity.class finds the AppActivity instance, so the lookup is
        // expected to match subclasses, not only the exact class.
        assertSame(activity, BaseActivity.getActivity(BaseActivity.class));
        assertNull(BaseActivity.getActivity(UnlistedActivity.class));
        controller.destroy();
        assertTrue(BaseActivity.activityCache.isEmpty());
    }

    @Test
    public void clearAllExceptKeepsOneAndClearAllFinishesEvery() {
        AppActivity kept = create();
        AppActivity other = create();
        // Both activities are registered; other must be finished and dropped from the cache while
        // kept stays live, until clearAll finishes and removes it too.
        BaseActivity.clearAllExcept(kept);
        assertTrue(other.isFinishing());
        assertFalse(kept.isFinishing());
        assertEquals(Collections.singletonList(kept), BaseActivity.activityCache);
        BaseActivity.clearAll();
        assertTrue(kept.isFinishing());
        assertTrue(BaseActivity.activityCache.isEmpty());
    }

    @Test
    public void toastsShowTextAndResources() {
        AppActivity activity = create();
        activity.showShortToast("short");
        assertToast("short", Toast.LENGTH_SHORT);
        activity.showLongToast("long");
        assertToast("long", Toast.LENGTH_LONG);
        // The resource-id overloads must resolve to the same text getString gives, with the same
        // durations as the String overloads.
        activity.showShortToast(android.R.string.ok);
        assertToast(activity.getString(android.R.string.ok), Toast.LENGTH_SHORT);
        activity.showLongToast(android.R.string.cancel);
        assertToast(activity.getString(android.R.string.cancel), Toast.LENGTH_LONG);
    }

    /**
     * ShadowToast keeps only the most recent toast, so each check must run right after its own
     * show call.
     */
    private static void assertToast(String text, int duration) {
        assertEquals(text, ShadowToast.getTextOfLatestToast());
        assertEquals(duration, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void startActivityCarriesActionAndBundle() {
        AppActivity activity = create();
        Bundle bundle = new Bundle();
        bundle.putString("key", "value");
        activity.startActivity("com.belnorex.OPEN", bundle);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.belnorex.OPEN", started.getAction());
        assertEquals("value", started.getStringExtra("key"));
        // A null bundle must give an intent with no extras at all, not an empty extras bundle.
        activity.startActivity("com.belnorex.OPEN", null);
        assertNull(shadowOf(activity).getNextStartedActivity().getExtras());
    }

    @Test
    public void progressDialogShowsAndDismisses() {
        AppActivity activity = create();
        // The helper must show a ProgressDialog whose message is the given text, and
        // dismissProgressDialog must hide that same instance.
        activity.showProgressDialog("wait", activity, true);
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("wait", shadowOf(dialog).getMessage().toString());
        activity.dismissProgressDialog();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void progressDialogStaysWhileFinishingAndGoesOnDestroy() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).create();
        AppActivity activity = controller.get();
        activity.showProgressDialog("wait", activity, false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Once finish has been called, dismissProgressDialog is expected to leave the dialog
        // showing; only destroying the activity closes it.
        activity.finish();
        activity.dismissProgressDialog();
        assertTrue(dialog.isShowing());
        controller.destroy();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void loadingDialogShowsSpinnerReusesItAndHides() {
        AppActivity activity = create();
        activity.showLoadingDialog(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CustomProgressDlg);
        assertTrue(dialog.isShowing());
        assertTrue(dialog.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        // cancel hides the dialog but the activity still holds it, so the next showLoadingDialog
        // must reshow that same instance rather than build one.
        dialog.cancel();
        activity.showLoadingDialog(activity);
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(dialog.isShowing());
        activity.dismissLoadingDialog();
        assertFalse(dialog.isShowing());
        // After dismissLoadingDialog the old instance is not reused, so dismissing must also drop
        // the held reference.
        activity.showLoadingDialog(activity);
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void screenMetricsComeFromTheDisplay() {
        // xhdpi is density 2, so 400dp by 700dp gives 800 by 1400 pixels; the qualifiers are set
        // before create so the new activity sees that display.
        RuntimeEnvironment.setQualifiers("w400dp-h700dp-xhdpi");
        create();
        assertEquals(800, BaseActivity.mScreenWidth);
        assertEquals(1400, BaseActivity.mScreenHeight);
        assertEquals(2f, BaseActivity.mDensity, 0f);
    }

    @Test
    public void lifecycleReportsPagesAndPausesGlide() {
        ActivityController<AppActivity> controller =
                Robolectric.buildActivity(AppActivity.class).create().start().resume().pause().stop();
        AppActivity activity = controller.get();
        // The TCAgent stub logs one line per call, so exactly one onResume and one onPause entry
        // proves each hook reports once across the five lifecycle steps.
        assertEquals(Arrays.asList("onResume " + AppActivity.class.getName(), "onPause " + AppActivity.class.getName()),
                ShadowLog.getLogsForTag("TCAgent").stream().map(log -> log.msg).collect(Collectors.toList()));
        assertEquals(4, ShadowLog.getLogsForTag("baseActivity").size());
        // Glide attaches its RequestManagerFragment through a pending transaction, so it must be
        // executed before the fragment list is read; after stop its request manager must be
        // paused.
        activity.getFragmentManager().executePendingTransactions();
        RequestManagerFragment glide = (RequestManagerFragment) activity.getFragmentManager().getFragments().get(0);
        assertTrue(glide.getRequestManager().isPaused());
        controller.destroy();
    }

    @Test
    public void runningForegroundOnlyForOwnForegroundProcess() {
        AppActivity activity = create();
        assertTrue(activity.isRunningForeground());
        ActivityManager.RunningAppProcessInfo own = new ActivityManager.RunningAppProcessInfo(
                activity.getApplicationInfo().processName, 1, null);
        own.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        ActivityManager.RunningAppProcessInfo other = new ActivityManager.RunningAppProcessInfo("other", 2, null);
        other.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        // With the default process list the activity counts as foreground; now the app's own
        // process is cached while an unrelated one is foreground, so only the entry named after
        // this app's process may decide.
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Arrays.asList(own, other));
        assertFalse(activity.isRunningForeground());
    }

    @Test
    public void loginAndVipResultsCallBack() {
        AppActivity opener = create();
        // An array lets the lambdas count calls, since captured locals must be effectively final.
        int[] calls = new int[2];
        opener.loginCallBack = () -> calls[0]++;
        opener.vipCallBack = () -> calls[1]++;
        Intent request = new Intent(opener, AppActivity.class);
        opener.startActivityForResult(request, 7);
        // Robolectric does not link the two activities, so the result recorded on login is handed
        // to opener by receiveResult.
        AppActivity login = create();
        login.goBackResultFinish();
        assertTrue(login.isFinishing());
        shadowOf(opener).receiveResult(request, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        assertEquals(1, calls[0]);
        // Login_RESULT_OK alone is not enough: with LOGIN_OK_TAG false the login callback must not
        // fire.
        shadowOf(opener).receiveResult(request, opener.Login_RESULT_OK, new Intent().putExtra(opener.LOGIN_OK_TAG, false));
        assertEquals(1, calls[0]);
        // VIP_RESULT_OK must fire vipCallBack even with a null result intent.
        shadowOf(opener).receiveResult(request, opener.VIP_RESULT_OK, null);
        assertEquals(1, calls[1]);
    }
}
