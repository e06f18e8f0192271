package repository

import agreement.ThirdPartyAgreementInfo
import common.AsyncProvider

/**
 * The member repository's third-party agreement. It is the AsyncProvider the agreement use case
 * fetches from: fetch() is getThirdPartyAgreement().
 */
interface AgreementRepository : AsyncProvider {
    suspend fun getThirdPartyAgreement(): ThirdPartyAgreementInfo

    override suspend fun fetch(): ThirdPartyAgreementInfo = getThirdPartyAgreement()
}
