/*
 * Acts on the result of loading a point-convert target. On success it builds a
 * pay-point-convert-in path for the partner code and opens it in the in-app browser for the
 * fragment's activity. On failure it shows the request-limit error or the generic convert error.
 * Results that are neither Success nor Failure are ignored.
 */
package com.pririnor.payapp.feature.membership.ui

import com.pririnor.payapp.common.support.LoadResult
import com.pririnor.payapp.core.network.requestlimit.HttpRequestLimitException
import com.pririnor.payapp.feature.membership.core.ui.model.ConvertTargetUiModel
import kotlinx.coroutines.flow.FlowCollector
import link.UrlBuilder

class ErrorStateCollector<T>(val fragment: MembershipFragment) :
    FlowCollector<LoadResult<ConvertTargetUiModel>> {

    override suspend fun emit(value: LoadResult<ConvertTargetUiModel>) {
        if (value is LoadResult.Success) {
            val urlBuilder = fragment.urlBuilder
            val convertTargetUiModel = value.data
            val partnerCode = convertTargetUiModel.cpPartnerCode
            // The close-window return URL goes through UrlBuilder.encode before it is placed as
            // the rUrl query value.
            val returnUrl = UrlBuilder.encode("exampleapp://closewindow")
            val url = urlBuilder.build(
                if (convertTargetUiModel.isAgreed) {
                    String.format(
                        "pay-point-convert-in/pointconvert/detail?partnerCode=%s&subBackType=CLOSE&rUrl=%s",
                        partnerCode,
                        returnUrl
                    )
                } else {
                    String.format(
                        "pay-point-convert-in/pointconvert/agree?partnerCode=%s&subBackType=CLOSE&rUrl=%s",
                        partnerCode,
                        returnUrl
                    )
                }
            )
            fragment.inAppBrowser.open(fragment.requireActivity(), url)
        } else if (value is LoadResult.Failure) {
            val error = value.error
            // Request-limit failures go to the fragment's request-limit dialog with the error
            // itself; any other error gets the generic convert error.
            if (error is HttpRequestLimitException) {
                fragment.showRequestLimitError(error)
            } else {
                MembershipFragment.showConvertError(fragment)
            }
        }
    }
}
