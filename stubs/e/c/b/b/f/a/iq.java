// Stand-in for the ads SDK's ad size parcel (not served): only the default size.
package e.c.b.b.f.a;

public class iq {
    public static final iq a = new iq();
}
