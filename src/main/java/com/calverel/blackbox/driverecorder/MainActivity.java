/*
 * Sets the ad request configuration from ViewUtils before ViewUtils fills the banner and native ad
 * slots of the layout, and replaces the plain Back action with a yes/no dialog that finishes the
 * activity only on yes.
 */
package com.calverel.blackbox.driverecorder;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calverel.blackbox.driverecorder.utils.ViewUtils;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        MobileAds.setRequestConfiguration(ViewUtils.add_RequestConfiguration());
        ViewUtils.Adaptiv_BannerAd(this, this, findViewById(R.id.banner_ad), null);
        ViewUtils.NativeAd_FullView(this, this, findViewById(R.id.medium_rectangle_view), findViewById(R.id.ll_native_ads_main));
    }

    @Override
    public void onBackPressed() {
        // Default Back would finish at once; here only the positive listener calls finish(), and
        // the negative side is given null, so it runs no code of its own.
        ViewUtils.showAlertDialog_Both_button(this, getString(R.string.yes), getString(R.string.no), getString(R.string.app_name),
                getString(R.string.exit_message), (dialog, which) -> finish(), null);
    }
}
