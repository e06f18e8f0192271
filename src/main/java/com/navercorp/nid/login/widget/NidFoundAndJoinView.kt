/*
 * Sets up three links (find password, find ID and sign up), and each one sends a click code and
 * then opens a web view. DeviceUtil.isKorean picks the code: the LOG_ variants when it returns
 * true, and the LEN_ variants otherwise. All three links share openWebView, which formats the
 * chosen URL resource with the locale and the device ID. It then logs the result and passes it to
 * NLoginGlobalUIManager.startWebviewActivity with false as the last argument.
 */
package com.navercorp.nid.login.widget

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.NLoginGlobalUIManager
import com.navercorp.nid.login.R
import com.navercorp.nid.nclicks.NClickCode
import com.navercorp.nid.nclicks.NidNClicks
import com.navercorp.nid.utils.setAccessibilityButtonInfo
import app.ui.login.LoginLinksBinding

/*
  로그인 모듈의 아이디/비밀번호 찾기와 회원가입 영역 컨테이너
 */
class NidFoundAndJoinView : LinearLayout {

    companion object {
        const val TAG: String = "NidFoundAndJoinView"
    }

    /**
     * This flag is read when the sign-up link is clicked, not during setup, so setting it after
     * construction still changes the URL. With true the link opens nid_sign_up_real_name_url, and
     * with false it opens nid_sign_up_url.
     */
    var realName = false

    private val binding: LoginLinksBinding

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        // The binding has to be assigned before setUpViews runs, because every step in setUpViews
        // reads it; being a val, it can only be assigned here in the constructor.
        binding = LoginLinksBinding.inflate(LayoutInflater.from(context), this, true)

        setUpViews()
    }

    private fun setUpViews() {
        // 비밀번호 찾기
        binding.linkSecond.setAccessibilityButtonInfo()
        with(binding.linkSecond) {
            // Html.fromHtml parses the resource as HTML, so any markup in the string shows up as
            // styled text. The sign-up link gets no text here, only a content description.
            text = Html.fromHtml(binding.root.context.getString(R.string.nid_find_password))
            contentDescription = binding.root.context.getString(R.string.nid_find_password_description)
            setOnClickListener {
                if (DeviceUtil.isKorean(context)) {
                    NidNClicks.send(NClickCode.LOG_SEARCH_PASSWORD)
                } else {
                    NidNClicks.send(NClickCode.LEN_SEARCH_PASSWORD)
                }
                openWebView(R.string.nid_find_password_url)
            }
        }

        // 아이디 찾기
        binding.linkFirst.setAccessibilityButtonInfo()
        with(binding.linkFirst) {
            text = Html.fromHtml(binding.root.context.getString(R.string.nid_find_id))
            contentDescription = binding.root.context.getString(R.string.nid_find_id_description)
            setOnClickListener {
                if (DeviceUtil.isKorean(context)) {
                    NidNClicks.send(NClickCode.LOG_SEARCH_ID)
                } else {
                    NidNClicks.send(NClickCode.LEN_SEARCH_ID)
                }
                openWebView(R.string.nid_find_id_url)
            }
        }

        // 회원가입
        binding.linkThird.setAccessibilityButtonInfo()
        with(binding.linkThird) {
            contentDescription = binding.root.context.getString(R.string.nid_sign_up_description)
            setOnClickListener {
                if (DeviceUtil.isKorean(context)) {
                    NidNClicks.send(NClickCode.LOG_SIGN_UP)
                } else {
                    NidNClicks.send(NClickCode.LEN_SIGN_UP)
                }
                if (realName) {
                    openWebView(R.string.nid_sign_up_real_name_url)
                } else {
                    openWebView(R.string.nid_sign_up_url)
                }
            }
        }
    }

    private fun openWebView(stringResId: Int){
        val url = binding.root.context.run {
            String.format(
                getString(stringResId),
                DeviceUtil.getLocale(this),
                DeviceUtil.getUniqueDeviceIdAceClient(this)
            )
        }
        NidLog.d(TAG, """
            startWebView()
            url: $url
        """.trimIndent())

        NLoginGlobalUIManager.startWebviewActivity(binding.root.context, url, false)
    }
}
