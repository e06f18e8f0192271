package payserver

import com.sun.net.httpserver.HttpExchange
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.UUID
import javax.imageio.ImageIO
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * The ad server's own ads on the pay stand-in's ad call (`GET gfp/v1`): an ad unit
 * that [PayServerState.ndaAds] holds is answered in the form its kind's reader in the SDK takes, as the ad server's own
 * provider (NDA), built from the request:
 *  - BANNER: a markup banner (`SF`): an HTML document with the ad's title as a link to its click-through, 360 x 60;
 *  - INTERSTITIAL: the same markup filling the screen the request names (`dw` x `dh`);
 *  - NATIVE: a native ad (`NN`, banner-native style): title, description, sponsor, call to action, icon and main image;
 *  - NATIVE_SIMPLE: a native-simple ad (`NS`, banner-image style): the main image, as wide as the request's screen; with
 *    a template (the style's visual key, e.g. `NORMAL_IMAGE_SHOPPINGLABEL`), banner-native style with the native's assets;
 *  - REWARDED: a full-screen video (`GV`) whose markup is a VAST document, with the reward granted at half its length;
 *  - VIDEO: the same VAST document (also served at `ad-media/{ad}/vast.xml` for a VAST loader given an address); the
 *    video ad schedule that names such ad units is [schedule].
 * The ad-call's event-tracking pings (impressions, clicks, completions: the reward, close, load and start errors) and the
 * VAST document's (impression, progress events, click, error) go to the stand-in's `ad-event/{event}/{ad}`; images are
 * drawn at `ad-media/{ad}/{w}x{h}.png` (a solid shape).
 */
class NdaAdStandIn(private val state: PayServerState, private val url: String) {

    fun answer(query: Map<String, String>): JsonObject? {
        val adUnitId = query["u"].orEmpty()
        val ad = state.ndaAds[adUnitId] ?: return null
        state.adUnitsAsked += adUnitId
        val screenWidth = query["dw"]?.toIntOrNull()?.takeIf { it > 0 } ?: 360
        val screenHeight = query["dh"]?.toIntOrNull()?.takeIf { it > 0 } ?: 640
        return buildJsonObject {
            put("requestId", query["vri"] ?: UUID.randomUUID().toString())
            put("adUnit", adUnitId)
            put("eventTracking", buildJsonObject {
                EVENTS.forEach { event ->
                    put(event, buildJsonArray { add(buildJsonObject { put("url", "$url/ad-event/$event") }) })
                }
            })
            put("ads", JsonArray(listOf(buildJsonObject {
                put("encrypted", ad.id)
                put("adProviderName", "NDA")
                put("creativeType", if (ad.kind in VIDEOS) "VIDEO" else if (ad.kind in NATIVES) "NATIVE" else "BANNER")
                put("renderType", RENDER_TYPES.getValue(ad.kind))
                put("adInfo", when (ad.kind) {
                    PayServerState.NdaKind.BANNER -> markup(ad, 360, 60)
                    PayServerState.NdaKind.INTERSTITIAL -> markup(ad, screenWidth, screenHeight)
                    PayServerState.NdaKind.NATIVE -> native(ad, "BN", screenWidth)
                    PayServerState.NdaKind.NATIVE_SIMPLE -> native(ad, if (ad.template == null) "BI" else "BN", screenWidth)
                    PayServerState.NdaKind.REWARDED, PayServerState.NdaKind.VIDEO -> buildJsonObject {
                        put("adm", vast(ad, screenWidth))
                        if (ad.kind == PayServerState.NdaKind.REWARDED) put("rewardedInfo", buildJsonObject {
                            put("rewardGrant", ad.seconds / 2)
                            put("showCloseButton", 1)
                            put("preventLeave", 0)
                        })
                    }
                })
            })))
        }
    }

    /**
     * `ad-media/{ad}/vast.xml` (the ad's VAST document), `ad-media/{ad}/video.mp4` (its media file: the stand-in makes no
     * video, so it is a silent WAV of the ad's length, which the player's ExoPlayer recognises by its content and plays to
     * its end) and `ad-media/{ad}/{w}x{h}.png` (its image at that size).
     */
    fun media(exchange: HttpExchange) {
        val parts = exchange.requestURI.path.trim('/').split("/")
        val ad = synchronized(state) { state.ndaAds.values.firstOrNull { it.id == parts.getOrNull(1) } }
        val size = parts.getOrNull(2)?.removeSuffix(".png")?.split("x")?.mapNotNull { it.toIntOrNull() }
        val (type, bytes) = when {
            ad == null -> null
            parts.getOrNull(2) == "vast.xml" -> "application/xml" to vast(ad, 360).toByteArray(Charsets.UTF_8)
            parts.getOrNull(2) == "video.mp4" -> "audio/wav" to silence(ad.seconds)
            size?.size == 2 && size.all { it in 1..4096 } -> "image/png" to image(ad, size[0], size[1])
            else -> null
        } ?: run {
            exchange.sendResponseHeaders(404, -1)
            return
        }
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun markup(ad: PayServerState.NdaAd, width: Int, height: Int) = buildJsonObject {
        put("adm", "<html><body style=\"margin:0\"><a href=\"${escape(ad.link)}\">${escape(ad.title)}</a></body></html>")
        put("responseSize", buildJsonObject { put("width", width); put("height", height) })
    }

    private fun native(ad: PayServerState.NdaAd, style: String, width: Int) = buildJsonObject {
        put("adStyle", buildJsonObject {
            put("type", style)
            ad.template?.let { key -> put("visual", buildJsonObject { put("id", key); put("key", key) }) }
        })
        put("nativeData", buildJsonObject {
            put("link", buildJsonObject { put("curl", ad.link) })
            put("media", buildJsonObject {
                put("type", 1)
                put("src", "$url/ad-media/${ad.id}/${width}x${width / 2}.png")
                put("w", width)
                put("h", width / 2)
                put("ext", buildJsonObject { put("alt", ad.title) })
            })
            if (style != "BI") {
                put("title", buildJsonObject { put("text", ad.title) })
                put("desc", buildJsonObject { put("text", ad.description) })
                put("sponsor", buildJsonObject { put("text", ad.sponsor) })
                put("cta", buildJsonObject { put("text", ad.cta) })
                put("icon", buildJsonObject { put("src", "$url/ad-media/${ad.id}/80x80.png"); put("w", 80); put("h", 80) })
            }
        })
    }

    /** The ad as a VAST 4 inline linear ad of [PayServerState.NdaAd.seconds], its pings on the stand-in. */
    private fun vast(ad: PayServerState.NdaAd, width: Int): String {
        val ping = { event: String -> "<![CDATA[$url/ad-event/$event/${ad.id}]]>" }
        val tracking = VAST_EVENTS.joinToString("") { "<Tracking event=\"$it\">${ping(it)}</Tracking>" }
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><VAST version=\"4.0\"><Ad id=\"${ad.id}\"><InLine>" +
            "<AdSystem>pay stand-in</AdSystem><AdTitle>${escape(ad.title)}</AdTitle>" +
            "<Impression>${ping("impression")}</Impression>" +
            "<Error><![CDATA[$url/ad-event/error/${ad.id}?code=[ERRORCODE]]]></Error>" +
            "<Creatives><Creative id=\"${ad.id}-linear\"><Linear>" +
            "<Duration>00:00:${"%02d".format(ad.seconds)}</Duration><TrackingEvents>$tracking</TrackingEvents>" +
            "<VideoClicks><ClickThrough><![CDATA[${ad.link}]]></ClickThrough><ClickTracking>${ping("click")}</ClickTracking></VideoClicks>" +
            "<MediaFiles><MediaFile delivery=\"progressive\" type=\"video/mp4\" width=\"$width\" height=\"${width * 9 / 16}\">" +
            "<![CDATA[$url/ad-media/${ad.id}/video.mp4]]></MediaFile></MediaFiles>" +
            "</Linear></Creative></Creatives></InLine></Ad></VAST>"
    }

    private fun image(ad: PayServerState.NdaAd, width: Int, height: Int): ByteArray {
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        val colour = ad.id.hashCode() and 0xFFFFFF
        for (x in 0 until width) for (y in 0 until height) image.setRGB(x, y, colour)
        return ByteArrayOutputStream().use { out ->
            ImageIO.write(image, "png", out)
            out.toByteArray()
        }
    }

    /** A mono 8-bit PCM WAV of [seconds] of silence at 8 kHz. */
    private fun silence(seconds: Int): ByteArray {
        val rate = 8000
        val data = rate * seconds
        val header = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + data).put("WAVE".toByteArray())
            .put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate).putShort(1).putShort(8)
            .put("data".toByteArray()).putInt(data)
        return header.array() + ByteArray(data) { 0x80.toByte() }
    }

    private fun escape(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

    companion object {
        private val EVENTS = listOf(
            "ackImpressions", "renderedImpressions", "viewableImpressions", "clicks", "completions", "close",
            "loadErrors", "startErrors",
        )
        private val VAST_EVENTS = listOf("start", "firstQuartile", "midpoint", "thirdQuartile", "complete", "skip", "closeLinear")
        private val VIDEOS = setOf(PayServerState.NdaKind.REWARDED, PayServerState.NdaKind.VIDEO)
        private val NATIVES = setOf(PayServerState.NdaKind.NATIVE, PayServerState.NdaKind.NATIVE_SIMPLE)
        private val RENDER_TYPES = mapOf(
            PayServerState.NdaKind.BANNER to "SF",
            PayServerState.NdaKind.INTERSTITIAL to "SF",
            PayServerState.NdaKind.NATIVE to "NN",
            PayServerState.NdaKind.NATIVE_SIMPLE to "NS",
            PayServerState.NdaKind.REWARDED to "GV",
            PayServerState.NdaKind.VIDEO to "GV",
        )
    }
}
