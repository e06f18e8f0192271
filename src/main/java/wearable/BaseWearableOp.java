/*
 * Base for Wearable API calls: every subclass is bound to WearableApis.API and the client passed
 * in.
 */
package wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BaseImplementation;

import apimarker.ExposedApi;
import wearableapi.WearableApis;

public abstract class BaseWearableOp extends BaseImplementation.ApiMethodImpl {
    public BaseWearableOp(GoogleApiClient client) {
        super(WearableApis.API, client);
    }

    @Override
    @ExposedApi
    public final void setResult(Object obj) {
        // The cast requires a Result, so passing any other object throws ClassCastException.
        super.setResult((Result) obj);
    }
}
