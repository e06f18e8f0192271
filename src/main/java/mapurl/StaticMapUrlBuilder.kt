/*
 * Builds a static map image URL centred on one coordinate with a single marker, sizing the image
 * from the view dimensions.
 */
package mapurl

import com.pririnor.payapp.core.extension.urlEncode

object StaticMapUrlBuilder {
    private const val CALLER = "YOUR_CALLER_ID"
    private const val BASE_URL = "https://static-map.example/static.map/v2/map/staticmap.bin"

    /**
     * 주어진 위치에 마커를 표시하는 정적 지도 이미지 URL 을 만든다.
     */
    fun buildUrl(
        latitude: Double,
        longitude: Double,
        mapViewWidth: Int,
        mapViewHeight: Int
    ): String {
        // Longitude comes before latitude here, and the whole marker spec is URL-encoded because
        // it contains spaces and pipes.
        val marker = "pos:${longitude} ${latitude}|type:d|side:mid|viewSizeRatio:0.7".urlEncode()
        val center = "${longitude},${latitude}"
        val queryParams = buildList {
            add("caller=$CALLER")
            // The requested size is 40% of the view, truncated, so a width of 1000 gives w=400.
            add("w=${(mapViewWidth * 0.4f).toInt()}")
            add("h=${(mapViewHeight * 0.4f).toInt()}")
            add("center=$center")
            add("level=16")
            add("format=png")
            add("scale=2")
            add("markers=$marker")
        }

        return "$BASE_URL?${queryParams.joinToString(separator = "&")}"
    }
}
