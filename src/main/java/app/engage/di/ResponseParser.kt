package app.engage.di

import com.pririnor.payapp.common.app.engage.data.EngageRepositoryImpl

/**
 * What EngageComponent hands out of the data-layer component.
 */
interface ResponseParser {
    val engageRepository: EngageRepositoryImpl
}
