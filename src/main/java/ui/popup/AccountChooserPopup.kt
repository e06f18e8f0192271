/*
 * Builds a confirm/cancel popup holding two pairs of radio buttons, where checking one button
 * unchecks its partner. init fills in texts and click handlers once. refreshRadioStates restores
 * the default checks on creation and before every show, and updateRadioDescription rewrites
 * radioFourth's accessibility text after changes. On confirm, the checked buttons pick one
 * AccountChooserCallback method, and shouldShowAccountList decides whether firstLayout appears
 * when radioFourth is chosen.
 */
package ui.popup

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.login.RadioOptionsBinding
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.legacy.util.NLoginGlobalString
import com.navercorp.nid.login.DorvoTecManager
import com.navercorp.nid.login.R
import com.navercorp.nid.popup.NidCustomPopup
import com.navercorp.nid.utils.AppUtil
import com.navercorp.nid.utils.NidNetworkUtil

internal class AccountChooserPopup(
        context: Context,
        callback: AccountChooserCallback
) {
    /**
     * Receives the outcome: onCancel comes from the negative button, and the other three come from
     * the positive button according to the checked radios.
     */
    interface AccountChooserCallback {
        fun onCancel()

        fun onConfirm()

        fun onAccountSelected()

        fun onClickLogout()
    }

    private val binding = RadioOptionsBinding.inflate(LayoutInflater.from(context))

    private val popup = NidCustomPopup.Builder(context)
            .setPositiveButton(R.string.o0, { view: View? ->
                if (!NidNetworkUtil.isDataConnected()) {
                    // When offline, only a toast is shown and no callback runs.
                    NidAppContext.toast(NLoginGlobalString.NETWORK_STATE_NOT_AVAILABLE.getValue(context)!!)
                    return@setPositiveButton
                }

                // 선택된 라디오 버튼에 따라 콜백 호출
                when {
                    // Branches are checked in order and the first whose isChecked() is true wins, so
                    // radioThird takes precedence over radioSecond, radioFirst and radioFourth.
                    binding.radioThird.isChecked() -> callback.onClickLogout()
                    binding.radioSecond.isChecked() -> callback.onAccountSelected()
                    binding.radioFirst.isChecked() -> callback.onConfirm()
                    binding.radioFourth.isChecked() -> callback.onAccountSelected()
                }
            })
            .setNegativeButton(R.string.n0, { view -> callback.onCancel() })
            .build()

    /**
     * With effective ID "a", a list of just "a" gives false, while a list of "a" and "b", or one
     * lacking "a", gives true; an empty effective ID always gives true.
     */
    fun shouldShowAccountList(): Boolean {
        val currentAccountId = DorvoTecManager.getEffectiveId().orEmpty()
        val accountList = NidAccountManager.getAccountList().orEmpty()

        return when {
            currentAccountId.isEmpty() -> true
            accountList.contains(currentAccountId) && accountList.size == 1 -> false
            else -> true
        }
    }

    init {
        popup.setView(binding.root)

        with(binding.root.context) {
            // 알파 값을 제외한 #rrggbb 형식의 색상 문자열
            val naverWebLinkColorCode = String.format("#%06x", ContextCompat.getColor(this, R.color.N) and 0xffffff)
            val textResId = if (AppUtil.isNaverApp()) R.string.m0 else R.string.l0
            // The picked string is formatted with the color code, for example a color int
            // 0xFF123456 masked to 0x123456 gives "#123456", and the result is then parsed as
            // HTML.
            binding.firstText.text = Html.fromHtml(resources.getString(textResId).format(naverWebLinkColorCode))

            binding.radioThird.text = getString(R.string.j0)
            // radioThird and radioFourth form one pair, where each handler calls check() on its own
            // button and uncheck() on the other. radioSecond and radioFirst form a second pair.
            binding.radioThird.setOnClickListener {
                // Work runs only on a change, but the description is refreshed either way;
                // selecting radioThird also hides firstLayout.
                if (!binding.radioThird.isChecked()) {
                    binding.radioThird.check()
                    binding.radioFourth.uncheck()
                    binding.firstLayout.visibility = View.GONE
                }
                updateRadioDescription()
            }

            binding.radioFourth.text = getString(R.string.b0)
            binding.radioFourth.setOnClickListener {
                if (!binding.radioFourth.isChecked()) {
                    binding.radioThird.uncheck()
                    binding.radioFourth.check()

                    // firstLayout shows only when shouldShowAccountList is true, so it stays
                    // hidden when the sole saved account is the current one.
                    if (shouldShowAccountList()) {
                        binding.firstLayout.visibility = View.VISIBLE
                    } else {
                        binding.firstLayout.visibility = View.GONE
                    }
                }
                updateRadioDescription()
            }


            // A null full ID becomes empty; a 15-character ID is cut to its first 12 characters
            // plus "...", while IDs of 12 or fewer characters pass unchanged.
            val currentAccountId = (DorvoTecManager.getNaverFullId() ?: "").let {
                if (it.length > 12) it.substring(0, 12) + "..." else it
            }

            binding.radioSecond.text = String.format(resources.getString(R.string.e0), currentAccountId)
            // The truncated ID is highlighted in the label, whereas the contentDescription set in
            // refreshRadioStates uses the full ID.
            binding.radioSecond.highlight(currentAccountId, ContextCompat.getColor(this, R.color.N))
            binding.radioSecond.setOnClickListener {
                if (!binding.radioSecond.isChecked()) {
                    binding.radioSecond.check()
                    binding.radioFirst.uncheck()
                }
            }

            binding.radioFirst.text = getString(R.string.c0)
            binding.radioFirst.setOnClickListener {
                if (!binding.radioFirst.isChecked()) {
                    binding.radioSecond.uncheck()
                    binding.radioFirst.check()
                }
            }
        }

        // Applies the default checks and descriptions once all handlers exist.
        refreshRadioStates()
    }

    private fun refreshRadioStates() {
        binding.apply {
            radioFourth.visibility = View.VISIBLE
            firstLayout.visibility = View.GONE

            // Defaults are radioThird and radioSecond checked with firstLayout hidden, so
            // confirming without changes calls onClickLogout.
            radioThird.check()
            radioFourth.uncheck()

            radioSecond.check()
            radioFirst.uncheck()

            val accountId = DorvoTecManager.getNaverFullId() ?: ""
            radioThird.contentDescription = root.context.getString(R.string.k0)
            radioSecond.contentDescription = String.format(root.context.getString(R.string.f0), accountId)
            radioFirst.contentDescription = root.context.getString(R.string.d0)

            updateRadioDescription()
        }
    }

    private fun updateRadioDescription() {
        binding.radioFourth.contentDescription = when {
            // Three cases in order: radioFourth checked with firstLayout visible, otherwise
            // whether the account list would be shown, otherwise the remaining string.
            binding.radioFourth.isChecked() && binding.firstLayout.visibility == View.VISIBLE -> {
                binding.root.context.getString(R.string.i0)
            }
            shouldShowAccountList() -> {
                binding.root.context.getString(R.string.h0)
            }
            else -> {
                binding.root.context.getString(R.string.g0)
            }
        }
    }

    fun show() {
        // Resets the selection first, so choices from an earlier showing do not carry over.
        refreshRadioStates()
        popup.show(true)
    }
}
