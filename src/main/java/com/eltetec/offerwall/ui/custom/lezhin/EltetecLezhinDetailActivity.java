package com.eltetec.offerwall.ui.custom.lezhin;

import com.eltetec.offerwall.ui.custom.basic.EltetecDefaultDetailActivity;

/**
 * Detail screen opened from the Lezhin offer list; it shows the default detail screen.
 */
public class EltetecLezhinDetailActivity extends EltetecDefaultDetailActivity {
}
