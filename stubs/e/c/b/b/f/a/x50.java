// Stand-in for the ads SDK's mediation adapter creator (not served): has no state.
package e.c.b.b.f.a;

public class x50 {
}
