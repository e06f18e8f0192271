/*
 * Each constant pairs a system permission name with its rationale title and an SDK range it
 * applies in. Several constants share one title, such as the two location, two contacts, two
 * storage and two phone entries.
 */
package com.pririnor.payapp.common.permission

import android.Manifest
import androidx.annotation.StringRes
import com.pririnor.payapp.R

/**
 * A runtime permission the app asks for: its manifest name, the title shown in the rationale and
 * the SDK levels where it applies.
 */
enum class Permission(
    val key: String,
    @StringRes val titleResId: Int,
    val availableSince: Int = SdkLevels.UNSET,
    val availableUntil: Int = SdkLevels.UNBOUNDED,
) {
    ACCESS_COARSE_LOCATION(Manifest.permission.ACCESS_COARSE_LOCATION, R.string.permission_title_location),
    ACCESS_FINE_LOCATION(Manifest.permission.ACCESS_FINE_LOCATION, R.string.permission_title_location),
    CAMERA(Manifest.permission.CAMERA, R.string.permission_title_camera),
    /**
     * Written as a literal string and bounded from API 33, the level where the system added this
     * permission.
     */
    POST_NOTIFICATION("android.permission.POST_NOTIFICATIONS", R.string.permission_title_notification, availableSince = 33),
    READ_CONTACTS(Manifest.permission.READ_CONTACTS, R.string.permission_title_contacts),
    WRITE_CONTACTS(Manifest.permission.WRITE_CONTACTS, R.string.permission_title_contacts),
    /**
     * Bounded at 32: from API 33 the system splits storage reads into per-media permissions.
     */
    READ_EXTERNAL_STORAGE(Manifest.permission.READ_EXTERNAL_STORAGE, R.string.permission_title_storage, availableUntil = 32),
    /**
     * Bounded at 28, the level before scoped storage arrived in API 29.
     */
    WRITE_EXTERNAL_STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE, R.string.permission_title_storage, availableUntil = 28),
    READ_PHONE_STATE(Manifest.permission.READ_PHONE_STATE, R.string.permission_title_phone),
    READ_PHONE_NUMBERS(Manifest.permission.READ_PHONE_NUMBERS, R.string.permission_title_phone),
}
