/*
 * Drives a two-step flow from one view-model state stream. Each Recognizing state rebuilds the
 * root with the camera layout and a new session controller. Each Confirming state releases that
 * controller, fills the confirm form from the recognized result and wires up its checks and
 * confirm action. Both view models come from one factory and share the SDK session's recognition
 * repository. The fragment releases the camera controller itself, both when switching to
 * confirming and in onDestroyView.
 */
package com.pririnor.welritec.recognize.idcard.ui

import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.idcard.binding.IdConfirmBinding
import app.idcard.binding.IdScanBinding
import app.idcard.support.LifecycleBoundLottieView
import com.pririnor.welritec.recognize.idcard.domain.recognize.entity.IdCard
import com.pririnor.welritec.recognize.idcard.ui.confirm.IdCardConfirmValidator
import com.pririnor.welritec.recognize.idcard.ui.confirm.IdConfirmStateMediator
import com.pririnor.welritec.recognize.idcard.ui.confirm.ResidentIdConfirmViewModel
import com.pririnor.welritec.recognize.idcard.ui.scan.IDScanCameraSessionController
import com.pririnor.welritec.recognize.idcard.ui.scan.IDScanCameraSessionController.CameraSessionState
import com.pririnor.welritec.recognize.idcard.ui.scan.IdRecognizer
import com.pririnor.welritec.recognize.idcard.ui.support.input.IdInputDateTransformer
import com.pririnor.welritec.recognize.idcard.ui.support.input.IdInputDateValidator
import com.pririnor.welritec.recognize.idcard.ui.support.input.IdInputMaxLengthValidator
import com.pririnor.welritec.recognize.idcard.ui.support.input.IdInputMediator
import kotlinx.coroutines.launch
import midebex.MideBexSdk

/**
 * The ID-card scan screen [MideBexMainActivity] hosts: the camera looks for the card in the scan
 * frame until the server recognizes it, then the confirm form shows the recognized fields for the
 * user to correct and confirm (a resident ID card is verified; other kinds go back to scanning).
 */
internal class MideBexMainFragment : Fragment() {

    companion object {
        private const val ARG_USE_CASE = "argUseCase"
        private const val ARG_SESSION_NAME = "argSessionName"
        private const val ARG_SESSION_TOKEN = "argSessionToken"

        /**
         * Empty values pass through unchanged; onViewCreated also turns a missing value into an
         * empty string rather than failing.
         */
        fun newInstance(useCase: String, sessionName: String, sessionToken: String): MideBexMainFragment =
            MideBexMainFragment().apply {
                arguments = bundleOf(
                    ARG_USE_CASE to useCase,
                    ARG_SESSION_NAME to sessionName,
                    ARG_SESSION_TOKEN to sessionToken
                )
            }
    }

    /**
     * Chooses the view model by the requested class: anything other than MideBexViewModel gets a
     * ResidentIdConfirmViewModel, so the unchecked cast holds only for these two classes.
     */
    private val viewModelFactory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Read each time a view model is created, so the SDK session has to exist by the first
            // access.
            val repository = MideBexSdk.session().recognitionRepository
            return when (modelClass) {
                MideBexViewModel::class.java -> MideBexViewModel(repository)
                else -> ResidentIdConfirmViewModel(repository)
            } as T
        }
    }

    private val viewModel: MideBexViewModel by viewModels { viewModelFactory }
    /**
     * Scoped to this fragment like viewModel; first created in showConfirm.
     */
    private val confirmViewModel: ResidentIdConfirmViewModel by viewModels { viewModelFactory }

    /**
     * Non-null only once the camera provider has arrived for the current scan layout; cleared when
     * confirming starts or the view is destroyed.
     */
    private var sessionController: IDScanCameraSessionController? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val arguments = requireArguments()
        viewModel.setSession(
            useCase = arguments.getString(ARG_USE_CASE).orEmpty(),
            sessionName = arguments.getString(ARG_SESSION_NAME).orEmpty(),
            sessionToken = arguments.getString(ARG_SESSION_TOKEN).orEmpty()
        )
        // Runs for the whole view lifetime, not only while started. States other than these two
        // leave the current layout as it is.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                when (state) {
                    is Recognizing -> showScan(view as ViewGroup)
                    is Confirming -> showConfirm(view as ViewGroup)
                    else -> Unit
                }
            }
        }
    }

    private fun showScan(root: ViewGroup) {
        // Clearing first means that returning from the confirm form replaces it instead of
        // stacking layouts.
        root.removeAllViews()
        val binding = IdScanBinding.inflate(layoutInflater, root, true)
        val providerFuture = ProcessCameraProvider.getInstance(requireContext())
        // The listener runs on the main executor, so it may touch views, and providerFuture.get()
        // returns at once because the future has already completed.
        providerFuture.addListener({
            // Window bounds are the full display in pixels with the origin at the top-left, for
            // example 0, 0, 1080, 2340.
            val metrics = resources.displayMetrics
            val controller = IDScanCameraSessionController(
                idConfig = viewModel.config,
                useCase = viewModel.useCase,
                idRecognizer = IdRecognizer(MideBexSdk.session().recognitionRepository),
                windowMetrics = Rect(0, 0, metrics.widthPixels, metrics.heightPixels),
                viewFinder = binding.previewView,
                scanPreviewView = binding.cornerImage,
                cameraProvider = providerFuture.get(),
                cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
            )
            // Kept so that showConfirm and onDestroyView can release it.
            sessionController = controller
            viewLifecycleOwner.lifecycleScope.launch {
                // Only Recognized states are passed on to the view model; the controller's other
                // states are ignored here.
                controller.state.collect { state ->
                    if (state is CameraSessionState.Recognized) {
                        viewModel.onRecognized(state.identificationResult, state.idImageMeta, state.idImage, state.preview)
                    }
                }
            }
            // The frame's place on the preview is known once the scan layout is laid out.
            binding.previewView.post {
                // Runs in this order: executor, then camera binding, then the focus area, taken
                // from the scan frame's left, top, right and bottom in its parent's coordinates.
                controller.createExecutor()
                controller.bindCamera(viewLifecycleOwner)
                with(binding.scanLayout) {
                    controller.setFocusArea(RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat()))
                }
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    private fun showConfirm(root: ViewGroup) {
        // The camera session is released before the root's views are removed.
        sessionController?.release()
        sessionController = null
        val recognized = viewModel.createResult<IdCard>()
        // With nothing to confirm, the view model is reset and the layout on screen is left in
        // place.
        if (recognized == null) {
            viewModel.reset()
            return
        }
        // Bound before the form is built, so the confirm view model already holds the recognized
        // card when the state mediator activates.
        confirmViewModel.bindInitData(recognized)
        root.removeAllViews()
        val binding = IdConfirmBinding.inflate(layoutInflater, root, true)
        // Each field's rule marks its underline and, through the validator, its warning and the confirm button.
        val rrnFirst = IdInputMediator(binding.inputEditText, binding.separatorView, listOf(IdInputMaxLengthValidator))
        val rrnSecond = IdInputMediator(binding.secondInputEditText, binding.secondDividerView, listOf(IdInputMaxLengthValidator))
        // Only the issue date field gets a transformer; the two number halves have just a length
        // check.
        val issueDate = IdInputMediator(binding.thirdInputEditText, binding.bottomDividerView, listOf(IdInputDateValidator), IdInputDateTransformer)
        IdCardConfirmValidator(viewLifecycleOwner.lifecycleScope, binding)
            .observeValidity(rrnFirst.focusedFlow, rrnSecond.focusedFlow, issueDate.focusedFlow)
        val idCard = recognized.identification
        binding.subtitleText.text = idCard.getNameText()
        binding.inputEditText.setText(idCard.getPersonalNumberPrefix())
        binding.secondInputEditText.setText(idCard.getPersonalNumberSuffix())
        binding.thirdInputEditText.setText(idCard.getIssueDateText())
        // Activated in the view's lifecycle scope, so its work is cancelled when the view is
        // destroyed.
        IdConfirmStateMediator(
            requireActivity(),
            confirmViewModel,
            binding.root,
            LifecycleBoundLottieView(binding.lottieView),
            binding.confirmButton
        ).activate(viewLifecycleOwner.lifecycleScope)
        binding.confirmButton.setOnClickListener {
            // Sends the field texts as they are at the moment of the tap, including any
            // corrections the user made to the recognized values.
            confirmViewModel.confirmResidentId(
                rrnFirstHalf = binding.inputEditText.text.toString(),
                rrnSecondHalf = binding.secondInputEditText.text.toString(),
                issueDate = binding.thirdInputEditText.text.toString()
            )
        }
    }

    override fun onDestroyView() {
        // Covers the case where the view goes away while scanning is still running.
        sessionController?.release()
        sessionController = null
        super.onDestroyView()
    }
}
