/*
 * Holds the shared key string for a deleted unique ID value.
 */
package com.pririnor.payapp.feature.pay.ui.mst

object MstConstants {

    const val DELETED_UNIQUE_ID_KEY = "nfc_transport_transaction_deleted_unique_id"
}
