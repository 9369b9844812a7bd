/*
 * Shared show and hide contract implemented by the pulse and scale animators.
 */
package app.ui.animation

interface ScaleController {

    fun hide()

    fun show()

}
