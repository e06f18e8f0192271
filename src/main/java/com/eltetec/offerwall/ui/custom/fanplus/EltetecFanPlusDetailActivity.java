package com.eltetec.offerwall.ui.custom.fanplus;

import com.eltetec.offerwall.ui.custom.basic.EltetecDefaultDetailActivity;

/**
 * Detail screen opened from the FanPlus offer list; it shows the default detail screen.
 */
public class EltetecFanPlusDetailActivity extends EltetecDefaultDetailActivity {
}
