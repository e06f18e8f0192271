/*
 * Result value that pairs a Status with one kn.c_2 item. getStatus and P3 return the two fields
 * exactly as the constructor received them.
 */
package wearable;

import com.google.android.gms.common.api.Status;

public final class StatusWithItem implements kn.a_2.e_2 {
    public final Status status;
    public final kn.c_2 item;

    public StatusWithItem(Status status, kn.c_2 item) {
        this.status = status;
        this.item = item;
    }

    @Override
    public final kn.c_2 P3() {
        return this.item;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }
}
