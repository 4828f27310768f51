/*
 * Builds a filter chain of a neutral contrast pass followed by one stretch distortion whose centre
 * moves with the intensity.
 */
package destiny.funnycameraeffect.filter;

import android.graphics.PointF;

import destiny.funnycameraeffect.R;
import destiny.funnycameraeffect.kaname.surya.android.gpuimage.GPUImageStretchDistortionFilter;

import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;

public class FilterTitan extends Filter {

    public static final String SKU = "titan";

    public FilterTitan(){
        super(SKU, R.drawable.ic_filter_titan, true);
    }

    @Override
    public GPUImageFilter getFilter(float intensity) {
        GPUImageFilterGroup filter = new GPUImageFilterGroup();
        // Contrast 1.0 leaves colours unchanged.
        GPUImageContrastFilter filterContrast = new GPUImageContrastFilter(1.0f);
        filter.addFilter(filterContrast);

        // The value feeds both centre coordinates, not a scale: intensity 0 puts the centre at
        // (0.4, 0.4) and intensity 1 at (0.5, 0.5).
        float scale = 0.4f + 0.1f * intensity;
        GPUImageStretchDistortionFilter filter1 = new GPUImageStretchDistortionFilter();
        filter1.setCenter(new PointF(scale, scale));
        filter.addFilter(filter1);

        return filter;
    }
}
