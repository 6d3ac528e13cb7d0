/*
 * The app's start (README): starts the backend stand-in, launches the manifest's launcher activity
 * under Robolectric, leaves a screenshot of the screen it shows in target/start/screen.png and
 * prints which screen is in front. Not a test: run it with
 * mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
package co.ixnotor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import co.ixnotor.stub.backend.BackendStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric runs this class on the JVM with a simulated Android framework. NATIVE graphics makes
 * drawing produce real pixels. The qualifiers fix a 360x640 dp screen at xhdpi (density 2), so the
 * screenshot is 720x1280 pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        // Started before the activity, so any request the first screen makes while it is created
        // gets an answer.
        BackendStub.start();
        Context context = RuntimeEnvironment.getApplication();
        // Reads the manifest's MAIN/LAUNCHER entry instead of naming a class; with no launcher
        // entry this is null and the next line throws.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // setup() drives create, start, resume and makes the window visible; idling the main
        // looper then runs the messages those steps posted.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        View decor = activity.getWindow().getDecorView();
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = context.getResources().getDisplayMetrics().heightPixels;
        // Measuring and laying out the decor at exactly the display size gives it the same size as
        // the bitmap it is drawn into.
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/start/screen.png");
        // mkdirs creates target/start if it is missing. PNG is lossless, so the quality value 100
        // has no effect.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        // Prints the launched activity's class and the file's absolute path. Nothing is asserted,
        // so the run passes whenever no exception is thrown.
        System.out.println("Screen in front: " + activity.getClass().getName()
                + " (screenshot: " + out.getAbsolutePath() + ")");
    }
}
