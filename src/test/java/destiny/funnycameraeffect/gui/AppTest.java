/*
 * Drives the launched camera activity under Robolectric and covers four things: the title fragment
 * on start, the auto-advancing pager carousel, the button that opens the picture fragment, and
 * that fragment passing a saved picture and a saved effect index to GPUImage. Each test starts
 * from StartApp.launch. Time moves only when a test idles the main looper's shadow, so timed UI
 * changes happen exactly at the points the test picks. Private fragment and GPUImage state is read
 * through FilterTest.field.
 */
package destiny.funnycameraeffect.gui;

import static android.os.Looper.getMainLooper;
import static destiny.funnycameraeffect.filter.FilterTest.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;

import destiny.funnycameraeffect.R;
import destiny.funnycameraeffect.StartApp;
import destiny.funnycameraeffect.kaname.surya.android.gpuimage.GPUImagePinchDistortionFilter;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest {

    @Test
    public void launchShowsTheTitle() {
        ActivityCamera41 activity = StartApp.launch().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(FragmentTitle.FRAGMENT_TAG).isVisible());
    }

    @Test
    public void carouselMovesEveryFourSecondsWrapsAndStopsWhenPaused() {
        ActivityController<ActivityCamera41> controller = StartApp.launch();
        ViewPager pager = (ViewPager) controller.get().findViewById(R.id.pager);
        ViewGroup indicators = (ViewGroup) controller.get().findViewById(R.id.indicators);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, indicators.getChildCount());
        // The carousel visits pages 0, 1, 2 and 3 and then wraps to 0; at each step the indicator
        // child whose index matches the page must be the only one selected.
        for (int page : new int[] {0, 1, 2, 3, 0}) {
            assertEquals(page, pager.getCurrentItem());
            for (int i = 0; i < 4; i++) {
                assertEquals(i == page, indicators.getChildAt(i).isSelected());
            }
            // Three seconds is not enough to move the page; the next 1000 ms completes four
            // seconds and advances it.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
            assertEquals(page, pager.getCurrentItem());
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        }
        // The last 1000 ms step of the loop moved the pager from 0 to 1. Eight seconds after
        // pausing, two full periods, it must still be on 1.
        controller.pause();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void exportedButtonOpensThePictureScreen() {
        ActivityCamera41 activity = StartApp.launch().get();
        activity.findViewById(R.id.btnExported).performClick();
        // idle() runs whatever the click posted to the main looper, so the screen change has
        // finished before the visibility check.
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(FragmentPostView.FRAGMENT_TAG).isVisible());
    }

    @Test
    public void pictureScreenShowsThePictureAndHandsItWithTheSavedEffectToGpuImage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A 40x30 PNG in the app's private files is enough for the picture screen to produce a
        // drawable.
        try (OutputStream out = new FileOutputStream(context.getFileStreamPath("image_file_"))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // commit() writes synchronously, so the index is stored before launch; 2 selects the third
        // entry of getFilterList.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("filter_index", 2).commit();
        ActivityCamera41 activity = StartApp.launch().get();
        activity.findViewById(R.id.btnExported).performClick();
        shadowOf(getMainLooper()).idle();

        assertNotNull(((ImageView) activity.findViewById(R.id.imageView)).getDrawable());
        // getDeclaredField finds only fields declared on the object's own class, so mGpuImage and
        // mFilter must be declared on these exact classes.
        GPUImage gpuImage = (GPUImage) field(
                activity.getSupportFragmentManager().findFragmentByTag(FragmentPostView.FRAGMENT_TAG), "mGpuImage");
        // The third effect, FilterUgly, at intensity 1: pinches of scale 0.6.
        List<GPUImageFilter> filters = ((GPUImageFilterGroup) field(gpuImage, "mFilter")).getFilters();
        // Index 0 holds the contrast pass, so the first pinch sits at index 1.
        assertTrue(filters.get(1) instanceof GPUImagePinchDistortionFilter);
        assertEquals(0.6f, field(filters.get(1), "mScale"));
        // GPUImage decodes the picture in the background, then takes it on the main thread.
        for (int i = 0; i < 100 && field(gpuImage, "mCurrentBitmap") == null; i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
        }
        // This fails if the picture never arrived within those polls.
        assertNotNull(field(gpuImage, "mCurrentBitmap"));
    }
}
