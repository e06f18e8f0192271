/*
 * Shows a dialog with a message, a close button, a Lottie progress view and a stub whose layout
 * subclasses supply. onCreate sets the style, onCreateDialog builds the dialog that handles back
 * presses, onCreateView inflates the binding, and onViewCreated wires the window padding, close
 * button, message and stub layout. getBinding and the lazy progress view only work once
 * onCreateView has stored the binding.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.fragment.app.DialogFragment
import app.layout.LottieDialogBinding
import com.pririnor.payapp.R
import com.pririnor.payapp.common.support.LifecycleBoundLottieAnimationView
import com.pririnor.welritec.core.extension.addOnBackPressedHandler
import layout.applyEdgeToEdgePadding

/**
 * 이 클래스를 상속 시에 별도로 lottie 결과를 띄우는 view에 대한 xml을 정의할 필요가 없습니다.
 */
abstract class LottieDialogFragment : DialogFragment() {

    private var binding: LottieDialogBinding? = null
    /**
     * Built on the first getProgressView call from the binding's progress view, so that call must
     * come after onCreateView.
     */
    @get:JvmName("lazyProgressView")
    private val progressView: LifecycleBoundLottieAnimationView by lazy { createProgressView() }

    /**
     * Layout 을 지정합니다.
     * */
    abstract val layoutResId: Int

    /**
     * 기본은 취소 불가
     * */
    open val isCancelableByUser: Boolean
        get() = false

    abstract val messageText: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog, since the theme it sets is the one passed to the dialog
        // there.
        setStyle(STYLE_NORMAL, R.style.LottieDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // theme here is the LottieDialog style chosen in onCreate.
        return BackPressDialog(requireContext(), theme)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LottieDialogBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.let {
            it.applyEdgeToEdgePadding(view)
        }
        getBinding().closeButton.setOnClickListener { onCloseClick(it) }

        getBinding().messageTextView.text = messageText
        // A ViewStub reads its layout resource only when inflated, so this value is used only if
        // the stub has not been inflated yet.
        getBinding().layoutStub.layoutResource = layoutResId
    }

    fun getBinding(): LottieDialogBinding {
        // Throws NullPointerException if called before onCreateView assigns the binding.
        return binding!!
    }

    fun getProgressView(): LifecycleBoundLottieAnimationView {
        return progressView
    }

    private fun createProgressView(): LifecycleBoundLottieAnimationView {
        return LifecycleBoundLottieAnimationView(getBinding().progressView)
    }

    private fun onCloseClick(view: View) {
        if (isCancelableByUser.not()) {
            dismiss()
        }
    }

    inner class BackPressDialog(context: Context, themeId: Int) : ComponentDialog(context, themeId) {

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            addOnBackPressedHandler {
                // Disabled while forwarding so the back press reaches the next handler
                if (isCancelableByUser.not()) {
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            }
        }
    }
}
