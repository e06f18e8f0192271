/*
 * Converts a notification category group config from its data model into the domain entity, field
 * by field.
 */
package app.noti.mapper

import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.noti.data.model.CategoryGroupConfigModel
import com.pririnor.payapp.feature.noti.domain.entity.CategoryGroupConfig

object CategoryGroupConfigMapper : OneWayMapper<CategoryGroupConfigModel, CategoryGroupConfig> {
    override fun map(from: CategoryGroupConfigModel): CategoryGroupConfig = with(from) {
        // Arguments are positional, so their order must match the CategoryGroupConfig
        // constructor's parameter order.
        CategoryGroupConfig(
            allowYn,
            appId,
            appKey,
            appVersion,
            createTime,
            duId,
            errorCode,
            groupId,
            groupName,
            options,
            serviceId,
            tableId,
            userId,
        )
    }
}
