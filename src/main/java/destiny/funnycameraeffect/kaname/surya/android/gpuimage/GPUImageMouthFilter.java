/*
 * Builds a two-stage filter group for the mouth effect: a contrast pass that leaves colours as
 * they are, then one bulge distortion that swells a round area at (0.5, 0.4). The library's filter
 * group runs the members in list order, and each one reads the previous one's output.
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

public class GPUImageMouthFilter extends GPUImageFilterGroup {

    public GPUImageMouthFilter() {
        super(createFilters());
    }

    private static List<GPUImageFilter> createFilters() {
        List<GPUImageFilter> mergedFeatures = new ArrayList<>(2);

        // Contrast
        GPUImageContrastFilter contrast = new GPUImageContrastFilter(1.0f); // 1.0 keeps the original contrast
        mergedFeatures.add(contrast);

        // Radius 0.35 with a positive scale of 0.9 pushes pixels outward around (0.5, 0.4), in 0–1
        // texture coordinates.
        GPUImageBulgeDistortionFilter mouthFilter = new GPUImageBulgeDistortionFilter(0.35f, 0.90000004f, new PointF(0.5f, 0.4f));
        mergedFeatures.add(mouthFilter);

        return mergedFeatures;
    }

    /**
     * Passes size to each member that is a 3x3 texture sampling filter and skips every other
     * member.
     */
    public void setLineSize(final float size) {
        for (GPUImageFilter filter : getFilters()) {
            if (filter instanceof GPUImage3x3TextureSamplingFilter) {
                ((GPUImage3x3TextureSamplingFilter) filter).setLineSize(size);
            }
        }
    }

}
