/*
 * Callback contract with one hook for a sent request and one for a verified request.
 */
package app.forget

interface ForgetListener {
    fun onRequestSent()

    fun onRequestVerified()
}
