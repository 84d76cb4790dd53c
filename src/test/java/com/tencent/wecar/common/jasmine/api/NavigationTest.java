/*
 * Drives the page framework inside a Robolectric MainActivity, whose root page is
 * OfflineDataFragment. The tests push small test pages, press back, deliver intents, add overlays
 * and recreate the activity, then check which page is current. Each action that posts work is
 * followed by settle, so the main looper runs that work before anything is asserted. The test
 * pages show their own class name in a TextView, which lets the binding test check a bound view by
 * its text.
 */
package com.tencent.wecar.common.jasmine.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.wecar.common.jasmine.annotation.Option;
import com.tencent.wecar.common.jasmine.annotation.ViewId;
import com.tencent.wecar.common.jasmine.mvp.SimpleView;
import com.tencent.wecar.common.jasmine.task.TaskHandler;
import com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataTestSupport;
import com.tencent.wecarnavi.MainActivity;
import com.tencent.wecarnavi.R;
import com.tencent.wecarnavi.naviui.fragment.offlinedata.OfflineDataFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Pages, back, stacks, intents, overlays and saved state of the jasmine framework in MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    public static class Page extends BaseFragment {
        @Override
        protected View onCreateFragmentContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView text = new TextView(container.getContext());
            text.setId(R.id.tv_tips);
            text.setText(getClass().getSimpleName());
            return text;
        }
    }

    public static class First extends Page {
    }

    public static class Second extends Page {
        @ViewId(id = R.id.tv_tips)
        TextView title;

        /**
         * Starts at 7. annotatedFieldsAreBoundAndReset sets it to 3 and expects 0 once the page
         * has been popped.
         */
        @Option
        int shown = 7;
    }

    public static class Third extends Page {
        Context early;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Captured during onCreate, so the back test can check that a context is already
            // available at that point.
            early = getContext();
        }
    }

    /**
     * Overlay presenter whose root view is an empty FrameLayout. The overlay test looks for that
     * exact view inside overlay_root.
     */
    public static class Dialog extends SimpleView {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new android.widget.FrameLayout(container.getContext());
        }
    }

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // Lets the offline-data IO work finish before MainActivity is built.
        OfflineDataTestSupport.awaitIo();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        settle();
    }

    /**
     * Runs the main-looper tasks that fall due within one simulated second.
     */
    private void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }

    private BaseFragment current() {
        return ((BaseActivity) activity).pageManager.getCurrentFragment();
    }

    private void show(Class<? extends BaseFragment> page) {
        // Asks the current page to open the given class. The hex values are passed as the request
        // code and animations, and nothing checks them.
        current().showFragment(new ActionOptions().setSourceFragmentClass(page).setRequestCode(0x7F060009)
                .setEnterAnim(0x7F06000C).setPopAnim(0x7F06000B));
        settle();
    }

    @Test
    public void pageIsShownAndBackReturnsThenFinishesAtTheRoot() {
        assertTrue(current() instanceof OfflineDataFragment);
        show(First.class);
        assertTrue(current() instanceof First);
        activity.onBackPressed();
        settle();
        assertTrue(current() instanceof OfflineDataFragment);
        // A second back at the root finishes the activity instead of popping further.
        activity.onBackPressed();
        settle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backFragmentReturnsToTheFirstMatchingPage() {
        show(First.class);
        show(Second.class);
        show(Third.class);
        assertNotNull(((Third) current()).early);
        // Returns past Third and Second to First. The single back that follows lands on the root,
        // which shows that neither of them is left on the stack.
        current().backFragment(First.class, null);
        settle();
        assertTrue(current() instanceof First);
        activity.onBackPressed();
        settle();
        assertTrue(current() instanceof OfflineDataFragment);
    }

    @Test
    public void intentOpensTheNamedPage() {
        // The extras name the page class and its arguments. newIntent hands the intent to the
        // running activity, which is expected to open Second.
        Intent intent = new Intent(activity, MainActivity.class)
                .putExtra("target_fragment_name", Second.class.getName())
                .putExtra("target_fragment_param", new Bundle());
        controller.newIntent(intent);
        settle();
        assertTrue(current() instanceof Second);
    }

    @Test
    public void overlayShowsOnThePageAndBackDismissesIt() {
        Dialog dialog = new Dialog();
        current().addOverlay(new OverlayOptions().setPresenter(dialog).setTheme(0x7F060001));
        settle();
        ViewGroup overlays = current().getView().findViewById(R.id.overlay_root);
        assertSame(dialog.getRootView(), overlays.getChildAt(0));
        // Back dismisses the overlay first, so the child count drops to 0 while the activity keeps
        // running.
        activity.onBackPressed();
        settle();
        assertEquals(0, overlays.getChildCount());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void recreateKeepsThePage() {
        show(First.class);
        controller.recreate();
        // recreate replaces the activity instance, so the field is read again before current()
        // uses it.
        activity = controller.get();
        settle();
        assertTrue(current() instanceof First);
    }

    @Test
    public void aNewerActivityStaysCurrentWhenAnOlderOneIsDestroyed() {
        MainActivity newer = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The newer activity is set up first, and destroying the older one afterwards must leave
        // the newer one current.
        controller.pause().stop().destroy();
        assertSame(newer, BaseApplication.getCurrentActivity());
    }

    @Test
    public void annotatedFieldsAreBoundAndReset() {
        show(Second.class);
        Second second = (Second) current();
        assertNotNull(second.title);
        assertEquals("Second", second.title.getText().toString());
        // After the pop the field is expected to be reset to 0, not restored to its initial 7.
        second.shown = 3;
        activity.onBackPressed();
        settle();
        assertEquals(0, second.shown);
    }

    @Test
    public void ioTasksRunOnTheIoThread() throws Exception {
        // A one-element array is used because the lambda can only capture effectively final
        // locals. The latch orders the IO thread's write before the test thread's read.
        String[] name = new String[1];
        CountDownLatch latch = new CountDownLatch(1);
        TaskHandler.getInstance().postIo(() -> {
            name[0] = Thread.currentThread().getName();
            latch.countDown();
        });
        assertTrue(latch.await(5, TimeUnit.SECONDS));
        assertEquals("TaskHandler-IO", name[0]);
    }
}
