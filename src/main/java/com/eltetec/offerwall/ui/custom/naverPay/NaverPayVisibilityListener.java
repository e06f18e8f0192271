package com.eltetec.offerwall.ui.custom.naverPay;

/**
 * Tells the host screen whether the title should be blank.
 */
public interface NaverPayVisibilityListener {
    void onFirstItemVisible(boolean needBlank);
}
