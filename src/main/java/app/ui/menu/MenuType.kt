/*
 * Twenty menu item kinds, the values MenuModel's nullable type field can hold.
 */
package app.ui.menu

enum class MenuType {

    MAIN,
    TOPIC,
    FORGET,
    TERMS,
    PRIVACY,
    FEEDBACK,
    LINK,
    LOGOUT,
    SHARE,
    RATE,
    ACHIEVEMENTS,
    CONNECT,
    EDIT_PLAYER,
    CHANGE_PLAYER,
    CREDITS,
    THIRD_PARTY_APPS,
    QUIZ_SETTINGS,
    PROMO_CODE,
    GET_MORE_CREDITS,
    PRACTICE

}
