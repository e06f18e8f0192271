package com.pririnor.payapp

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.graphics.drawable.BitmapDrawable
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.os.SystemClock
import android.util.AttributeSet
import android.util.Size
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import app.config4.AppConfig
import auth.session2.isAuthenticated
import com.eltetec.offerwall.ui.contact.EltetecContactActivity
import com.eltetec.offerwall.ui.custom.basic.EltetecDefaultActivity
import com.eltetec.offerwall.ui.custom.basic.EltetecDefaultDetailActivity
import com.pririnor.payapp.common.app.recyclerview.payment.PaymentRecyclerView
import com.pririnor.payapp.feature.pay.ui.npay.bridge.NPayExQrBridgeActivity
import com.google.android.material.tabs.TabLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.mideren.zalbenix.cardservice.hce.CardService
import com.pririnor.payapp.feature.lens.ui.AppLockCheckerActivity
import com.pririnor.payapp.feature.lens.ui.MpmCameraActivity
import com.pririnor.payapp.feature.pay.ui.common.cardlist.CardListBottomSheetFragment
import com.pririnor.payapp.feature.pay.ui.history.PaymentHistoryFragment
import com.pririnor.payapp.feature.pay.ui.history.PaymentHistoryViewModel
import com.pririnor.payapp.feature.pay.ui.history.search.PaymentHistorySearchRequestStatus
import com.pririnor.payapp.feature.pay.ui.main.PaymentScreenType
import com.pririnor.payapp.feature.pay.ui.transport.TransportPermissionTransferBottomSheetFragment
import com.pririnor.payapp.feature.stock.ui.StockFragment
import com.pririnor.payapp.feature.webview.WebViewActivity
import com.pririnor.payapp.feature.webview.WebViewFragment
import com.pririnor.payapp.feature.webview.js.InAppBrowserJSInterface
import com.pririnor.payapp.feature.webview.js.PayInAppBrowserJSInterface
import com.pririnor.payapp.ui.navigation.BottomTabItemView
import com.pririnor.welritec.auth.keypad.ui.PayJalsaNoFragment
import com.pririnor.welritec.payments.mpm.ui.MpmPaymentActivity
import com.pririnor.welritec.payments.transport.ui.bottomsheet.TransportManageBottomSheetFragment
import com.pririnor.welritec.payments.transport.ui.charge.TransportChargeActivity
import com.pririnor.welritec.payments.transport.ui.charge.TransportChargeConfirmActivity
import com.pririnor.welritec.payments.transport.ui.home.TransportActivity
import com.pririnor.welritec.payments.transport.ui.refundwithdrawal.TransportRefundWithdrawalActivity
import com.pririnor.welritec.recognize.creditcard.CreditCardScanActivity
import com.pririnor.welritec.recognize.idcard.ui.MideBexMainActivity
import contact.ContactItem
import java.net.URI
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowWebView
import org.robolectric.shadows.StreamConfigurationMapBuilder
import org.xmlpull.v1.XmlPullParser

/**
 * What a new user does from the app's start, on a phone that is online, with the app's servers
 * (the pay stand-in and the login stand-in holding the account the user made) on this machine.
 * [screen] is told each screen and dialog the user sees.
 */
class AppUser(private val screen: (String, View) -> Unit = { _, _ -> }) {
    val pay = payserver.PayStandInServer().start()
    val login = loginserver.LoginStandInServer().start()
    lateinit var controller: ActivityController<out Activity>
    val activity: MainActivity get() = controller.get() as MainActivity

    init {
        TestDevice.prepare()
        apiroute2.PhaseResolver.SERVER_URL = pay.url
        network.HttpClient.SERVER_URL = pay.url
        com.navercorp.ntracker.ntrackersdk.PelraLinCore.SERVER_URL = pay.url
        com.naver.gfpsdk.SdkConfig.NetworkConfig.BASE_URL = pay.url + "/"
        login.addAccount("newuser", "pass-word-1", "1000001", "1990-01-01")
        com.navercorp.nid.login.LoginDefine.SERVER_URL = login.url
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.google.android.webview" })
    }

    /** Taps the launcher icon: the manifest's application, then its launcher activity. */
    fun launch() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        TestDevice.online(context)
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        controller = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup()
        idle()
        screen("1-permission-rationale", activity.window.decorView)
    }

    /** The rationale's button asks for the phone permissions, which the user allows; then goes on. */
    fun allowPhonePermissions() {
        activity.findViewById<View>(R.id.bottom_button).performClick()
        idle()
        val request = shadowOf(activity).lastRequestedPermission!!
        shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        idle()
        confirm(ShadowDialog.getLatestDialog(), "2-permission-rationale-dialog")
    }

    /**
     * The login library's screen the app opened: the user logs in with the account's ID and [password]; the first
     * try teaches the app the server's key. The screen, closed once the login passed.
     */
    fun logIn(password: String = "pass-word-1"): Activity {
        val intent = shadowOf(activity).nextStartedActivity!!
        val loginScreen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        screen("3-login", loginScreen.window.decorView)
        for (attempt in 1..3) {
            if (loginScreen.isFinishing) break
            tryLogIn(loginScreen, password, attempt)
        }
        return loginScreen
    }

    /** On the login screen, the user types the account's ID and [password] and taps login: the screen closes or shows its error. */
    fun tryLogIn(loginScreen: Activity, password: String, attempt: Int = 1) {
        loginScreen.findViewById<TextView>(R.id.id_text).text = "newuser"
        loginScreen.findViewById<TextView>(R.id.password_text).text = password
        loginScreen.findViewById<View>(R.id.login_button).performClick()
        idle()
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEachIndexed { n, dialog -> confirm(dialog, "3-login-dialog-$attempt-$n") }
        idleUntil { loginScreen.isFinishing || loginScreen.findViewById<View>(R.id.error_text).isShown }
    }

    /** Back from the login screen to the home, once the app holds the session the login made. */
    fun returnHome() {
        idleUntil { (activity.application as MainApplication).authSession.currentAuthState().isAuthenticated() }
        controller.pause().resume()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("MainFragment") != null }
        idle()
        screen("5-home", activity.window.decorView)
    }

    /** From the launcher icon to the home: the rationale, then login with the account made on the stand-in. */
    fun reachHome() {
        launch()
        allowPhonePermissions()
        logIn()
        returnHome()
    }

    val home: MainFragment get() = activity.supportFragmentManager.findFragmentByTag("MainFragment") as MainFragment

    /** The home's page that its pager shows (a FragmentStateAdapter tags page n "fn"). */
    val page: Fragment?
        get() = home.childFragmentManager.findFragmentByTag("f" + views<ViewPager2>(home.requireView()).first().currentItem)

    /** Taps the [index]th tab of the home's bottom bar that is shown. */
    fun tapTab(index: Int) {
        views<BottomTabItemView>(home.requireView()).filter { it.isShown }[index].performClick()
        idleUntil { page != null }
        idle()
    }

    /**
     * Opens [page] in the in-app browser through an inappbrowser link and taps the page's logout
     * link (the web view asks its client before it leaves the page). Returns the browser and the
     * screens started after the tap, once a login screen is among them.
     */
    fun logOutInBrowser(page: String): Pair<Activity, List<Intent>> {
        val (browser, web) = openInBrowser(page)
        val app = shadowOf(activity.application)
        val started = mutableListOf<Intent>()
        val startedNames = {
            generateSequence { app.nextStartedActivity }.forEach { started += it }
            started.mapNotNull { it.component?.className }
        }
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://nid.naver.com/dorvotec.logout?returl=" + Uri.encode(page))
        idleUntil { browser.isFinishing && startedNames().any { it.startsWith("com.navercorp.nid.login.") } }
        return browser to started.toList()
    }

    /** The user follows the link [link] (an app-scheme or app link), which SchemeActivity takes: that screen. */
    fun followLink(link: String): Activity {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClassName(activity.packageName, SchemeActivity::class.java.name)
        val scheme = Robolectric.buildActivity(SchemeActivity::class.java, intent).setup().get()
        idle()
        return scheme
    }

    /** Opens [page] in the in-app browser through an inappbrowser link: the browser and its web view. */
    fun openInBrowser(page: String): Pair<Activity, WebView> {
        followLink("naverpayapp://inappbrowser?url=" + Uri.encode(page))
        return openBrowser()
    }

    /** The in-app browser that the app starts, opened: the browser and its web view, once that has loaded a page. */
    fun openBrowser(): Pair<Activity, WebView> {
        val browser = start(started(activity, WebViewActivity::class.java)).get()
        val webView = { views<WebView>(browser.window.decorView).firstOrNull() }
        idleUntil { webView()?.let { shadowOf(it).lastLoadedUrl } != null }
        return browser to checkNotNull(webView())
    }

    /** The stock tab's page asks its bridge for the reward offerwall: the offerwall's screen that the app starts. */
    fun openOfferwall(): ActivityController<Activity> {
        TestDevice.playServicesWithAdvertisingId(activity.application)
        tapTab(3)
        val stock = page as StockFragment
        idleUntil { stock.view != null }
        val bridge = shadowOf(stock.getWebView()).getJavascriptInterface("payInAppBrowser") as PayInAppBrowserJSInterface
        bridge.launchExternalService("""{"provider":"eltetec","serviceName":"offerwall","userKey":"member-1","category":6}""")
        return start(started(activity, EltetecDefaultActivity::class.java))
    }

    /**
     * A member who hasn't agreed to share data with third parties reaches the home and taps the stock tab, which shows
     * the pay server's [agreementPage]: the stock page and the agreement page's loaded address (null while none shows).
     */
    fun openStockAgreement(agreementPage: String): Pair<StockFragment, () -> String?> {
        synchronized(pay.state) {
            pay.state.thirdPartyAgreed = false
            pay.state.thirdPartyAgreementUrl = agreementPage
        }
        reachHome()
        tapTab(3)
        val stock = page as StockFragment
        val agreement = { stock.childFragmentManager.findFragmentByTag("WebViewFragment") as? WebViewFragment }
        val loaded = { agreement()?.view?.let { shadowOf(agreement()!!.getWebView()).lastLoadedUrl } }
        idleUntil { loaded() != null }
        return stock to loaded
    }

    /** The bridge of the stock tab's agreement page. */
    fun stockAgreementBridge(stock: StockFragment): PayInAppBrowserJSInterface {
        val agreement = stock.childFragmentManager.findFragmentByTag("WebViewFragment") as WebViewFragment
        return shadowOf(agreement.getWebView()).getJavascriptInterface("payInAppBrowser") as PayInAppBrowserJSInterface
    }

    /** On the offerwall's list the member taps the row of the offer titled [title]: the offer's detail screen. */
    fun openOffer(offerwall: Activity, title: String): ActivityController<Activity> {
        val text = allViews(offerwall.window.decorView).first { it is TextView && it.isShown && it.text.toString() == title }
        (text.parent as View).findViewById<View>(com.eltetec.offerwall.R.id.eltetec_layout_container).performClick()
        return start(started(offerwall, EltetecDefaultDetailActivity::class.java))
    }

    /** The offerwall list's footer opens the contact screen (its question form and history tabs). */
    fun openOfferwallContact(offerwall: Activity): Activity {
        allViews(offerwall.window.decorView).first { it.id == com.eltetec.offerwall.R.id.eltetec_contact && it.hasOnClickListeners() }.performClick()
        return start(started(offerwall, EltetecContactActivity::class.java)).get()
    }

    /** Taps the row [name] of the offerwall contact dialog that shows (a question's type or offer). */
    fun pickContactRow(name: String) {
        idle()
        val list = ShadowDialog.getLatestDialog().findViewById<ListView>(com.eltetec.offerwall.R.id.eltetec_list)
        val row = (0 until list.adapter.count).first { (list.adapter.getItem(it) as ContactItem).name == name }
        list.performItemClick(list.adapter.getView(row, null, list), row, row.toLong())
        idle()
    }

    /** The launcher adds the widget of [provider] and opens the configuration screen its provider file names. */
    fun configureWidget(provider: String): Pair<Int, FragmentActivity> {
        val (widget, info) = addWidget(provider)
        val context = ApplicationProvider.getApplicationContext<Application>()
        val configure = info.getAttributeValue("http://schemas.android.com/apk/res/android", "configure")
        @Suppress("UNCHECKED_CAST")
        val setup = Robolectric.buildActivity(
            Class.forName(configure) as Class<FragmentActivity>,
            Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClassName(context, configure)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widget),
        ).setup().get()
        return widget to setup
    }

    /** In a widget setup's card list [list], the user swipes to the card at [position], named [name], and taps it. */
    fun pickWidgetCard(list: RecyclerView, position: Int, name: String) {
        idleUntil { (list.adapter?.itemCount ?: 0) > position }
        list.scrollToPosition(position)
        val card = { views<TextView>(list).firstOrNull { it.text == name } }
        idleUntil { card() != null }
        generateSequence(card() as View?) { it.parent as? View }.first { it.parent == list }.performClick()
        idle()
    }

    /**
     * The signed-in member's device has passed the one-device check (the widgets show cards only then): no flow in
     * this version marks it, so the flag is written where `OneDeviceVerifiedStatusStorage` reads it.
     */
    fun markDeviceVerified(verified: Boolean = true) {
        val app = (activity.application as dagger.hilt.internal.GeneratedComponentManagerHolder).generatedComponent()
            as DaggerPayAppComponent.SingletonCImpl
        kotlinx.coroutines.runBlocking {
            app.userStoreFactoryProvider.get().getConcurrentUserStore("one_device_verified_status", secure = true, clearOnLogout = true)
                .putBooleanSafe("key_one_device_verified", verified)
        }
    }

    /**
     * The launcher adds the app's widget whose provider (a manifest receiver) is named [provider]: the widget's id and
     * the provider's appwidget-provider attributes.
     */
    fun addWidget(provider: String): Pair<Int, AttributeSet> {
        val pm = activity.packageManager
        val receiver = pm.queryBroadcastReceivers(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(activity.packageName), PackageManager.GET_META_DATA,
        ).single { it.activityInfo.name.endsWith(".$provider") }.activityInfo
        val info = receiver.loadXmlMetaData(pm, AppWidgetManager.META_DATA_APPWIDGET_PROVIDER)!!
        while (info.next() != XmlPullParser.START_TAG) Unit
        val layout = info.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0)
        @Suppress("UNCHECKED_CAST")
        return shadowOf(AppWidgetManager.getInstance(activity)).createWidget(Class.forName(receiver.name) as Class<AppWidgetProvider>, layout) to info
    }

    /** A shop's terminal takes the pay code that the pay tab shows: [amount] paid at [merchant]. */
    fun payShownCode(amount: Long, merchant: String) {
        val qrImage = home.requireView().findViewById<ImageView>(R.id.qr_image)
        idleUntil { qrImage.isShown && qrImage.drawable is BitmapDrawable }
        pay.state.pay(synchronized(pay.state) { pay.state.payCodes.values.last() }.reserveId, amount, merchant)
    }

    /** The service that the phone's NFC settings make the default for the transit card's AIDs: the app's card service unless a test names another. */
    var transitCardDefaultService = ComponentName("com.pririnor.payapp", CardService::class.java.name)

    /** The user makes [service] the default for the transit card's AIDs in the phone's NFC settings. */
    fun makeTransitCardDefault(service: ComponentName) {
        transitCardDefaultService = service
        listOf(CardService.AID_NATIONAL, CardService.AID_CACHE, CardService.AID_TMONEY, CardService.AID_RAILPLUS).forEach { PhoneNfcRouting.defaults[it] = service }
    }

    /**
     * A `menuName=transport` link (with [subMenu], if given) with the phone-state permissions granted, on a phone that
     * can emulate a card and routes the card's AIDs to [transitCardDefaultService]: the home's permission-transfer sheet
     * is agreed, and the transit card's screen that the home starts opens (its card server is the stand-in's, at the
     * card service's address).
     */
    fun openTransitCard(subMenu: String? = null): FragmentActivity {
        URI(pay.url).let { AppConfig.mobBaseUrlFive = it.scheme + "://" + it.host; AppConfig.devPort = it.port }
        shadowOf(activity.packageManager).setSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION, true)
        makeTransitCardDefault(transitCardDefaultService)
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS)
        Robolectric.buildActivity(SchemeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("naverpayapp://showservicemenu?menuName=transport" + subMenu?.let { "&subMenuName=$it" }.orEmpty()))).setup()
        val permissionSheet = { fragmentsOf(home).filterIsInstance<TransportPermissionTransferBottomSheetFragment>().firstOrNull()?.view }
        idleUntil { permissionSheet() != null }
        permissionSheet()!!.findViewById<View>(R.id.bottom_button).performClick()
        return start(started(activity, TransportActivity::class.java)).get() as FragmentActivity
    }

    /** On the transit card's screen [transport] of a member with no card, the user agrees to all its terms and confirms: the card is issued. */
    fun agreeToTransitCardTerms(transport: FragmentActivity) {
        val confirm = { transport.findViewById<View>(R.id.confirm_button)?.takeIf { it.isShown } }
        idleUntil { confirm() != null }
        transport.findViewById<View>(R.id.check_all_button).performClick()
        idle()
        confirm()!!.performClick()
    }

    /**
     * On the transit card's screen [transport], the user opens the issued card's manage sheet and taps its button
     * reading [label]; the refund-or-withdrawal screen it starts opens.
     */
    fun manageTransitCard(transport: FragmentActivity, label: String): TransportRefundWithdrawalActivity {
        tapTransitManageButton(transport, label)
        return Robolectric.buildActivity(TransportRefundWithdrawalActivity::class.java, started(activity, TransportRefundWithdrawalActivity::class.java)).setup().get()
    }

    /** On the transit card's screen [transport], the user opens the issued card's manage sheet and taps its button reading [label]. */
    fun tapTransitManageButton(transport: FragmentActivity, label: String) {
        val manage = { transport.findViewById<View>(R.id.button_manage)?.takeIf { it.hasOnClickListeners() } }
        idleUntil { manage() != null }
        manage()!!.performClick()
        val home = transport.supportFragmentManager.findFragmentByTag("TransportMainFragment")!!
        val sheet = { fragmentsOf(home).filterIsInstance<TransportManageBottomSheetFragment>().firstOrNull()?.view }
        val button = { sheet()?.let { buttons(it) }.orEmpty().firstOrNull { it.text == label } }
        idleUntil { button() != null }
        button()!!.performClick()
    }

    /**
     * On the transit card's screen [transport] of a phone that can emulate a card, the user taps the charge button; the
     * charge screen it starts opens on its one-time tab, with the amount field shown.
     */
    fun openTransitCharge(transport: FragmentActivity): TransportChargeActivity {
        shadowOf(transport.packageManager).setSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION, true)
        val charge = { transport.findViewById<View>(R.id.charge_button)?.takeIf { it.hasOnClickListeners() } }
        idleUntil { charge() != null }
        charge()!!.performClick()
        val charging = Robolectric.buildActivity(TransportChargeActivity::class.java, started(activity, TransportChargeActivity::class.java)).setup().get()
        val tabs = { views<TabLayout>(charging.window.decorView).firstOrNull() }
        idleUntil { tabs()?.tabCount == 2 }
        tabs()!!.getTabAt(1)!!.select()
        idleUntil { chargeAmount(charging) != null }
        return charging
    }

    /** The amount field the charge screen [charging] shows. */
    fun chargeAmount(charging: Activity): EditText? = views<EditText>(charging.window.decorView).firstOrNull { it.isShown }

    /**
     * On the charge screen [charging] the user taps pay for the amount typed; the pay page that the card server's
     * reserve opens ends by opening the charge app scheme with its answer [code] and [message], and its result goes
     * back to [charging]. The pay page's screen.
     */
    fun payTransitCharge(charging: Activity, code: String = "0000000000", message: String = "OK"): TransportChargeConfirmActivity {
        charging.findViewById<View>(R.id.payButton).also { check(it.isEnabled) { "the pay button is off" } }.performClick()
        var page: Intent? = null
        idleUntil {
            page = generateSequence { shadowOf(charging).nextStartedActivityForResult?.intent }
                .firstOrNull { it.component?.className == TransportChargeConfirmActivity::class.java.name }
            page != null
        }
        val confirm = Robolectric.buildActivity(TransportChargeConfirmActivity::class.java, checkNotNull(page) { "no pay page" }).setup().get()
        val web = views<WebView>(confirm.window.decorView).first()
        val reserveId = page!!.getStringExtra(TransportChargeConfirmActivity.EXTRA_CHARGE_DATA)!!.substringAfter("reserveId=")
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "nvrpaysttrst://" + Uri.encode("{\"rspCd\":\"$code\",\"rspMsg\":\"$message\",\"reserveId\":\"$reserveId\"}"))
        idleUntil { confirm.isFinishing }
        shadowOf(charging).receiveResult(page, shadowOf(confirm).resultCode, shadowOf(confirm).resultIntent)
        return confirm
    }

    /** The member has agreed to the transit card's terms and holds an issued card, on the stand-in. */
    fun transitCardIssued(): payserver.PayServerState.TransitCard = synchronized(pay.state) {
        pay.state.transitCardTermsAgreed["EZL_01"] = 1
        pay.state.transitPayTermsAgreed += "NPAY_TRANSPORT_01"
        pay.state.issueTransitCard()
    }

    /** The fragments under [fragment], nested ones included. */
    fun fragmentsOf(fragment: Fragment): List<Fragment> =
        fragment.childFragmentManager.fragments.flatMap { listOf(it) + fragmentsOf(it) }

    /** The payment tab's wallet page: the user selects its sub-tab [tab]. */
    fun openWalletTab(tab: WalletTabDef): WalletFragment {
        val wallet = page as WalletFragment
        val tabs = wallet.requireView().findViewById<TabLayout>(R.id.tabView)
        idleUntil { tabs.tabCount == WalletTabDef.values().size }
        tabs.getTabAt(tab.ordinal)!!.select()
        return wallet
    }

    /** What the Compose parts under [view] show, as their (merged) semantics nodes. */
    fun composeNodes(view: View?): List<SemanticsNode> =
        composeRoots(view).flatMap { it.measureAndLayoutForTest(); it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    /** The last node under [view] that takes a click and shows a text with [text] in it. */
    fun clickable(view: View?, text: String): SemanticsNode? = composeNodes(view).lastOrNull { node ->
        node.config.getOrNull(SemanticsActions.OnClick) != null && node.texts.any { text in it }
    }

    /** The node under [view] that shows a text with [text] in it. */
    fun shown(view: View?, text: String): SemanticsNode? = composeNodes(view).firstOrNull { node -> node.texts.any { text in it } }

    /** The user taps [node], a Compose part that takes clicks. */
    fun tap(node: SemanticsNode?) {
        checkNotNull(node).config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /**
     * The user's finger goes down and up on the middle of the text [text] under [view], once it is laid out (the
     * app's buttons that take pointer input only, with no click action); [exact]: the text is [text] itself.
     */
    fun touch(view: View?, text: String, exact: Boolean = false) {
        val at = {
            composeRoots(view).firstNotNullOfOrNull { root ->
                root.measureAndLayoutForTest()
                root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
                    .firstOrNull { node -> node.texts.any { if (exact) it == text else text in it } && !node.boundsInRoot.isEmpty }?.let { root to it.boundsInRoot }
            }
        }
        idleUntil { at() != null }
        val (root, bounds) = checkNotNull(at()) { "$text is not shown" }
        val origin = IntArray(2).also(root.view::getLocationOnScreen)
        val x = origin[0] + (bounds.left + bounds.right) / 2
        val y = origin[1] + (bounds.top + bounds.bottom) / 2
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEachIndexed { step, action ->
            val event = MotionEvent.obtain(time, time + 50L * step, action, x, y, 0)
            event.offsetLocation(-origin[0].toFloat(), -origin[1].toFloat())
            root.view.dispatchTouchEvent(event)
            event.recycle()
            // The part's gesture handler takes each event in its own coroutine on the main thread.
            idle()
        }
    }

    private fun composeRoots(view: View?): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The card-list sheet's view while it shows. */
    val cardListSheet: ViewGroup?
        get() = fragmentsOf(home).filterIsInstance<CardListBottomSheetFragment>().firstOrNull()?.view as? ViewGroup

    /** The summary under the pay code opens the card-list sheet; the user taps the card named [name] there. */
    fun pickCard(name: String) {
        val summary = home.requireView().findViewById<View>(R.id.small_click_area)
        idleUntil { summary.hasOnClickListeners() }
        summary.performClick()
        val card = {
            composeNodes(cardListSheet).firstOrNull { node ->
                node.config.getOrNull(SemanticsActions.OnClick) != null && node.texts.any { name in it }
            }
        }
        idleUntil { card() != null }
        checkNotNull(card()) { "$name is not on the card list" }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The pay page's payment history, once the page has it. */
    val paymentHistory: PaymentHistoryFragment?
        get() = fragmentsOf(home).filterIsInstance<PaymentHistoryFragment>().firstOrNull()

    /** The texts that the payment history's rows show. */
    val historyRows: List<String>
        get() = paymentHistory?.view?.findViewById<RecyclerView>(R.id.history_list)?.let(::shownTexts).orEmpty()

    /** The user scrolls the pay page down to its payment history. */
    fun scrollToPaymentHistory() {
        views<PaymentRecyclerView>(home.requireView()).first().scrollToPosition(PaymentScreenType.PAYMENT_HISTORY.position)
        idleUntil { paymentHistory?.view != null }
    }

    /** The user scrolls the pay page's list to its part [type]. */
    fun scrollPayPageTo(type: PaymentScreenType) = views<PaymentRecyclerView>(home.requireView()).first().scrollToPosition(type.position)

    /** A keyword search of the payment history, as its search screen submits it. */
    fun searchHistory(keyword: String) {
        val viewModel = ViewModelProvider(paymentHistory!!.requireParentFragment())[PaymentHistoryViewModel::class.java]
        val request = viewModel.searchRequest.value
        viewModel.updateSearchStatus(PaymentHistorySearchRequestStatus.KEYWORD_ONLY_CHECKED)
        viewModel.submitSearchRequest(request.copy(keyword = keyword, nextPageKey = null, sequence = request.sequence + 1))
    }

    /** The user taps the payment history's row that shows [name]. */
    fun tapHistoryRow(name: String) {
        val list = paymentHistory!!.requireView().findViewById<RecyclerView>(R.id.history_list)
        (0 until list.childCount).map { list.getChildAt(it) }.first { name in shownTexts(it) }.performClick()
        idle()
    }

    private fun shownTexts(view: View): List<String> = views<TextView>(view).filter { it.isShown }.map { it.text.toString() }

    /** Waits for [from] to start [screen]; the intent it started it with. */
    fun started(from: Activity, screen: Class<out Activity>): Intent {
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        val started = mutableListOf<Intent>()
        val intent = { started.firstOrNull { it.component?.className == screen.name } }
        idleUntil {
            generateSequence { shadowOf(from).nextStartedActivity ?: app.nextStartedActivity }.forEach { started += it }
            intent() != null
        }
        return checkNotNull(intent()) { "${screen.simpleName} not started: ${started.map { it.toUri(0) }}" }
    }

    /** Starts the screen [intent] names. */
    fun start(intent: Intent): ActivityController<Activity> {
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        idle()
        return screen
    }

    /** The pay-password keypad (PayJalsaNoFragment) that [screen] shows, if any. */
    internal fun payKeypad(screen: FragmentActivity): PayJalsaNoFragment? =
        screen.supportFragmentManager.fragments.flatMap { listOf(it) + fragmentsOf(it) }.filterIsInstance<PayJalsaNoFragment>().firstOrNull()

    /** The pay-password keypad that [screen] shows: the user taps six of its keys. */
    fun enterPayPassword(screen: FragmentActivity) {
        val keys = {
            payKeypad(screen)?.view?.let { views<GridLayout>(it) }?.firstOrNull()?.let { views<ImageView>(it) }
                ?.filter { it.hasOnClickListeners() }.orEmpty()
        }
        idleUntil { keys().size == 10 }
        repeat(6) { keys()[it].performClick() }
    }

    /** The app lock that [from] starts: the user enters the pay password; the lock's result goes back to [from]. */
    fun unlockApp(from: Activity): Int {
        val lockCheck = started(from, AppLockCheckerActivity::class.java)
        val lock = start(lockCheck).get() as FragmentActivity
        enterPayPassword(lock)
        idleUntil { lock.isFinishing }
        shadowOf(from).receiveResult(lockCheck, shadowOf(lock).resultCode, shadowOf(lock).resultIntent)
        idle()
        return shadowOf(lock).resultCode
    }

    /**
     * With the camera allowed (a back camera that streams 1280x720 frames to a preview and to a YUV_420_888 reader), the
     * payment tab (BottomTabMediator.PAYMENT_INDEX), shown at the start, tapped again opens the merchant-QR scanner; the
     * app lock is passed and the preview gets its surface: the scanner, reading what CameraStandIn shows it.
     */
    fun openMpmScanner(): Activity {
        val size = Size(1280, 720)
        val backCamera = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(backCamera).set(
            CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
            StreamConfigurationMapBuilder.newBuilder().addOutputSize(size).addOutputSize(ImageFormat.YUV_420_888, size).build(),
        )
        shadowOf(backCamera).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(activity.application.getSystemService(CameraManager::class.java)).addCamera("0", backCamera)

        tapTab(2)
        val scanner = start(started(activity, MpmCameraActivity::class.java)).get()
        // Before scanning, the app lock asks for the pay password on its keypad.
        check(unlockApp(scanner) == Activity.RESULT_OK) { "the app lock stays" }
        // Once the preview is on screen the display hands it its surface.
        val preview = { views<TextureView>(scanner.window.decorView).firstOrNull() }
        idleUntil { preview() != null }
        val surface = SurfaceTexture(false)
        preview()!!.setSurfaceTexture(surface)
        preview()!!.surfaceTextureListener!!.onSurfaceTextureAvailable(surface, 1080, 1920)
        return scanner
    }

    /** A QR code of [text], drawn with the code library the app uses. */
    fun qrCode(text: String): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400)
        val pixels = IntArray(matrix.width * matrix.height) { if (matrix[it % matrix.width, it / matrix.width]) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }

    /**
     * A credit card (85.6 x 54 mm at 10 px a mm) with its chip and, when [fields] is given, a code of them printed on
     * it (drawn with the code library the app uses), as the card-recognition stand-in reads it: "number=...&validThru=MM/YY".
     */
    fun cardImage(fields: String?): Bitmap {
        val card = Bitmap.createBitmap(856, 540, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(card)
        canvas.drawColor(Color.rgb(0xEE, 0xEE, 0xEE))
        canvas.drawRect(40f, 150f, 260f, 330f, Paint().apply { color = Color.DKGRAY })
        fields?.let { canvas.drawBitmap(qrCode(it), null, RectF(300f, 30f, 780f, 510f), null) }
        return card
    }

    /** A card scan a page in the in-app browser asked for: the browser, its web view, the request and the scan screen it started. */
    class CardScan(val browser: Activity, val web: WebView, val request: Intent, val screen: Activity)

    /**
     * With the camera allowed, [page] in the in-app browser asks its bridge for a credit-card scan sealed with its RSA
     * [publicKey] (X.509, base64), as the page's script does (inappbrowser.launchCardScan); the scan screen the app
     * starts, opened: its camera (CameraX, see CardScanCamera) looks at what CameraStandIn shows.
     */
    fun openCardScan(page: String, publicKey: String): CardScan {
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        return openScan(page, """{"cardType":"creditCard","encryptKey":"$publicKey"}""", CreditCardScanActivity::class.java)
    }

    /**
     * [page] in the in-app browser asks its bridge for an ID-card scan for its [useCase] and session, as the page's
     * script does (inappbrowser.launchCardScan); the scan screen the app starts (MideBexMainActivity), opened: its camera
     * (CameraX, see CardScanCamera) looks at what CameraStandIn shows.
     */
    fun openIdCardScan(page: String, useCase: String, sessionName: String, ticket: String): CardScan =
        openScan(page, """{"cardType":"id","data":{"useCase":"$useCase","sessionName":"$sessionName","ticket":"$ticket"}}""", MideBexMainActivity::class.java)

    /** [page] in the in-app browser calls inappbrowser.launchCardScan([request]): the [screen] the app starts, opened. */
    private fun openScan(page: String, request: String, screen: Class<out Activity>): CardScan {
        val (browser, web) = openInBrowser(page)
        (shadowOf(web).getJavascriptInterface("inappbrowser") as InAppBrowserJSInterface).launchCardScan(request)
        val intent = started(browser, screen)
        return CardScan(browser, web, intent, start(intent).get())
    }

    /**
     * An ID card: its [number] printed, and a QR code of [code], by default its data as the recognition server reads it
     * (JSON, the name's letters as \\u escapes, so the code holds ASCII only).
     */
    fun idCardImage(
        name: String,
        number: String,
        issueDate: String,
        code: String = """{"idType":"ID Card","idCard":{"name":"${name.map { "\\u%04x".format(it.code) }.joinToString("")}","personalNumber":"$number","issueDate":"$issueDate"}}""",
    ): Bitmap {
        val card = Bitmap.createBitmap(640, 640, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(card)
        canvas.drawColor(Color.WHITE)
        canvas.drawText(number, 40f, 110f, Paint().apply { color = Color.BLACK; textSize = 36f })
        canvas.drawBitmap(qrCode(code), null, Rect(120, 160, 520, 560), null)
        return card
    }

    /** Once the scan screen of [scan] closes, its result goes back to the browser: the script the app then ran in the page. */
    fun returnCardScan(scan: CardScan): String? {
        idleUntil { scan.screen.isFinishing }
        check(scan.screen.isFinishing) { "the scan screen stays" }
        shadowOf(scan.browser).receiveResult(scan.request, shadowOf(scan.screen).resultCode, shadowOf(scan.screen).resultIntent)
        idle()
        return shadowOf(scan.web).lastEvaluatedJavascript
    }

    /**
     * A shop's payment link for its MPM order [reserveId] through the app's scheme handling: the payment screen
     * that the home opens, once its order sheet shows and the app lock that comes over it is past.
     */
    fun openMpmPayment(reserveId: String): ActivityController<Activity> {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("naverpayapp://payments?type=mpm&reserveId=$reserveId"))
        Robolectric.buildActivity(SchemeActivity::class.java, link).setup()
        val payment = start(started(activity, MpmPaymentActivity::class.java))
        idleUntil { payment.get().findViewById<View>(R.id.mpm_pay_button)?.isShown == true }
        check(unlockApp(payment.get()) == Activity.RESULT_OK) { "the app lock stays" }
        // The payment screen is back from under the app lock.
        payment.pause().resume()
        idle()
        return payment
    }

    /**
     * An outside partner's checkout link for [checkout] (its return page [returnUrl]) through the app's scheme handling:
     * the pay bridge that the home starts, once its confirm button can be tapped.
     */
    internal fun openPartnerCheckout(checkout: payserver.PayServerState.PartnerCheckout, returnUrl: String): NPayExQrBridgeActivity {
        synchronized(pay.state) {
            pay.state.partnerCheckouts += checkout
            pay.state.linkageAgreements += checkout.linkage
        }
        reachHome()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("naverpayapp://qrpay?vendor=${checkout.linkage}&exTxId=${checkout.otc}&returnUrl=" + Uri.encode(Uri.encode(returnUrl))))
        Robolectric.buildActivity(SchemeActivity::class.java, link).setup()
        val bridge = Robolectric.buildActivity(NPayExQrBridgeActivity::class.java, started(activity, NPayExQrBridgeActivity::class.java)).setup().get()
        val confirm = { bridge.findViewById<View>(R.id.qrButton) }
        idleUntil { confirm()?.isShown == true && confirm()!!.isClickable }
        return bridge
    }

    private inline fun <reified T : View> views(root: View): List<T> = allViews(root).filterIsInstance<T>()

    fun allViews(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { allViews(root.getChildAt(it)) } else emptyList()

    fun stop() {
        pay.stop()
        login.stop()
    }

    private fun confirm(dialog: Dialog, name: String) {
        screen(name, dialog.window!!.decorView)
        dialog.findViewById<View>(android.R.id.button1)?.performClick()
        idle()
    }

    fun idle() {
        // The main looper's clock moves with the wall clock, so debounced and delayed work runs.
        repeat(5) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(100)
        }
    }

    /** Idles until [done], for at most a minute and a half of the wall clock (a loaded machine is slow). */
    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 90_000
        while (System.currentTimeMillis() < end) {
            if (done()) return
            idle()
        }
    }

    val fragments: List<String>
        get() = (controller.get() as FragmentActivity).supportFragmentManager.fragments.map { it.javaClass.simpleName }
}

/** The buttons shown under [view]. */
fun buttons(view: View): List<Button> =
    (if (view is Button && view.isShown) listOf(view) else emptyList()) +
        if (view is ViewGroup) (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) } else emptyList()

/** The texts a Compose part shows. */
val SemanticsNode.texts: List<String> get() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

/** The texts shown under [view]. */
fun texts(view: View): List<String> =
    (if (view is TextView && view.isShown) listOf(view.text.toString()) else emptyList()) +
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()

/** The texts a home-screen widget's views show (its remote views leave them visible; the widget isn't in a window). */
fun widgetTexts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { widgetTexts(view.getChildAt(it)) }
    else -> emptyList()
}
