/*
 * Builds a filter chain of unchanged contrast followed by four inward bulges, one centred on each
 * corner of the normalized image. GPUImageFilterGroup runs them in list order, each warping the
 * previous result. setLineSize forwards a size only to members that are 3x3 texture-sampling
 * filters.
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

public class GPUImageSquareFilter extends GPUImageFilterGroup {

    public GPUImageSquareFilter() {
        super(createFilters());
    }

    private static List<GPUImageFilter> createFilters() {
        // Capacity 5 matches the contrast filter plus the four bulges.
        List<GPUImageFilter> newFeatures = new ArrayList<>(5);

        // Contrast
        GPUImageContrastFilter contrast = new GPUImageContrastFilter(1.0f); // 1.0 keeps the original contrast
        newFeatures.add(contrast);

        GPUImageBulgeDistortionFilter distortion;

        // one pinching bulge at each corner
        distortion = new GPUImageBulgeDistortionFilter(0.5f, -0.24000001f, new PointF(0f, 0f));
        newFeatures.add(distortion);
        distortion = new GPUImageBulgeDistortionFilter(0.5f, -0.24000001f, new PointF(1f, 0f));
        newFeatures.add(distortion);
        distortion = new GPUImageBulgeDistortionFilter(0.5f, -0.24000001f, new PointF(0f, 1f));
        newFeatures.add(distortion);
        distortion = new GPUImageBulgeDistortionFilter(0.5f, -0.24000001f, new PointF(1f, 1f));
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
