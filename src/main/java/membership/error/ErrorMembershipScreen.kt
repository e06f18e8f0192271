/*
 * Shows the membership error screen: a full-size column with 20 dp padding, centred both ways,
 * that draws the temporary error with a reload button under it. The drawn error and the button
 * label both come from ErrorState.TemporaryError, so they stay matched.
 */
package membership.error

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.error.ui.ErrorState
import app.membership.error.showMembershipError
import app.ui.button.BoxButtonRes
import com.pririnor.payapp.feature.membership.ui.compose.membershipViewModel
import com.pririnor.welritec.design.button.WelriTecButtonStyle
import com.pririnor.welritec.design.button.size.WelriTecBoxButtonSize

/**
 * The membership list could not be loaded: the temporary error and a retry that reloads every
 * membership.
 */
@Composable
fun ErrorMembershipScreen() {
    // Read once per composition; the retry lambda below captures this instance.
    val viewModel = membershipViewModel
    Column(
        modifier = Modifier.fillMaxSize().padding(20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        showMembershipError(ErrorState.TemporaryError)
        Spacer(Modifier.height(16.dp))
        // The retry calls refreshAllMembershipAndPartners with force and fromRetry both true. This
        // screen keeps no state of its own, so what replaces it after the reload is up to the view
        // model.
        BoxButtonRes(
            modifier = Modifier.fillMaxWidth(),
            size = WelriTecBoxButtonSize.MEDIUM,
            style = WelriTecButtonStyle.TERTIARY,
            text = ErrorState.TemporaryError.buttonLabelResId,
            onClick = { viewModel.refreshAllMembershipAndPartners(force = true, fromRetry = true) },
        )
    }
}
