/*
 * Describes each MST error screen as a fixed bundle of image, title, optional description and
 * button text resources, plus a click handler supplied by the caller. Each nested subclass fixes
 * its own resources and takes only the handler, which it forwards to the base constructor. Screen
 * code picks a case, and the resources follow from it. The base init block checks the button and
 * handler pairing once for every subclass.
 */
package com.pririnor.payapp.feature.pay.ui.mst

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.pririnor.payapp.feature.pay.ui.R

/**
 * MST 에러 화면에서 사용될 에러 상태
 *
 * @param errorImageRes 기본 에러 이미지 리소스 값이다.
 * @param errorTitleRes 에러 타이틀 리소스 값이다.
 * @param errorDescRes 에러 설명 리소스 값이다.
 * @param buttonTextRes 에러를 해결하기 위해 사용자가 선택할 수 있는 버튼의 리소스 값이다.
 *          buttonTextRes, [onClickListener]둘 중 하나가 존재할 경우,
 *          둘 다 존재하는지 검증한다.
 * @param onClickListener buttonTextRes 버튼 클릭 시 실행될 로직이다.
 */
sealed class MstErrorState(
    @DrawableRes val errorImageRes: Int,
    @StringRes val errorTitleRes: Int,
    @StringRes val errorDescRes: Int? = null,
    @StringRes val buttonTextRes: Int? = null,
    val onClickListener: ((View) -> Unit)? = null,
) {
    /**
     * This runs for every subclass at construction. A mismatched pair fails require with
     * IllegalArgumentException. Every subclass here passes both button text and a non-null
     * handler, so all of them pass the check.
     */
    init {
        // * 입력받은 값이 존재할 경우 필요한 필드가 모두 주입됐는지 기본적으로 검증한다.
        require(
            (buttonTextRes == null && onClickListener == null) ||
                (buttonTextRes != null && onClickListener != null),
        )
    }

    /**
     * Server, timeout, no-access and locked errors share commonButtonText. The other cases use
     * their own button text.
     */
    class ServerErrorState(
        onClickListener: (View) -> Unit,
    ) : MstErrorState(
        errorImageRes = R.drawable.server_error_image,
        errorTitleRes = R.string.serverErrorTitle,
        errorDescRes = R.string.serverErrorDesc,
        buttonTextRes = R.string.commonButtonText,
        onClickListener = onClickListener,
    )

    class TimeoutErrorState(
        onClickListener: (View) -> Unit,
    ) : MstErrorState(
        errorImageRes = R.drawable.timeout_error_image,
        errorTitleRes = R.string.timeoutErrorTitle,
        errorDescRes = R.string.timeoutErrorDesc,
        buttonTextRes = R.string.commonButtonText,
        onClickListener = onClickListener,
    )

    class UnknownErrorState(
        onClickListener: (View) -> Unit,
    ) : MstErrorState(
        errorImageRes = R.drawable.unknown_error_image,
        errorTitleRes = R.string.unknownErrorTitle,
        errorDescRes = R.string.unknownErrorDesc,
        buttonTextRes = R.string.unknownButtonText,
        onClickListener = onClickListener,
    )

    /**
     * Maintenance and no-network states each bring their own image and button text, unlike the
     * cases that share resources.
     */
    class MaintenanceErrorState(
        onClickListener: (View) -> Unit,
    ) : MstErrorState(
        errorImageRes = R.drawable.maintenance_error_image,
        errorTitleRes = R.string.maintenanceErrorTitle,
        errorDescRes = R.string.maintenanceErrorDesc,
        buttonTextRes = R.string.maintenanceButtonText,
        onClickListener = onClickListener,
    )

    class NoNetworkErrorState(
        onClickListener: (View) -> Unit,
    ) : MstErrorState(
        errorImageRes = R.drawable.no_network_error_image,
        errorTitleRes = R.string.noNetworkErrorTitle,
        errorDescRes = R.string.noNetworkErrorDesc,
        buttonTextRes = R.string.noNetworkButtonText,
        onClickListener = onClickListener,
    )

    /**
     * Expired, no-access and locked errors all reuse access_error_image and differ by title and
     * text.
     */
    class ExpiredErrorState(
        onClickListener: (View) -> Unit,
    ) : MstErrorState(
        errorImageRes = R.drawable.access_error_image,
        errorTitleRes = R.string.expiredErrorTitle,
        errorDescRes = R.string.expiredErrorDesc,
        buttonTextRes = R.string.expiredButtonText,
        onClickListener = onClickListener,
    )

    /**
     * This case leaves errorDescRes null, so it carries a title and button but no description.
     * Locked errors do the same.
     */
    class NoAccessErrorState(
        onClickListener: (View) -> Unit,
    ) : MstErrorState(
        errorImageRes = R.drawable.access_error_image,
        errorTitleRes = R.string.noAccessErrorTitle,
        errorDescRes = null,
        buttonTextRes = R.string.commonButtonText,
        onClickListener = onClickListener,
    )

    /**
     * This has the same shape as NoAccessErrorState, and only the title resource differs.
     */
    class LockedErrorState(
        onClickListener: (View) -> Unit,
    ) : MstErrorState(
        errorImageRes = R.drawable.access_error_image,
        errorTitleRes = R.string.lockedErrorTitle,
        errorDescRes = null,
        buttonTextRes = R.string.commonButtonText,
        onClickListener = onClickListener,
    )
}
