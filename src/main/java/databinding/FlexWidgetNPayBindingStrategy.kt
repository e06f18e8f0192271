package databinding

import app.pay.binding.CardSelectionBinding

/** The flex panel's pay code layout as the QR handler reads it. */
typealias FlexWidgetNPayBindingStrategy = CardSelectionBinding
