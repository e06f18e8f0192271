package gfd

import dagger.hilt.EntryPoints
import datalayer.DataLayerManager
import repository.BannerRepository

/**
 * Unscoped: every call reads the repository from the current dataLayerManager.userComponent.
 */
object DataLayerModule {
    fun provideBannerRepository(dataLayerManager: DataLayerManager): BannerRepository =
        EntryPoints.get(dataLayerManager.userComponent, GfdComponent::class.java).bannerRepository
}
