/*
 * Shows the error state for the coupon benefits section. An IOException such as a timeout picks
 * the network variant, and any other throwable picks the generic data loading variant. The chosen
 * ErrorState supplies all four resources (animation, title, description and button label) that the
 * shared ErrorScreen needs, and its retry button calls the caller's callback.
 */
package app.coupon.benefits

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pririnor.payapp.common.compose.ErrorScreen
import java.io.IOException
import app.ui.lifecycle.ErrorState

/**
 * 쿠폰 혜택 섹션 에러 상태 화면
 *
 * @param throwable 발생한 에러 정보
 * @param onClickRetryBtn 재시도 버튼 클릭 콜백
 */
@Composable
fun CouponBenefitsErrorScreen(
    throwable: Throwable,
    onClickRetryBtn: () -> Unit,
) {
    // 에러 타입에 따른 ErrorState 결정
    val errorState = when (throwable) {
        is IOException -> ErrorState.NetworkUnavailableError
        else -> ErrorState.DataLoadingError
    }

    // Full width but only as tall as its content, so the error card sits inline in the section
    // instead of filling the screen.
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 4dp spacers above and below give the card the same small margin on both sides.
        Spacer(
            modifier = Modifier.height(4.dp),
        )

        ErrorScreen(
            animationRes = errorState.rawResId,
            titleRes = errorState.titleResId,
            descriptionRes = errorState.descResId,
            buttonRes = errorState.buttonLabelResId,
            onRetryButtonClick = { onClickRetryBtn() },
        )

        Spacer(
            modifier = Modifier.height(4.dp),
        )
    }
}

/**
 * CouponBenefitsErrorScreen Preview
 */
@androidx.compose.ui.tooling.preview.Preview
@Composable
fun ErrorScreenPreview() {
    // Calls ErrorScreen directly with the network variant and a no-op retry, so this preview
    // leaves out the Column and spacers.
    val errorState = ErrorState.NetworkUnavailableError

    ErrorScreen(
        animationRes = errorState.rawResId,
        titleRes = errorState.titleResId,
        descriptionRes = errorState.descResId,
        buttonRes = errorState.buttonLabelResId,
        onRetryButtonClick = {},
    )
}
