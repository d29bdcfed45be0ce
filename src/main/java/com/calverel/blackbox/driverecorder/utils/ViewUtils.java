/*
 * Shows a two-button alert dialog and runs two AdMob flows: an adaptive banner and a custom native
 * ad. For the banner, an AdView is created and attached to a FrameLayout. It is then sized from
 * the screen width in dp and loaded with the shared default request. For the native ad, a loader
 * fetches one ad asynchronously, and the callback inflates a custom layout, replaces the previous
 * ad kept in the container's tag, binds each asset and only then shows the outer container. The
 * dialog, banner and native entry points catch exceptions and log them instead of throwing.
 */
package com.calverel.blackbox.driverecorder.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.calverel.blackbox.driverecorder.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class ViewUtils {
    private static AlertDialog alert;
    /**
     * Any exception from building or showing the dialog is logged, and no dialog appears.
     */
    public static void showAlertDialog_Both_button(final Context context, String positive_button, String nagetive_button, String title, String msg,
                                                   DialogInterface.OnClickListener positive, DialogInterface.OnClickListener nagetive) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context).setIcon(R.mipmap.ic_car).setTitle(title).setMessage(msg).setPositiveButton(positive_button, positive)
                    .setNegativeButton(nagetive_button, nagetive);
            builder.show();
        } catch (Exception e) {
            Log.e("showAlertDialog_Both_button ", e.toString());
        }
    }

    /**
     * Caps ad content at the "G" rating; the caller has to apply the returned configuration
     * itself, because nothing here sets it.
     */
    public static RequestConfiguration add_RequestConfiguration() {
        return new RequestConfiguration.Builder()
                .setMaxAdContentRating("G")
                .build();
    }
    /**
     * Builds a plain request with no extras, and both the banner and the native path load with it.
     */
    public static AdRequest get_adrequest(final Activity activity){
        return new AdRequest.Builder().build();
    }

    /**
     * The unit id comes from a string resource. The view is attached before loadBanner runs, so
     * the banner fills its slot once the ad arrives.
     */
    public static void Adaptiv_BannerAd(final Context context, final Activity activity,FrameLayout layout, AdView file) {
        try {
            AdView adView = new AdView(context);
            adView.setAdUnitId(context.getString(R.string.GOOGLE_Admob_BannerAds_Id));

            layout.addView(adView);
            loadBanner(adView, activity);
        } catch (Exception e) {
            Log.e("Adaptiv_BannerAd Exception :", e.toString());
        }
    }

    /**
     * The SDK requires an AdView's size to be set before loadAd, so this order is fixed.
     */
    public static void loadBanner(AdView adView, Activity activity) {
        AdRequest  adRequest = get_adrequest(activity);
        AdSize adSize = getAdSize(activity);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    public static AdSize getAdSize(Activity activity) {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // Dividing raw pixels by density gives the width in dp, and the cast truncates it; for
        // example, 1080 px at density 2.75 is 392.7, which becomes 392 dp.
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    public static void NativeAd_FullView(final Context context, final Activity activity, final LinearLayout medium_rectangle_view, final LinearLayout ll_native_ads_main) {
        try {

            // A fresh loader is built on every call, so each call requests one new ad.
            AdLoader.Builder builder = new AdLoader.Builder(context, context.getResources().getString(R.string.GOOGLE_Admob_NativeAds_Id));
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {

                    try {
                        // The view is inflated against the container for layout params but not
                        // attached, so it can be added after the old views are cleared.
                        NativeAdView  ad_view = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.native_ad_unified_custom, medium_rectangle_view, false);

                        if (medium_rectangle_view != null) {
                            // Destroys the ad that this one replaces.
                            if (medium_rectangle_view.getTag() instanceof NativeAd) {
                                ((NativeAd) medium_rectangle_view.getTag()).destroy();
                            }
                            // Keeping the live NativeAd in the tag lets the next load find and
                            // destroy it before swapping in the new one.
                            medium_rectangle_view.setTag(nativeAd);
                            medium_rectangle_view.removeAllViews();
                        }
                        medium_rectangle_view.addView(ad_view);
                        ImageView image = ad_view.findViewById(R.id.ad_image);
                        // Only the first image is used. An empty image list throws here, skipping
                        // the rest of the binding and destroying the ad, so the container stays hidden.
                        image.setImageDrawable(nativeAd.getImages().get(0).getDrawable());

                        // Registering the asset views tells the SDK which views show which assets,
                        // so it can track them and handle clicks.
                        ad_view.setHeadlineView(ad_view.findViewById(R.id.ad_headline));
                        ad_view.setBodyView(ad_view.findViewById(R.id.ad_body));
                        ad_view.setCallToActionView(ad_view.findViewById(R.id.ad_call_to_action));
                        ad_view.setIconView(ad_view.findViewById(R.id.ad_app_icon));
                        ad_view.setPriceView(ad_view.findViewById(R.id.ad_price));
                        ad_view.setStoreView(ad_view.findViewById(R.id.ad_store));

                        if (nativeAd.getHeadline() != null) {
                            // The body text is only filled when the headline is non-null, so an ad
                            // without a headline keeps the layout's own body text.
                            if (!TextUtils.isEmpty(nativeAd.getHeadline())) {
                                ((TextView) ad_view.getHeadlineView()).setText(nativeAd.getHeadline());
                            }
                            if (!TextUtils.isEmpty(nativeAd.getBody())) {
                                ((TextView) ad_view.getBodyView()).setText(nativeAd.getBody());
                            }
                        }

                        ((Button) ad_view.getCallToActionView()).setText(nativeAd.getCallToAction());
                        // Icon problems are swallowed here so that they can't abort the price,
                        // store and registration steps after it.
                        try {
                            if (nativeAd.getIcon() == null) {
                                ad_view.getIconView().setVisibility(View.GONE);
                            } else {
                                ((ImageView) ad_view.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                                ad_view.getIconView().setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {

                        }
                        if (nativeAd.getPrice() == null) {
                            // Price and store use INVISIBLE, which keeps their space in the
                            // layout, while a missing icon uses GONE and frees its space.
                            ad_view.getPriceView().setVisibility(View.INVISIBLE);
                        } else {
                            ad_view.getPriceView().setVisibility(View.VISIBLE);
                            ((TextView) ad_view.getPriceView()).setText(nativeAd.getPrice());
                        }

                        if (nativeAd.getStore() == null) {
                            ad_view.getStoreView().setVisibility(View.INVISIBLE);
                        } else {
                            ad_view.getStoreView().setVisibility(View.VISIBLE);
                            ((TextView) ad_view.getStoreView()).setText(nativeAd.getStore());
                        }


                        // Attaching the ad comes last, after every asset view is registered and
                        // filled, and the outer container is shown only once everything has bound.
                        ad_view.setNativeAd(nativeAd);
                        ll_native_ads_main.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        Log.e("Custom Native ads: ", e.toString());
                        // On any binding failure the new ad is destroyed and the outer container's
                        // visibility is left unchanged.
                        nativeAd.destroy();
                    }
                }
            }).build().loadAd(get_adrequest(activity));
            // This runs as soon as the load starts, before the callback, because native loading is
            // asynchronous.
            Log.e("onLoaded NativeAd", "");

        } catch (Exception e) {
            // Only failures while building the loader or starting the load reach this handler,
            // since the callback runs later.
            Log.e("Home NativeAd Exception", "" + e.toString());
        }
    }

}
