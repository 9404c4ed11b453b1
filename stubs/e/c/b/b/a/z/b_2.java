// Stand-in for the ads SDK's InterstitialAdLoadCallback (not served): result of an interstitial load.
package e.c.b.b.a.z;

import e.c.b.b.a.m;

public abstract class b_2 {
    /** The load failed. */
    public void a(m error) {
    }

    /** The load succeeded; ad is an e.c.b.b.a.z.a. */
    public void b(Object ad) {
    }
}
