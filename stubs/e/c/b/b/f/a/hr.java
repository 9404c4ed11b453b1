// Stand-in for the ads SDK's client provider (not served): has no state.
package e.c.b.b.f.a;

public class hr {
}
