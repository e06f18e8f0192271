/*
 * Renders a rich-media ad by asking a subclass-supplied factory for an extension view, placing
 * that view full-size inside the host media view, and passing its clicks, custom events and
 * expandable events on to overridable hooks. render stores the click handler from the rendering
 * options, and unrender clears it and the view, so the listeners set up during render only take
 * effect while the renderer is rendered. The companion create must run off the main thread. It
 * picks a configuration class by media-extension type, instantiates it by reflection, waits for
 * the ad to be resolved with that configuration's required assets, and hands the result to the
 * configuration's renderer factory.
 */
package com.naver.gfpsdk.internal.mediation.nda

import androidx.annotation.WorkerThread
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.device.ClickThroughHandler
import util.ClickThroughUtils
import app.device.Preconditions
import annotations.PublicApi
import com.naver.ads.deferred.DeferredTask
import com.naver.gfpsdk.ExpandableAdEvent
import com.naver.gfpsdk.GfpMediaType
import com.naver.gfpsdk.internal.SimpleEventReporter
import com.naver.gfpsdk.internal.mediation.nda.nativead.NativeAd.Companion.resolveAdForMediaExtensionAd
import com.naver.gfpsdk.internal.mediation.nda.raw.LinkableResource
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAd
import com.naver.gfpsdk.internal.services.adcall.NativeAsset
import com.naver.gfpsdk.mediation.nda.R

abstract class MediaExtensionRenderer<TMediaExtensionView : MediaExtensionView>(
    resolvedAd: ResolvedAd,
) : MediaRenderer(
    resolvedAd,
    MediaRenderer.ResolvedObservationCondition.Percentage(50),
) {

    final override val mediaType: GfpMediaType
        get() = GfpMediaType.RICH_MEDIA

    abstract val mediaExtensionViewFactory: MediaExtensionViewFactory<TMediaExtensionView>

    /**
     * Holds a view only between render and unrender, and is null before the first render.
     */
    var mediaExtensionView: TMediaExtensionView? = null
        private set

    /**
     * Read when the click happens rather than when the listener is installed, so a click after
     * unrender finds null and completes nothing.
     */
    private var renderedClickHandler: ClickThroughHandler? = null

    final override fun unrender() {
        super.unrender()
        renderedClickHandler = null
        // onUnrendered runs before mediaExtensionView is cleared, so subclasses can still reach
        // the view inside the hook.
        onUnrendered()
        mediaExtensionView = null
    }

    final override fun render(
        context: Context,
        renderingOptions: MediaRenderingOptions,
        callback: AdRenderer.Callback,
    ) {
        super.render(context, renderingOptions, callback)

        renderedClickHandler = renderingOptions.clickHandler

        val extensionView =
            mediaExtensionViewFactory.create(
                context = context,
                renderingOptions.mediaExtensionRenderingOptions,
                mediaExtensionEventListener = object : MediaExtensionEventListener {
                    // This does not handle a click itself. It installs a click listener on the
                    // given view, and only when the resource has a link with at least one
                    // click-through URL; otherwise the view gets no listener from here.
                    override fun onAdClicked(view: View, resource: LinkableResource) {
                        val link = resource.link
                        if (link != null) {
                            val clickThroughs =
                                ClickThroughUtils.getClickThroughs(link.curl, link.furl)
                            if (clickThroughs.isNotEmpty()) {
                                view.setOnClickListener {
                                    val clickThroughHandler = renderedClickHandler
                                    // A null handler gives null, and null or false both compare
                                    // unequal to true. Trackers and onAdClicked therefore fire
                                    // only when a stored handler reports the click-throughs as
                                    // handled.
                                    val clickCompleted =
                                        clickThroughHandler?.handleClickThroughs(
                                            it.context,
                                            *clickThroughs.toTypedArray()
                                        ) == true
                                    if (clickCompleted) {
                                        SimpleEventReporter.reportTrackers(link.trackers)
                                        this@MediaExtensionRenderer.onAdClicked()
                                    }
                                }
                            }
                        }
                    }

                    override fun onCustomEvent(context: Context, event: String) {
                        this@MediaExtensionRenderer.onCustomEvent(context, event)
                    }

                    override fun onExpandableAdEvent(event: ExpandableAdEvent) {
                        this@MediaExtensionRenderer.onExpandableAdEvent(event)
                    }
                }
            )

        mediaExtensionView = extensionView

        // 미디어 확장 뷰에 적용
        val richMediaView = extensionView.currentView
        // Fills the host media view in both dimensions.
        richMediaView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        richMediaView.contentDescription = richMediaView.resources.getString(R.string.gfp__ad__native_image_ad_desc)

        // Earlier content is removed so the host holds only this extension view.
        renderingOptions.mediaView.removeAllViews()
        renderingOptions.mediaView.addView(richMediaView)

        // The cast to ImageView? yields null when no badge is stored under the ELECTION key, but a
        // stored view of another type throws ClassCastException.
        extensionView.electionAdBadge =
            renderingOptions.imageBadgeViews[NativeAsset.MediaExt.BadgeKey.ELECTION.nameKey] as ImageView?

        onRendered(extensionView)
    }

    /**
     * These hooks have empty defaults. onRendered is called last in render, after the view is
     * placed and the badge is set.
     */
    open fun onRendered(mediaExtensionView: TMediaExtensionView) {}
    open fun onUnrendered() {}
    open fun onExpandableAdEvent(event: ExpandableAdEvent) {}
    open fun onCustomEvent(context: Context, event: String) {}

    interface Factory<TMediaExtensionView : MediaExtensionView> {
        fun create(resolvedAd: ResolvedAd): MediaExtensionRenderer<TMediaExtensionView>
    }

    /**
     * 미디어 확장 뷰 팩토리
     */
    interface MediaExtensionViewFactory<TMediaExtensionView : MediaExtensionView> {

        /**
         * 미디어 확장 뷰 생성
         * @param [context] Context
         * @param [mediaExtensionRenderingOptions] 미디어 확장 렌더링 옵션
         * @param [mediaExtensionEventListener] 미디어 확장 이벤트 리스너
         */
        fun create(
            context: Context,
            mediaExtensionRenderingOptions: MediaExtensionRenderingOptions,
            mediaExtensionEventListener: MediaExtensionEventListener,
        ): TMediaExtensionView
    }

    /**
     * The required asset sets are passed to resolveAdForMediaExtensionAd in create, so the
     * resolved ad depends on which configuration supplies them.
     */
    interface RequiredAssetsProvider {

        val requiredProperties: Set<String>
        val requiredImageKeys: Set<String>
        val requiredLabelKeys: Set<String>

        val requiredVideoKeys: Set<String>

        /**
         * One key can map to several image request factories.
         */
        val imageRequestFactoryMap: Map<String, List<MediaExtensionImageRequestFactory>>
        val videoAdsRequestFactoryMap: Map<String, MediaExtensionVideoAdsRequestFactory>
    }

    internal companion object {
        @JvmStatic
        @WorkerThread
        @PublicApi
        internal fun create(mediaExtension: NativeAsset.MediaExt): MediaExtensionRenderer<out MediaExtensionView> {
            // The ad is resolved below with DeferredTask.await, so this call is made off the main
            // thread, as the WorkerThread annotation also marks.
            Preconditions.checkNotMainThread()

            // parse returns null for a type with no matching configuration, which skips straight
            // to the error at the end.
            val configuration = AvailableMediaExtensionAdConfiguration.parse(mediaExtension.type)
            if (configuration != null) {
                // The class is loaded by name and needs a no-argument constructor. A missing class
                // or constructor throws from reflection instead of reaching the error below.
                val configurationInstance =
                    Class.forName(configuration.className).asSubclass(MediaExtensionConfiguration::class.java)
                        .getDeclaredConstructor().newInstance()

                val rendererFactory = configurationInstance.rendererFactory
                val resolvedAd = DeferredTask.await(
                    mediaExtension.resolveAdForMediaExtensionAd(
                        configurationInstance.requiredAssetsProvider
                    )
                )

                // A null resolved ad fails here and is never passed to the factory.
                val renderer = Preconditions.checkNotNull(resolvedAd).let {
                    rendererFactory.create(it)
                }

                renderer?.let {
                    return it
                }
            }
            // error throws IllegalStateException, so create never returns without a renderer.
            error("Not found available MediaExtensionAdConfiguration.")
        }
    }
}
