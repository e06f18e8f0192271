package payments.mpm.mapper

import app.mpm.alipay.PointState
import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.mpm.data.model.MpmBottomBannerResourceModel

internal object MpmBottomBannerMapper : OneWayMapper<MpmBottomBannerResourceModel, PointState.Resource> {
    override fun map(from: MpmBottomBannerResourceModel): PointState.Resource {
        // This is a positional copy, so the order default color, default text, highlighted color,
        // highlighted text must match the Resource constructor.
        return PointState.Resource(
            from.defaultColor,
            from.defaultText,
            from.highlightedColor,
            from.highlightedText
        )
    }
}
