/*
 * Load-progress and close callbacks that WebViewManager sends to its host.
 */
package com.eltetec.offerwall.ui.common.web;

public interface WebViewListener {
    void onLoadFinished();
    void onLoadStarted();
    void onClose();
}
