/*
 * Holds one Status, set in the constructor and returned by getStatus for both implemented
 * interfaces.
 */
package wearable;

import com.google.android.gms.common.api.Status;

public final class StatusResult implements kn.a_2.a_3, kn.a_2.g_2 {
    public final Status status;

    public StatusResult(Status status) {
        this.status = status;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }
}
