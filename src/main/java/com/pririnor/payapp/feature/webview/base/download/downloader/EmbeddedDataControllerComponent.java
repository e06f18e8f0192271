package com.pririnor.payapp.feature.webview.base.download.downloader;

/**
 * Inherits its only injection method from EmbeddedDataController.EntryPoint.
 */
@dagger.hilt.EntryPoint
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = EmbeddedDataController.class
)
public interface EmbeddedDataControllerComponent extends EmbeddedDataController.EntryPoint {
}
