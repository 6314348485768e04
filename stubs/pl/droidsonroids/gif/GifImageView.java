// Stand-in for pl.droidsonroids.gif.GifImageView (android-gif-drawable): a plain ImageView, since
// the library's native decoder can't load on a JVM.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
