/*
 * Checks, under Robolectric with native graphics, that each image getter decodes its own Bitmap at
 * the expected size and density 320. It also drives the private getBitmap directly with base64
 * that holds no image and with malformed base64.
 */
package app.common.util.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.graphics.Bitmap;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Supplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EmbeddedImagesTest {

    @Test
    public void eachGetterDecodesAFreshBitmapOfItsPngSizeAtDensity320() {
        assertDecodes(EmbeddedImages::getCcPlay, 283, 127);
        assertDecodes(EmbeddedImages::getNOTICE, 286, 97);
        assertDecodes(EmbeddedImages::getLOGO, 126, 126);
        assertDecodes(EmbeddedImages::getDownloadBtnBg, 42, 40);
    }

    @Test
    public void validBase64ThatIsNoImageGivesNull() throws Exception {
        // "AAAAAAAA" decodes to six zero bytes: valid base64, no image.
        assertNull(getBitmap("AAAAAAAA"));
    }

    @Test
    public void malformedBase64Throws() {
        // Five letters: no base64 text has a length of 4n+1.
        InvocationTargetException thrown =
                assertThrows(InvocationTargetException.class, () -> getBitmap("AAAAA"));
        // Method.invoke wraps whatever getBitmap throws, so the test unwraps the cause to see the
        // decoder's own exception type.
        assertEquals(IllegalArgumentException.class, thrown.getCause().getClass());
    }

    private static void assertDecodes(Supplier<Bitmap> getter, int width, int height) {
        Bitmap first = getter.get();
        assertNotNull(first);
        assertEquals(width, first.getWidth());
        assertEquals(height, first.getHeight());
        assertEquals(320, first.getDensity());
        // A second call must give a different object, which shows the getters decode on each call
        // rather than hand back a cached Bitmap.
        assertNotSame(first, getter.get());
    }

    private static Bitmap getBitmap(String base64) throws Exception {
        // getBitmap is private, so it is looked up by name and parameter type and made accessible
        // before the call.
        Method method = EmbeddedImages.class.getDeclaredMethod("getBitmap", String.class);
        method.setAccessible(true);
        // The null receiver works because getBitmap is static.
        return (Bitmap) method.invoke(null, base64);
    }
}
