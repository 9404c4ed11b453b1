// Stand-in for the ads SDK's request parcel (not served): made from request data, carries nothing.
package e.c.b.b.f.a;

public class ut {
    public ut(tt data) {
    }
}
