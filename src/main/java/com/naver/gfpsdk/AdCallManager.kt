/*
 * Loads ads from an AdCallResponse the caller already holds instead of making a new ad call. Each
 * response goes to the inherited api along with the loader's listener. The Builder can also pass a
 * click handler into the api's mediation params.
 */
package com.naver.gfpsdk

import android.content.Context
import com.naver.gfpsdk.internal.services.adcall.AdCallResponse
import app.device.ClickThroughHandler

class AdCallManager internal constructor(unifiedAdApi: UnifiedAdApi) :
    AdLoader(unifiedAdApi) {

    val adCallResponse: AdCallResponse?
        get() = api.adCallResponse

    fun setAdCallResponse(adCallResponse: AdCallResponse) {
        api.loadFromResponseCurrent(adCallResponse, listener)
    }

    /**
     * Same as setAdCallResponse, but hands the api an explicit AdParam through loadFromResponse.
     */
    fun setAdCallResponseAndParam(adCallResponse: AdCallResponse, adParam: AdParam) {
        api.loadFromResponse(adCallResponse, adParam, listener)
    }

    class Builder(context: Context, adParam: AdParam) :
        AdLoaderBuilder<Builder>(context, adParam) {

        override fun self(): Builder = this

        fun setClickHandler(clickHandler: ClickThroughHandler): Builder {
            api.setMediationParams(clickHandler)
            return this
        }
    }
}
