/*
 * Builds MainActivity under Robolectric as a launcher start would, from a command-line main that
 * runs the nested test class through JUnitCore. The test alternates between the app's IO task
 * queue and the main looper until the offline-data list has an adapter. It then gathers the
 * visible texts depth-first and renders the decor view into a PNG. main turns the JUnit result
 * into the process exit code.
 */
package com.tencent.wecarnavi.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.tencent.wecar.common.jasmine.task.TaskHandler;
import com.tencent.wecarnavi.MainActivity;
import com.tencent.wecarnavi.R;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app under Robolectric as the launcher does (the manifest's link service bound as
 * Android would), waits until the offline-data list is on screen, prints the texts shown and
 * writes a screenshot to target/app-start.png.
 */
public class AppStarter {

    /**
     * Exits with 0 only if the run had no failures, so a calling script can test the exit code.
     * Each failure's trace goes to stderr first.
     */
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Start.class);
        for (org.junit.runner.notification.Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * The class is nested and public so JUnitCore can run it. NATIVE graphics mode makes draw()
     * produce real pixels, and the qualifiers fix a 960 by 600 dp landscape screen.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w960dp-h600dp-land")
    public static class Start {
        @Test
        public void start() throws Exception {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            Activity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
            ExpandableListView list = null;
            // Each round waits up to 1 s for a marker task on the IO queue, then advances the main
            // looper by 100 ms. The await result is ignored, so a timeout just starts the next
            // round. At most 100 rounds cap the wait at roughly 110 s.
            for (int i = 0; i < 100 && (list == null || list.getExpandableListAdapter() == null); i++) {
                CountDownLatch ioDone = new CountDownLatch(1);
                TaskHandler.getInstance().postIo(ioDone::countDown);
                ioDone.await(1, TimeUnit.SECONDS);
                shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
                list = activity.findViewById(R.id.exlist_download_manager);
            }
            // The loop can also end by running out of rounds, so the condition is checked again
            // here.
            if (list == null || list.getExpandableListAdapter() == null) {
                throw new AssertionError("the offline-data list was not shown");
            }
            // One more second of main-looper time lets work posted after the list appeared run
            // before texts and pixels are read.
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            View root = activity.getWindow().getDecorView();
            List<String> texts = new ArrayList<String>();
            collectTexts(root, texts);
            System.out.println("Screen texts:");
            for (String text : texts) {
                System.out.println("  " + text);
            }
            // The bitmap takes the decor view's laid-out size. A zero width or height makes
            // createBitmap throw. At density 1, 960 by 600 pixels at 4 bytes each needs 2,304,000
            // bytes.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory. If target does not exist, the
            // FileOutputStream constructor throws FileNotFoundException.
            File out = new File("target/app-start.png");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                // PNG is lossless, so the quality argument of 100 has no effect here.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("Screenshot: " + out.getAbsolutePath());
        }

        /**
         * Pre-order walk in child-index order. isShown is false when the view or any ancestor is
         * not visible, so a hidden subtree is skipped whole. TextViews with empty text add
         * nothing.
         */
        private static void collectTexts(View view, List<String> texts) {
            if (!view.isShown()) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    collectTexts(group.getChildAt(i), texts);
                }
            }
        }
    }
}
