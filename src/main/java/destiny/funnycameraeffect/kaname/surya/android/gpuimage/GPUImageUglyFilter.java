/*
 * Builds a filter chain of unchanged contrast followed by four GPUImagePinchDistortionFilter
 * instances from this package. GPUImageFilterGroup runs them in list order, so each acts on the
 * previous output. The pinch centres form a square that is symmetric about the image centre.
 * setLineSize forwards a size only to members that are 3x3 texture-sampling filters.
 */
package destiny.funnycameraeffect.kaname.surya.android.gpuimage;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage3x3TextureSamplingFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;

public class GPUImageUglyFilter extends GPUImageFilterGroup {

    public GPUImageUglyFilter() {
        super(createFilters());
    }

    private static List<GPUImageFilter> createFilters() {
        // Capacity 5 matches the contrast filter plus the four pinch filters.
        List<GPUImageFilter> newFeatures = new ArrayList<>(5);

        // Contrast
        GPUImageContrastFilter contrast = new GPUImageContrastFilter(1.0f); // 1.0 keeps the original contrast
        newFeatures.add(contrast);

        GPUImagePinchDistortionFilter pinchDistortion;

        // All four share the same first two arguments and differ only in centre, each set 0.2 in
        // from the middle on both axes, at 0.3 and 0.7.
        pinchDistortion = new GPUImagePinchDistortionFilter(0.2f, 0.84000003f, new PointF(0.3f, 0.3f));
        newFeatures.add(pinchDistortion);
        pinchDistortion = new GPUImagePinchDistortionFilter(0.2f, 0.84000003f, new PointF(0.7f, 0.3f));
        newFeatures.add(pinchDistortion);
        pinchDistortion = new GPUImagePinchDistortionFilter(0.2f, 0.84000003f, new PointF(0.3f, 0.7f));
        newFeatures.add(pinchDistortion);
        pinchDistortion = new GPUImagePinchDistortionFilter(0.2f, 0.84000003f, new PointF(0.7f, 0.7f));
        newFeatures.add(pinchDistortion);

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
