// A stand-in for the Google Mobile Ads SDK and its ad server: loadAd delivers the next ad that serve() queued.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayDeque;
import java.util.Queue;

public class AdLoader {
    private static final Queue<NativeAd> served = new ArrayDeque<>();
    private NativeAd.OnNativeAdLoadedListener listener;

    public static void serve(NativeAd nativeAd) { served.add(nativeAd); }

    public void loadAd(AdRequest request) {
        NativeAd nativeAd = served.poll();
        if (nativeAd != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onNativeAdLoaded(nativeAd));
        }
    }

    public static class Builder {
        private final AdLoader loader = new AdLoader();

        /**
         * Context and ad unit id are ignored here; the SDK's builder uses them for the request.
         */
        public Builder(Context context, String adUnitId) { }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            loader.listener = listener;
            return this;
        }

        public AdLoader build() { return loader; }
    }
}
