package ads.video

import android.net.Uri
import kotlinx.parcelize.Parcelize

/**
 * Sealed, so a when over AdSource must cover every subclass, here UriSource and XmlSource.
 */
sealed class AdSource : BaseAdSource() {
    @Parcelize
    data class UriSource(val uri: Uri) : AdSource()

    @Parcelize
    data class XmlSource(val xml: String) : AdSource()
}
