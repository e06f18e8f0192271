package analytics

import dradarel.DradaRelParam

/** Pay-trace codes of the app; a constant's path names its page, area and code. */
object AnalyticsConstants {
    object Performance {
        private val page = DradaRelParam.Page(DradaRelParam.Service(DradaRelParam.Action("performance"), "Mpayapp_common"), "performance")

        object End {
            /** The home is up on its default tab. */
            val MAIN = DradaRelParam.Code(DradaRelParam.Area(page, "end"), "main")
        }
    }
}
