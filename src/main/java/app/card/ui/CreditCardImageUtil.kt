/*
 * Loads a payment card's image asynchronously into an ImageView through Coil's shared loader and
 * picks the overlay text color from how bright the loaded image is. On success the drawable is
 * shown, and only when the card has a name overlay does the center pixel's luminance choose
 * between the bright-card and dark-card text colors. On failure, if the default card drawable
 * resolves, it replaces the image and the text view is made visible with the card's display name,
 * the dark-card color and an adjusted top margin.
 */
package app.card.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.payment.model.PaymentCard
import app.resources10.ResourceIds
import app.ui.extension.applyTopMarginFraction
import coil3.SingletonImageLoader
import coil3.asDrawable
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.request.bitmapConfig
import coil3.toBitmap
import kotlin.math.roundToInt
import logging.Logger

object CreditCardImageUtil {
  /**
   * Compared after rounding on the 0–255 channel scale, so 186.4 rounds to 186 and counts as dark,
   * while 186.5 rounds to 187 and counts as bright.
   */
  const val LUMINANCE_THRESHOLD = 186

  // Perceived brightness of the card image's center pixel.
  private fun isBrightBackground(bitmap: Bitmap): Boolean {
    // Only one pixel is sampled, so the verdict reflects the image center and ignores the edges.
    val centerColor = bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)
    // The weights sum to 1.0, so the result stays within 0–255; for example, mid gray (128, 128,
    // 128) gives 128 and pure white gives 255.
    val luminance =
      0.299 * Color.red(centerColor) +
        0.587 * Color.green(centerColor) +
        0.114 * Color.blue(centerColor)
    Logger.d("current card color luminance value: ${luminance.roundToInt()}")
    return luminance.roundToInt() > LUMINANCE_THRESHOLD
  }

  @SuppressLint("UseCompatLoadingForDrawables")
  fun loadCardImage(
    context: Context,
    card: PaymentCard,
    targetImageView: ImageView,
    targetTextView: TextView,
  ) {
    // Hardware bitmaps cannot be read pixel by pixel, so disabling them and forcing ARGB_8888
    // keeps getPixel usable on the success bitmap.
    val request =
      ImageRequest
        .Builder(context)
        .data(card.imageUrl)
        .allowHardware(false)
        .bitmapConfig(Bitmap.Config.ARGB_8888)
        .target(
          onSuccess = { result ->
            targetImageView.setImageDrawable(
              result.asDrawable(context.resources),
            )

            if (card.hasNameOverlay) {
              val bitmap = result.toBitmap()
              val color =
                if (isBrightBackground(bitmap)) {
                  context.getColor(ResourceIds.IntIds.brightCardText)
                } else {
                  context.getColor(ResourceIds.IntIds.darkCardText)
                }
              targetTextView.setTextColor(color)
            }
          },
          onError = {
            val default = context.getDrawable(ResourceIds.DrawableIds.defaultCard) ?: return@target
            val color = context.getColor(ResourceIds.IntIds.darkCardText)

            targetImageView.setImageDrawable(default)
            targetTextView.setTextColor(color)

            targetTextView.visibility = View.VISIBLE
            targetTextView.text = card.displayName

            targetTextView.applyTopMarginFraction()
          },
        ).build()

    // Enqueue returns at once and the callbacks run later, so the views may change after this
    // method has returned.
    SingletonImageLoader.get(context).enqueue(request)
  }
}
