package com.naver.gfpsdk;

import java.util.Map;

/**
 * Every callback is an empty default, so subclasses override only the events they need. Failures
 * arrive through onFailed with extra response info.
 */
public class ExpandableAdListener {

    /**
     * Called when expandable ad is expanded
     */
    public void onExpanded() {
    }

    /**
     * Called when expandable ad is collapsed
     */
    public void onCollapsed() {
    }

    /**
     * Called when a custom event occurs.
     *
     * @param map event params of custom event.
     */
    public void onCustomEvent(Map<String, String> map) {
    }

    /**
     * Called when expandable ad is closed
     */
    public void onClosed() {
    }

    /**
     * Called when expanded ad's size has changed
     * @param size the size that expandable ad's changed
     */
    public void onSizeChanged(GfpBannerAdSize size) {
    }

    /**
     * Called when expandable ad's loading fails.
     * @param error description of error.
     * @param responseInfo extra information.
     */
    public void onFailed(GfpError error, ResponseInfo responseInfo) {
    }

    /**
     * Called when a particular event occurs.
     * @param event expandable ad`s event.
     */
    public void onEvent(ExpandableAdEvent event) {
    }
}
