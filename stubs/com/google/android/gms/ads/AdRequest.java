// Stand-in for Google Mobile Ads' AdRequest (play-services-ads is served by no registry here).
package com.google.android.gms.ads;

/**
 * The parameters of one ad request. The stand-in sends nothing anywhere.
 */
public class AdRequest {
    /** The code the SDK uses for a request that got no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    AdRequest() {
    }

    /** Builds an {@link AdRequest}. */
    public static class Builder {
        public Builder setHttpTimeoutMillis(int httpTimeoutMillis) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
