/*
 * Runs scrape requests through the shared SAS manager instance. Each completion is routed back by
 * request code into the base class, which invokes the registered callback.
 */
package app.scraper

import com.naver.android.techfinlib.scrap.ScrapConfig
import kr.co.solledor.sasapi.SASManager

internal class SasScraper(loginSignature: String, private val featureConfig: ScrapConfig) : Scraper(loginSignature) {

    private val sasManager = SASManager.getInstance()

    init {
        // notifyResult invokes the stored callback for this code, then clears the entry.
        sasManager.addSASRunCompletedListener { requestCode: Int, result: String? ->
            notifyResult(
                requestCode,
                result
            )
        }
    }

    override fun release() {
        sasManager.release()
    }

    override fun execute(requestCode: Int, payload: String) {
        // The cache setting chooses asyncRun over run. Neither call's return value is used, so
        // results arrive only through the listener registered above.
        if (featureConfig.isUseCache) {
            sasManager.asyncRun(requestCode, payload)
        } else {
            sasManager.run(requestCode, payload)
        }
    }
}
