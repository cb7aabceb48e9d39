/*
 * Renders the theme screen outside any test suite: main runs one JUnit test through the
 * Robolectric runner, which builds the activity, prints its title, gallery count, dot count and
 * selection, and apply label, then draws the window into a bitmap. Running it through JUnitCore is
 * what gives the test its Robolectric environment; calling the method directly would have none.
 */
package com.tencent.qqlauncher.theme.mac;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.junit.runner.Result;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: opens ThemeActivity from its launcher intent under Robolectric (the Android host
 * here), with no launcher app installed, prints what the screen holds and writes a PNG of it to
 * target/theme-activity.png. Run with `mvn -B -q test-compile exec:exec`; not a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemeStart {

    public static void main(String[] args) {
        // Failures print only their stack traces, and the exit code is 1 when any test failed.
        Result result = JUnitCore.runClasses(ThemeStart.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Robolectric leaves a non-daemon thread running, so the JVM is ended here.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The activity class is read from the package's launch intent, so this opens whatever
        // activity the manifest marks as the launcher entry.
        Class<? extends Activity> start = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(start, launch).setup().get();

        ViewGroup navigation = activity.findViewById(R.id.theme_navigation);
        // It stays -1 when no dot is selected, and if more than one were selected the last one
        // found is printed.
        int selected = -1;
        for (int i = 0; i < navigation.getChildCount(); i++) {
            if (navigation.getChildAt(i).isSelected()) {
                selected = i;
            }
        }
        System.out.println("title: " + ((TextView) activity.findViewById(R.id.theme_title)).getText());
        System.out.println("previews in the gallery: " + ((Gallery) activity.findViewById(R.id.theme_gallery)).getCount());
        System.out.println("navigation dots: " + navigation.getChildCount() + ", selected: " + selected);
        System.out.println("apply button: " + ((TextView) activity.findViewById(R.id.theme_apply)).getText());

        // The decor view already has its size from setup's layout pass, and native graphics mode
        // makes draw produce real pixels in the ARGB bitmap.
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/theme-activity.png");
        // FileOutputStream throws if the target directory does not exist; PNG is lossless, so the
        // quality value 100 is ignored.
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png.getPath());
    }
}
