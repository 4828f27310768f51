/*
 * Builds a filter chain of a neutral contrast pass followed by four pinch distortions, one in each
 * quarter of the frame at (0.3 or 0.7, 0.3 or 0.7) in normalised coordinates. All four share
 * radius 0.2 and one scale, and the group applies them in the order added.
 */
package destiny.funnycameraeffect.filter;

import android.graphics.PointF;

import destiny.funnycameraeffect.R;
import destiny.funnycameraeffect.kaname.surya.android.gpuimage.GPUImagePinchDistortionFilter;

import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;

public class FilterUgly extends Filter {

    public static final String SKU = "ugly";

    public FilterUgly(){
        super(SKU, R.drawable.ic_filter_ugly, true);
    }

    @Override
    public GPUImageFilter getFilter(float intensity) {
        GPUImageFilterGroup filter = new GPUImageFilterGroup();
        // Contrast 1.0 leaves colours unchanged.
        GPUImageContrastFilter filterContrast = new GPUImageContrastFilter(1.0f);
        filter.addFilter(filterContrast);

        // Scales linearly with intensity, so 1 gives 0.6 and 0 gives 0; the same value goes to
        // every pinch.
        float scale = 0.6f * intensity;
        GPUImagePinchDistortionFilter filter1 = new GPUImagePinchDistortionFilter();
        filter1.setCenter(new PointF(0.3f, 0.3f));
        // Adjacent centres lie 0.4 apart, exactly twice this radius.
        filter1.setRadius(0.2f);
        filter1.setScale(scale); //拡大率
        filter.addFilter(filter1);

        filter1 = new GPUImagePinchDistortionFilter();
        filter1.setCenter(new PointF(0.7f, 0.3f));
        filter1.setRadius(0.2f);
        filter1.setScale(scale); //拡大率
        filter.addFilter(filter1);

        filter1 = new GPUImagePinchDistortionFilter();
        filter1.setCenter(new PointF(0.3f, 0.7f));
        filter1.setRadius(0.2f);
        filter1.setScale(scale); //拡大率
        filter.addFilter(filter1);

        filter1 = new GPUImagePinchDistortionFilter();
        filter1.setCenter(new PointF(0.7f, 0.7f));
        filter1.setRadius(0.2f);
        filter1.setScale(scale); //拡大率
        filter.addFilter(filter1);

        return filter;
    }

}
