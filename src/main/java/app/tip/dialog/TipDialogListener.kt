/*
 * Callbacks for the tip dialog's skip and next actions.
 */
package app.tip.dialog

interface TipDialogListener {
    fun onSkip()
    fun onNext()
}
