/*
 * Builds a fixed filter chain that leaves contrast as it is and then warps the image with nine
 * inward bulges laid on a 3x3 grid. The constructor passes the list from createFilters to
 * GPUImageFilterGroup, which renders the members in list order, each taking the previous one's
 * output. So every bulge warps an image already warped by the bulges before it. setLineSize
 * forwards a size only to members that are 3x3 texture-sampling filters.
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

public class GPUImagePentagonFilter extends GPUImageFilterGroup {

    public GPUImagePentagonFilter() {
        super(createFilters());
    }

    private static List<GPUImageFilter> createFilters() {
        // Capacity 10 matches the one contrast filter plus the nine bulges added below.
        List<GPUImageFilter> newFeatures = new ArrayList<>(10);

        // Contrast
        GPUImageContrastFilter contrast = new GPUImageContrastFilter(1.0f); // 1.0 keeps the original contrast
        newFeatures.add(contrast);

        GPUImageBulgeDistortionFilter distortion;

        // 3x3 grid of pinching bulges
        distortion = new GPUImageBulgeDistortionFilter(0.25f, -0.28f, new PointF(0.15f, 0.15f));
        newFeatures.add(distortion);
        distortion = new GPUImageBulgeDistortionFilter(0.25f, -0.28f, new PointF(0.15f, 0.5f));
        newFeatures.add(distortion);
        distortion = new GPUImageBulgeDistortionFilter(0.25f, -0.28f, new PointF(0.15f, 0.85f));
        newFeatures.add(distortion);
        distortion = new GPUImageBulgeDistortionFilter(0.25f, -0.28f, new PointF(0.5f, 0.15f));
        newFeatures.add(distortion);
        distortion = new GPUImageBulgeDistortionFilter(0.25f, -0.28f, new PointF(0.5f, 0.5f));
        newFeatures.add(distortion);
        distortion = new GPUImageBulgeDistortionFilter(0.25f, -0.28f, new PointF(0.5f, 0.85f));
        newFeatures.add(distortion);
        distortion = new GPUImageBulgeDistortionFilter(0.25f, -0.28f, new PointF(0.85f, 0.15f));
        newFeatures.add(distortion);
        distortion = new GPUImageBulgeDistortionFilter(0.25f, -0.28f, new PointF(0.85f, 0.5f));
        newFeatures.add(distortion);
        distortion = new GPUImageBulgeDistortionFilter(0.25f, -0.28f, new PointF(0.85f, 0.85f));
        newFeatures.add(distortion);

        return newFeatures;
    }

    public void setLineSize(final float size) {
        // Each member's runtime type is checked, so members of other kinds are skipped without
        // error.
        for (GPUImageFilter filter : getFilters()) {
            if (filter instanceof GPUImage3x3TextureSamplingFilter) {
                ((GPUImage3x3TextureSamplingFilter) filter).setLineSize(size);
            }
        }
    }

}
