package com.pririnor.payapp.feature.stock.core.domain.entity

import java.io.Serializable

/**
 * The deal trend (foreign, institutional, personal) of a market index.
 */
class DealTrendInfo : Serializable
