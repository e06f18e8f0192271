/*
 * Shows a bottom sheet where the user picks one of five launcher icon themes and confirms the
 * choice. onViewCreated reads the current theme into initialTheme and selectedTheme. Each theme
 * tap then updates selectedTheme and calls updateSelectionViews, which shows only the matching
 * check image. Confirm is enabled only while the pick differs from the starting theme. Confirming
 * dismisses the sheet and applies the theme 300 ms later on the main thread, and a failure there
 * is only logged.
 */
package launcher

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import app.analytics2.Analytics
import app.binding2.PayBoxBinding
import com.pririnor.payapp.common.app.preferences.LauncherIconManager
import com.pririnor.payapp.common.app.preferences.LauncherIconManager.IconTheme
import com.pririnor.welritec.common.dialog.WelriTecBottomSheetType
import dagger.hilt.android.AndroidEntryPoint
import fragment.ext.showDialogSafely
import javax.inject.Inject
import logging.Logger

@AndroidEntryPoint
class LauncherIconSelectorBottomSheetFragment : InjectableBottomSheetFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so the binding getter throws if it is
     * read outside that window.
     */
    private var _binding: PayBoxBinding? = null
    private val binding get() = _binding!!

    @Inject
    lateinit var launcherIconManager: LauncherIconManager

    /**
     * initialTheme is the baseline that the confirm button is compared against, and selectedTheme
     * follows the user's taps; both are reset from launcherIconManager on every onViewCreated.
     */
    private var initialTheme: IconTheme = IconTheme.DEFAULT
    private var selectedTheme: IconTheme = IconTheme.DEFAULT

    override val bottomSheetType: WelriTecBottomSheetType = WelriTecBottomSheetType.Wrap

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = PayBoxBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here keeps the fragment from holding views after they are
        // destroyed, since the fragment can outlive its view.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Both the sheet frame and the window are made transparent, so only the inflated
            // layout's own background shows; a missing frame is skipped through the safe call.
            findViewById<FrameLayout>(bottomsheet.R.id.bottom_sheet_frame)?.setBackgroundResource(android.R.color.transparent)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must run before updateSelectionViews, because that method compares selectedTheme
        // with initialTheme to enable the button.
        initialTheme = launcherIconManager.getCurrentIconTheme()
        selectedTheme = initialTheme

        updateSelectionViews()

        binding.image3.setOnClickListener { onCloseClick(it) }

        // Each layoutN is paired with the theme whose check image is pictureN in
        // updateSelectionViews; for example, layout2 selects DEFAULT and picture2 shows it.
        binding.layout2.setOnClickListener { onDefaultThemeClick(it) }
        binding.layout4.setOnClickListener { onModernThemeClick(it) }
        binding.layout3.setOnClickListener { onMoaThemeClick(it) }
        binding.layout1.setOnClickListener { onBonnieThemeClick(it) }
        binding.layout5.setOnClickListener { onRichThemeClick(it) }

        binding.button.setOnClickListener { onConfirmClick(it) }
    }

    private fun onCloseClick(@Suppress("UNUSED_PARAMETER",) v: View) {
        Analytics.sendSimpleNClickEvent("Mpayapp.youthmain/cideco.close")
        dismiss()
    }

    private fun onDefaultThemeClick(@Suppress("UNUSED_PARAMETER",) v: View) {
        Analytics.sendSimpleNClickEvent("Mpayapp.youthmain/cideco.theme")
        selectedTheme = IconTheme.DEFAULT
        updateSelectionViews()
    }

    private fun onModernThemeClick(@Suppress("UNUSED_PARAMETER",) v: View) {
        Analytics.sendSimpleNClickEvent("Mpayapp.youthmain/cideco.theme")
        selectedTheme = IconTheme.MODERN
        updateSelectionViews()
    }

    private fun onMoaThemeClick(@Suppress("UNUSED_PARAMETER",) v: View) {
        Analytics.sendSimpleNClickEvent("Mpayapp.youthmain/cideco.theme")
        selectedTheme = IconTheme.MOA
        updateSelectionViews()
    }

    private fun onBonnieThemeClick(@Suppress("UNUSED_PARAMETER",) v: View) {
        Analytics.sendSimpleNClickEvent("Mpayapp.youthmain/cideco.theme")
        selectedTheme = IconTheme.BONNIE
        updateSelectionViews()
    }

    private fun onRichThemeClick(@Suppress("UNUSED_PARAMETER",) v: View) {
        Analytics.sendSimpleNClickEvent("Mpayapp.youthmain/cideco.theme")
        selectedTheme = IconTheme.RICH
        updateSelectionViews()
    }

    private fun onConfirmClick(@Suppress("UNUSED_PARAMETER",) v: View) {
        Analytics.sendSimpleNClickEvent("Mpayapp.youthmain/cideco.confirm")
        dismiss()
        // The sheet is dismissed first and the change is posted 300 ms later. The lambda reads
        // only launcherIconManager and selectedTheme, not binding, so it does not touch the
        // destroyed view. Any exception from setIconTheme is caught and logged, and nothing is
        // shown to the user.
        Handler(Looper.getMainLooper()).postDelayed({
            runCatching {
                launcherIconManager.setIconTheme(selectedTheme)
            }.onFailure {
                Logger.log("Failed to setIconTheme: $it")
            }
        }, 300)
    }

    private fun updateSelectionViews() {
        binding.picture2.visibility = if (selectedTheme == IconTheme.DEFAULT) View.VISIBLE else View.GONE
        binding.picture4.visibility = if (selectedTheme == IconTheme.MODERN) View.VISIBLE else View.GONE
        binding.picture3.visibility = if (selectedTheme == IconTheme.MOA) View.VISIBLE else View.GONE
        binding.picture1.visibility = if (selectedTheme == IconTheme.BONNIE) View.VISIBLE else View.GONE
        binding.picture5.visibility = if (selectedTheme == IconTheme.RICH) View.VISIBLE else View.GONE
        // For example, if the sheet opened on MOA, tapping RICH enables the button, and tapping
        // MOA again disables it.
        binding.button.setButtonEnable(selectedTheme != initialTheme)
    }

    companion object {
        const val TAG = "LauncherIconSelectorBottomSheetFragment"

        /**
         * A new instance is created for each call and shown under TAG through showDialogSafely.
         */
        fun show(fragmentManager: FragmentManager) {
            LauncherIconSelectorBottomSheetFragment().showDialogSafely(fragmentManager, TAG)
        }
    }
}
