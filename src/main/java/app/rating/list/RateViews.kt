package app.rating.list

import app.ui.binding.ButtonPairBindingBase

// layout_item_rate's views under their ids: its binding (RateDialogBinding) keeps them in the
// fields of the button pair binding it extends.
val ButtonPairBindingBase.rateAccept get() = firstButton
val ButtonPairBindingBase.rateCancel get() = secondButton
val ButtonPairBindingBase.rateTitle get() = textView
