/*
 * Robolectric tests run MainActivity against the stubbed ads classes: each queues a native ad with
 * AdLoader.serve, starts the activity, then drains the main looper so the posted load callback
 * binds the ad. They check the banner's unit id and width, the content rating, the filled ad
 * texts, the exit dialog on Back, and how missing assets or a missing image change visibility.
 */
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

import com.calverel.blackbox.driverecorder.utils.ViewUtils;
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
    /**
     * One image with no drawable, enough for a non-empty image list; the last test shows an empty
     * list keeps the native container GONE.
     */
    private static final List<NativeAd.Image> IMAGES = List.of(new NativeAd.Image(null));

    /**
     * The ad must be queued before setupActivity, because onCreate reaches loadAd, which polls the
     * queue at that moment; an ad queued later waits for the next load.
     */
    private static MainActivity start(NativeAd served) {
        AdLoader.serve(served);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The stub loadAd only posts the listener call to the main looper, so the ad is not bound
        // until this idle runs.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static NativeAdView nativeAdView(MainActivity activity) {
        // Expects ViewUtils to add the NativeAdView as the first child of the container.
        return (NativeAdView) ((ViewGroup) activity.findViewById(R.id.medium_rectangle_view)).getChildAt(0);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void startShowsBannerAndNativeAd() {
        MainActivity activity = start(new NativeAd("Headline", "Body", "Install", "Free", "Play", null, IMAGES));
        AdView banner = (AdView) ((ViewGroup) activity.findViewById(R.id.banner_ad)).getChildAt(0);
        assertEquals(activity.getString(R.string.GOOGLE_Admob_BannerAds_Id), banner.getAdUnitId());
        // The qualifier fixes the screen at 360dp wide, and the stub AdSize keeps the width it is
        // given, so this checks that the banner size is asked for the full width in dp.
        assertEquals(360, banner.getAdSize().getWidth());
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
        // Both key events are sent because Android tracks Back on the down event and calls
        // onBackPressed on the up event.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Drive Recorder", text(dialog.findViewById(androidx.appcompat.R.id.alertTitle)));
        assertEquals("Do you want to exit?", text(dialog.findViewById(android.R.id.message)));
        assertEquals("No", text(dialog.getButton(AlertDialog.BUTTON_NEGATIVE)));
        assertEquals("Yes", text(dialog.getButton(AlertDialog.BUTTON_POSITIVE)));
        // Clicking Yes runs the listener that calls finish(); idling lets anything posted by the
        // dialog run before the check.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nativeAdHidesMissingAssetsAndStaysHiddenWithoutImage() {
        // Both ads lack every text asset and the icon; first still has one image, noImage has
        // none.
        NativeAd first = new NativeAd(null, null, null, null, null, null, IMAGES), noImage = new NativeAd(null, null, null, null, null, null, List.of());
        MainActivity activity = start(first);
        NativeAdView ad = nativeAdView(activity);
        // A missing icon is GONE, while missing price and store are INVISIBLE, so those two keep
        // their space in the layout.
        assertEquals(View.GONE, ad.getIconView().getVisibility());
        assertEquals(View.INVISIBLE, ad.getPriceView().getVisibility());
        assertEquals(View.INVISIBLE, ad.getStoreView().getVisibility());

        // Loading again into the same container; the check below expects both the replaced ad and
        // the imageless one to be destroyed.
        AdLoader.serve(noImage);
        ViewUtils.NativeAd_FullView(activity, activity, activity.findViewById(R.id.medium_rectangle_view), activity.findViewById(R.id.ll_native_ads_main));
        shadowOf(getMainLooper()).idle();
        assertTrue(first.isDestroyed() && noImage.isDestroyed());

        // A fresh activity given only the imageless ad must leave the whole native container GONE.
        activity = start(noImage);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_native_ads_main).getVisibility());
    }
}
