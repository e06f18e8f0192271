/*
 * Wearable data client that forwards each overridden call to the DataApiImpl held in api, using
 * the client from m0. Each call turns the returned pending result into a Task through
 * PendingResultUtil.toTask, with a converter for the result type. Listener calls build a holder
 * from the listener, E0() and the "DataListener" tag. addDataListener then registers that holder
 * with one IntentFilter on the DATA_CHANGED action, and W0 removes it by the same holder's key.
 */
package wearable;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wearable.Asset;

import kn.w_2;

public final class DataClient extends com.google.android.gms.wearable.DataClient {
    /**
     * Equals 0, one of the two filter types that M0 accepts.
     */
    public static final int FILTER_LITERAL = 0;
    /**
     * Always a DataApiImpl, so the casts to DataApiImpl in the methods below always hold.
     */
    public final kn.g_2 api = new DataApiImpl();

    public DataClient(@NonNull Context context, @NonNull GoogleApi.Settings settings) {
        super(context, settings);
    }

    public DataClient(@NonNull Activity activity, @NonNull GoogleApi.Settings settings) {
        super(activity, settings);
    }

    /**
     * The holder from p_2.a ties listener to E0() under the "DataListener" tag.
     * DataListenerRegistration adds it with intentFilters, and DataListenerUnregistration is
     * supplied as the matching removal step.
     */
    public final Task addDataListener(com.google.android.gms.wearable.DataClient.OnDataChangedListener listener, IntentFilter[] intentFilters) {
        com.google.android.gms.common.api.internal.o_2 holder = com.google.android.gms.common.api.internal.p_2.a(listener, E0(),
                "DataListener");
        return u0(com.google.android.gms.common.api.internal.v_2.a().h(holder)
                .c(new DataListenerRegistration(listener, holder, intentFilters))
                .g(new DataListenerUnregistration(listener)).f(24015).a());
    }

    @Override
    public final Task<Void> L0(@NonNull com.google.android.gms.wearable.DataClient.OnDataChangedListener listener) {
        // The filter names only the DATA_CHANGED action and no URI.
        return addDataListener(listener, new IntentFilter[]{IntentFilters.forAction("com.google.android.gms.wearable.DATA_CHANGED")});
    }

    @Override
    public final Task<Void> M0(@NonNull com.google.android.gms.wearable.DataClient.OnDataChangedListener listener, @NonNull Uri uri, int filterType) {
        // uri must be non-null and filterType must be 0 or 1. For example, filterType 2 fails
        // checkArgument with "invalid filter type" before any listener is registered.
        com.google.android.gms.common.internal.Preconditions.checkNotNull(uri, "uri must not be null");
        com.google.android.gms.common.internal.Preconditions.checkArgument(filterType == 0 || filterType == 1, "invalid filter type");
        return addDataListener(listener, new IntentFilter[]{IntentFilters.forActionAndUri("com.google.android.gms.wearable.DATA_CHANGED", uri, filterType)});
    }

    @Override
    public final Task<Integer> N0(@NonNull Uri uri) {
        kn.g_2 dataApi = this.api;
        com.google.android.gms.common.api.l_2 client = m0();
        // Passes filter type 0 to b; O0 makes the same call with a type the caller chooses.
        return com.google.android.gms.common.internal.PendingResultUtil.toTask(((DataApiImpl) dataApi).b(client, uri, 0), kn.g_2.c_2::a0);
    }

    @Override
    public final Task<Integer> O0(@NonNull Uri uri, int filterType) {
        // filterType goes to b as given.
        return com.google.android.gms.common.internal.PendingResultUtil.toTask(this.api.b(m0(), uri, filterType), kn.g_2.c_2::a0);
    }

    @Override
    public final Task<com.google.android.gms.wearable.DataItem> P0(@NonNull Uri uri) {
        kn.g_2 dataApi = this.api;
        com.google.android.gms.common.api.l_2 client = m0();
        // Runs a DataItemByUriOp through client.l, and a_2::r maps its result to the DataItem.
        return com.google.android.gms.common.internal.PendingResultUtil.toTask(client.l(new DataItemByUriOp((DataApiImpl) dataApi, client, uri)), kn.g_2.a_2::r);
    }

    @Override
    public final Task<kn.m_2> Q0() {
        kn.g_2 dataApi = this.api;
        com.google.android.gms.common.api.l_2 client = m0();
        // Fetches data items with no URI argument, and DataItemBufferConverter.INSTANCE converts
        // the result to the kn.m_2 value.
        return com.google.android.gms.common.internal.PendingResultUtil.toTask(client.l(new DataItemsOp((DataApiImpl) dataApi, client)), DataItemBufferConverter.INSTANCE);
    }

    @Override
    public final Task<kn.m_2> R0(@NonNull Uri uri) {
        kn.g_2 dataApi = this.api;
        com.google.android.gms.common.api.l_2 client = m0();
        // Same as S0 with filter type 0.
        return com.google.android.gms.common.internal.PendingResultUtil.toTask(((DataApiImpl) dataApi).f(client, uri, 0), DataItemBufferConverter.INSTANCE);
    }

    @Override
    public final Task<kn.m_2> S0(@NonNull Uri uri, int filterType) {
        return com.google.android.gms.common.internal.PendingResultUtil.toTask(this.api.f(m0(), uri, filterType), DataItemBufferConverter.INSTANCE);
    }

    @Override
    public final Task<com.google.android.gms.wearable.DataClient.GetFdForAssetResponse> T0(@NonNull Asset asset) {
        kn.g_2 dataApi = this.api;
        com.google.android.gms.common.api.l_2 client = m0();
        // Three checks run before any call is made: asset must be non-null, x5() must be non-null
        // and y5() must be null. Failing any of them throws IllegalArgumentException, and the last
        // two use the message "invalid asset".
        if (asset == null) {
            throw new IllegalArgumentException("asset is null");
        }
        if (asset.x5() == null) {
            throw new IllegalArgumentException("invalid asset");
        }
        if (asset.y5() != null) {
            throw new IllegalArgumentException("invalid asset");
        }
        return com.google.android.gms.common.internal.PendingResultUtil.toTask(client.l(new AssetFdOp((DataApiImpl) dataApi, client, asset)), AssetFdResult::new);
    }

    @Override
    public final Task<com.google.android.gms.wearable.DataClient.GetFdForAssetResponse> U0(@NonNull kn.l_2 itemAsset) {
        kn.g_2 dataApi = this.api;
        com.google.android.gms.common.api.l_2 client = m0();
        // Unlike T0, this passes itemAsset to AssetReferenceFdOp with no checks; both methods wrap
        // their result with AssetFdResult.
        return com.google.android.gms.common.internal.PendingResultUtil.toTask(client.l(new AssetReferenceFdOp((DataApiImpl) dataApi, client, itemAsset)), AssetFdResult::new);
    }

    @Override
    public final Task<com.google.android.gms.wearable.DataItem> V0(@NonNull w_2 request) {
        kn.g_2 dataApi = this.api;
        com.google.android.gms.common.api.l_2 client = m0();
        // request goes into a DataItemRequestOp, and its result maps to a DataItem the same way as
        // in P0.
        return com.google.android.gms.common.internal.PendingResultUtil.toTask(client.l(new DataItemRequestOp((DataApiImpl) dataApi, client, request)), kn.g_2.a_2::r);
    }

    @Override
    public final Task<Boolean> W0(@NonNull com.google.android.gms.wearable.DataClient.OnDataChangedListener listener) {
        // Rebuilds the holder with the same arguments that addDataListener uses and passes its b()
        // value to w0. checkNotNull rejects that value if it is null.
        return w0(com.google.android.gms.common.internal.Preconditions.checkNotNull(com.google.android.gms.common.api.internal.p_2.a(listener, E0(), "DataListener").b(),
                "Key must not be null"), 24005);
    }
}
