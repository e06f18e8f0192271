/*
 * Implements MessageApi by wrapping each call in an operation object, passing it to client.l and
 * returning what that call gives back. Both addListener variants build a one-element intent filter
 * array on the message-received action and go through addIntentFilterListener. That helper first
 * registers the listener with the client to obtain its holder.
 */
package wearable;

import android.content.IntentFilter;
import android.net.Uri;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ListenerHolder;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.wearable.MessageApi;

public final class WearableApiImpl implements MessageApi {
    public static final PendingResult addIntentFilterListener(GoogleApiClient client, MessageApi.MessageListener listener,
            IntentFilter[] intentFilterArr) {
        // The holder comes from GoogleApiClient.registerListener before the op is created, and the
        // op's final argument is null.
        ListenerHolder<MessageApi.MessageListener> holder = client.registerListener(listener);
        return client.l(new AddMessageListenerOp(client, listener, holder, intentFilterArr, null));
    }

    @Override
    public final PendingResult<MessageApi.SendMessageResult> sendMessage(GoogleApiClient client, String str, String str2,
            byte[] bArr) {
        // The op gets this API, the client, both strings and the byte array unchanged.
        return client.l(new GetCapabilityOp(this, client, str, str2, bArr));
    }

    @Override
    public final PendingResult<Status> addListener(GoogleApiClient client, MessageApi.MessageListener listener) {
        // This variant filters on the action alone, with no URI.
        return addIntentFilterListener(client, listener, new IntentFilter[]{IntentFilterFactory.createFilter("com.google.android.gms.wearable.MESSAGE_RECEIVED")});
    }

    @Override
    public final PendingResult<Status> removeListener(GoogleApiClient client, MessageApi.MessageListener listener) {
        // Removal is passed to client.l as an AddListenerOp built from this API, the client and
        // the listener.
        return client.l(new AddListenerOp(this, client, listener));
    }

    @Override
    public final PendingResult<Status> addListener(GoogleApiClient client, MessageApi.MessageListener listener, Uri uri, int i) {
        Preconditions.checkNotNull(uri, "uri must not be null");
        // Only filter types 0 and 1 are accepted.
        boolean z = true;
        if (i != 0) {
            if (i == 1) {
                i = 1;
            } else {
                // Example: filter type 2 leaves z false, so checkArgument fails with "invalid
                // filter type". Types 0 and 1 reach createDataFilter unchanged.
                z = false;
            }
        }
        Preconditions.checkArgument(z, "invalid filter type");
        return addIntentFilterListener(client, listener, new IntentFilter[]{IntentFilterFactory.createDataFilter("com.google.android.gms.wearable.MESSAGE_RECEIVED", uri, i)});
    }
}
