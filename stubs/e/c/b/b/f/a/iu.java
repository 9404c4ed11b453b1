// Stand-in for the ads SDK's fallback loader options (not served): has no state.
package e.c.b.b.f.a;

public class iu {
}
