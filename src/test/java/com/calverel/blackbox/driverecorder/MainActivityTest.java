package com.calverel.blackbox.driverecorder;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final List<NativeAd.Image> IMAGES = List.of(new NativeAd.Image(null));

    private static MainActivity start(NativeAd served) {
        AdLoader.serve(served);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static NativeAdView nativeAdView(MainActivity activity) {
        return (NativeAdView) ((ViewGroup) activity.findViewById(R.id.medium_rectangle_view)).getChildAt(0);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void startShowsBannerAndNativeAd() {
        MainActivity activity = start(new NativeAd("Headline", "Body", "Install", "Free", "Play", null, IMAGES));
        ViewGroup banner = activity.findViewById(R.id.banner_ad);
        assertEquals(1, banner.getChildCount());
        assertEquals(activity.getString(R.string.GOOGLE_Admob_BannerAds_Id), ((AdView) banner.getChildAt(0)).getAdUnitId());
        assertEquals(360, ((AdView) banner.getChildAt(0)).getAdSize().getWidth());
        assertEquals("G", MobileAds.getRequestConfiguration().getMaxAdContentRating());
        NativeAdView ad = nativeAdView(activity);
        assertEquals("Headline", text(ad.getHeadlineView()));
        assertEquals("Body", text(ad.getBodyView()));
        assertEquals("Install", text(ad.getCallToActionView()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_native_ads_main).getVisibility());
    }

    @Test
    public void backAsksToExitAndYesFinishes() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Drive Recorder", text(dialog.findViewById(androidx.appcompat.R.id.alertTitle)));
        assertEquals("Do you want to exit?", text(dialog.findViewById(android.R.id.message)));
        assertEquals("No", text(dialog.getButton(AlertDialog.BUTTON_NEGATIVE)));
        assertEquals("Yes", text(dialog.getButton(AlertDialog.BUTTON_POSITIVE)));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nativeAdHidesMissingAssetsAndStaysHiddenWithoutImage() {
        MainActivity activity = start(new NativeAd(null, null, null, null, null, null, IMAGES));
        NativeAdView ad = nativeAdView(activity);
        assertEquals(View.GONE, ad.getIconView().getVisibility());
        assertEquals(View.INVISIBLE, ad.getPriceView().getVisibility());
        assertEquals(View.INVISIBLE, ad.getStoreView().getVisibility());

        activity = start(new NativeAd(null, null, null, null, null, null, List.of()));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_native_ads_main).getVisibility());
    }
}
