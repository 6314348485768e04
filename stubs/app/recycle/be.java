// Stand-in for the list state of an obfuscated recycler-view library (app.recycle); it holds
// nothing here.
package app.recycle;

public class be {
}
