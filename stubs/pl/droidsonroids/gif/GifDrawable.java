// Stand-in for pl.droidsonroids.gif.GifDrawable (android-gif-drawable). The real decoder is native
// Android code that can't load on a JVM, so this shows only the first frame, decoded with
// BitmapFactory, as a still BitmapDrawable: nothing animates.
package pl.droidsonroids.gif;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.FileDescriptor;
import java.io.IOException;

public class GifDrawable extends BitmapDrawable {

    public GifDrawable(String filePath) throws IOException {
        super(null, decoded(BitmapFactory.decodeFile(filePath)));
    }

    public GifDrawable(FileDescriptor fd) throws IOException {
        super(null, decoded(BitmapFactory.decodeFileDescriptor(fd)));
    }

    private static Bitmap decoded(Bitmap bitmap) throws IOException {
        if (bitmap == null) {
            throw new IOException("cannot decode image");
        }
        return bitmap;
    }
}
