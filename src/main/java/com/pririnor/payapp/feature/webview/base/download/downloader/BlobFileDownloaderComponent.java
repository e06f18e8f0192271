package com.pririnor.payapp.feature.webview.base.download.downloader;

/**
 * Inherits its only injection method from BlobFileDownloader.EntryPoint.
 */
@dagger.hilt.EntryPoint
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = BlobFileDownloader.class
)
public interface BlobFileDownloaderComponent extends BlobFileDownloader.EntryPoint {
}
