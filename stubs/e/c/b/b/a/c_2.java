// Stand-in for the ads SDK's AdListener (not served): events of a native ad load.
package e.c.b.b.a;

public abstract class c_2 {
    /** The load failed. */
    public void c(m error) {
    }

    /** The ad loaded. */
    public void f() {
    }

    /** The ad was clicked. */
    public void z() {
    }
}
