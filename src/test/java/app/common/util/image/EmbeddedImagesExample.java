package app.common.util.image;

import android.graphics.Bitmap;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The library's example: calls the four getters as an app would, writes each Bitmap as a PNG under
 * target/example/ and prints its name, size and density. Run it with
 * {@code mvn -q test -Dtest=EmbeddedImagesExample}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EmbeddedImagesExample {

    @Test
    public void showImages() throws IOException {
        File dir = new File("target/example");
        dir.mkdirs();
        show(dir, "cc_play", EmbeddedImages.getCcPlay());
        show(dir, "notice", EmbeddedImages.getNOTICE());
        show(dir, "logo", EmbeddedImages.getLOGO());
        show(dir, "download_btn_bg", EmbeddedImages.getDownloadBtnBg());
    }

    private static void show(File dir, String name, Bitmap bitmap) throws IOException {
        File file = new File(dir, name + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(name + ": " + bitmap.getWidth() + "x" + bitmap.getHeight()
                + ", density " + bitmap.getDensity() + " -> " + file.getPath());
    }
}
