/*
 * Pairs a media extension renderer factory with the provider of the assets it requires.
 */
package com.naver.gfpsdk.internal.mediation.nda

interface MediaExtensionConfiguration {

    val rendererFactory: MediaExtensionRenderer.Factory<out MediaExtensionView>

    val requiredAssetsProvider: MediaExtensionRenderer.RequiredAssetsProvider
}
