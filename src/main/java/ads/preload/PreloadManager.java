/*
 * Client-side handle for preloading ads of one format through a remote preload service. The
 * constructor looks up the service and keeps the application context. Every query and the destroy
 * call pass the format's value so the service scopes them to that format, and preload converts the
 * request into a parcel tagged with that format. A RemoteException is caught and logged, and the
 * query methods then return a neutral result: false, zero, an empty map or null.
 */
package ads.preload;

import androidx.annotation.Nullable;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdFormat;

import ik.AppEntryPoint;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.ads.PreloadRequestParcel;
import app.ads.PreloadService;

import uk.Extension;
import uk.PreloadRequestConverter;

import wl.ParcelableBytes;

public class PreloadManager {

    public final AdFormat format;
    public final PreloadService service;
    public final Context context;

    /**
     * The application context is stored rather than the one passed in, so a short-lived context
     * such as an activity is not held for the manager's lifetime; the service lookup still uses
     * the given context.
     */
    public PreloadManager(@NonNull Context context, AdFormat format) {
        this.service = AppEntryPoint.getPreloadService(context);
        this.context = context.getApplicationContext();
        this.format = format;
    }

    /**
     * Preloads with no callback, so the service gets a null listener and completion is not
     * reported back to the caller.
     */
    public final boolean preload(String preloadId, PreloadRequest request) {
        return preload(preloadId, request, null);
    }

    public final boolean preload(String preloadId, PreloadRequest request, PreloadCallback callback) {
        // A null id is rejected before any conversion or remote call.
        if (preloadId == null) {
            return false;
        }

        PreloadRequestParcel parcel = PreloadRequestConverter.toParcel(this.context, request, this.format);
        try {
            // An adapter is created only when a callback was given; the boolean returned is the
            // service's own answer.
            return this.service.preload(preloadId, parcel, callback == null ? null : new PreloadCallbackAdapter(this, callback));

        } catch (RemoteException e) {
            // The initial capacity is 37 characters of fixed text, 36 for the prefix and 1 for the
            // period, plus the id's length, so the message fits without the builder growing.
            Extension.logError(new StringBuilder(37 + String.valueOf(preloadId).length()).append("Failed to preload ad for preload ID ").append(preloadId).append(".").toString(), e);
            return false;
        }
    }

    public final boolean isAvailable(String preloadId) {
        try {
            return this.service.isAvailable(this.format.getValue(), preloadId);
        } catch (RemoteException e) {
            Extension.logRemoteError("#007 Could not call remote method.", e);
            return false;
        }
    }

    public final int getPreloadCount(String preloadId) {
        try {
            // A remote failure yields 0, which callers cannot tell apart from having nothing
            // preloaded.
            return this.service.getPreloadCount(this.format.getValue(), preloadId);
        } catch (RemoteException e) {
            Extension.logRemoteError("#007 Could not call remote method.", e);
            return 0;
        }
    }

    public final boolean canShow(String preloadId) {
        try {
            return this.service.canShow(this.format.getValue(), preloadId);
        } catch (RemoteException e) {
            Extension.logRemoteError("#007 Could not call remote method.", e);
            return false;
        }
    }

    public final void destroy() {
        try {
            this.service.destroy(this.format.getValue());
        } catch (RemoteException e) {
            Extension.logRemoteError("#007 Could not call remote method.", e);
        }

    }

    /**
     * Rebuilds the service's bundle, which maps preload ids to serialized request parcels, into a
     * map of PreloadRequest. Keys whose bytes are null or whose parcel converts to null are
     * skipped, so the map can hold fewer entries than the bundle.
     */
    public final Map getAllPreloaded() {
        try {
            Bundle bundle = this.service.getAllPreloaded(this.format.getValue());
            Map map = new HashMap();
            Iterator it = bundle.keySet().iterator();

            while (it.hasNext()) {
                String str = (String) it.next();
                byte[] byteArray = bundle.getByteArray(str);
                if (byteArray != null) {
                    PreloadRequestParcel parcel = ParcelableBytes.deserialize(byteArray, PreloadRequestParcel.CREATOR);
                    PreloadRequest gmaSgmaRequest = PreloadRequestConverter.fromParcel(parcel);
                    if (gmaSgmaRequest != null) {
                        map.put(str, gmaSgmaRequest);
                    }
                }
            }

            return map;
        } catch (RemoteException e) {
            Extension.logRemoteError("#007 Could not call remote method.", e);
            return new HashMap();
        }
    }

    /**
     * Returns null both when the service has no parcel for the id and when the remote call fails.
     */
    public final @Nullable PreloadRequest getPreloadedAd(String preloadId) {
        try {
            PreloadRequestParcel parcel = this.service.getPreloadedAd(this.format.getValue(), preloadId);
            return parcel == null ? null : PreloadRequestConverter.fromParcel(parcel);
        } catch (RemoteException e) {
            Extension.logRemoteError("#007 Could not call remote method.", e);
            return null;
        }
    }

    public final Context getContext() {
        return this.context;
    }
}
