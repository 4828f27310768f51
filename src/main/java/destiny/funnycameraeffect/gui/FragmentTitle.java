package destiny.funnycameraeffect.gui;

import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * タイトル画面用
 *
 */
public class FragmentTitle extends Fragment implements View.OnClickListener {
    public static final String FRAGMENT_TAG = FragmentTitle.class.getSimpleName();
    public static final int REQUEST_EDIT = 1;

    private ViewPager mViewPager;
    private View[] mIndicators;

    private View mBtnExported;

    /**
     * The handler binds to the looper of the thread that creates the fragment.
     */
    private Handler mHandler = new Handler();
    private Runnable mPagerTask = new PagerTask();

    @Override
    public void onClick(View v) {

    }


    // Advances the pager to the next page every 4 seconds, wrapping around
    class PagerTask implements Runnable {
        @Override
        public void run() {
            int next = mViewPager.getCurrentItem() + 1;
            // Wraps to the first page; the indicator count must equal the pager's page count.
            if (next >= mIndicators.length) next = 0;
            mViewPager.setCurrentItem(next, true);
            // Reposts itself, so it keeps running until removed from mHandler.
            mHandler.postDelayed(mPagerTask, 4000);
        }
    }


}
