package com.pririnor.payapp.feature.coupon.ui.nearby

/**
 * A map camera position that a nearby lookup starts from; [obtainCameraPositionModel] gives one
 * with no position, for lookups that follow the device location.
 */
data class CameraPositionModel(
    val latitude: Double? = null,
    val longitude: Double? = null,
) {
    companion object {
        fun obtainCameraPositionModel(): CameraPositionModel = CameraPositionModel()
    }
}
