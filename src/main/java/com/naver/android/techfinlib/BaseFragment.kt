package com.naver.android.techfinlib

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import ui.binding2.ItemBinding
import com.naver.android.techfinlib.repository.NClicksRepository
import com.naver.android.techfinlib.widget.TechfinAlertDialog
import logging.Logger

/**
 * 공통 Fragment 처리를 담당한다.
 *
 * (AnimationTransition 을 적용한다.)
 */
abstract class BaseFragment : TechfinBaseFragment(), TechFinMainActivity.OnBackKeyListener, AnimationTransition,
    TitleNameProvider {
    private val TAG = BaseFragment::class.java.simpleName

    /**
     * NClicks 전송 시, 추가로 발송하고 싶은 Code 가 있다면, 등록한다.
     */
    open var backClickCode: String = ""

    private var _titleBinding: ItemBinding? = null
    override var titleName: String? = null

    /** 프래그먼트가 Add 되고 Visible 하게 하기 위해 걸리는 대기 시간
     */
    val MIN_FRAMENT_ATTACH_TIME: Long = 300L
    var onActivityCreated = false
    var onActivityCreatedTime = 0L // 액비티 크레이트 직후인지 아닌지 판단하기 위한 시간

    /*
     * if you don't want to use techfin's animation, set these fields to '0'.
     */
    override var enter = R.anim.enter_anim
    override var exit = R.anim.exit_anim
    override var popEnter = R.anim.pop_enter_anim
    override var popExit = R.anim.pop_exit_anim

    /**
     * Fragment 내부 ACTION Button 클릭 및 수동으로 backPress 이벤트를 발행하고 싶은 경우
     *
     * USER-ACTION 인 경우 NClick 을 별도로 보내야 함 (bindTitleBar 에서는 이미 보내기 때문에 여기서는 호출하지 않는다.)
     */
    open fun callOnBackButton() {
        popupBackStack()
    }

    fun getAuthNavHost(): NpkiDialogController? {
        activity?.let { activity ->
            if (activity.isActivityGone()) return null
            // Null when the activity is gone or does not implement NpkiDialogController.
            return activity as? NpkiDialogController
        }
        return null
    }

    /**
     * titleBar 를 binding 한다.
     */
    fun bindTitleBar(containerView: View) {
        // TitleBar 가 없는 화면에서는 onViewCreated 후 불필요한로직은 안돌도록 한다.
        val titleBar = containerView.findViewById<View>(R.id.title_bar)
        // Screens without a title bar keep _titleBinding null.
        titleBar ?: return
        // titleBar binding
        val binding = ItemBinding.bind(containerView)
        // The icon already sends NClicks here, so callOnBackButton must not send it again.
        binding.iconImage.setOnClickListener {
            sendBackKeyNClicks()

            callOnBackButton()
        }
        binding.footerText.text = titleName
        _titleBinding = binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Stamped first, so the back-key window starts here.
        onActivityCreatedTime = System.currentTimeMillis()
        super.onActivityCreated(savedInstanceState)
        Logger.debug(TAG, javaClass.simpleName + " onActivityCreated " + savedInstanceState)
        onActivityCreated = true
    }

    override fun onBackKeyPressed(): Boolean {
        val currentTime = System.currentTimeMillis()
        // Back presses within 300 ms of onActivityCreated are swallowed: created at 1000, pressed
        // at 1250 gives 250 < 300, so it returns true without popping. A time of 0 means
        // onActivityCreated has not run yet, so nothing is suppressed.
        if (onActivityCreatedTime > 0 && currentTime - onActivityCreatedTime < MIN_FRAMENT_ATTACH_TIME) {
            Logger.debug(TAG, "${currentTime - onActivityCreatedTime}ms 백키무시됨")
            return true
        }
        return popupBackStack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored after recreation while the SDK is not initialized, the fragment removes itself
        // instead of running.
        if (savedInstanceState != null && TechfinSDK.isInitialized.not()) {
            Logger.debug(TAG, javaClass.simpleName + " recover. but techfinInit is Processing. return")
            NavigationManager.popBackStack(activity)
            return
        }
        Logger.log(TAG, javaClass.simpleName + " onCreate " + savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the binding does not outlive the destroyed view.
        _titleBinding?.let {
            _titleBinding = null
        }
    }

    /** 프래그먼트가 Add 된 후 Start 이면 호출된다. */
    open fun onJustStarted() {
    }

    override fun onStart() {
        super.onStart()
        // The flag is true only between onActivityCreated and onStop. So the first start after
        // creation skips onJustStarted, and every later restart calls it.
        if (!onActivityCreated) {
            onJustStarted()
        }
    }

    override fun onStop() {
        onActivityCreated = false
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // TitleBar 처리
        bindTitleBar(view)
    }

    fun popupBackStack(): Boolean {
        return NavigationManager.navigateBack(activity)
    }

    fun reportToNelo(message: String, throwable: Throwable? = null) {
        val className = this@BaseFragment.javaClass.simpleName
        // Empty string when no throwable is given.
        val throwableMessage = throwable?.run { stackTraceToString() } ?: ""
        Logger.logDebug("Class : $className\n$message\n$throwableMessage")
    }

    /**
     * Android 기기 BackKey 인 경우 NClicks 을 전송한다.
     */
    open fun sendBackKeyNClicks() {
        NClicksRepository.sendNClick(TechfinNClicks.getNsCode(), backClickCode)
    }

    /**
     * 일반 Fragment 에서 Error 처리 시에는 showErrorDialog 를 사용하며, confirm 버튼 이벤트만 처리한다.
     */
    fun showErrorDialog(@StringRes resId:Int, confirmAction: ()->Unit = {})
        = showErrorDialog(getString(resId), confirmAction)

    fun showErrorDialogAndPopBackStack(@StringRes resId:Int)
        = showErrorDialogAndPopBackStack(getString(resId))

    fun showErrorDialog(message: CharSequence, confirmAction: ()->Unit = {}) {
        // A detached fragment has no context, so no dialog is shown.
        val context = context ?: return
        TechfinAlertDialog(context)
            .setMessage(message)
            .setPositiveButton(R.string.confirm) { _, _ ->
                confirmAction()
            }.setCancelable(false)
            .show()
    }

    fun showErrorDialogAndPopBackStack(message: CharSequence) {
        val context = context ?: return
        // Not cancelable, so the dialog closes only through confirm, which pops the back stack.
        TechfinAlertDialog(context)
            .setMessage(message)
            .setPositiveButton(R.string.confirm) { _, _ ->
                popupBackStack()
            }.setCancelable(false)
            .show()
    }
}
