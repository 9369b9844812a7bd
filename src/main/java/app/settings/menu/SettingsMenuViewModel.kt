/*
 * Builds the settings menu as sections of MenuModel items and publishes it through menuLiveData.
 * reset, run from init, rebuilds every section from the ViewFlags and the lock state. The
 * AuthSessionSource callbacks then edit that list in place: they add or remove the link item in
 * the last section and the change player item at the top of the topic section, then post the same
 * list again. These callbacks depend on reset having run, because they reach into its sections by
 * position.
 */
package app.settings.menu

import com.edplus.times.tables.R

import app.prefs.LockSettings
import app.ui.flags.ViewFlags
import app.ui.flow.lock.ProtectionState
import app.ui.menu.MenuModel
import app.ui.menu.MenuModel.DividerType
import app.ui.menu.MenuSection
import app.ui.menu.MenuType
import app.data.repository.AuthSessionSource

import androidx.lifecycle.MutableLiveData

class SettingsMenuViewModel(
    private val preference: LockSettings,
    private val configuration: ViewFlags
) : AuthSessionSource {

    /**
     * Set by reset before any other method touches it; the callbacks force each section's menu
     * list to non-null, so a section built without a list would throw.
     */
    private lateinit var listMenuModel: List<MenuSection>

    /**
     * Observers receive the same list instance on every post, so they see the in-place edits;
     * setValue needs the main thread, so every method here that posts must run there.
     */
    val menuLiveData = MutableLiveData<List<MenuSection>>()
    protected val editPlayerItem =
        MenuModel(MenuType.EDIT_PLAYER, R.string.current_user_name_temp, R.drawable.ic_current_player, DividerType.BOTTOM)
    protected val changePlayerItem =
        MenuModel(MenuType.CHANGE_PLAYER, R.string.menu_change_learner, R.drawable.ic_change_player)
    /**
     * Kept as a field so logout and clearSession can find this one item with contains and add or
     * remove it.
     */
    private val linkItem =
        MenuModel(MenuType.LINK, R.string.menu_account, 2131231009)

    init {
        reset()
    }

    override fun reset() {
        // Other methods rely on the section order. Index 1 must stay the topic section and the
        // last one the terms section. The lists are mutable because later calls add and remove
        // items. A rebuild drops linkItem and changePlayerItem (MenuViewModel adds them again),
        // but editPlayerItem is the same instance, so a name set earlier stays.
        listMenuModel = arrayListOf(
            MenuSection(
                arrayListOf(editPlayerItem)
            ),
            MenuSection(
                arrayListOf(
                    MenuModel(MenuType.TOPIC, R.string.menu_topic, R.drawable.ic_learning),
                    MenuModel(MenuType.PRACTICE, R.string.label_practice, R.drawable.ic_learning),
                    MenuModel(MenuType.ACHIEVEMENTS, R.string.menu_achievements, R.drawable.ic_achievements),
                    MenuModel(MenuType.CONNECT, R.string.menu_quiz_connect_apps, R.drawable.ic_link_connect),
                    MenuModel(
                        MenuType.QUIZ_SETTINGS,
                        R.string.menu_quiz_frequency,
                        R.drawable.ic_setting_menu,
                        DividerType.BOTTOM
                    )
                )
            ),
            MenuSection(arrayListOf(
                MenuModel(MenuType.FEEDBACK, R.string.menu_feedback, R.drawable.ic_contact_support)
            ).apply {
                // Each flag adds one optional item, and the order of these checks fixes the order
                // of the items between FEEDBACK and RATE, which always comes last in this section.
                if (configuration.isVisible) {
                    add(MenuModel(MenuType.GET_MORE_CREDITS, R.string.menu_share, R.drawable.ic_share))
                }
                if (configuration.isExpanded) {
                    add(MenuModel(MenuType.THIRD_PARTY_APPS, R.string.menu_third_party, R.drawable.ic_menu_joypad))
                }
                if (configuration.isEnabled) {
                    add(MenuModel(MenuType.PROMO_CODE, R.string.menu_promo, R.drawable.ic_gift_voucher))
                }
                add(MenuModel(MenuType.RATE, R.string.menu_rate, R.drawable.ic_menu_like, DividerType.BOTTOM))
            }),
            MenuSection(
                arrayListOf(
                    MenuModel(MenuType.TERMS, R.string.menu_terms, R.drawable.ic_terms),
                    MenuModel(MenuType.PRIVACY, R.string.menu_privacy, R.drawable.ic_security_lock),
                    MenuModel(MenuType.CREDITS, R.string.menu_credits, R.drawable.ic_dev, DividerType.BOTTOM)
                ).apply {
                    // FORGET goes to index 0, ahead of TERMS; a later logout inserts the link item
                    // at index 0 again, above FORGET.
                    if (ProtectionState.isSecure(preference.protectionState)) {
                        add(0, MenuModel(MenuType.FORGET, R.string.menu_forget, R.drawable.ic_forget))
                    }
                }
            )
        )
        menuLiveData.value = listMenuModel
    }

    override fun logout() {
        // The contains check keeps repeated logouts from adding the link item twice.
        if (!listMenuModel.last().menu!!.contains(linkItem)) {
            listMenuModel.last().menu!!.add(0, linkItem)
        }
        menuLiveData.value = listMenuModel
    }

    override fun refresh() {
        // Posts only when the item was present, unlike the other callbacks, which post every time.
        if (listMenuModel[1].menu!!.contains(changePlayerItem)) {
            listMenuModel[1].menu!!.remove(changePlayerItem)
            menuLiveData.value = listMenuModel
        }
    }

    // Shows the given name on the first item of the first section (the current player)
    override fun setLanguage(name: String) {
        listMenuModel.first().menu!!.first().info = name
        menuLiveData.value = listMenuModel
    }

    override fun saveToken(name: String) {
        // Puts the change player item first in the topic section, ahead of TOPIC, and adds it at
        // most once.
        if (!listMenuModel[1].menu!!.contains(changePlayerItem)) {
            listMenuModel[1].menu!!.add(0, changePlayerItem)
        }
        menuLiveData.value = listMenuModel
    }

    override fun clearSession() {
        // Undoes logout, leaving the last section with only the items reset built.
        if (listMenuModel.last().menu!!.contains(linkItem)) {
            listMenuModel.last().menu!!.remove(linkItem)
        }
        menuLiveData.value = listMenuModel
    }

    override fun observeProfiles() = menuLiveData
}
