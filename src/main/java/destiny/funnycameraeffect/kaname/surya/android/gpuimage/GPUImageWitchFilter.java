/*
 * Runs an identity contrast pass followed by one small outward bulge at (0.5, 0.4), both applied
 * in list order by the library's filter group. The setup matches the mouth filter except for a
 * smaller radius and a weaker scale.
 */
package destiny.funnycameraeffect.kaname.surya.android.gpuimage;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage3x3TextureSamplingFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageBulgeDistortionFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;

public class GPUImageWitchFilter extends GPUImageFilterGroup {

    public GPUImageWitchFilter() {
        super(createFilters());
    }

    private static List<GPUImageFilter> createFilters() {
        List<GPUImageFilter> newFeatures = new ArrayList<>(2);

        // Contrast
        GPUImageContrastFilter contrast = new GPUImageContrastFilter(1.0f); // 1.0 keeps the original contrast
        newFeatures.add(contrast);

        // Radius 0.2 with scale 0.3 gives a gentler bulge than the mouth filter's 0.35 and 0.9 at
        // the same point.
        GPUImageBulgeDistortionFilter witchFilter = new GPUImageBulgeDistortionFilter(0.20f, 0.30f, new PointF(0.5f, 0.4f));

        newFeatures.add(witchFilter);

        return newFeatures;
    }

    /**
     * Forwards size only to members that are 3x3 texture sampling filters.
     */
    public void setLineSize(final float size) {
        for (GPUImageFilter filter : getFilters()) {
            if (filter instanceof GPUImage3x3TextureSamplingFilter) {
                ((GPUImage3x3TextureSamplingFilter) filter).setLineSize(size);
            }
        }
    }

}
