/*
 * Declares a suspending click-log request in which referer, service and page are required and
 * area, code, action and element default to null. It returns a nullable response body.
 */
package app.tracking.clicklog

import javax.inject.Singleton
import okhttp3.ResponseBody

@Singleton
interface ClickLogApi {
    suspend fun request(
        referer: String,
        service: String,
        page: String,
        area: String? = null,
        code: String? = null,
        action: String? = null,
        element: String? = null,
    ): ResponseBody?
}
