/*
 * Menu item data: nullable type, int title and icon, divider defaulting to NONE.
 */
package app.ui.menu

data class MenuModel(val type: MenuType?, val title: Int, val icon: Int, val dividerType: DividerType = DividerType.NONE, var info: String = "") {

    enum class DividerType {
        TOP,
        BOTTOM,
        BOTH,
        NONE
    }

}
