package com.eltetec.offerwall.ui.custom.lpoint.filter;

/**
 * Receives the 0-based index of the tapped filter row.
 */
public interface FilterSelectListener {
    void onSelected(int position);
}
