// Stand-in for pl.droidsonroids.gif.GifImageButton (android-gif-drawable): a plain ImageButton,
// since the library's native decoder can't load on a JVM.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class GifImageButton extends ImageButton {

    public GifImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
