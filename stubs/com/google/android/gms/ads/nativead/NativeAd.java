// A stand-in for the Google Mobile Ads SDK.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import java.util.List;

public class NativeAd {
    private final String headline, body, callToAction, price, store;
    private final Image icon;
    private final List<Image> images;
    private boolean destroyed;

    public NativeAd(String headline, String body, String callToAction, String price, String store, Image icon, List<Image> images) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.price = price;
        this.store = store;
        this.icon = icon;
        this.images = images;
    }

    public String getHeadline() { return headline; }
    public String getBody() { return body; }
    public String getCallToAction() { return callToAction; }
    public String getPrice() { return price; }
    public String getStore() { return store; }
    public Image getIcon() { return icon; }
    public List<Image> getImages() { return images; }
    public void destroy() { destroyed = true; }
    /**
     * Not part of the SDK's NativeAd; records that destroy ran, so tests can check it.
     */
    public boolean isDestroyed() { return destroyed; }

    public static class Image {
        private final Drawable drawable;

        public Image(Drawable drawable) { this.drawable = drawable; }
        public Drawable getDrawable() { return drawable; }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
