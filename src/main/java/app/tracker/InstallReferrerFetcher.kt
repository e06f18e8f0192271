/*
 * Fetches the Play install referrer and hands it to a ReferrerCallback. fetch answers from
 * SharedPreferenceManager when the referrer is already marked as fetched. Otherwise connect builds
 * an InstallReferrerClient and starts its connection, and InstallReferrerListener later reads the
 * details, stores them and calls back. Each handled outcome calls onReferrerReceived, passing null
 * when no referrer is available.
 */
package app.tracker

import android.content.Context
import android.os.RemoteException
import android.util.Log
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import kotlin.jvm.internal.Ref

object InstallReferrerFetcher {

    private val TAG = InstallReferrerFetcher::class.java.simpleName

    data class ReferrerInfo(
        val referrer: String,
        val clickTimeStamp: Long,
        val installTimestamp: Long
    ) {
        override fun toString(): String {
            return "InstallReferrerInfo(referrer=$referrer, clickTimeStamp=$clickTimeStamp, installTimestamp=$installTimestamp)"
        }
    }

    interface ReferrerCallback {
        fun onReferrerReceived(referrerInfo: ReferrerInfo?)
    }

    fun fetch(appContext: Context?, callback: ReferrerCallback) {
        // Without a context nothing is attempted, and the caller gets null at once.
        if (appContext == null) {
            callback.onReferrerReceived(null)
            return
        }

        if (!SharedPreferenceManager.hasInstallReferrerFetched()) {
            try {
                // On success the answer arrives later from the listener, so this returns without
                // calling back. Only a thrown exception falls through to the null callback below.
                connect(appContext, callback)
                return
            } catch (t: Exception) {
                Log.e(TAG, "Install referrer fetch fail.")
                t.printStackTrace()
            }
            callback.onReferrerReceived(null)
        } else {
            Logger2.logDebug(TAG, "install referrer already fetched")
            callback.onReferrerReceived(SharedPreferenceManager.getInstallReferrer())
        }
    }

    class InstallReferrerListener(
        private val clientRef: Ref.ObjectRef<InstallReferrerClient>,
        private val callback: ReferrerCallback
    ) : InstallReferrerStateListener {
        override fun onInstallReferrerSetupFinished(responseCode: Int) {
            when (responseCode) {
                InstallReferrerClient.InstallReferrerResponse.OK -> {
                    Logger2.logDebug(TAG, "InstallReferrerClient.InstallReferrerResponse.OK")
                    try {
                        // clientRef.element was set in connect before startConnection, so it
                        // refers to the client that finished setup.
                        val response: ReferrerDetails = clientRef.element.installReferrer
                        // The two timestamps are in seconds, as the ReferrerDetails getter names
                        // state.
                        val referrerInfo = ReferrerInfo(
                            response.installReferrer,
                            response.referrerClickTimestampSeconds,
                            response.installBeginTimestampSeconds
                        )
                        SharedPreferenceManager.setInstallReferrer(referrerInfo)
                        callback.onReferrerReceived(referrerInfo)
                    } catch (t: RemoteException) {
                        Logger2.logError(TAG, "InstallReferrer. RemoteException.")
                        t.printStackTrace()
                        callback.onReferrerReceived(null)
                    }
                }
                InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                    Logger2.logDebug(TAG, "InstallReferrerResponse.FEATURE_NOT_SUPPORTED")
                    // Stores an empty record with an empty referrer and zero times, yet still
                    // reports null to the caller.
                    SharedPreferenceManager.setInstallReferrer(ReferrerInfo("", 0, 0))
                    callback.onReferrerReceived(null)
                }
                InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                    Logger2.logDebug(TAG, "InstallReferrerResponse.SERVICE_UNAVAILABLE")
                    // Nothing is stored here or in the else branch.
                    callback.onReferrerReceived(null)
                }
                else -> {
                    Logger2.logDebug(TAG, "InstallReferrerResponse: $responseCode")
                    callback.onReferrerReceived(null)
                }
            }
            try {
                // This runs after every response code, so the client is closed once setup has been
                // handled. A failure to close is only printed.
                clientRef.element.endConnection()
            } catch (err: Exception) {
                err.printStackTrace()
            }
        }

        override fun onInstallReferrerServiceDisconnected() {
            // Only logged, and the callback is not called here.
            Logger2.logDebug(TAG, "onInstallReferrerServiceDisconnected")
        }

    }

    fun connect(appContext: Context, callback: ReferrerCallback) {
        // The holder is filled before startConnection so the listener can reach the same client
        // when setup finishes.
        val clientRef = Ref.ObjectRef<InstallReferrerClient>()
        val refClient: InstallReferrerClient = InstallReferrerClient.newBuilder(appContext).build()
        clientRef.element = refClient
        refClient.startConnection(InstallReferrerListener(clientRef, callback))
    }

    private const val CLIENT_CLASS_NAME = "com.android.installreferrer.api.InstallReferrerClient"
}
