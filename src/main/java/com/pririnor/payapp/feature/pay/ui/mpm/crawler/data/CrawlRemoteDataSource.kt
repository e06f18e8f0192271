package com.pririnor.payapp.feature.pay.ui.mpm.crawler.data

import androidx.core.net.toUri
import api.CrawlApi
import com.navercorp.nid.login.popup.d_2
import java.io.StringReader
import model.Page
import okhttp3.Headers
import org.jsoup.nodes.Document
import org.jsoup.parser.b_2

class CrawlRemoteDataSource(
    private val crawlApi: CrawlApi
) : CrawlDataSource {

    override suspend fun probeHtmlDocument(url: String): Headers {
        val response = crawlApi.probe(url)
        return response.headers()
    }

override suspend fun getPage(url: String): Page {
    val response = crawlApi.fetch(url)
    // The whole body is read into memory, and the stream is closed before parsing starts.
    val document = response.charStream().use { it.readText() }.parseStringToDocument()
    // host is empty, not null, when the URL has no host part.
    return Page(
        url = url,
        host = url.toUri().host.orEmpty(),
        document = document
    )
}

    private fun String.parseStringToDocument(): Document {
        val parser = b_2()
        val reader = StringReader(this)
        val bodyListener = d_2(parser)
        parser.x(reader, "", bodyListener)
        parser.g()
        // Release the tree builder's parsing state once the document is built.
        parser.b.d()
        parser.b = null
        parser.c = null
        parser.e = null
        parser.i = null
        // A null parse result throws IllegalStateException instead of returning a null Document.
        return parser.d ?: throw IllegalStateException("parsing html document is failed.")
    }

}
