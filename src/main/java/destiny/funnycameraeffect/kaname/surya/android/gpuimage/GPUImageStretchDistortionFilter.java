package destiny.funnycameraeffect.kaname.surya.android.gpuimage;

import android.graphics.PointF;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * Magnifies the area around a movable centre while leaving the outer area unchanged. Each axis is
 * handled separately, so the magnified zone is square rather than round.
 */
public class GPUImageStretchDistortionFilter extends GPUImageFilter {
    private int mAspectRatioLocation;
    private float mAspectRatio;

    private int mCenterLocation;
    private PointF mCenter;

    /**
     * Creates a new filter that distorts an image using a stretch distortion effect
     * about the center of the image
     */
    public GPUImageStretchDistortionFilter() {
        // Centre (0.5, 0.5) is the middle of the texture in normalized coordinates.
        this(new PointF(0.5f, 0.5f));
    }

    /**
     * Creates a new filter that distorts an image using a stretch distortion effect
     *
     * @param center the center point to perform the distortion about
     */
    public GPUImageStretchDistortionFilter(final PointF center) {
        super(NO_FILTER_VERTEX_SHADER, STRETCH_FRAGMENT_SHADER);
        mCenter = center;
    }

    private void setAspectRatio(final float aspectRatio) {
        mAspectRatio = aspectRatio;
        setFloat(mAspectRatioLocation, aspectRatio);
    }

    @Override
    public void onInit() {
        super.onInit();
        mCenterLocation = GLES20.glGetUniformLocation(getProgram(), "center");
        mAspectRatioLocation = GLES20.glGetUniformLocation(getProgram(), "aspectRatio");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setCenter(mCenter);
    }

    /**
     * The ratio is height over width, so a 720 by 1280 output gives about 1.78.
     */
    @Override
    public void onOutputSizeChanged(final int width, final int height) {
        mAspectRatio = (float) height / width;
        setAspectRatio(mAspectRatio);
        super.onOutputSizeChanged(width, height);
    }

    /**
     * Sets the center of the stretch effect in normalized coordinates
     *
     * @param center the new center
     */
    public void setCenter(final PointF center) {
        mCenter = center;
        setPoint(mCenterLocation, center);
    }

    /**
     * Offsets are doubled into the -1..1 range relative to the centre, then scaled by 0.5 + 0.5 *
     * smoothstep(0.25, 0.5, d). Below 0.25 a point samples at half its distance: a pixel 0.1 from
     * the centre in texture units samples 0.05 away. From 0.5 onward (0.25 in texture units) the
     * factor is 1, so those pixels sample themselves.
     */
    public static final String STRETCH_FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "varying vec2 textureCoordinate;\n" +
            "uniform vec2 center;\n" +
            "void main(){\n" +
            "\thighp vec2 normCoord = 2.0 * textureCoordinate - 1.0;\n" +
            "\thighp vec2 normCenter = 2.0 * center - 1.0;\n" +
            "\tnormCoord -= normCenter;\n" +
            "\tmediump vec2 s = sign(normCoord);\n" +
            "\tnormCoord = abs(normCoord);\n" +
            "\tnormCoord = 0.5 * normCoord + 0.5 * smoothstep(0.25, 0.5, normCoord) * normCoord;\n" +
            "\tnormCoord = s * normCoord;\n" +
            "\tnormCoord += normCenter;\n" +
            "\tmediump vec2 textureCoordinateToUse = normCoord / 2.0 + 0.5;\n" +
            "\tgl_FragColor = texture2D(inputImageTexture, textureCoordinateToUse );\n" +
            "}\n";
}
