/*
 * Launches the camera activity under Robolectric on a device that reports OpenGL ES 2.0, and its
 * one test draws the opened window into a bitmap and writes it to disk as a PNG. launch is shared:
 * AppTest starts every test through it, so the GL setting must be in place before setup() drives
 * the activity's lifecycle.
 */
package destiny.funnycameraeffect;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import destiny.funnycameraeffect.gui.ActivityCamera41;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app on Robolectric, the device here (mvn -q test -Dtest=StartApp), and saves the
 * screen it opens on as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    // Launches the launcher activity on a device that reports OpenGL ES 2.0, which GPUImage needs.
    public static ActivityController<ActivityCamera41> launch() {
        ActivityController<ActivityCamera41> controller = Robolectric.buildActivity(ActivityCamera41.class);
        ConfigurationInfo gl = new ConfigurationInfo();
        // The high 16 bits hold the major version and the low 16 bits the minor, so 0x20000 reads
        // as 2.0.
        gl.reqGlEsVersion = 0x20000;
        // This must come before setup(), which runs create, start and resume; any of those calls
        // made earlier would see the default configuration.
        shadowOf((ActivityManager) controller.get().getSystemService(Context.ACTIVITY_SERVICE))
                .setDeviceConfigurationInfo(gl);
        return controller.setup();
    }

    @Test
    public void start() throws Exception {
        // The decor view needs a non-zero width and height here, since createBitmap rejects zero
        // sizes.
        View screen = launch().visible().get().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative, so it resolves against the working directory of the test process.
        File file = new File("target/screen.png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + file.getAbsolutePath());
    }
}
