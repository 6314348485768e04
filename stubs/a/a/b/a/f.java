// Stand-in for an obfuscated palette library (a.a.b.a): works a bitmap's colours out on a
// background thread and hands the palette to the callback on the main thread.
package a.a.b.a;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

public class f {
    private final i vivid;
    private final i muted;

    private f(i vivid, i muted) {
        this.vivid = vivid;
        this.muted = muted;
    }

    /** The vivid swatch, or null when the picture has no saturated colour. */
    public i a() {
        return vivid;
    }

    /** The muted swatch, or null when the picture has no greyish mid-tone colour. */
    public i b() {
        return muted;
    }

    /** Computes the palette of bitmap off the UI thread, then calls listener.a on the main thread. */
    public static void a(final Bitmap bitmap, final h listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final f palette = generate(bitmap);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.a(palette);
                    }
                });
            }
        }).start();
    }

    /**
     * Samples about 100 x 100 opaque pixels into 4-bit-per-channel buckets. Vivid is the most
     * frequent bucket with saturation >= 0.35 and value >= 0.3; muted the most frequent one with
     * saturation < 0.35 and value in 0.2..0.85. Each swatch is its bucket's average colour.
     */
    static f generate(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int step = Math.max(1, Math.max(w, h) / 100);
        int[] count = new int[4096];
        long[] r = new long[4096], g = new long[4096], b = new long[4096];
        for (int y = 0; y < h; y += step) {
            for (int x = 0; x < w; x += step) {
                int c = bitmap.getPixel(x, y);
                if (Color.alpha(c) < 128) {
                    continue;
                }
                int k = (Color.red(c) >> 4) << 8 | (Color.green(c) >> 4) << 4 | Color.blue(c) >> 4;
                count[k]++;
                r[k] += Color.red(c);
                g[k] += Color.green(c);
                b[k] += Color.blue(c);
            }
        }
        int vivid = -1, muted = -1;
        float[] hsv = new float[3];
        for (int k = 0; k < 4096; k++) {
            if (count[k] == 0) {
                continue;
            }
            Color.RGBToHSV((int) (r[k] / count[k]), (int) (g[k] / count[k]), (int) (b[k] / count[k]), hsv);
            if (hsv[1] >= 0.35f && hsv[2] >= 0.3f) {
                if (vivid < 0 || count[k] > count[vivid]) {
                    vivid = k;
                }
            } else if (hsv[1] < 0.35f && hsv[2] >= 0.2f && hsv[2] <= 0.85f) {
                if (muted < 0 || count[k] > count[muted]) {
                    muted = k;
                }
            }
        }
        return new f(swatch(vivid, count, r, g, b), swatch(muted, count, r, g, b));
    }

    private static i swatch(int k, int[] count, long[] r, long[] g, long[] b) {
        if (k < 0) {
            return null;
        }
        return new i(Color.rgb((int) (r[k] / count[k]), (int) (g[k] / count[k]), (int) (b[k] / count[k])));
    }
}
