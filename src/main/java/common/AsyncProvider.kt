/*
 * Contract for loading third-party agreement info from a coroutine.
 */
package common

import agreement.ThirdPartyAgreementInfo

interface AsyncProvider {
    suspend fun fetch(): ThirdPartyAgreementInfo
}
