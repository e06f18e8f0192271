/*
 * Identifies a receipt by partner, country code and payment id, all plain strings.
 */
package selbelor.model

data class ReceiptRequest(val partner: String, val countryCode: String, val paymentId: String)
