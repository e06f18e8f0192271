/*
 * Detail screen for IBK offers, opened from IbkListAdapter; it sets its own content layout,
 * returns 0 as footer color and clears the initialized flag.
 */
package com.eltetec.offerwall.ui.custom.ibk;

import android.os.Bundle;

import com.eltetec.offerwall.R;
import com.eltetec.offerwall.ui.custom.basic.EltetecDefaultDetailActivity;

public class EltetecIBKDetailActivity extends EltetecDefaultDetailActivity {

    @Override
    public int getFooterColor() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so the flag is false once onCreate returns.
        setInitialized(false);
    }

    @Override
    public int getContentLayout() {
        return R.layout.eltetec_detail_activity_ibk;
    }

}
