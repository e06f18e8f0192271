package gfd

import repository.BannerRepository

/**
 * What GfdComponent hands out of the data-layer component.
 */
interface GfdRootComponent {
    val bannerRepository: BannerRepository
}
