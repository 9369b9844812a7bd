/*
 * Declares a class whose only member is an empty companion object.
 */
package app.thirdparty

class ThirdPartyCompanionHolder {
    companion object
}
