/*
 * Models the choices for decorating the balance card: an add-photo entry, a progress placeholder,
 * a user photo and a template. Each case gives a type name and two image URIs. The add-photo and
 * progress cases use Uri.EMPTY for both URIs, a user photo uses its one Uri for both, and a
 * template uses its id as the name.
 */
package com.pririnor.payapp.feature.wallet.ui.decoration

import android.net.Uri
import velsatro.YouthBranoRelTemplate

sealed class DecorationBalanceCardTemplateType {
    abstract val typeName: String
    abstract val thumbnailUri: Uri
    abstract val originalUri: Uri

    data object AddPhoto : DecorationBalanceCardTemplateType() {
        override val typeName: String = DecorationBalanceCardTemplateType.addPhotoTypeName
        override val thumbnailUri: Uri = Uri.EMPTY
        override val originalUri: Uri = Uri.EMPTY
    }

    data object Progress : DecorationBalanceCardTemplateType() {
        override val typeName: String = DecorationBalanceCardTemplateType.progressTypeName
        override val thumbnailUri: Uri = Uri.EMPTY
        override val originalUri: Uri = Uri.EMPTY
    }

    data class UserPhoto(val uri: Uri) : DecorationBalanceCardTemplateType() {
        override val typeName: String = DecorationBalanceCardTemplateType.userPhotoTypeName
        override val thumbnailUri: Uri = uri
        override val originalUri: Uri = uri
    }

    data class Template(val template: YouthBranoRelTemplate) : DecorationBalanceCardTemplateType() {
        override val typeName: String = template.id
        /**
         * Declared with get(), so each read parses the string again instead of storing a Uri.
         */
        override val thumbnailUri: Uri get() = Uri.parse(template.template)
        override val originalUri: Uri get() = Uri.parse(template.thumbnail)
    }

    /**
     * Fixed type names for the three cases that are not templates.
     */
    companion object {
        const val userPhotoTypeName: String = "DecorationBalanceCardPTemplateTypeUserPhoto"
        const val addPhotoTypeName: String = "DecorationBalanceCardPTemplateTypeAddPhoto"
        const val progressTypeName: String = "DecorationBalanceCardPTemplateTypeProgress"
    }
}
