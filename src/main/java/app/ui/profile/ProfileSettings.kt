/*
 * One profile setting row; dividerType defaults to BOTTOM, reusing MenuModel's DividerType.
 */
package app.ui.profile

import app.ui.menu.MenuModel

data class ProfileSettings(

    val type: ProfileSettingType?,

    var title: Int,

    var value: String? = null,
    val icon: Int,
    var canBeEdit: Boolean = false,
    val dividerType: MenuModel.DividerType = MenuModel.DividerType.BOTTOM
)
