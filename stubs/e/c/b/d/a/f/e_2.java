// Stand-in for the Play in-app review error raised when the Play Store is missing.
package e.c.b.d.a.f;

public class e_2 extends Exception {

    public e_2() {
        super("Review service unavailable: Play Store not installed");
    }
}
