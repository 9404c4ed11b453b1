// Stand-in for the ads SDK's AdRequest (not served): carries nothing, only lets callers build one.
package com.google.android.gms.ads;

public class AdRequest {
    public AdRequest(AdRequest.Builder builder) {
    }

    /** The request builder; it has no options here. */
    public static class Builder {
        public Builder() {
        }
    }
}
