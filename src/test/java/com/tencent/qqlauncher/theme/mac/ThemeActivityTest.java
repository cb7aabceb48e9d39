/*
 * Checks ThemeActivity under Robolectric by installing a fake launcher package at a chosen version
 * code, building the activity, then clicking its views, sending it broadcasts and advancing the
 * main looper clock. The helpers share one Application, so the packages, receivers and broadcasts
 * of one test live in the same Robolectric environment that the activity sees. Each test asserts
 * on the intents the activity started, its dialogs and toasts, and its navigation dots. Work the
 * activity posts runs only when a helper idles the main looper, so asserting before that idle
 * would see stale state.
 */
package com.tencent.qqlauncher.theme.mac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.TextView;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ThemeActivityTest {
    private static final String LAUNCHER = "com.tencent.qqlauncher";
    private static final String MARKET = "market://details?id=com.tencent.qqlauncher";

    private final Application app = RuntimeEnvironment.getApplication();
    private final String pkg = app.getPackageName();

    /** Installs the launcher at the given version code, or none for null, then starts the activity. */
    private ThemeActivity start(Integer launcherVersion) {
        // A null version installs no launcher package, which covers the no-launcher case; versions
        // 17 and 16 sit on either side of the version at which the launcher shows its own preview.
        if (launcherVersion != null) {
            PackageInfo info = new PackageInfo();
            info.packageName = LAUNCHER;
            info.versionCode = launcherVersion;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        return Robolectric.buildActivity(ThemeActivity.class).setup().get();
    }

    private void click(ThemeActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper runs whatever the click posted, so dialogs, intents and
        // broadcasts exist before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void answer(boolean result, int resultCode) {
        // The activity is expected to listen for a broadcast whose action is its own package name,
        // reading the boolean "result" and the int "resultCode" extras.
        app.sendBroadcast(new Intent(pkg).putExtra("result", result).putExtra("resultCode", resultCode));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launcherAtVersion17ShowsItsOwnPreview() {
        ThemeActivity activity = start(17);
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.qqlauncher.action.THEME_PREVIEW", preview.getAction());
        assertEquals(pkg, preview.getStringExtra("package"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void olderLauncherGetsThePreviewScreen() {
        ThemeActivity activity = start(16);
        // Version 16 is below the preview threshold, so nothing is started and the activity stays
        // open with its own screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.app_name), ((TextView) activity.findViewById(R.id.theme_title)).getText());
        // Four previews in the gallery pair with four navigation dots, and dot 0 starts selected.
        assertEquals(4, ((Gallery) activity.findViewById(R.id.theme_gallery)).getCount());
        assertDots(activity, 0);
    }

    @Test
    public void selectingAPreviewSelectsItsDot() {
        ThemeActivity activity = start(null);
        ((Gallery) activity.findViewById(R.id.theme_gallery)).setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertDots(activity, 2);
    }

    /**
     * Exactly one dot may be selected: for selected 2, dots 0, 1 and 3 must be unselected and dot
     * 2 selected.
     */
    private void assertDots(ThemeActivity activity, int selected) {
        ViewGroup navigation = activity.findViewById(R.id.theme_navigation);
        assertEquals(4, navigation.getChildCount());
        for (int i = 0; i < 4; i++) {
            assertEquals("dot " + i, i == selected, navigation.getChildAt(i).isSelected());
        }
    }

    @Test
    public void applyWithoutLauncherAsksToInstallIt() {
        ThemeActivity activity = start(null);
        click(activity, R.id.theme_apply);
        AlertDialog install = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(install.isShowing());
        // The positive button opens the market page and dismisses the dialog; the negative button,
        // tried on a second dialog, only dismisses it and starts nothing.
        install.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(MARKET, market.getDataString());
        assertFalse(install.isShowing());

        click(activity, R.id.theme_apply);
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(again.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void applyAsksTheLauncherAndTimesOutAfter30Seconds() {
        List<Intent> asked = new ArrayList<>();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Asserting inside the receiver proves that apply sends an ordered broadcast, not
                // a plain one.
                assertTrue(isOrderedBroadcast());
                asked.add(intent);
            }
        }, new IntentFilter("com.tencent.launcher.applytheme"));
        ThemeActivity activity = start(16);
        click(activity, R.id.theme_apply);
        assertEquals(1, asked.size());
        assertEquals(pkg, asked.get(0).getStringExtra("packagename"));
        Dialog applying = ShadowDialog.getLatestDialog();
        assertTrue(applying.isShowing());

        // The timeout is exactly 30 seconds: at 29999 ms there is no toast, and one more
        // millisecond shows the timeout toast while the progress dialog stays open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(29999));
        assertNull(ShadowToast.getLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(activity.getString(R.string.theme_apply_time_out), ShadowToast.getTextOfLatestToast());
        assertTrue(applying.isShowing());
    }

    @Test
    public void launcherAnswerClosesTheDialogOrOpensTheLauncher() {
        ThemeActivity activity = start(16);
        // This answer arrives before any apply click and must change nothing visible; the next
        // round checks that the dialog closes without a toast when result is false and resultCode
        // is 1.
        answer(false, 1);
        click(activity, R.id.theme_apply);
        answer(false, 1);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(ShadowToast.getLatestToast());

        click(activity, R.id.theme_apply);
        // A false result with resultCode 0 closes the dialog and shows the failure toast, and a
        // true result opens the launcher's main activity and finishes.
        answer(false, 0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(activity.getString(R.string.apply_theme_failed), ShadowToast.getTextOfLatestToast());

        click(activity, R.id.theme_apply);
        answer(true, 0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Intent launcher = shadowOf(activity).getNextStartedActivity();
        assertEquals(LAUNCHER, launcher.getComponent().getPackageName());
        assertEquals("com.tencent.launcher.Launcher", launcher.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // After 30 more seconds the latest toast is still the failure toast, so none of the three
        // apply timeouts fired once an answer had come in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(activity.getString(R.string.apply_theme_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteOpensTheUninstallScreen() {
        ThemeActivity activity = start(null);
        click(activity, R.id.theme_delete);
        Intent delete = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:" + pkg, delete.getDataString());
    }

    @Test
    public void updateLabelOpensTheMarketOnceThenApplies() {
        ThemeActivity activity = start(16);
        TextView apply = activity.findViewById(R.id.theme_apply);
        apply.setText(R.string.update_qqlauncher);
        click(activity, R.id.theme_apply);
        assertEquals(MARKET, shadowOf(activity).getNextStartedActivity().getDataString());
        // One click with the update label opens the market and sets the label back to the apply
        // text without showing a dialog, so the next click applies.
        assertEquals(activity.getString(R.string.theme_apply), apply.getText().toString());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void builtResourcesCarryTheCommittedIds() throws Exception {
        // Every static int field in each nested R class must resolve to a resource named
        // package:type/field, which ties the built resource table to the names in R.
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                assertEquals(pkg + ":" + type.getSimpleName() + "/" + field.getName(),
                        app.getResources().getResourceName(field.getInt(null)));
            }
        }
    }

    @Test
    public void destroyedActivityIgnoresTheAnswer() {
        // After destroy the activity must not react to a success answer, so no launcher intent
        // appears.
        ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class).setup().destroy().get();
        answer(true, 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
