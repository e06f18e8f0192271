/*
 * Renders a membership error as a centered column holding an optional graphic, a bold title and a
 * styled description, in a full-size and a compact form. Each error entry point takes an
 * ErrorState, turns its title resource and its description (resolved with the current Context)
 * into text, and hands them with its ImageSource to the matching content composable. The compact
 * form differs only in limiting an animated graphic to 80dp of height and using a smaller gap
 * under the graphic.
 */
package app.membership.error

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.pririnor.payapp.common.compose.InfiniteLottieAnimation
import com.pririnor.payapp.common.compose.payTextStyle14
import com.pririnor.payapp.common.compose.payTextStyle18
import app.error.ui.ErrorState
import app.error.ui.ErrorState.ImageSource
import resources.AppResources
import resources.R

@Composable
fun showErrorContent(image: ImageSource, title: String, desc: AnnotatedString) {
	Column(
		horizontalAlignment = Alignment.CenterHorizontally,
	) {

		// An Unknown image draws nothing, but the 16dp spacer below still runs, so the title
		// starts 16dp lower than the column's top.
		when (image) {
			is ImageSource.MotionGraphic -> {
				InfiniteLottieAnimation(
					image.lottieResId,
					Modifier.fillMaxWidth()
				)
			}
			is ImageSource.StaticGraphic -> {
				// FillWidth scales the drawable to the column width while keeping its aspect
				// ratio, and wrapContentHeight lets the height follow. A null contentDescription
				// leaves the graphic out of accessibility services.
				Image(
					painter = painterResource(image.drawableResId),
					modifier = Modifier.fillMaxWidth().wrapContentHeight(),
					contentDescription = null,
					contentScale = ContentScale.FillWidth
				)
			}
			ImageSource.Unknown -> Unit
		}

		Spacer(Modifier.height(16.dp))

		Text(
			text = title,
			modifier = Modifier.fillMaxWidth().wrapContentHeight(),
			style = payTextStyle18(
				colorResource(R.color.titleText),
				FontWeight.Bold
			)
		)

		Spacer(Modifier.height(8.dp))

		Text(
			text = desc,
			modifier = Modifier.fillMaxWidth().wrapContentHeight(),
			style = payTextStyle14(colorResource(R.color.descriptionText))
		)
	}
}

@Composable
fun showMembershipError(membershipError: ErrorState) {
	// The title comes from the ErrorState's string resource. The description comes from
	// resolveDescription, which receives the composition's current Context and yields styled
	// AnnotatedString text.
	showErrorContent(
		membershipError.image,
		stringResource(membershipError.titleResId),

		membershipError.resolveDescription(LocalContext.current)
	)
}

@Preview(showBackground = true)
@Composable
fun previewMembershipError() {
	// Preview renders the full-size layout with the TemporaryError state.
	showMembershipError(ErrorState.TemporaryError)
}

@Composable
fun showSmallErrorContent(image: ImageSource, title: String, desc: AnnotatedString) {
	Column(
		horizontalAlignment = Alignment.CenterHorizontally,
	) {

		when (image) {
			is ImageSource.MotionGraphic -> {
				// The animation is fixed at 80dp high, not stretched to full width as in the
				// full-size form. Static graphics are still laid out at full width.
				InfiniteLottieAnimation(
					image.lottieResId,
					Modifier.height(80.dp)
				)
			}
			is ImageSource.StaticGraphic -> {
				Image(
					painter = painterResource(image.drawableResId),
					modifier = Modifier.fillMaxWidth().wrapContentHeight(),
					contentDescription = null,
					contentScale = ContentScale.FillWidth
				)
			}
			ImageSource.Unknown -> Unit
		}

		// The gap is 8dp here, not 16dp, which keeps the compact layout tighter.
		Spacer(Modifier.height(8.dp))

		Text(
			text = title,
			modifier = Modifier.fillMaxWidth().wrapContentHeight(),
			style = payTextStyle18(
				colorResource(R.color.titleText),
				FontWeight.Bold
			)
		)

		Spacer(Modifier.height(8.dp))

		Text(
			text = desc,
			modifier = Modifier.fillMaxWidth().wrapContentHeight(),
			style = payTextStyle14(colorResource(R.color.descriptionText))
		)
	}
}

@Composable
fun showSmallMembershipError(membershipError: ErrorState) {
	showSmallErrorContent(
		membershipError.image,
		stringResource(membershipError.titleResId),

		membershipError.resolveDescription(LocalContext.current)
	)
}
