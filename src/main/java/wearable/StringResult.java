/*
 * Immutable Result pairing a Status with a string value, which TaskResultCallback reads to
 * complete its callback.
 */
package wearable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class StringResult implements Result {
    public final Status status;
    public final String stringValue;

    public StringResult(Status status, String value) {
        this.status = status;
        this.stringValue = value;
    }

    public final String getStringValue() {
        return this.stringValue;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }
}
