package com.pririnor.payapp.feature.webview.base.download.downloader;

/**
 * Inherits its only injection method from DataFileDownloader.Injector.
 */
@fk0.b_2
@fk0.e_2(uk0.a_2.class)
@tk0.a_2(
    topLevelClass = DataFileDownloader.class
)
public interface DataFileDownloaderComponent extends DataFileDownloader.Injector {
}
