package com.pririnor.payapp.feature.pay.ui.help

import app.analytics2.Analytics
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import apiroute2.ApiRouterFacade
import com.pririnor.payapp.common.eventbus.PaymentEventBus
import com.pririnor.payapp.feature.pay.ui.R
import coroutine.AppCoroutineScope
import app.event.PaymentEvent
import app.webview.nav.CommonStaticUrl
import app.webview.nav.WebViewNavigator
import androidx.activity.result.ActivityResultLauncher

/**
 * 결제 Help 링크 RecyclerView Adapter
 *
 * 클릭하면 전달 받은 Click Event(함수 또는 link)를 실행합니다.
 *
 * @param parentFragment Link Click을 실행시키는 외부 [Fragment]
 * @param inAppBrowser [WebViewNavigator] [link] 실행하기 위한 webView Navigator
 * @param webViewResultLauncher WebView 결과를 처리하기 위한 launcher
 * @param resultLauncherCallbacks ResultCallback을 갖고 있는 List
 * @param helpLinks 리스트로 출력될 HelpLink List
 * @param partnerCode 가맹점 코드
 * @param countryCode 영문 국가 코드
 *
 * @see RecyclerView.Adapter
 * @see WebViewNavigator
 * @see CommonStaticUrl
 * @see HelpLink
 */
internal class HelpLinkAdapter(
    private val parentFragment: Fragment,
    private val appScope: AppCoroutineScope,
    private val apiRouterAccessor: ApiRouterFacade,
    private val paymentEventBus: PaymentEventBus,
    private val webViewResultLauncher: ActivityResultLauncher<Intent>,
    private val resultLauncherCallbacks: MutableList<() -> Unit>,
    private val inAppBrowser: WebViewNavigator,
    private val helpLinks: List<HelpLink>,
    private val partnerCode: String,
    private val countryCode: String,
    private val isAlphaPhase: Boolean,
    private val onClickCallback: (() -> Unit),
) : RecyclerView.Adapter<HelpLinkAdapter.HelpLinkViewHolder>() {

    /** RecyclerView ViewHolder */
    inner class HelpLinkViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        /**
         * The item layout's root must be a TextView, or this cast throws.
         */
        val textView: TextView = (item as TextView).apply {
            setOnClickListener(::onItemClick)
        }

        /** 결제 헬프 링크 클릭 이벤트 발행 */
        private fun publishHelpLinkEvent(event: PaymentEvent) {
            paymentEventBus.produceEvent(appScope, event)
        }

        /**
         * 아이템(결제 헬프 링크) 클릭 시 처리하는 함수
         *
         * 사용자 행동 분석을 위한 Statiacs(NCS)를 먼저 발송 후 분기처리합니다.
         *
         * [CommonStaticUrl]로 [helpLinks]에 설정된 Url을 조합해주는 경우가 있습니다. [HelpLink]의 여러 변수를 참고 바랍니다.
         *
         * [HelpLinkClickType]에 설정된 클릭 타입에 따라서 path와 full url인 경우 [WebViewNavigator], 함수인 경우는 [HelpLink]의 [HelpLink.clickFunc]을 실행합니다.
         *
         * 각 Action에 대한 특징은 [HelpLinkClickType]를 참고 바랍니다.
         */
        private fun onItemClick(clicked: View) {
            // NO_POSITION occurs while the adapter is updating or the holder is detached; such
            // clicks are ignored.
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                val item = helpLinks[position]
                // Analytics goes out before routing, so every click type is counted.
                Analytics.sendSimpleNClickEvent(item.ncsCode)
                // alphaUrl is used only in alpha phase and when non-empty; otherwise urlOrPath
                // applies.
                var url = if (isAlphaPhase && item.alphaUrl.isNotEmpty()) item.alphaUrl else item.urlOrPath
                // usePartnerCode takes precedence; useCountryCode is ignored when both are set.
                if (item.usePartnerCode) { url = CommonStaticUrl.buildUrl(url, countryCode, partnerCode) }
                else if (item.useCountryCode) { url = CommonStaticUrl.buildOfflineUrl(url, countryCode) }

                when (item.clickType) {
                    HelpLinkClickType.PATH -> {
                        // PATH values are relative and get resolved against the router's base URL
                        // first.
                        inAppBrowser.openForResult(
                            context = textView.context,
                            url = apiRouterAccessor.buildResourceUrl("common-app-base-url", "new-mobile-page-url", url),
                            requestActivity = webViewResultLauncher,
                        )
                    }

                    HelpLinkClickType.FULL_URL -> {
                        inAppBrowser.openForResult(textView.context, url, requestActivity = webViewResultLauncher)
                    }

                    HelpLinkClickType.CLICK_FUNC -> {
                        item.clickFunc(parentFragment)
                    }
                }
                // The event is not published now; it is queued for whoever later drains
                // resultLauncherCallbacks. Each click adds another entry, so repeated clicks queue
                // duplicates.
                item.publishEvent?.let { event ->
                    resultLauncherCallbacks.add {
                        publishHelpLinkEvent(event)
                    }
                }
                // Runs after every handled click, whatever the click type.
                onClickCallback()
            }
        }
    }

    override fun getItemCount(): Int = helpLinks.size

    override fun onBindViewHolder(holder: HelpLinkViewHolder, position: Int) {
        holder.textView.setText(helpLinks[position].titleResId)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HelpLinkViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.help_link_item, parent, false)
        return HelpLinkViewHolder(view)
    }
}
