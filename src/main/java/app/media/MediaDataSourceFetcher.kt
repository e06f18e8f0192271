/*
 * Registers DataSourceFetcher's factory with Coil's service loader as the fetcher for
 * MediaDataSource data.
 */
package app.media

import android.media.MediaDataSource
import coil3.util.FetcherServiceLoaderTarget
import video.DataSourceFetcher

class MediaDataSourceFetcher : FetcherServiceLoaderTarget<MediaDataSource> {
  override fun factory() = DataSourceFetcher.Factory()

  override fun type() = MediaDataSource::class
}
