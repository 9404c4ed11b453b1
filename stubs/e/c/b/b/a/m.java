// Stand-in for the ads SDK's LoadAdError (not served): why a placeholder load failed.
package e.c.b.b.a;

public class m extends a {
    public m(String message) {
        super(message);
    }

    /** Returns null when the unit id loads the placeholder ad, else the error its load fails with. */
    public static m forUnit(String unitId) {
        if (unitId != null && unitId.startsWith("ca-app-pub-")) {
            return null;
        }
        return new m("Invalid ad unit id: " + unitId);
    }
}
