package com.navercorp.nid.legacy.util;

import android.content.Context;

import androidx.annotation.Keep;

import com.navercorp.nid.login.R;

/**
 * Messages the login SDK shows outside of a login result.
 */
@Keep
public enum NLoginGlobalString {
    NETWORK_STATE_NOT_AVAILABLE(R.string.nid_network_state_not_available);

    private final int resourceId;

    NLoginGlobalString(int resourceId) {
        this.resourceId = resourceId;
    }

    public String getValue(Context context) {
        if (context == null) {
            return null;
        }
        return context.getString(resourceId);
    }
}
