/*
 * Turns a vector drawable XML resource into a Compose ImageVector. loadVectorResource reads the
 * resource's changing-configuration flags, opens its XML parser, skips to the first start tag and
 * passes the parser to inflate, closing it afterwards. inflate builds the root from the parser's
 * attributes, then hands elements to parseElement until the end of the document, feeding the
 * running nodesInSubtree count into each call. vectorResource keeps the loaded vector for each id,
 * resources, theme and configuration within composition.
 */
package vectorres

import android.content.res.Resources
import android.content.res.Resources.Theme
import android.content.res.XmlResourceParser
import android.util.TypedValue
import android.util.Xml
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import java.io.IOException
import org.xmlpull.v1.XmlPullParserException
import vectorparser.VectorParserState
import vectorparser.isEndOfDocument
import vectorparser.parseElement
import vectorparser.readRootBuilder
import vectorparser.skipToStartTag
import vectorres.ImageVectorCache.ImageVectorEntry

@Throws(XmlPullParserException::class, IOException::class)
internal fun inflate(
    theme: Theme? = null,
    resources: Resources,
    parser: XmlResourceParser,
    changingConfigurations: Int
): ImageVectorEntry {
    val attrs = Xml.asAttributeSet(parser)
    val vectorParserState = VectorParserState(parser)
    val imageVector = vectorParserState.readRootBuilder(resources, theme, attrs)
    var nodesInSubtree = 0

    // Parse node by node until the parser reaches the end of the document
    while (true) {
        // parseElement returns the updated node count, which goes into the next call; the break
        // happens before any parsing once the end of the document is reached.
        nodesInSubtree = if (parser.isEndOfDocument()) break else vectorParserState.parseElement(
            resources = resources,
            attrs = attrs,
            theme = theme,
            vectorComponent = imageVector,
            nodesInSubtree = nodesInSubtree
        )
        parser.next()
    }

    // configFlags combine the flags gathered by the parser state with the resource's own flags
    // using bitwise or.
    return ImageVectorEntry(
        imageVector = imageVector.build(),
        configFlags = vectorParserState.configChanges() or changingConfigurations
    )
}

@Throws(XmlPullParserException::class, IOException::class)
public fun ImageVector.Companion.loadVectorResource(
    theme: Theme? = null,
    resources: Resources,
    resId: Int
): ImageVector {
    val value = TypedValue()
    // Passing true resolves references, so changingConfigurations describes the final resource.
    resources.getValue(resId, value, true)
    val pp = resources.getXml(resId)
    try {
        skipToStartTag(pp)
        val entry = inflate(theme, resources, pp, value.changingConfigurations)
        return entry.imageVector
    } finally {
        // The parser is closed even when skipping or inflating throws.
        pp.close()
    }
}

@Composable
public fun ImageVector.Companion.vectorResource(@DrawableRes id: Int): ImageVector {
    val context = LocalContext.current
    val res = LocalResources.current
    val theme = context.theme
    val configuration = res.configuration

    // A change in any key reloads the vector; otherwise the same instance is returned across
    // recompositions.
    return remember(id, res, theme, configuration) {
        loadVectorResource(
            theme = theme,
            resources = res,
            resId = id
        )
    }
}
