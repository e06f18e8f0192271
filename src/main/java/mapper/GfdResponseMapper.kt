package mapper

import com.pririnor.payapp.common.app.banner.gfd.data.model.GfdResponseModel
import com.pririnor.payapp.common.app.banner.gfd.domain.GfdResponse
import com.pririnor.payapp.core.support.Mapper

/** GFD segment responses between the domain type and the wire model; both carry the same fields. */
object GfdResponseMapper : Mapper<GfdResponse, GfdResponseModel> {
    override fun map(from: GfdResponse): GfdResponseModel = GfdResponseModel(data = from.data, message = from.message)

    override fun reverse(from: GfdResponseModel): GfdResponse = GfdResponse(data = from.data, message = from.message)
}
