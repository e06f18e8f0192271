package com.eltetec.offerwall.ui.common.impl;

/**
 * Host of an offerwall view: told when the view wants to close, when the user refused the
 * agreement, and on each user action (click or scroll).
 */
public interface EltetecCloseImpl {
    void onAction();

    void onClose();

    void onPermissionDenied();
}
