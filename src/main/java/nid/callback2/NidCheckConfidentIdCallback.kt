/*
 * Builds a user-id-to-flag map and saves it through NidAccountManager. Ids passed to
 * addNonConfidentIds are marked "n", and ids listed in a successful result are set to "y". Call
 * addNonConfidentIds before onConfidentIdResult so the "n" defaults go into the same save.
 */
package nid.callback2

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.network.model.CheckConfidentIdDto

internal open class NidCheckConfidentIdCallback : NidApiCallback() {
    companion object {
        const val logTag = "NidCheckConfidentIdCallback"
    }

    /**
     * The map lives as long as the callback and entries are never removed, so later results add to
     * earlier ones.
     */
    private val confidentIdMap: HashMap<String, String> = HashMap()

    open fun onConfidentIdResult(result: CheckConfidentIdDto) {
        NidLog.d(logTag, "called onResult()")
        NidLog.d(logTag, "onResult() | result : $result")

        // retMsg is compared ignoring case; on any other message or a null retData no id becomes
        // "y", yet the map is still saved.
        if ("success".equals(result.retMsg, true)) {
            result.retData?.forEach { userId -> confidentIdMap[userId] = "y" }
        }

        NidAccountManager.setHasConfidentId(NidAppContext.ctx, confidentIdMap)
    }

    fun addNonConfidentIds(idList: List<String>) {
        idList.forEach { userId ->
            confidentIdMap[userId] = "n"
        }
    }
}
