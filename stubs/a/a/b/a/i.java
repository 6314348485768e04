// Stand-in for a colour swatch of an obfuscated palette library (a.a.b.a).
package a.a.b.a;

public class i {
    private final int rgb;

    i(int rgb) {
        this.rgb = rgb;
    }

    /** The swatch's RGB colour. */
    public int a() {
        return rgb;
    }
}
