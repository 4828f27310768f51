/*
 * Builds a filter chain of a neutral contrast pass followed by one swirl centred a little above
 * the middle of the frame, at (0.5, 0.4).
 */
package destiny.funnycameraeffect.filter;

import android.graphics.PointF;

import destiny.funnycameraeffect.R;

import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageSwirlFilter;

public class FilterWitch extends Filter {

    public static final String SKU = "witch";

    public FilterWitch(){
        super(SKU, R.drawable.ic_filter_witch, true);
    }

    @Override
    public GPUImageFilter getFilter(float intensity) {
        GPUImageFilterGroup filter = new GPUImageFilterGroup();
        GPUImageContrastFilter filterContrast = new GPUImageContrastFilter(1.0f);
        filter.addFilter(filterContrast);

        // Intensity drives the swirl's radius, not its angle: 1 gives 0.2 and 0 gives 0, while the
        // angle stays fixed at 0.2.
        float radius = 0.2f * intensity;
        GPUImageSwirlFilter filter1 = new GPUImageSwirlFilter();
        filter1.setCenter(new PointF(0.5f, 0.4f));
        filter1.setAngle(0.2f);
        filter1.setRadius(radius);
        filter.addFilter(filter1);

        return filter;
    }

}
