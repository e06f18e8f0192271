package com.eltetec.offerwall.ui.contact;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

/**
 * The contact screen of landscape-only offerwalls: the same screen, held in landscape.
 */
public class EltetecContactLandscapeActivity extends EltetecContactActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        super.onCreate(savedInstanceState);
    }
}
