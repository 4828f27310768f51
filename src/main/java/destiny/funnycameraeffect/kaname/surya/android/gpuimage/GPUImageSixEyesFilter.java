/*
 * Fragment filter that keeps x, the top and the bottom of the image, but rewrites y in a middle
 * band so that strip is sampled repeatedly, with one copy mirrored. Direction and offset are kept
 * in fields and their uniform locations are looked up in onInit. onInitialized then pushes the
 * stored values, so values given to the constructor reach the shader only once the program exists.
 */
package destiny.funnycameraeffect.kaname.surya.android.gpuimage;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

public class GPUImageSixEyesFilter extends GPUImageFilter {
    private int mDirection;
    private float mOffset;
    private int mOffsetLocation;
    private int mDirectionLocation;

    public static final int DIRECTION_HORIZONTAL = 1;
    public static final int DIRECTION_VERTICAL = 2;

    public GPUImageSixEyesFilter() {
        this(DIRECTION_HORIZONTAL, 0.5f);
    }

    /**
     * Neither argument is checked here; a direction other than DIRECTION_HORIZONTAL or
     * DIRECTION_VERTICAL only throws later, when onInitialized passes it to setDirection.
     */
    public GPUImageSixEyesFilter(final int direction, final float offset) {
        super(NO_FILTER_VERTEX_SHADER, SIX_EYES_FRAGMENT_SHADER);
        mOffset = offset;
        mDirection = direction;
    }

    @Override
    public void onInit() {
        super.onInit();
        // Locations have to be fetched after super.onInit, since getProgram refers to the program
        // that call sets up.
        mOffsetLocation = GLES20.glGetUniformLocation(getProgram(), "offset");
        mDirectionLocation = GLES20.glGetUniformLocation(getProgram(), "direction");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setDirection(mDirection);
        setOffset(mOffset);
    }

    @Override
    public void onOutputSizeChanged(final int width, final int height) {
        super.onOutputSizeChanged(width, height);
    }

    public void setDirection(final int direction) {
        // Rejects a bad value before assigning, so a failed call leaves mDirection unchanged.
        if (direction != DIRECTION_HORIZONTAL && direction != DIRECTION_VERTICAL) {
            throw new IllegalArgumentException("direction must be horizontal or vertical");
        }
        mDirection = direction;
        setInteger(mDirectionLocation, direction);
    }

    public void setOffset(final float offset) {
        mOffset = offset;
        setFloat(mOffsetLocation, offset);
    }


    /**
     * Maps y piecewise. Below 0.375 and from 0.625 up, y is kept. From 0.375 to 0.5 it becomes
     * 2y-0.375, running 0.375 to 0.625. From 0.5 to 0.5625 it becomes 1.625-2y, running back from
     * 0.625 to 0.5. From 0.5625 to 0.625 it becomes 2y-0.625, running 0.5 to 0.625 again. For
     * example, y = 0.53 samples 0.565. The pieces meet at their edges, so the sampled image has no
     * jumps.
     */
    public static final String SIX_EYES_FRAGMENT_SHADER = "precision mediump float;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "varying vec2 textureCoordinate;\n" +
            "uniform vec2 center;\n" +
            "uniform vec2 center2;\n" +
            "uniform float radius;\n" +
            "uniform float aspectRatio;\n" +
            "uniform float offset;\n" +
            "void main(){\n" +
            "   highp vec2 textureCoordinateToUse = vec2(textureCoordinate.x, (textureCoordinate.y * aspectRatio + 0.5 - 0.5 * aspectRatio));\n" +
            "   highp float dist = distance(center, textureCoordinateToUse);\n" +
            "   textureCoordinateToUse = textureCoordinate;\n" +
            "   if (textureCoordinateToUse.y < 0.375) {\n" +
            "     textureCoordinateToUse.y = textureCoordinateToUse.y;\n" +
            "   } else if (textureCoordinateToUse.y < 0.5) {\n" +
            "     textureCoordinateToUse.y = textureCoordinateToUse.y * 2.0 - 0.375;\n" +
            "   } else if (textureCoordinateToUse.y < 0.5625) {\n" +
            "     textureCoordinateToUse.y = textureCoordinateToUse.y * -2.0 + 1.625;\n" +
            "   } else if (textureCoordinateToUse.y < 0.625) {\n" +
            "     textureCoordinateToUse.y = textureCoordinateToUse.y * 2.0 - 0.625;\n" +
            "   } else {\n" +
            "     textureCoordinateToUse.y = textureCoordinateToUse.y;\n" +
            "   }\n" +
            "   lowp vec4 outputColor = texture2D (inputImageTexture, textureCoordinateToUse);\n" +
            "   gl_FragColor = outputColor;\n" +
            "}\n";
}
