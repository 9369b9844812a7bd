/*
 * Wraps a nullable list of MenuModel items as one section.
 */
package app.ui.menu

data class MenuSection(val menu: ArrayList<MenuModel>?)
