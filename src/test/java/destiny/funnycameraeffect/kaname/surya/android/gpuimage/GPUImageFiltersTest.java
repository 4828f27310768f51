/*
 * Runs the GL setup of the custom GPUImage filters under Robolectric, counts the uniform updates
 * each filter queues, and checks that the six-eyes filter validates its direction. pending reads
 * the private mRunOnDraw list through GPUImageFilter.class, where that field is declared, rather
 * than through the subclass.
 */
package destiny.funnycameraeffect.kaname.surya.android.gpuimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GPUImageFiltersTest {

    // GPUImage queues a filter's uniform updates and runs them at its next draw.
    private static int pending(GPUImageFilter filter) throws ReflectiveOperationException {
        Field field = GPUImageFilter.class.getDeclaredField("mRunOnDraw");
        field.setAccessible(true);
        return ((List<?>) field.get(filter)).size();
    }

    @Test
    public void filtersSetUpOnGlAndPushTheirStoredValues() throws Exception {
        // Each of the eight groups must have a public setLineSize(float), or else getMethod throws
        // NoSuchMethodException and the test fails.
        for (GPUImageFilterGroup group : Arrays.asList(new GPUImageMouthFilter(), new GPUImageNoseFilter(),
                new GPUImagePentagonFilter(), new GPUImageSquareFilter(), new GPUImageStrongFilter(),
                new GPUImageTiTanFilter(), new GPUImageUglyFilter(), new GPUImageWitchFilter())) {
            // Initialising the group must also initialise each member filter, which the loop below
            // asserts.
            group.init();
            // No group holds a 3x3 sampling pass, so a line size has nothing to reach.
            group.getClass().getMethod("setLineSize", float.class).invoke(group, 2f);
            for (GPUImageFilter filter : group.getFilters()) {
                assertTrue(filter.isInitialized());
            }
        }
        // Radius, scale and centre once initialised, then the aspect ratio once the size is known.
        GPUImagePinchDistortionFilter pinch = new GPUImagePinchDistortionFilter();
        pinch.init();
        assertEquals(3, pending(pinch));
        // The size 720x1280 gives an aspect ratio of 1280 / 720, about 1.778, queued as the fourth
        // update.
        pinch.onOutputSizeChanged(720, 1280);
        assertEquals(4, pending(pinch));
        GPUImageStretchDistortionFilter stretch = new GPUImageStretchDistortionFilter();
        stretch.init();
        stretch.onOutputSizeChanged(720, 1280);
        // The stretch filter holds two queued updates once it has been both initialised and sized.
        assertEquals(2, pending(stretch));
        GPUImageSixEyesFilter sixEyes = new GPUImageSixEyesFilter();
        sixEyes.init();
        // The six-eyes filter queues two updates from init alone, with no output size set.
        assertEquals(2, pending(sixEyes));
    }

    @Test
    public void sixEyesTakesOnlyHorizontalOrVerticalDirections() {
        GPUImageSixEyesFilter filter = new GPUImageSixEyesFilter();
        // A direction of 3 is rejected with IllegalArgumentException, while the two named
        // constants are accepted without throwing.
        assertThrows(IllegalArgumentException.class, () -> filter.setDirection(3));
        filter.setDirection(GPUImageSixEyesFilter.DIRECTION_VERTICAL);
        filter.setDirection(GPUImageSixEyesFilter.DIRECTION_HORIZONTAL);
    }
}
