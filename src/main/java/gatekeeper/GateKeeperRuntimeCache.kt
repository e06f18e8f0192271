package gatekeeper

import com.facebook.FacebookSdk

import java.util.concurrent.ConcurrentHashMap

/**
 * Keyed by appId, then by gatekeeper name. Each appId holds at most one gatekeeper per name.
 */
class GateKeeperRuntimeCache {
    private val gateKeepers: ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>> =
        ConcurrentHashMap()

    /* Returns gatekeepers for a given appId namespace. Defaults to application id */
    fun getGateKeepers(appId: String = FacebookSdk.getApplicationId()): List<GateKeeper>? {
        // null means the appId was never set or was removed. An existing but empty namespace gives
        // an empty list.
        val gateKeepers = gateKeepers[appId] ?: return null

        // Create a new ArrayList and add GateKeepers from the provided ConcurrentHashMap
        val gateKeepersList = mutableListOf<GateKeeper>()
        // The new list is a snapshot, so later cache changes do not alter it. Its order follows
        // the map, not insertion.
        gateKeepers.entries.forEach { gateKeepersList.add(it.value) }

        return gateKeepersList
    }


    /* Returns gatekeeper for a given name belonging to an appId namespace. Defaults to application id */
    fun getGateKeeper(appId: String = FacebookSdk.getApplicationId(), name: String): GateKeeper? {
        return gateKeepers[appId]?.get(name)
    }

    /* Determines if a given gatekeeper belonging to an appId namespace is enabled. Defaults to application id */
    fun isGateKeeperEnabled(appId: String = FacebookSdk.getApplicationId(), name: String, defaultValue: Boolean): Boolean {
        // defaultValue covers both a missing appId and a missing name.
        return getGateKeeper(appId, name)?.isValue() ?: defaultValue
    }


    /* Removes all gatekeepers belonging to an appId namespace. Defaults to application id */
    fun removeAll(appId: String = FacebookSdk.getApplicationId()) {
        gateKeepers.remove(appId)
    }

    /* Given an appId, add gatekeeper to collection */
    fun addGateKeeper(appId: String = FacebookSdk.getApplicationId(), gateKeeper: GateKeeper) {
        gateKeepers.putIfAbsent(appId, ConcurrentHashMap())

        // A gatekeeper with the same name replaces the earlier one.
        gateKeepers[appId]?.set(gateKeeper.getKey(), gateKeeper)
    }

    /* Given an appId, add gatekeeper to collection */
    fun putGateKeeper(appId: String = FacebookSdk.getApplicationId(), name: String, value: Boolean) {

        // Initialize gatekeeper object with name and expected value
        val gateKeeper = GateKeeper(name, value)


        // Given an appId, add gatekeeper to collection
        addGateKeeper(
            appId,
            gateKeeper
        )
    }

    /* Given an appId, set list of all gatekeepers */
    fun setGateKeepers(appId: String = FacebookSdk.getApplicationId(), gateKeeperList: List<GateKeeper>) {

        // When names repeat, associateBy keeps the last one. The whole namespace is replaced, so
        // names absent from the list are dropped.
        val concurrentHashMap = ConcurrentHashMap(gateKeeperList.associateBy { it.getKey() })
        this.gateKeepers[appId] = concurrentHashMap
    }
}
