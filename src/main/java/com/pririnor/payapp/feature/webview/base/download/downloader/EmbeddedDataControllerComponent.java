package com.pririnor.payapp.feature.webview.base.download.downloader;

/**
 * Inherits its only injection method from EmbeddedDataController.Injector.
 */
@fk0.b_2
@fk0.e_2(uk0.a_2.class)
@tk0.a_2(
    topLevelClass = EmbeddedDataController.class
)
public interface EmbeddedDataControllerComponent extends EmbeddedDataController.Injector {
}
