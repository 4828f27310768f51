/*
 * Builds a GPUImage filter chain of a neutral contrast pass followed by seven bulge distortions,
 * each with radius 0.34 and all sharing one scale taken from the intensity. The group applies its
 * members in the order they are added, so each bulge works on the output of the one before.
 * Centres lie in normalised texture coordinates at 0.125, 0.5 and 0.875 along each axis.
 */
package destiny.funnycameraeffect.filter;

import android.graphics.PointF;

import destiny.funnycameraeffect.R;

import jp.co.cyberagent.android.gpuimage.GPUImageBulgeDistortionFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;

public class FilterStrong extends Filter {

    public static final String SKU = "strong";

    public FilterStrong(){
        super(SKU, R.drawable.ic_filter_strong, true);
    }

    @Override
    public GPUImageFilter getFilter(float intensity) {
        GPUImageFilterGroup filter = new GPUImageFilterGroup();
        // Contrast 1.0 is the library's neutral value, so this step leaves colours unchanged.
        GPUImageContrastFilter filterContrast = new GPUImageContrastFilter(1.0f);
        filter.addFilter(filterContrast);

        // Negative, so these bulges run opposite in sign to a plain magnification: intensity 1
        // gives -0.22 and intensity 0 gives 0.
        float scale = -0.22f * intensity;
        GPUImageBulgeDistortionFilter filter1 = new GPUImageBulgeDistortionFilter();
        filter1.setCenter(new PointF(128f / 1024f, 128f / 1024f));
        filter1.setRadius(0.34f);
        filter1.setScale(scale); //拡大率
        filter.addFilter(filter1);

        // Same centre as the previous bulge, so the distortion at (0.125, 0.125) is applied twice.
        filter1 = new GPUImageBulgeDistortionFilter();
        filter1.setCenter(new PointF(128f / 1024f, 128f / 1024f));
        filter1.setRadius(0.34f);
        filter1.setScale(scale); //拡大率
        filter.addFilter(filter1);

        filter1 = new GPUImageBulgeDistortionFilter();
        filter1.setCenter(new PointF(128f / 1024f, 512f / 1024f));
        filter1.setRadius(0.34f);
        filter1.setScale(scale); //拡大率
        filter.addFilter(filter1);

        filter1 = new GPUImageBulgeDistortionFilter();
        filter1.setCenter(new PointF(512f / 1024f, 512f / 1024f));
        filter1.setRadius(0.34f);
        filter1.setScale(scale); //拡大率
        filter.addFilter(filter1);

        filter1 = new GPUImageBulgeDistortionFilter();
        // 1024f*7/8/1024f evaluates to 0.875, which puts this centre near the right edge.
        filter1.setCenter(new PointF(1024f*7/8/1024f, 128f / 1024f));
        filter1.setRadius(0.34f);
        filter1.setScale(scale); //拡大率
        filter.addFilter(filter1);

        filter1 = new GPUImageBulgeDistortionFilter();
        filter1.setCenter(new PointF(1024f*7/8/1024f, 128f / 1024f));
        filter1.setRadius(0.34f);
        filter1.setScale(scale); //拡大率
        filter.addFilter(filter1);

        filter1 = new GPUImageBulgeDistortionFilter();
        filter1.setCenter(new PointF(1024f*7/8/1024f, 512f / 1024f));
        filter1.setRadius(0.34f);
        filter1.setScale(scale); //拡大率
        filter.addFilter(filter1);

        return filter;
    }
}
