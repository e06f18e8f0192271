/*
 * Reads the advertising identifier and the limit-ad-tracking flag from a system service over a raw
 * binder. fetchAdInfo first checks that the vendingPackage app is installed. It then binds to the
 * service by intent action and blocks the calling thread in BinderWaiter until onServiceConnected
 * hands over the IBinder. AdIdProxy then queries the service by building Parcel transactions by
 * hand, and the binding is released in a finally block. Most failures give null, but a call from
 * the main thread throws.
 */
package app.tracker

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.IInterface
import android.os.Looper
import android.os.Parcel
import android.os.RemoteException
import java.util.concurrent.LinkedBlockingQueue

internal object AdvertisingIdClient {
    private val TAG = AdvertisingIdClient::class.java.simpleName
    private const val gmsPackage = "com.google.android.gms"
    private const val adIdServiceAction = "com.google.android.gms.ads.identifier.service.START"

    private const val adIdInterface = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService"
    private const val vendingPackage = "com.android.vending"

    class AdInfo(val id: String, val limitAdTrackingEnabled: Boolean)

    /**
     * Must run off the main thread: takeBinder blocks until onServiceConnected runs, and Android
     * delivers that callback on the main thread, so waiting there would never end.
     */
    fun fetchAdInfo(context: Context?): AdInfo? {
        if (context == null) return null
        check(Looper.myLooper() != Looper.getMainLooper()) { "Cannot be called from the main thread" }


        // 마켓 패키지 설치 여부 체크
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent; that case
            // returns null before any binding is attempted.
            context.packageManager.getPackageInfo(vendingPackage, 0)
        } catch (e: Exception) {
            Logger2.logError(TAG, "$vendingPackage is not exist. ${e.message}")
            return null
        }

        val waiter = BinderWaiter()
        val intent = Intent(adIdServiceAction)
        /**
         * bindService rejects implicit intents on newer Android; setPackage limits this action to
         * one target package.
         */
        intent.setPackage(gmsPackage)
        try {
            if (context.bindService(intent, waiter, Context.BIND_AUTO_CREATE)) {
                try {
                    // Blocks this thread until onServiceConnected puts the binder into the
                    // one-slot queue.
                    val adIdProxy = AdIdProxy(waiter.takeBinder())
                    val adInfo = AdInfo(
                        if ((adIdProxy.getAdvertisingId()
                                .compareTo("00000000-0000-0000-0000-000000000000") == 0)
                        ) "" else adIdProxy.getAdvertisingId(),
                        adIdProxy.isLimitAdTrackingEnabled()
                    )
                    return adInfo
                } finally {
                    // Unbinding in finally releases the connection whether the proxy calls return
                    // or throw.
                    context.unbindService(waiter)
                }
            } else {
                context.unbindService(waiter)
            }
        } catch (e: Exception) {

        }
        /**
         * Reached when bindService returns false or when binding, waiting or a transaction throws.
         */
        return null
    }

    /**
     * Passes the binder from the connection callback to the waiting caller through a queue of
     * capacity 1. isTaken makes a second takeBinder call throw IllegalStateException, so each
     * waiter serves one fetch.
     */
    private class BinderWaiter : ServiceConnection {
        var isTaken = false
        private val binderQueue = LinkedBlockingQueue<IBinder>(1)

        @Throws(InterruptedException::class)
        fun takeBinder(): IBinder {
            if (isTaken) throw IllegalStateException()
            isTaken = true
            return binderQueue.take()
        }

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            try {
                binderQueue.put(service)
            } catch (e: InterruptedException) {

            }
        }

        override fun onServiceDisconnected(name: ComponentName) {

        }
    }

    /**
     * Client-side stub. Each call writes the adIdInterface token, runs a synchronous transact and
     * checks the reply's exception header before it reads the result.
     */
    private class AdIdProxy(private val binder: IBinder) : IInterface {
        override fun asBinder(): IBinder {
            return binder
        }

        // 단말 고유 아이디
        @Throws(RemoteException::class)
        fun getAdvertisingId(): String {
            val data = Parcel.obtain()
            val reply = Parcel.obtain()

            return try {
                data.writeInterfaceToken(adIdInterface)
                // Flags 0 make this a blocking call that returns only after the service has filled
                // the reply.
                binder.transact(1, data, reply, 0)
                // Rethrows any exception the service wrote into the reply before the result is
                // read.
                reply.readException()
                reply.readString().toString()
            } finally {
                // Parcels come from a shared pool and are recycled in finally, so they go back
                // even when transact throws.
                reply.recycle()
                data.recycle()
            }
        }

        //  Limit AD Tracking 정보는 제한된 광고 추적 여부에 대한 부울 값
        @Throws(RemoteException::class)
        fun isLimitAdTrackingEnabled(): Boolean {
            val data = Parcel.obtain()
            val reply = Parcel.obtain()
            return try {
                data.writeInterfaceToken(adIdInterface)
                data.writeInt(1)
                binder.transact(2, data, reply, 0)
                reply.readException()
                // The reply carries the flag as an int; any non-zero value means true.
                0 != reply.readInt()
            } finally {
                reply.recycle()
                data.recycle()
            }
        }
    }
}
