package app.ui.itemcontainer

import app.ui.binding.BaseWelcomeBinding

// item_container's views under their ids: its binding (ItemContainerBinding) keeps them in the
// fields of the welcome binding it extends.
val BaseWelcomeBinding.itemContainerName get() = subtitleText
val BaseWelcomeBinding.itemContainerDescription get() = titleText
val BaseWelcomeBinding.itemContainerImage get() = logoImage
