// Stand-in for the ads SDK's AdRequest (not served): carries nothing, only lets callers build one.
package e.c.b.b.a;

public class f_2 {
    public f_2(f_2.a builder) {
    }

    /** The request builder; it has no options here. */
    public static class a {
        public a() {
        }
    }
}
