/*
 * Chains an identity contrast pass with two identical pinching bulges, one on each side of centre
 * on the horizontal midline, so the picture is squeezed inward at two points. The library runs the
 * three members in list order, so the second bulge distorts the output the first one already
 * changed.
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

public class GPUImageNoseFilter extends GPUImageFilterGroup {

    public GPUImageNoseFilter() {
        super(createFilters());
    }

    private static List<GPUImageFilter> createFilters() {
        List<GPUImageFilter> mergedFeatures = new ArrayList<>(3);

        // Contrast
        GPUImageContrastFilter contrast = new GPUImageContrastFilter(1.0f); // 1.0 keeps the original contrast
        mergedFeatures.add(contrast);

        // A negative scale of -0.288 pulls pixels toward (0.25, 0.5) within radius 0.34, and the
        // twin below mirrors it at x = 0.75.
        GPUImageBulgeDistortionFilter distortion = new GPUImageBulgeDistortionFilter(0.34f, -0.28800002f, new PointF(0.25f, 0.50f));
        mergedFeatures.add(distortion);
        GPUImageBulgeDistortionFilter distortion2 = new GPUImageBulgeDistortionFilter(0.34f, -0.28800002f, new PointF(0.75f, 0.50f));
        mergedFeatures.add(distortion2);

        return mergedFeatures;
    }

    /**
     * Only members that are 3x3 texture sampling filters receive the new size.
     */
    public void setLineSize(final float size) {
        for (GPUImageFilter filter : getFilters()) {
            if (filter instanceof GPUImage3x3TextureSamplingFilter) {
                ((GPUImage3x3TextureSamplingFilter) filter).setLineSize(size);
            }
        }
    }

}
