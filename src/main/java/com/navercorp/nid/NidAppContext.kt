package com.navercorp.nid

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.widget.Toast
import androidx.annotation.Keep
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * # 앱의 Application Context를 보관하고 리소스 접근을 돕는다.
 */
@Keep
class NidAppContext {
    @Keep
    companion object {
        /**
         * Holds whatever init receives for the life of the process. Nothing here clears it, and a
         * later init replaces it.
         */
        private var context: Context? = null
        /**
         * Keeps the last toast so that the next message can cancel it before showing.
         */
        private var toast: Toast? = null

        /**
         * # appContext 저장
         *
         * [ctx]를 사용하기 위해 저장한다.
         */
        @JvmStatic
        fun init(appContext: Context) {
            context = appContext
        }

        /**
         * Application Context 반환
         */
        @JvmStatic
        val ctx: Context
            get() {

            // When init was never called, this logs the error first. The !! below still throws a
            // NullPointerException.
            if (context == null) {
                NidNelo.error(
                    "NidAppContext::getCtx() | " + "Application Context is null", NullPointerException()
                )
            }

            return context!!
            }

        /**
         * [Resources]를 반환한다.
         */
        @JvmStatic
        fun resources(): Resources {
            return ctx.resources
        }

        /**
         * get string helper
         */
        @JvmStatic
        fun getString(resourceId: Int): String {
            return ctx.getString(resourceId)
        }

        /**
         * [resources] + [android.content.res.Resources.getDrawable]의 간단한 alias
         *
         * @param resourceId 얻어낼 drawable 의 res 아이디
         * @param context 컨텍스트
         */
        @Deprecated(
            message = "This method was deprecated.",
            replaceWith = ReplaceWith(
                "AppCompatResources.getDrawable(context, resourceId)"
            )
        )
        @JvmStatic
        fun getDrawable(
            resourceId: Int,
            context: Context? = null
        ): Drawable {
            // A passed context takes precedence. Otherwise the stored context's resources are
            // used, with no theme.
            return context?.getDrawable(resourceId)
                ?: resources().getDrawable(resourceId, null)
        }

        /**
         * 리소스 문자열을 [Toast]로 표시한다.
         */
        @JvmStatic
        fun toast(resourceId: Int) {
            val message = getString(resourceId)

            toast(message)
        }

        /**
         * 메인 스레드에서 [Toast]로 메시지를 표시한다.
         */
        @JvmStatic
        fun toast(message: String) {
            // Posting to the main dispatcher makes this callable from any thread. The toast
            // appears asynchronously, after this returns.
            CoroutineScope(Dispatchers.Main).launch {
                // Cancelling the previous toast keeps messages from queuing, so only the newest
                // one stays visible.
                if (toast != null) {
                    toast!!.cancel()
                }

                toast = Toast.makeText(ctx, message, Toast.LENGTH_SHORT)
                toast!!.setGravity(Gravity.CENTER, 0, 0)
                toast!!.show()
            }
        }

        /**
         * [devToast]는 실제 사용자에게 노출되지 않는 메시지 용도로, 아무 동작도 하지 않는다.
         */
        @JvmStatic
        fun devToast(resourceId: Int) {
            // Do nothing
        }

        /**
         * [devToast]는 실제 사용자에게 노출되지 않는 메시지 용도로, 아무 동작도 하지 않는다.
         */
        @JvmStatic
        fun devToast(message: String) {
            // Do nothing
        }
    }
}
