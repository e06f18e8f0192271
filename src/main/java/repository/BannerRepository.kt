package repository

import com.pririnor.payapp.common.app.banner.gfd.domain.GfdResponse

/** Source of the GFD segment data that targets the banner ads. */
interface BannerRepository {
    suspend fun getSeg(): GfdResponse
}
