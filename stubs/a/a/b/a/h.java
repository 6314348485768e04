// Stand-in for the palette-ready callback of an obfuscated palette library (a.a.b.a).
package a.a.b.a;

public interface h {

    /** Called on the main thread with the finished palette. */
    void a(f palette);
}
