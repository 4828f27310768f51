/*
 * Pairs an identity contrast pass with the project's stretch distortion centred slightly off
 * middle at (0.45, 0.45), so the area around that point is magnified while pixels far from it stay
 * put. The library runs the two members in list order.
 */
package destiny.funnycameraeffect.kaname.surya.android.gpuimage;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage3x3TextureSamplingFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;

public class GPUImageTiTanFilter extends GPUImageFilterGroup {

    public GPUImageTiTanFilter() {
        super(createFilters());
    }

    private static List<GPUImageFilter> createFilters() {
        List<GPUImageFilter> newFeatures = new ArrayList<>(2);

        // Contrast
        GPUImageContrastFilter contrast = new GPUImageContrastFilter(1.0f); // 1.0 keeps the original contrast
        newFeatures.add(contrast);

        // Moving the centre 0.05 off middle on both axes shifts the magnified area by the same
        // amount.
        GPUImageStretchDistortionFilter distortion = new GPUImageStretchDistortionFilter(new PointF(0.45000002f, 0.45000002f));
        newFeatures.add(distortion);

        return newFeatures;
    }

    /**
     * Forwards size to members that are 3x3 texture sampling filters. The stretch pass is not one,
     * since its class extends GPUImageFilter directly.
     */
    public void setLineSize(final float size) {
        for (GPUImageFilter filter : getFilters()) {
            if (filter instanceof GPUImage3x3TextureSamplingFilter) {
                ((GPUImage3x3TextureSamplingFilter) filter).setLineSize(size);
            }
        }
    }

}
