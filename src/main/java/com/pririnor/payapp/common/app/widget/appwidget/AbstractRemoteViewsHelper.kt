/*
 * Base for app-widget helpers. At construction it reads the widget's current maximum size from the
 * widget options, or falls back to the expected pixel size. It then fits the expected aspect ratio
 * into that box and derives a uniform scale and per-axis ratios. Subclasses size dimensions
 * through the Float extensions, set RemoteViews properties by method name, load remote images with
 * Coil on the IO dispatcher with optional squaring, rounding and rotation, and push the views with
 * updateWidget. All sizing values are vals computed once in init. The later members are one-line
 * aliases of the core members.
 */
package com.pririnor.payapp.common.app.widget.appwidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.Px
import coil3.imageLoader
import coil3.request.ImageRequest
import coil3.request.transformations
import coil3.transform.Transformation
import app.image.RotateTransformation
import extra.SquarizeTransformation
import app.di.factory.DispatcherProvider
import kotlinx.coroutines.withContext
import target.RemoteViewsTarget
import coil3.transform.RoundedCornersTransformation
import app.util.DensityUtil
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sqrt
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost
import kotlin.ranges.coerceIn

/**
 * App 위젯 RemoteViews 처리시 활용할 수 있는 기본 클래스
 * @param context 위젯에서 사용할 콘텍스트
 * @param appWidgetId 등록된 앱 위젯의 ID
 * @param expectedWidgetWidthPx 예상되는 위젯의 너비 값
 * @param expectedWidgetHeightPx 예상되는 위젯의 높이 값
 */
abstract class AbstractRemoteViewsHelper(
    val context: Context,
    val appWidgetId: Int,
    val dispatcherProvider: DispatcherProvider,
    expectedWidgetWidthPx: Int,
    expectedWidgetHeightPx: Int,
    newWidgetOptions: Bundle?
) {

    /**
     * MAX_SCALE is the cap toScaledPx puts on scale, so a scaled size never exceeds its input.
     */
    companion object {
        const val REQUEST_CODE_OFFSET = 1000000
        /**
         * 축소 최소값
         */
        const val MIN_SCALE = 0.05f

        /**
         * 기본 크기
         */
        const val MAX_SCALE = 1f
    }

    val resources: Resources = context.resources
    /**
     * Used by init to read the stored options; updateWidget fetches its own instance.
     */
    val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(context)
    /**
     * Current size in pixels: the options' max width or height (in dp) converted with toPx, or the
     * expected pixel size when that key is absent.
     */
    val widthPx: Int
    val heightPx: Int
    /**
     * The largest box with the expected aspect ratio that fits inside widthPx x heightPx; in both
     * branches one side equals the actual side.
     */
    private val targetWidthPx: Int
    private val targetHeightPx: Int

    /**
     * 사이즈에 맞게 높이가 확장되거나 너비가 확장된 크기에 따른 축소 비율
     */
    private val scale: Float
    /**
     * Actual size divided by fitted size: 1 on the matching side and 1 or more on the other.
     * toWidthPx and toHeightPx stretch by these.
     */
    private val widthRatio: Float
    private val heightRatio: Float

    init {
        // Options passed in are used as given; only when they are null are the stored options for
        // appWidgetId read.
        val options = newWidgetOptions ?: appWidgetManager.getAppWidgetOptions(appWidgetId)
        /**
         * 위젯의 현재 가로, 세로 길이
         */
        widthPx = if (options.containsKey(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH)) (options.getInt(
            AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, expectedWidgetWidthPx
        )).toFloat().toPx() else expectedWidgetWidthPx
        heightPx = if (options.containsKey(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)) (options.getInt(
            AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, expectedWidgetHeightPx
        )).toFloat().toPx() else expectedWidgetHeightPx

        // Fits the expected aspect ratio inside the actual box. Example: expected 100x50, actual
        // 300x400, the box is narrower than expected, so the fitted height is 300*50/100 = 150, heightDiff = 250,
        // and the target is 300x150. scale = sqrt(3*3) = 3.
        if (widthPx.toLong() * expectedWidgetHeightPx <= heightPx.toLong() * expectedWidgetWidthPx) {
            // 상, 하 여백 생김
            val heightDiff =
                (heightPx - (widthPx * expectedWidgetHeightPx) / expectedWidgetWidthPx.toFloat()).coerceAtLeast(
                    0f
                ).roundToInt()

            // The comparison before this branch multiplies as Long so large pixel sizes cannot
            // overflow Int. coerceAtLeast(0) keeps the target height from exceeding heightPx.
            targetWidthPx = widthPx
            targetHeightPx = heightPx - heightDiff
        } else {
            // 좌, 우 여백 생김
            val widthDiff =
                (widthPx - (heightPx * expectedWidgetWidthPx) / expectedWidgetHeightPx.toFloat()).coerceAtLeast(
                    0f
                ).roundToInt()

            // Example: expected 100x50, actual 400x100. Because 400*50 > 100*100, this branch
            // runs. widthDiff = 400 - 100*100/50 = 200, so the target is 200x100, scale =
            // sqrt(2*2) = 2, widthRatio = 2 and heightRatio = 1.
            targetWidthPx = widthPx - widthDiff
            targetHeightPx = heightPx
        }

        /**
         * 보다 작은 쪽으로 축소, 안, 밖 같은 크기로 축소되도록 정사각형 모양 기반으로 면적 비율 측정
         */
        scale = sqrt(
            targetWidthPx.toFloat() / expectedWidgetWidthPx * targetHeightPx / expectedWidgetHeightPx
        )

        // If a target side is 0, the division gives Infinity or NaN, and getOrElse turns that into
        // a ratio of 1.
        this.widthRatio = (widthPx / targetWidthPx.toFloat()).getOrElse(1f)
        this.heightRatio = (heightPx / targetHeightPx.toFloat()).getOrElse(1f)
    }

    /**
     * Returns the receiver when it is finite. NaN fails the comparison and ±Infinity exceeds
     * MAX_VALUE, so both yield coercingValue.
     */
    fun Float.getOrElse(coercingValue: Float) =
        takeIf { abs(this) <= Float.MAX_VALUE } ?: coercingValue

    /**
     * Example: with heightRatio 400/150, 30f.toHeightPx() gives 80.
     */
    fun Float.toHeightPx() = (this * this@AbstractRemoteViewsHelper.heightRatio).roundToInt()
    fun Float.toWidthPx() = (this * this@AbstractRemoteViewsHelper.widthRatio).roundToInt()

    /**
     * Example: with scale 0.8, 20f gives 16; with scale 3, the cap of 1 leaves 20f at 20.
     */
    fun Float.toScaledPx() = (this * scale.coerceAtMost(MAX_SCALE)).roundToInt()
    /**
     * Clamps to 0..1, then maps to 0..255. An input of 0.5 gives 128 because roundToInt rounds
     * 127.5 up, and 1.7 gives 255.
     */
    fun Float.alpha() = (coerceIn(0f, 1f) * 255f).roundToInt()

    /**
     * toPx is also what init applies to the dp sizes from the widget options; the result is
     * rounded to Int.
     */
    fun Float.toPx(): Int = DensityUtil.dpToPx(context, this)
    fun Float.toDpExact(): Float = DensityUtil.pxToDpExact(context, this)

    /**
     * A request code of 5 becomes 1000005. FLAG_UPDATE_CURRENT makes a later call with the same
     * code and an equal intent replace the extras of the existing PendingIntent. FLAG_IMMUTABLE
     * stops senders from filling in the intent.
     */
    fun pendingActivity(intent: Intent, requestCode: Int): PendingIntent = PendingIntent.getActivity(
        context,
        requestCode + REQUEST_CODE_OFFSET,
        intent,
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )


    /**
     * 등록 위젯 갱신
     */
    fun updateWidget(remoteViews: RemoteViews) {
        // Pushes the whole RemoteViews for this one id, replacing what the widget showed before.
        AppWidgetManager.getInstance(context).updateAppWidget(
            appWidgetId,
            remoteViews
        )
    }

    /**
     * remoteViews에 이미지를 로딩한다.
     */
    suspend fun RemoteViews.loadImage(
        @IdRes imageViewId: Int,
        imageUrl: String,
        @Px maxWidthPx: Int = -1,
        @Px maxHeightPx: Int = -1,
        roundTopLeftRadius: Float,
        roundTopRightRadius: Float,
        roundBottomLeftRadius: Float,
        roundBottomRightRadius: Float,
        rotateDegree: Float,
        useSquarize: Boolean
    ) {
        // A size is set only when both limits are positive. With the -1 defaults, or with either
        // limit at 0, the size is left to Coil.
        val imageRequestBuilder = ImageRequest.Builder(context).data(imageUrl).apply {
            if (maxWidthPx > 0 && maxHeightPx > 0) {
                size(maxWidthPx, maxHeightPx)
            }
        }

        // Transformations are added in a fixed order: squaring, then rounding, then rotation. Coil
        // runs them in list order, so corners are rounded before the image is turned.
        val transformation = mutableListOf<Transformation>()
        // 정사각형
        if (useSquarize) {
            transformation.add(SquarizeTransformation())
        }
        // 둥근 모서리
        if (roundTopLeftRadius > 0 || roundTopRightRadius > 0 || roundBottomLeftRadius > 0 || roundBottomRightRadius > 0) {
            // Added when any corner is positive; all four radii are passed on, including zero
            // ones.
            transformation.add(
                RoundedCornersTransformation(
                    roundTopLeftRadius,
                    roundTopRightRadius,
                    roundBottomLeftRadius,
                    roundBottomRightRadius
                )
            )
        }
        // 회전
        if ((rotateDegree % 360f) != 0f) {
            // Skipped for multiples of 360. For example, 360f % 360f is 0f, and -720f % 360f is
            // -0f, which compares equal to 0f. Values such as 90f or 450f add a rotation.
            transformation.add(RotateTransformation(rotateDegree))
        }
        imageRequestBuilder.transformations(transformation)

        // The loaded image goes to RemoteViewsTarget with this RemoteViews, the app resources and
        // the view id; it is not returned to the caller.
        val request = imageRequestBuilder.target(
            RemoteViewsTarget(
                this,
                context.resources,
                imageViewId
            )
        ).build()

        // Suspends on the IO dispatcher until the request completes; the result of execute is not
        // checked.
        withContext(dispatcherProvider.ioDispatcher) {
            context.imageLoader.execute(request)
        }
    }

    /**
     * remoteViews에 이미지를 라운딩 하여 로딩한다.
     */
    suspend fun RemoteViews.loadImage(
        @IdRes imageViewId: Int,
        imageUrl: String,
        maxWidthPx: Int = -1,
        maxHeightPx: Int = -1,
        roundRadius: Float = 0f
    ) {
        // Uses the same radius on all four corners, with no rotation and no squaring. A radius of
        // 0 adds no transformation.
        loadImage(
            imageViewId, imageUrl, maxWidthPx, maxHeightPx,
            roundRadius, roundRadius, roundRadius, roundRadius,
            0f, false
        )
    }

    /**
     * remoteViews에 이미지를 회전하여 로딩한다.
     */
    suspend fun RemoteViews.loadImageRotated(
        @IdRes imageViewId: Int, imageUrl: String,
        @Px maxWidthPx: Int,
        @Px maxHeightPx: Int,
        rotateDegree: Float,
        roundRadius: Float = 0f
    ) {
        // Uniform corners plus rotation; squaring is off.
        loadImage(
            imageViewId, imageUrl, maxWidthPx, maxHeightPx,
            roundRadius, roundRadius, roundRadius, roundRadius,
            rotateDegree, false
        )
    }

    /**
     * remoteViews에 이미지를 정사각형으로 로딩한다.
     */
    suspend fun RemoteViews.loadImageSquarize(
        @IdRes imageViewId: Int, imageUrl: String,
        @Px maxWidthPx: Int = -1,
        @Px maxHeightPx: Int = -1,
        roundRadius: Float
    ) {
        // Uniform corners plus squaring; rotation is off.
        loadImage(
            imageViewId, imageUrl, maxWidthPx, maxHeightPx,
            roundRadius, roundRadius, roundRadius, roundRadius,
            0f, true
        )
    }

    /**
     * Maps 0..1 to 0..255 without the clamping that alpha() applies, so 0.5 gives 128 and inputs
     * outside 0..1 pass through scaled.
     */
    fun RemoteViews.setViewAlpha(
        @IdRes viewId: Int,
        alpha: Float
    ) = setImageAlpha(viewId, (255 * alpha).roundToInt())

    /**
     * Invokes ImageView.setColorFilter(int) on the target view by name.
     */
    fun RemoteViews.setColorTint(
        @IdRes viewId: Int,
        @ColorInt colorTint: Int
    ) = setInt(viewId, "setColorFilter", colorTint)

    fun RemoteViews.setImageAlpha(
        @IdRes viewId: Int, alpha: Int
    ) = setInt(viewId, "setImageAlpha", alpha)

    fun RemoteViews.setImageViewBackgroundResource(
        @IdRes viewId: Int,
        @DrawableRes drawableResId: Int
    ) {
        setInt(viewId, "setBackgroundResource", drawableResId)
    }

    /**
     * false maps to GONE rather than INVISIBLE, so the hidden view gives up its space in the
     * layout.
     */
    fun RemoteViews.setVisibility(
        @IdRes viewId: Int,
        isVisible: Boolean
    ) = setViewVisibility(viewId, if (isVisible) View.VISIBLE else View.GONE)

    /*
     * The widgets' remote views helpers call the members below; each stands on the members above.
     */

    val appContext: Context
        get() = context

    /**
     * Each widget's click intents use its own id as request code.
     */
    val requestCode: Int
        get() = appWidgetId

    /**
     * From here on, members add no logic of their own; each forwards to a core member above, so a
     * change to a core member reaches every alias.
     */
    fun createPendingIntent(intent: Intent, requestCode: Int): PendingIntent = pendingActivity(intent, requestCode)

    /**
     * The size helpers scale a pixel size (from getDimension) to the widget's current size.
     */
    fun scaledSize(sizePx: Float): Int = sizePx.toScaledPx()

    /**
     * toDp, toPixels and dpToPixels below do no density conversion; like scaledSize and
     * scaleDimension, each returns toScaledPx.
     */
    fun scaleDimension(sizePx: Float): Int = sizePx.toScaledPx()

    /**
     * Stretches by heightRatio instead of the capped scale.
     */
    fun scaledHeight(sizePx: Float): Int = sizePx.toHeightPx()

    fun Float.toDp(): Int = toScaledPx()

    fun Float.toPixels(): Int = toScaledPx()

    fun Float.dpToPixels(): Int = toScaledPx()

    fun setBackgroundResource(remoteViews: RemoteViews, @IdRes viewId: Int, @DrawableRes drawableResId: Int) =
        remoteViews.setImageViewBackgroundResource(viewId, drawableResId)

    fun setAlpha(remoteViews: RemoteViews, @IdRes viewId: Int, alpha: Float) = remoteViews.setViewAlpha(viewId, alpha)

    fun setImageAlpha(remoteViews: RemoteViews, @IdRes viewId: Int, alpha: Float) = remoteViews.setViewAlpha(viewId, alpha)

    /**
     * JvmName is needed because the extension RemoteViews.setViewAlpha(Int, Float) compiles to the
     * same JVM signature as this member.
     */
    @JvmName("setViewAlphaOf")
    fun setViewAlpha(remoteViews: RemoteViews, @IdRes rootViewId: Int, alpha: Float) = remoteViews.setViewAlpha(rootViewId, alpha)

    fun setVisible(remoteViews: RemoteViews, @IdRes viewId: Int, visible: Boolean) = remoteViews.setVisibility(viewId, visible)

    fun setViewVisible(remoteViews: RemoteViews, @IdRes viewId: Int, visible: Boolean) = remoteViews.setVisibility(viewId, visible)

    /**
     * Both forward to the five-argument loadImage, so they round all corners alike and never
     * rotate.
     */
    suspend fun loadImageAsync(
        remoteViews: RemoteViews, @IdRes imageViewId: Int, imageUrl: String,
        @Px width: Int, @Px height: Int, roundRadius: Float
    ) = remoteViews.loadImage(imageViewId, imageUrl, width, height, roundRadius)

    suspend fun setImageFromUrl(
        remoteViews: RemoteViews, @IdRes targetImageViewId: Int, imageUrl: String,
        @Px imageWidth: Int, @Px imageHeight: Int, imageRadius: Float
    ) = remoteViews.loadImage(targetImageViewId, imageUrl, imageWidth, imageHeight, imageRadius)

    /**
     * Loads the card image turned by [borderSizeInDp] degrees (the large widgets pass 90, as the MST
     * large widget does for the same card image) with rounded corners.
     */
    suspend fun loadCardImage(
        remoteViews: RemoteViews, @IdRes imageViewId: Int, imageUrlString: String,
        @Px width: Int, @Px height: Int, borderSizeInDp: Float, cornerRadiusInPixels: Float
    ) = remoteViews.loadImageRotated(imageViewId, imageUrlString, width, height, borderSizeInDp, cornerRadiusInPixels)

    /**
     * Takes the RemoteViews as a parameter and rotates; because it is not an extension, it does
     * not compete with the extension overloads.
     */
    suspend fun loadImage(
        remoteViews: RemoteViews, @IdRes imageViewId: Int, imageUrl: String,
        @Px targetWidth: Int, @Px targetHeight: Int, degrees: Float, cornerRadius: Float
    ) = remoteViews.loadImageRotated(imageViewId, imageUrl, targetWidth, targetHeight, degrees, cornerRadius)

    /**
     * All three only push the views through updateWidget.
     */
    fun applyLayout(remoteViews: RemoteViews) = updateWidget(remoteViews)

    fun applyWidgetOptions(remoteViews: RemoteViews) = updateWidget(remoteViews)

    fun updateAppWidget(remoteViews: RemoteViews) = updateWidget(remoteViews)

    /*
     * The coupon widgets' remote views helpers call the members below.
     */

    val widgetContext: Context
        get() = context

    val width: Int
        get() = widthPx

    val height: Int
        get() = heightPx

    fun update(remoteViews: RemoteViews) = updateWidget(remoteViews)

    /**
     * JvmName avoids a clash with updateWidget(RemoteViews), the JVM signature this extension
     * would otherwise share.
     */
    @JvmName("updateWidgetOf")
    fun RemoteViews.updateWidget() = updateWidget(this)

    /**
     * JvmName separates this extension from setVisible(RemoteViews, Int, Boolean).
     */
    @JvmName("setVisibleOf")
    fun RemoteViews.setVisible(@IdRes viewId: Int, visible: Boolean) = setVisibility(viewId, visible)

    fun Float.toPixelsFloat(): Float = toScaledPx().toFloat()

    fun Float.toAlphaValue(): Int = alpha()

    /**
     * JvmName separates this extension from createPendingIntent(Intent, Int).
     */
    @JvmName("createPendingIntentOf")
    fun Intent.createPendingIntent(requestCode: Int): PendingIntent = pendingActivity(this, requestCode)

    fun Intent.toPendingIntent(requestCode: Int): PendingIntent = pendingActivity(this, requestCode)

    fun RemoteViews.setBackgroundColor(@IdRes viewId: Int, @ColorInt color: Int) =
        setInt(viewId, "setBackgroundColor", color)

    /**
     * RemoteViews.setColorStateList here and setViewOutlinePreferredRadius below require Android
     * 12 (API 31) or later.
     */
    fun RemoteViews.setBackgroundTint(@IdRes viewId: Int, @ColorInt color: Int) =
        setColorStateList(viewId, "setBackgroundTintList", ColorStateList.valueOf(color))

    fun RemoteViews.setBackgroundAlpha(@IdRes viewId: Int, alpha: Int) =
        setInt(viewId, "setBackgroundAlpha", alpha)

    fun RemoteViews.setCornerRadius(@IdRes viewId: Int, @Px radius: Float) =
        setViewOutlinePreferredRadius(viewId, radius, TypedValue.COMPLEX_UNIT_PX)

    suspend fun RemoteViews.setItemImage(
        @IdRes viewId: Int, imageUrl: String, @Px imageWidth: Int, @Px imageHeight: Int, imageRadius: Float
    ) = loadImage(viewId, imageUrl, imageWidth, imageHeight, imageRadius)

    suspend fun RemoteViews.loadRoundedImage(
        @IdRes imageViewId: Int, imageUrl: String, @Px maxWidthPx: Int, @Px maxHeightPx: Int,
        roundTopLeftRadius: Float, roundTopRightRadius: Float, roundBottomLeftRadius: Float,
        roundBottomRightRadius: Float, rotateDegree: Float, useSquarize: Boolean
    ) = loadImage(
        imageViewId, imageUrl, maxWidthPx, maxHeightPx,
        roundTopLeftRadius, roundTopRightRadius, roundBottomLeftRadius, roundBottomRightRadius,
        rotateDegree, useSquarize
    )

    /*
     * The membership widgets' remote views helpers call the members below.
     */

    fun scaleSize(sizePx: Float): Int = sizePx.toScaledPx()

    /**
     * Real density conversion through toPx; the value is rounded to Int before being returned as
     * Float.
     */
    fun dpToPx(dp: Float): Float = dp.toPx().toFloat()

    fun RemoteViews.setViewBackgroundColor(@IdRes viewId: Int, @ColorInt color: Int) = setBackgroundColor(viewId, color)

    fun RemoteViews.applyViewDimension(@IdRes viewId: Int, @Px radius: Float) = setCornerRadius(viewId, radius)

    /**
     * Applies no style; it only pushes the views through updateWidget.
     */
    fun RemoteViews.applyDefaultStyle() = updateWidget(this)

    fun RemoteViews.setViewVisibility(@IdRes viewId: Int, visible: Boolean) = setVisibility(viewId, visible)

    fun RemoteViews.setImageViewDimension(@IdRes viewId: Int, @Px radius: Float) = setCornerRadius(viewId, radius)

    /**
     * Resolves to the five-argument loadImage with its defaults: no size limit and no rounding.
     */
    suspend fun RemoteViews.setImageFromUrl(@IdRes imageViewId: Int, imageUrl: String) = loadImage(imageViewId, imageUrl)

    fun convertDpToPx(value: Float): Float = dpToPx(value)

    /**
     * Multiplies by the capped scale; the font scale is not used.
     */
    fun convertSpToPx(value: Float): Int = value.toScaledPx()

    /**
     * Scales by widthRatio, while convertDimenToPx below scales by heightRatio.
     */
    fun convertDimenToPxSize(value: Float): Int = value.toWidthPx()

    fun convertDimenToPx(value: Float): Int = value.toHeightPx()
}
