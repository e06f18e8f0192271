/*
 * Serves overseas configurations from a bundled raw JSON resource instead of the network. The
 * reader supplies the file text, and the shared json instance decodes it into a response.
 */
package com.pririnor.payapp.core.pay.data

import com.pririnor.payapp.core.extension.json
import com.pririnor.payapp.core.pay.data.model.NPayOverseasConfigurationsResponse
import com.pririnor.payapp.core.pay.data.model.NPayOverseasConfigurationsResult
import javax.inject.Inject
import resources.R

internal class CommonPayLocalDataSource @Inject constructor(
    private val commonPayLocalRawAssetReader: CommonPayRawAssetReader
) : CommonPayDataSource {
    /**
     * Only the decoded response's result is returned, with no success check; a decoding failure
     * propagates as an exception from decodeFromString.
     */
    override suspend fun getOverseasConfigurations(): NPayOverseasConfigurationsResult {
        return commonPayLocalRawAssetReader
            .readRawAsset(R.raw.mock_npay_overseas_configurations)
            .let { json.decodeFromString<NPayOverseasConfigurationsResponse>(it) }
            .result
    }
}
