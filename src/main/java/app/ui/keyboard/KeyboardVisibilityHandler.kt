/*
 * Reports zero padding as hide and any other value as show, then applies the padding, returning
 * false when no target view exists.
 */
package app.ui.keyboard

class KeyboardVisibilityHandler(
    private val owner: KeyboardAwareWindow
) : (Int) -> Boolean {

    override fun invoke(padding: Int): Boolean {
        if (padding == 0) {
            owner.listener?.onHide()
        } else {
            owner.listener?.onShow()
        }

        return owner.decorViewLazy.value
            ?.let { owner.paddingApplier.applyPadding(it, padding) } ?: false
    }
}
