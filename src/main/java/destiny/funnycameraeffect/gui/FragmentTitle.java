/*
 * Title screen that pages through one icon per filter, with a row of indicator views marking the
 * current page. While the fragment is resumed, a Handler-posted task moves the pager on a timer,
 * and onPause cancels it. The page-change listener keeps exactly one indicator selected, whichever
 * way the page changed. The button swaps this fragment for the post view and records the swap on
 * the back stack.
 */
package destiny.funnycameraeffect.gui;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import destiny.funnycameraeffect.R;
import destiny.funnycameraeffect.filter.Filter;

import java.util.List;

/**
 * タイトル画面用
 *
 */
public class FragmentTitle extends Fragment implements View.OnClickListener {
    public static final String FRAGMENT_TAG = FragmentTitle.class.getSimpleName();
    public static final int REQUEST_EDIT = 1;

    private ViewPager mViewPager;
    /**
     * Holds one view per filter, in list order; PagerTask uses its length as the page count.
     */
    private View[] mIndicators;

    private View mBtnExported;

    /**
     * Created with the fragment, so posted tasks run on the thread that built it, normally the
     * main thread.
     */
    private Handler mHandler = new Handler();
    private Runnable mPagerTask = new PagerTask();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_title, container, false);
        // Final so the anonymous adapter below can read it.
        final List<Filter> filters = Filter.getFilterList(getActivity());

        // One indicator per page; the first page shows first.
        ViewGroup indicators = (ViewGroup) root.findViewById(R.id.indicators);
        mIndicators = new View[filters.size()];
        for (int i = 0; i < mIndicators.length; i++) {
            mIndicators[i] = inflater.inflate(R.layout.indicator, indicators, false);
            mIndicators[i].setSelected(i == 0);
            indicators.addView(mIndicators[i]);
        }

        mViewPager = (ViewPager) root.findViewById(R.id.pager);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return filters.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its own ImageView, because instantiateItem returns the
                // view it added.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView page = new ImageView(container.getContext());
                page.setImageResource(filters.get(position).getIcon());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < mIndicators.length; i++) {
                    // Runs both for swipes and for the setCurrentItem calls made by PagerTask.
                    mIndicators[i].setSelected(i == position);
                }
            }
        });

        mBtnExported = root.findViewById(R.id.btnExported);
        mBtnExported.setOnClickListener(this);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first advance comes four seconds after each resume; onPause removes it so the chain
        // does not run while paused.
        mHandler.postDelayed(mPagerTask, 4000);
    }

    @Override
    public void onPause() {
        super.onPause();
        mHandler.removeCallbacks(mPagerTask);
    }

    @Override
    public void onClick(View v) {
        // Because of addToBackStack, pressing back returns to this title fragment.
        getFragmentManager().beginTransaction()
                .replace(R.id.container, new FragmentPostView(), FragmentPostView.FRAGMENT_TAG)
                .addToBackStack(null).commit();
    }


    // Advances the pager to the next page every 4 seconds, wrapping around
    class PagerTask implements Runnable {
        @Override
        public void run() {
            // Example with three filters: on page 2, next is 3, which resets to 0.
            int next = mViewPager.getCurrentItem() + 1;
            if (next >= mIndicators.length) next = 0;
            mViewPager.setCurrentItem(next, true);
            // Re-posting itself keeps the cycle going until onPause removes the pending callback.
            mHandler.postDelayed(mPagerTask, 4000);
        }
    }


}
