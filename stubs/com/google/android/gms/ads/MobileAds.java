// A stand-in for the Google Mobile Ads SDK.
package com.google.android.gms.ads;

public class MobileAds {
    private static RequestConfiguration requestConfiguration;

    public static void setRequestConfiguration(RequestConfiguration configuration) { requestConfiguration = configuration; }
    /**
     * Null until set here; the SDK returns a default configuration.
     */
    public static RequestConfiguration getRequestConfiguration() { return requestConfiguration; }
}
