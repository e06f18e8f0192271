/*
 * Immutable SendMessageResult pairing a Status with an int count. getRequestId returns that count,
 * which GetCapabilityCountOp fills from the request id.
 */
package wearable;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.wearable.MessageApi;

public final class CapabilityCountResult implements MessageApi.SendMessageResult {
    public final Status status;
    public final int count;

    public CapabilityCountResult(Status status, int i) {
        this.status = status;
        this.count = i;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }

    @Override
    public final int getRequestId() {
        return this.count;
    }
}
