/*
 * Keeps one DeviceRegistrationInfo per node in a preference file, keyed by the node id string and
 * stored as its encoded string form. Reads decode each entry, and the connected-node list given to
 * WearEventSender is built from the entries that decode. Writes and removals go through an editor
 * and take effect on applyChanges.
 */
package com.pririnor.payapp.common.wear

import android.content.Context
import com.pririnor.payapp.core.extension.decodeFromString
import com.pririnor.payapp.core.extension.encodeToString
import com.pririnor.payapp.core.secure.SecureSharedPreferenceFactory
import com.pririnor.payapp.core.storage.pref.ConcurrentSharedPreferencesImpl
import com.pririnor.payapp.core.storage.pref.CoroutineSharedPreferences
import com.pririnor.payapp.core.wear.domain.WearEventSender
import app.wear.auth.NodeId
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeviceRegistrationStore @Inject constructor(
    @ApplicationContext private val appContext: Context
) : WearEventSender.NodeSource {
    /**
     * Built lazily on first use, so constructing the singleton does not open the preference file.
     */
    private val prefs: CoroutineSharedPreferences by lazy {
        ConcurrentSharedPreferencesImpl(
            SecureSharedPreferenceFactory.getSharedPreferences(appContext, "device_registration_store", "")
        )
    }

    override suspend fun getConnectedNodes(): List<NodeId> {
        return getAllDeviceRegistrationInfo().map { NodeId(it.nodeId) }
    }

    suspend fun clearAllDeviceRegistrationInfo() {
        prefs.openEditor().clearAll().applyChanges()
    }
    suspend fun clearDeviceRegistrationInfo(nodeId: NodeId) {
        prefs.openEditor().removeKey(nodeId.id).applyChanges()
    }

    /**
     * If listing the keys throws, the result is an empty list; entries that fail to decode become
     * null and are dropped by mapNotNull, so one bad entry does not hide the others.
     */
    suspend fun getAllDeviceRegistrationInfo(): List<DeviceRegistrationInfo> {
        return runCatching {
            prefs.getKeyList()
                .mapNotNull { nodeId ->
                    getDeviceRegistrationInfo(NodeId(nodeId))
                }
        }.getOrDefault(emptyList())
    }

    /**
     * Returns null both when the key is absent and when decoding throws.
     */
    suspend fun getDeviceRegistrationInfo(nodeId: NodeId): DeviceRegistrationInfo? = runCatching {
        prefs.readString(nodeId.id, null)?.let { deviceRegistrationInfo ->
            deviceRegistrationInfo.decodeFromString<DeviceRegistrationInfo>()
        }
    }.getOrNull()


    /**
     * True only when an entry exists and also decodes.
     */
    suspend fun hasDeviceRegistrationInfo(nodeId: NodeId): Boolean {
        return getDeviceRegistrationInfo(nodeId) != null
    }

    /**
     * The key is the info's own nodeId, so storing again for the same node replaces the earlier
     * entry.
     */
    suspend fun putDeviceRegistrationInfo(deviceRegistrationInfo: DeviceRegistrationInfo) {
        prefs.openEditor().writeString(deviceRegistrationInfo.nodeId, deviceRegistrationInfo.encodeToString())
            .applyChanges()
    }
}
