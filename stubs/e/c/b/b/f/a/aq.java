// Stand-in for the ads SDK's AdListener wrapper (not served): holds the app's listener.
package e.c.b.b.f.a;

import e.c.b.b.a.c_2;

public class aq {
    public final c_2 a;

    public aq(c_2 listener) {
        this.a = listener;
    }
}
