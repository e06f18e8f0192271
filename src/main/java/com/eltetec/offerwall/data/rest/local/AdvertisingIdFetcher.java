/*
 * Gets the device advertising ID by binding to the Google Play services identifier service and
 * calling it with raw Binder transactions, then reports the result on the main thread. start
 * stores the listener and a main-looper Handler, then starts a worker thread that runs
 * queryAdvertisingId. That thread binds the service and waits in AdServiceConnection.takeBinder
 * until onServiceConnected hands over the IBinder. It wraps the binder in AdvertisingIdService and
 * reads the ID and the limit-tracking flag. Results and exceptions from the query go through
 * postSuccess or postError, which move to the main thread before the listener is called.
 */
package com.eltetec.offerwall.data.rest.local;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import java.util.concurrent.LinkedBlockingQueue;

public class AdvertisingIdFetcher {
    private static final String logTag = "a";
    protected AdvertisingIdListener listener;
    protected Handler mainHandler;

    public interface AdvertisingIdListener {
        void onSuccess(AdvertisingIdInfo adInfo);
        void onError(Exception exception);
    }

    public static class AdvertisingIdInfo {
        private final String advertisingId;
        private final boolean limitAdTracking;

        public AdvertisingIdInfo(String advertisingId, boolean limitAdTracking) {
            this.advertisingId = advertisingId;
            this.limitAdTracking = limitAdTracking;
        }

        public String getAdvertisingId() {
            return advertisingId;
        }

        public boolean isLimitAdTracking() {
            return limitAdTracking;
        }
    }

    /**
     * Creates a new fetcher for each call, so each request has its own listener, handler and
     * connection. The static lock covers only the setup inside start, not the background query
     * that start launches.
     */
    public static synchronized void fetch(Context context, AdvertisingIdListener listener) {
        new AdvertisingIdFetcher().start(context, listener);
    }

    /**
     * A null listener makes the call do nothing, since there is no one to report to. The handler
     * is created before the null-context check because postError uses mainHandler.
     */
    public void start(Context context, AdvertisingIdListener listener) {
        if (listener == null)
            return;

        mainHandler = new Handler(Looper.getMainLooper());
        this.listener = listener;

        if (context == null){
            postError( new Exception(logTag + " - " + "Error: context null"));
            return;
        }

        AdvertisingIdFetcher fetcher = this;

        // The query runs on its own thread because takeBinder waits until the connection callback
        // arrives, and that callback is delivered on the main thread, so waiting there would keep
        // it from ever arriving.
        new Thread(()->{
            fetcher.runInBackground(context);
        }).start();
    }

    /**
     * Failures at both levels are reported through postError instead of being thrown. These
     * include the package lookup, the bind, the interrupted wait and a RemoteException from either
     * transaction, so the listener is the only channel for the result.
     */
    private void queryAdvertisingId(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            // If the package is missing, getPackageInfo throws, and the outer catch reports that
            // as an error before any bind is tried.
            pm.getPackageInfo("com.android.vending", 0); // Verifica se a Google Play Store está instalada

            Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
            intent.setPackage("com.google.android.gms");

            AdServiceConnection serviceConnection = new AdServiceConnection();

            try {
                // A true result only means the bind was accepted; the binder itself arrives later
                // through onServiceConnected, and takeBinder waits for it.
                if (context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
                    AdvertisingIdService adService = new AdvertisingIdService(serviceConnection.takeBinder());

                    String advertisingId = adService.getAdvertisingId();

                    if (TextUtils.isEmpty(advertisingId)) {
                        postError( new Exception("Advertising ID extraction Error: ID Not available"));
                    } else {
                        // The limit-tracking flag is queried only after a non-empty ID comes back.
                        // An empty or null ID ends the run with an error and no second
                        // transaction.
                        postSuccess(new AdvertisingIdInfo(advertisingId, adService.isLimitAdTrackingEnabled(true)));
                    }
                } else {
                    postError(new Exception(logTag + " - " + "Error: identifier service bind failed"));
                }
            } catch (Exception exception) {
                postError(exception);
            } finally {
                // Unbinding in finally releases the connection once the transactions are done,
                // whether they returned or threw.
                context.unbindService(serviceConnection);
            }
        } catch (Exception exception) {
            postError(exception);
        }
    }

    private void runInBackground(Context context) {
        queryAdvertisingId(context);
    }

    /**
     * Both deliver methods copy the listener into a local first, so the reference that is
     * null-checked is the same one that gets called.
     */
    private void deliverSuccess(AdvertisingIdInfo result) {
        AdvertisingIdListener currentListener = listener;
        if (currentListener != null) {
            currentListener.onSuccess(result);
        }
    }

    private void deliverError(Exception e) {
        AdvertisingIdListener currentListener = listener;
        if (currentListener != null) {
            currentListener.onError(e);
        }
    }

    /**
     * 성공 시 메인 스레드에 전달
     */
    public void postSuccess(AdvertisingIdInfo result) {
        AdvertisingIdFetcher fetcher = this;
        mainHandler.post(()->{
            fetcher.deliverSuccess(result);
        });
    }

    /**
     * Does for failures what postSuccess does for results: the exception is queued on the main
     * looper, so onError is never called directly from the worker thread.
     */
    public void postError(Exception e) {
        AdvertisingIdFetcher fetcher = this;
        mainHandler.post(()->{
            fetcher.deliverError(e);
        });
    }

    /**
     * Passes the binder from the bind callback to the worker thread waiting in queryAdvertisingId.
     * Each instance hands out its binder at most once.
     */
    public class AdServiceConnection implements ServiceConnection {
        boolean consumed = false;
        /**
         * With a capacity of one, the first connected binder is held until taken, and a second put
         * waits until the queue has room.
         */
        private final LinkedBlockingQueue<IBinder> bindingQueue = new LinkedBlockingQueue<>(1);

        private AdServiceConnection() { }

        /**
         * Waits until onServiceConnected has queued a binder. The flag is set before the wait, so
         * a second call throws IllegalStateException even if the first call was interrupted.
         */
        public IBinder takeBinder() throws InterruptedException {
            if (consumed)
                throw new IllegalStateException();

            consumed = true;

            return bindingQueue.take();
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                // put waits only if a binder is already queued. An interrupt during that wait is
                // printed and the new binder is dropped.
                bindingQueue.put(service);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) { }
    }

    /**
     * GMS AdvertisingIdService 직접 호출 구현체
     */
    public static class AdvertisingIdService implements IInterface {
        private final IBinder remote;

        public AdvertisingIdService(IBinder remote) {
            this.remote = remote;
        }

        public String getAdvertisingId() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
                // The interface token must be written first, as the remote service expects.
                // readException rethrows any failure the service reported, before the string is
                // read.
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                remote.transact(1, data, reply, 0);
                reply.readException();
                return reply.readString();
            } finally {
                // Both parcels come from Parcel.obtain and are handed back with recycle in
                // finally, even when transact or readException throws.
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        /** Android가 광고 개인화를 제한했는지 여부 */
        public boolean isLimitAdTrackingEnabled(boolean gmsCoreOnly) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                // The boolean is sent as an int, 1 for true and 0 for false. The reply int is read
                // the same way, so any non-zero value counts as true.
                data.writeInt(gmsCoreOnly ? 1 : 0);
                remote.transact(2, data, reply, 0);
                reply.readException();
                return reply.readInt() != 0;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
