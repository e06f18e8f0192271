package com.pririnor.welritec.auth.bio.data.mapper

import com.pririnor.welritec.auth.bio.data.model.BioIntegrityResult
import com.pririnor.welritec.auth.bio.domain.entity.BioIntegrityState
import com.pririnor.welritec.core.support.OneWayMapper

/**
 * Builds the domain integrity state from the data result. There is no reverse mapping.
 */
internal object BioIntegrityMapper : OneWayMapper<BioIntegrityResult, BioIntegrityState> {
    /**
     * Both the code and the encoded public key pass through unchanged.
     */
    override fun map(from: BioIntegrityResult) =
        BioIntegrityState(code = from.code, encodedPublicKey = from.encodedPublicKey)
}
