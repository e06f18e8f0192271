/*
 * Two register states; PayMoneyMemberStatus.toAccountRegisterStatus maps member states onto them.
 */
package com.pririnor.welritec.payments.core.domain.entity

enum class PayMoneyAccountRegisterStatus {
    REGISTERED,
    NOT_REGISTERED,
}
