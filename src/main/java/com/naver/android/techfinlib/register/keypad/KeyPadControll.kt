/*
 * Wraps a TransKeyCtrl secure keypad. show builds a TransKeyActivity Intent that carries the
 * keypad options and the constructor's random bytes, hands it to init together with the host
 * views, and then attaches the three listeners. The controller is created lazily on first access,
 * so any property read or method call creates it. On a configuration change the keypad is redrawn
 * and the smallest screen width is compared with the last recorded one; the keypad is hidden on a
 * later main-loop pass unless the width grew. inputLength, isShowing and maskedText read the
 * controller's live state rather than caching it.
 */
package com.naver.android.techfinlib.register.keypad

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Handler
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.quarira.transkey.ITransKeyActionListener
import com.quarira.transkey.TransKeyActivity
import com.quarira.transkey.TransKeyCtrl
import com.quarira.transkey.ITransKeyActionListenerEx
import com.quarira.transkey.ITransKeyCallbackListener

class KeyPadControll(
    context: Context,
    private val random: ByteArray,
    private val transKeyActionListener: ITransKeyActionListener,
    private val transKeyActionListenerEx: ITransKeyActionListenerEx,
    private val transkeyCallbackListener: ITransKeyCallbackListener
) {
    private val tag = KeyPadControll::class.java.simpleName

    private val context: Context = context

    private val transKey by lazy {
        TransKeyCtrl(context)
    }

    val inputLength: Int
        get() = transKey.inputLength

    val isShowing: Boolean
        get() = transKey.isShowing

    // 좁아지는 상황(세로보기->가로보기), 면적이 변화하는 상황(서로 다른 기기에서의 접근)에 대해서만 화면이 변화됐을 경우 응답합니다.
    private var smallestScreenWidth = -1

    /**
     * Builds one ● per entered character, so 4 characters give ●●●●. An empty input (inputLength
     * 0) gives an empty string because 1..0 is an empty range.
     */
    val maskedText: CharSequence
        get() {
            var text = ""
            for (i in 1..inputLength) {
                text += "●"
            }
            return text
        }

    /**
     * Records screenMinWidth as the baseline for onScreenSizeChanged and re-initialises the
     * controller. With the defaults minLength = Integer.MAX_VALUE and minLengthMessage = null, no
     * minimum-length check is requested, because createIntent needs a non-empty message.
     */
    fun show(
        keyPadType: Int,
        textType: Int,
        label: String?,
        hint: String?,
        maxLength: Int,
        maxLengthMessage: String?,
        minLength: Int = Integer.MAX_VALUE,
        minLengthMessage: String? = null,
        line3Padding: Int,
        bReArrange: Boolean,
        keypadFrameLayout: FrameLayout,
        editText: EditText,
        keyScrollView: HorizontalScrollView?,
        keyLinearLayout: LinearLayout?,
        clearImageButton: ImageButton?,
        keyBallonRelativeLayout: RelativeLayout?,
        lastInput: ImageView?,
        bUseAtmMode: Boolean,
        isRandomNumberKeyPad: Boolean = false,
        screenMinWidth: Int = -1
    ) {
        // With the default of -1, the first configuration change always reports a larger width, so
        // it returns without hiding.
        this.smallestScreenWidth = screenMinWidth
        // reduceRate is fixed at 40 here, and callers of show cannot change it.
        transKey.init(
            createIntent(
                this.context,
                keyPadType,
                textType,
                label,
                hint,
                maxLength,
                maxLengthMessage,
                minLength,
                minLengthMessage,
                line3Padding,
                40,
                bUseAtmMode,
                isRandomNumberKeyPad
            ),
            keypadFrameLayout,
            editText,
            keyScrollView,
            keyLinearLayout,
            clearImageButton,
            keyBallonRelativeLayout,
            lastInput
        )
        // Listeners are set on every show call, after init, using the instances passed to the
        // constructor.
        transKey.setReArrange(bReArrange)
        transKey.setTransKeyListener(transKeyActionListener)
        transKey.setTransKeyListenerEx(transKeyActionListenerEx)
        transKey.setTransKeyListenerCallback(transkeyCallbackListener)
    }

    /**
     * Returns true only if it hid a showing keypad, so the caller can tell whether anything was
     * dismissed.
     */
    fun dismissIfShowing(): Boolean {
        if (isShowing) {
            transKey.setKeypadShown(false)
            return true
        }
        return false
    }

    /**
     * Each option travels as a named Intent extra. The constructor's random bytes go under
     * mTK_Pbkdf_randkey, and isRandomNumberKeyPad only adds an extra, never removes one.
     */
    fun createIntent(
        context: Context,
        keyPadType: Int,
        textType: Int,
        label: String?,
        hint: String?,
        maxLength: Int,
        maxLengthMessage: String?,
        minLength: Int,
        minLengthMessage: String?,
        line3Padding: Int,
        reduceRate: Int,
        useAtmMode: Boolean,
        isRandomNumberKeyPad: Boolean = false,
    ): Intent {
        val intent = Intent(context, TransKeyActivity::class.java)
        intent.putExtra("mTK_keypadType", keyPadType)
        intent.putExtra("mTK_inputType", textType)
        if(isRandomNumberKeyPad) {
            intent.putExtra("mTK_new_type_keyboard", 2)
        }

        // 키패드 타이틀 설정.
        intent.putExtra("mTK_label", label)

        // 공백 입력 제한 여부
        intent.putExtra("mTK_disableSpace", false)

        intent.putExtra("mTK_maxLengthMessage", maxLengthMessage)
        intent.putExtra("mTK_maxLength", maxLength)
        // The minimum-length extras are added all together or not at all. minLength = 6 with a
        // message adds all three, while a null or empty message, or a minLength of 0, adds none.
        if (!minLengthMessage.isNullOrEmpty() && minLength > 0) {
            intent.putExtra("mTK_minLengthMessage", minLengthMessage)
            intent.putExtra("mTK_minLength", minLength)
            intent.putExtra("mTK_use_custom_min_alert", true)
        }

        // 암호화 방식
        intent.putExtra("mTK_cryptType", 1)

        intent.putExtra("mTK_Pbkdf_randkey", random)

        // hint 용 문자열 설정.
        intent.putExtra("mTK_setHint", hint)
        // 일반 텍스트창 Hint용 문자 크기 설정
        intent.putExtra("mTK_setHintTextSize", 0)

        // 커서 표시 여부
        intent.putExtra("mTK_showCursor", false)

        intent.putExtra("mTK_NumpadUseCancelBtn", false)

        intent.putExtra("mTK_SetEditCharReduceRate", reduceRate)

        // 특수 기호 제한 여부
        intent.putExtra("mTK_disableSymbol", false)
        intent.putExtra(
            "mTK_disableSymbolMessage",
            "심볼키는 사용할 수 없습니다."
        )

        // 접근성 Talkback 사용 여부
        intent.putExtra("mTK_UseTalkBack", false)
        // 화면 캡처 방지 여부
        intent.putExtra("mTK_Prevent_Capture", false)

        intent.putExtra(
            "mTK_Hide_Timer_Delay",
            6
        )

        intent.putExtra(
            "mTK_Use_Keypad_Animation",
            false
        )

        intent.putExtra(
            "mTK_Use_ATM_Mode",
            useAtmMode
        )

        intent.putExtra(
            "mTK_qwerty_button_margin",
            1.0f
        )
        intent.putExtra(
            "mTK_number_button_margin",
            0.44f
        )
        return intent
    }

    /**
     * Redraws first and then possibly schedules a hide, so any hide acts on the redrawn keypad.
     */
    fun onConfigurationChanged(newConfig: Configuration) {
        transKey.redraw()
        onScreenSizeChanged(newConfig)
    }

    /**
     * Updates the baseline before comparing. A growth such as 360 → 600 returns early, while a
     * shrink such as 600 → 360, or an unchanged 411 → 411, posts a hide.
     */
    fun onScreenSizeChanged(newConfig: Configuration) {
        val previousSWD = smallestScreenWidth
        smallestScreenWidth = newConfig.smallestScreenWidthDp

        if (previousSWD < smallestScreenWidth) {
            return
        }
        // Handler() binds to the calling thread's Looper and throws if that thread has none. The
        // hide runs on a later pass of that loop, and hideKeyPad rechecks isShowing because the
        // state may change in the meantime.
        Handler().post {
            hideKeyPad(this@KeyPadControll)
        }
    }

    fun clearInput() {
        transKey.clearInput()
    }

    fun dispose() {
        transKey.release()
    }

    /**
     * Switches the type only while the keypad is hidden; a call made while it is showing does
     * nothing.
     */
    fun changeKeyPadType(keypadType: Int) {
        if (transKey.isShowing) {
            return
        }
        transKey.showKeypad(keypadType)
    }

    companion object {
        const val DEFAULT_LENGTH = 30
        /**
         * Takes the instance as a parameter because the companion has no receiver of its own, and
         * returns early when the keypad is already hidden.
         */
        private fun hideKeyPad(it: KeyPadControll) {
            if (!it.transKey.isShowing) return
            it.transKey.setKeypadShown(false)
        }
    }
}
