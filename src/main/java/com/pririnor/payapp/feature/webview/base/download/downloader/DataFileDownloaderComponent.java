package com.pririnor.payapp.feature.webview.base.download.downloader;

/**
 * Inherits its only injection method from DataFileDownloader.EntryPoint.
 */
@dagger.hilt.EntryPoint
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = DataFileDownloader.class
)
public interface DataFileDownloaderComponent extends DataFileDownloader.EntryPoint {
}
