// Stand-in for the ads SDK's native ad listener wrapper (not served): holds the app's listener.
package e.c.b.b.f.a;

import e.c.b.b.a.b0.b_2;

public class a90 {
    public final b_2.c_2 a;

    public a90(b_2.c_2 listener) {
        this.a = listener;
    }
}
