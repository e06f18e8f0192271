/*
 * Handles emitted URLs: an empty value resumes the camera, a URL on an allowed host is opened, and
 * any other URL goes to crawlUrl.
 */
package com.pririnor.payapp.feature.pay.ui.mpm

import android.net.Uri
import kotlinx.coroutines.flow.FlowCollector

class OnViewCreated7Collector(private val fragment: MpmCameraFragment) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        when {
            value.isNotEmpty() -> {
                fragment.resetUrlState()
                for (host in AllowedHosts.hosts) {
                    // The match ignores case and accepts the exact host or a subdomain: for
                    // example.com, pay.example.com matches but payexample.com does not.
                    if (Uri.parse(value).host?.let { it.equals(host, true) || it.endsWith(".$host", true) } == true) {
                        fragment.resetUrlState()
                        fragment.openUrl(value)
                        return
                    }
                }
                fragment.viewModel.crawlUrl(value)
            }
            else -> fragment.cameraHelper?.resume()
        }
    }
}
