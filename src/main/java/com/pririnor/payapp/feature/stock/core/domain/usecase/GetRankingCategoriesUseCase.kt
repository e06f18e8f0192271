package com.pririnor.payapp.feature.stock.core.domain.usecase

/**
 * The ranking board's categories.
 */
class GetRankingCategoriesUseCase
