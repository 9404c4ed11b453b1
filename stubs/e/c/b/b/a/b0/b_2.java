// Stand-in for the ads SDK's NativeAd (not served): the text assets of a native ad.
package e.c.b.b.a.b0;

public abstract class b_2 {
    /** Advertiser. */
    public abstract String a();

    /** Body text. */
    public abstract String b();

    /** Call to action. */
    public abstract String c();

    /** Star rating. */
    public abstract Double d();

    /** OnNativeAdLoadedListener. */
    public interface c_2 {
        void a(b_2 nativeAd);
    }
}
