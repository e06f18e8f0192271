/*
 * Carries a client node id plus its auth UI status and detail.
 */
package app.wear.auth

import com.pririnor.payapp.core.wear.data.model.AuthUIStatus

data class StartAuthUIResult(val clientNodeId: String, val currentStatus: AuthUIStatus, val statusDetail: String)
