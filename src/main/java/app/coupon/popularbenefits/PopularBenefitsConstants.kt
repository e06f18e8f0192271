package app.coupon.popularbenefits

import app.webview.nav.CommonStaticUrl

/** Click codes of the popular benefits row. */
object Constants {
    object Mpayapp {
        const val DOMEVENT_VIEWALLSTORE = "Mpayapp.pay/domevent.viewallstore"
        const val GLBEVENT_VIEWALLSTORE = "Mpayapp.pay/glbevent.viewallstore"
    }
}

/** The merchants list page that the "view all stores" card opens. */
const val MF_MERCHANTS_LIST_URL = CommonStaticUrl.listPath
