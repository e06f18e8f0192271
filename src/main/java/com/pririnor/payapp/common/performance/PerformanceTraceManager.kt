/*
 * Keeps at most one trace per name in a singleton map, so a trace started in one place can be
 * stopped in another. startTrace drops any stored trace under that name and stores a freshly
 * built, tagged and started one. stopTrace stops the stored trace and removes it. The companion
 * holds the trace names and attribute keys used with it.
 */
package com.pririnor.payapp.common.performance

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PerformanceTraceManager
    @Inject
    constructor(
        private val performanceMeter: PerformanceMeter,
    ) {

        companion object {
            const val generationFlowTrace = "qr:generation_flow"
            const val requestAllApiTrace = "qr:request_all_api"
            const val requestAccountApiTrace = "qr:request_account_api"
            const val verifyOpenBankingApiTrace = "qr:verify_open_banking_api"
            const val requestPointQrApiTrace = "qr:request_point_qr_api"
            // attr
            const val entryPointKey = "entry_point"
            const val payTypeKey = "pay_type"
            const val countryCodeKey = "country_code"
        }

        // Keyed by trace name; a second startTrace with the same name replaces the earlier entry.
        private val traces: MutableMap<String, PerformanceTrace> = mutableMapOf()

        fun removeTrace(traceName: String) {
            traces.remove(traceName)
        }

        fun startTrace(
            traceName: String,
            attributes: Map<String, String> = emptyMap(),
        ) {
            val foundedTrace = traces[traceName]
            if (foundedTrace != null) {
                runCatching { removeTrace(traceName) }
            }

            val trace = performanceMeter.newTrace(traceName)
            attributes.forEach { (key, value) ->
                trace.putAttribute(key = key, value = value)
            }
            trace.start()
            // The trace is stored only after start, so stopTrace always finds a started trace.
            traces[traceName] = trace
        }

        fun stopTrace(traceName: String) {
            traces[traceName]?.run {
                // runCatching swallows any failure from stop, so the removal below still runs.
                runCatching { stop() }
            }
            // For a name with no stored trace, this and the lookup above do nothing.
            traces.remove(traceName)
        }
    }
