// Stand-in for the ads SDK's fallback loader (not served): a loader that loads nothing.
package e.c.b.b.f.a;

public class hu implements zq {
    public hu(iu options) {
    }

    @Override
    public void Y(Object request) {
    }
}
