package feature.membership.model

/** A row of the membership list: a membership with its partner (see [MembershipAndPartnerUiModel]). */
interface MembershipUiModel
