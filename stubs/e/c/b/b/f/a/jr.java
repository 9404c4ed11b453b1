// Stand-in for the ads SDK's client singleton (not served): only hands out the client provider.
package e.c.b.b.f.a;

public class jr {
    public static final jr f = new jr();

    public final hr b = new hr();
}
