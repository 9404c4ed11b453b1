// Stand-in for the ads SDK's FullScreenContentCallback (not served): hooks around showing an ad.
package e.c.b.b.a;

public class l {
    /** The ad was dismissed. */
    public void a() {
    }

    /** The ad failed to show. */
    public void b(a error) {
    }

    /** The ad was shown. */
    public void c() {
    }
}
