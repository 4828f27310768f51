/*
 * Shows an image saved in the app's private file "image_file_" in an ImageView and through
 * GPUImage on the layout's GL surface view, applying the filter whose index is stored in
 * preferences. onCreateView inflates the layout and finds the ImageView before initViews runs,
 * because initViews uses it. If loading runs out of memory, the screen is left by pressing back.
 */
package destiny.funnycameraeffect.gui;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import destiny.funnycameraeffect.Pref;
import destiny.funnycameraeffect.R;
import destiny.funnycameraeffect.filter.Filter;
import destiny.funnycameraeffect.util.ProgressDialogUtil;

import java.io.File;

import jp.co.cyberagent.android.gpuimage.GPUImage;

/**
 * 画像編集用
 *
 */
public class FragmentPostView extends Fragment implements View.OnClickListener {
    public static final String FRAGMENT_TAG = FragmentPostView.class.getSimpleName();

    private ImageView mImageView;
    private GPUImage mGpuImage;
    private File mFile;
    boolean mSavedFlag = false;
    private ProgressDialogUtil mProgress = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_post_view, container, false);
        mImageView = (ImageView) root.findViewById(R.id.imageView);
        // mImageView must be assigned above first, or initViews would dereference null.
        initViews(root);
        return root;
    }

    @Override
    public void onClick(View v) {

    }

    private void initViews(View root){
        ((ActionBarActivity)getActivity()).getSupportActionBar().show();
        mGpuImage = new GPUImage(getActivity());
        mGpuImage.setGLSurfaceView((android.opengl.GLSurfaceView) root.findViewById(R.id.surfaceView));
        try {
            // getFileStreamPath only resolves a path in the app's private files directory; it does
            // not create or read the file.
            mFile = getActivity().getFileStreamPath("image_file_");
            mImageView.setImageURI(Uri.fromFile(mFile));
            mGpuImage.setImage(mFile);
            // The saved index picks from the filter list, and an index outside that list makes get
            // throw.
            Filter filter = Filter.getFilterList(getActivity()).get(Pref.getFilterIndex(getActivity()));

            if (filter.isAdjustable()) {
                System.gc();
            }
            mGpuImage.setFilter(filter.getFilter(1f));

        } catch (OutOfMemoryError e) {
            // Memory exhaustion while decoding or filtering leaves the screen through the
            // activity's back handling.
            getActivity().onBackPressed();
        }
    }

}
