/*
 * Checks the four effects from Filter.getFilterList by turning each effect's filter group into
 * strings and comparing them with the chains expected at intensity 0.5. The field helper reads a
 * private field by reflection and is reused by AppTest. chain uses it to pull a fixed set of
 * setting names off each filter in the group and skips any name a filter lacks.
 */
package destiny.funnycameraeffect.filter;

import static org.junit.Assert.assertEquals;

import android.graphics.PointF;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;

import org.junit.Test;

public class FilterTest {

    // GPUImage keeps a filter's settings in private fields until it pushes them to the shader.
    public static Object field(Object object, String name) throws ReflectiveOperationException {
        // getDeclaredField looks only at the object's own class, not its superclasses, so a
        // setting declared in a parent class throws NoSuchFieldException.
        Field field = object.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(object);
    }

    // Each filter of an effect's chain as its class and its settings: centre, radius, scale or angle.
    private static List<String> chain(Filter effect, float intensity) throws ReflectiveOperationException {
        List<String> chain = new ArrayList<>();
        // The cast expects every effect to return a GPUImageFilterGroup; any other filter type
        // would throw ClassCastException.
        for (GPUImageFilter filter : ((GPUImageFilterGroup) effect.getFilter(intensity)).getFilters()) {
            StringBuilder text = new StringBuilder(filter.getClass().getSimpleName());
            // The order of these names fixes the order of the numbers in each string; a bulge, for
            // example, prints its centre, then radius, then scale.
            for (String name : new String[] {"mContrast", "mCenter", "mRadius", "mScale", "mAngle"}) {
                try {
                    Object value = field(filter, name);
                    // %.3f under Locale.ROOT always prints a dot as the decimal mark, so 0.34f
                    // becomes "0.340" whatever the default locale is.
                    text.append(value instanceof PointF
                            ? String.format(Locale.ROOT, " %.3f,%.3f", ((PointF) value).x, ((PointF) value).y)
                            : String.format(Locale.ROOT, " %.3f", value));
                } catch (NoSuchFieldException e) {
                    // this filter has no such setting
                }
            }
            chain.add(text.toString());
        }
        return chain;
    }

    @Test
    public void listsTheFourEffectsWhoseChainsScaleWithIntensity() throws Exception {
        // Passing null is fine because getFilterList builds its list without touching the context.
        List<Filter> effects = Filter.getFilterList(null);
        assertEquals(4, effects.size());
        // Every chain starts with a contrast pass, which reads 1.000 at this intensity.
        String contrast = "GPUImageContrastFilter 1.000";
        String bulge = "GPUImageBulgeDistortionFilter %s 0.340 -0.110";
        assertEquals(Arrays.asList(contrast,
                String.format(bulge, "0.125,0.125"), String.format(bulge, "0.125,0.125"),
                String.format(bulge, "0.125,0.500"), String.format(bulge, "0.500,0.500"),
                String.format(bulge, "0.875,0.125"), String.format(bulge, "0.875,0.125"),
                String.format(bulge, "0.875,0.500")), chain(effects.get(0), 0.5f));
        // The stretch filter matches only mCenter among the names, so its string holds just one
        // point.
        assertEquals(Arrays.asList(contrast, "GPUImageStretchDistortionFilter 0.450,0.450"),
                chain(effects.get(1), 0.5f));
        // AppTest finds a scale of 0.6 for this same effect at intensity 1, twice the 0.300
        // expected here.
        String pinch = "GPUImagePinchDistortionFilter %s 0.200 0.300";
        assertEquals(Arrays.asList(contrast,
                String.format(pinch, "0.300,0.300"), String.format(pinch, "0.700,0.300"),
                String.format(pinch, "0.300,0.700"), String.format(pinch, "0.700,0.700")),
                chain(effects.get(2), 0.5f));
        // The swirl prints its centre and then two of the later names; mContrast and the missing
        // name are skipped.
        assertEquals(Arrays.asList(contrast, "GPUImageSwirlFilter 0.500,0.400 0.100 0.200"),
                chain(effects.get(3), 0.5f));
    }
}
