// Stand-in for the ads SDK's LoadAdError (not served): why a placeholder load failed.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }

    /** Returns null when the unit id loads the placeholder ad, else the error its load fails with. */
    public static LoadAdError forUnit(String unitId) {
        if (unitId != null && unitId.startsWith("ca-app-pub-")) {
            return null;
        }
        return new LoadAdError("Invalid ad unit id: " + unitId);
    }
}
