/*
 * A Result holding a Status and a byte payload, both set once in the constructor and returned as
 * stored by getStatus and getData; the array is kept by reference.
 */
package wearable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class BytesResult implements Result {
    public final byte[] data;
    public final Status status;

    public BytesResult(Status status, int responseCode, byte[] payload) {
        this.status = status;
        this.data = payload;
    }

    public final byte[] getData() {
        return this.data;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }
}
