// A stand-in for the Google Mobile Ads SDK.
package com.google.android.gms.ads;

public class RequestConfiguration {
    private String maxAdContentRating;

    public String getMaxAdContentRating() { return maxAdContentRating; }

    public static class Builder {
        private final RequestConfiguration configuration = new RequestConfiguration();

        public Builder setMaxAdContentRating(String rating) { configuration.maxAdContentRating = rating; return this; }

        /**
         * Returns one shared instance, unlike the SDK, which builds a new one.
         */
        public RequestConfiguration build() { return configuration; }
    }
}
