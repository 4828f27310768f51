package destiny.funnycameraeffect.kaname.surya.android.gpuimage;

import android.graphics.PointF;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * Pinches the area inside a circle around the centre towards it; the outer area is unchanged.
 */
public class GPUImagePinchDistortionFilter extends GPUImageFilter {
    private float mScale;
    private int mScaleLocation;
    private float mRadius;
    private int mRadiusLocation;
    private PointF mCenter;
    private int mCenterLocation;
    private float mAspectRatio;
    private int mAspectRatioLocation;

    public GPUImagePinchDistortionFilter() {
        this(0.25f, 0.5f, new PointF(0.5f, 0.5f));
    }

    /**
     * The values are only stored here; they reach the shader in onInitialized.
     *
     * @param radius the radius of the pinched circle in normalized coordinates
     * @param scale  how far the pixels at the centre sample outward; 0 leaves the image unchanged
     * @param center the centre of the pinch in normalized coordinates
     */
    public GPUImagePinchDistortionFilter(final float radius, final float scale, final PointF center) {
        super(NO_FILTER_VERTEX_SHADER, PINCH_FRAGMENT_SHADER);
        mRadius = radius;
        mScale = scale;
        mCenter = center;
    }

    @Override
    public void onInit() {
        super.onInit();
        mScaleLocation = GLES20.glGetUniformLocation(getProgram(), "scale");
        mRadiusLocation = GLES20.glGetUniformLocation(getProgram(), "radius");
        mCenterLocation = GLES20.glGetUniformLocation(getProgram(), "center");
        mAspectRatioLocation = GLES20.glGetUniformLocation(getProgram(), "aspectRatio");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setRadius(mRadius);
        setScale(mScale);
        setCenter(mCenter);
    }

    /**
     * The ratio is height over width, as in the stretch filter.
     */
    @Override
    public void onOutputSizeChanged(final int width, final int height) {
        mAspectRatio = (float) height / width;
        setAspectRatio(mAspectRatio);
        super.onOutputSizeChanged(width, height);
    }

    private void setAspectRatio(final float aspectRatio) {
        mAspectRatio = aspectRatio;
        setFloat(mAspectRatioLocation, aspectRatio);
    }

    public void setRadius(final float radius) {
        mRadius = radius;
        setFloat(mRadiusLocation, radius);
    }

    public void setScale(final float scale) {
        mScale = scale;
        setFloat(mScaleLocation, scale);
    }

    public void setCenter(final PointF center) {
        mCenter = center;
        setPoint(mCenterLocation, center);
    }

    /**
     * Inside the radius a pixel samples the point on its line from the centre at 1 + scale * (1 -
     * dist / radius) times its offset: the content moves in, most at the centre, and from the
     * circle's edge on, or with scale 0, pixels sample themselves.
     */
    public static final String PINCH_FRAGMENT_SHADER = "" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform highp float aspectRatio;\n" +
            "uniform highp vec2 center;\n" +
            "uniform highp float radius;\n" +
            "uniform highp float scale;\n" +
            "void main(){\n" +
            "\thighp vec2 textureCoordinateToUse = vec2(textureCoordinate.x, (textureCoordinate.y * aspectRatio + 0.5 - 0.5 * aspectRatio));\n" +
            "\thighp float dist = distance(center, textureCoordinateToUse);\n" +
            "\ttextureCoordinateToUse = textureCoordinate;\n" +
            "\tif (dist < radius) {\n" +
            "\t\thighp float percent = 1.0 + scale * (radius - dist) / radius;\n" +
            "\t\ttextureCoordinateToUse = center + (textureCoordinateToUse - center) * percent;\n" +
            "\t}\n" +
            "\tgl_FragColor = texture2D(inputImageTexture, textureCoordinateToUse);\n" +
            "}\n";
}
