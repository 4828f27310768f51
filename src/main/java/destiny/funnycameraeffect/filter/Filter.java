package destiny.funnycameraeffect.filter;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * Base of the effects: each builds its GPUImage filter chain for an intensity from 0 to 1.
 */
public abstract class Filter {

    private final String mSku;
    private final int mIcon;
    private final boolean mAdjustable;

    public Filter(String sku, int icon, boolean adjustable) {
        mSku = sku;
        mIcon = icon;
        mAdjustable = adjustable;
    }

    public abstract GPUImageFilter getFilter(float intensity);

    public int getIcon() {
        return mIcon;
    }

    public boolean isAdjustable() {
        return mAdjustable;
    }

    // The order is fixed: the saved filter index points into it.
    public static List<Filter> getFilterList(Context context) {
        return Arrays.asList(new FilterStrong(), new FilterTitan(), new FilterUgly(), new FilterWitch());
    }
}
