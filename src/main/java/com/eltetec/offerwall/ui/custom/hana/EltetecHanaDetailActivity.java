package com.eltetec.offerwall.ui.custom.hana;

import com.eltetec.offerwall.ui.custom.basic.EltetecDefaultDetailActivity;

/**
 * Detail screen opened from the Hana offer list; it shows the default detail screen.
 */
public class EltetecHanaDetailActivity extends EltetecDefaultDetailActivity {
}
