/*
 * Builds a filter chain of unchanged contrast followed by seven inward bulges of radius 0.34.
 * GPUImageFilterGroup runs them in list order, so each bulge warps the previous output. Centres
 * lie only at x 0.125, 0.5 and 0.875 and never above y 0.5, and two of the centres appear twice.
 * setLineSize forwards a size only to members that are 3x3 texture-sampling filters.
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

public class GPUImageStrongFilter extends GPUImageFilterGroup {

    public GPUImageStrongFilter() {
        super(createFilters());
    }

    private static List<GPUImageFilter> createFilters() {
        // Capacity 8 equals the one contrast filter plus the seven bulges.
        List<GPUImageFilter> newFeatures = new ArrayList<>(8);

        // Contrast
        GPUImageContrastFilter contrast = new GPUImageContrastFilter(1.0f); // 1.0 keeps the original contrast
        newFeatures.add(contrast);

        GPUImageBulgeDistortionFilter distortion;

        // This entry and the next share the centre (0.125, 0.125), so that spot is pinched twice
        // in a row, the second pass acting on an image the first has already pulled in.
        distortion = new GPUImageBulgeDistortionFilter(0.34f, -0.264f, new PointF(0.125f, 0.125f));
        newFeatures.add(distortion);
        distortion = new GPUImageBulgeDistortionFilter(0.34f, -0.264f, new PointF(0.125f, 0.125f));
        newFeatures.add(distortion);
        distortion = new GPUImageBulgeDistortionFilter(0.34f, -0.264f, new PointF(0.125f, 0.5f));
        newFeatures.add(distortion);
        distortion = new GPUImageBulgeDistortionFilter(0.34f, -0.264f, new PointF(0.5f, 0.5f));
        newFeatures.add(distortion);
        distortion = new GPUImageBulgeDistortionFilter(0.34f, -0.264f, new PointF(0.875f, 0.125f));
        newFeatures.add(distortion);
        // Repeats the previous centre (0.875, 0.125), doubling the pinch there as at (0.125,
        // 0.125).
        distortion = new GPUImageBulgeDistortionFilter(0.34f, -0.264f, new PointF(0.875f, 0.125f));
        newFeatures.add(distortion);
        distortion = new GPUImageBulgeDistortionFilter(0.34f, -0.264f, new PointF(0.875f, 0.5f));
        newFeatures.add(distortion);

        return newFeatures;
    }

    public void setLineSize(final float size) {
        for (GPUImageFilter filter : getFilters()) {
            if (filter instanceof GPUImage3x3TextureSamplingFilter) {
                ((GPUImage3x3TextureSamplingFilter) filter).setLineSize(size);
            }
        }
    }

}
