/*
 * Builds the list of profile setting rows and tells the UI when cached rows change. The theme and
 * language rows are created once and reused by every mapBadges call. clearCache and sync therefore
 * update those rows' values in place and then post true on the updates event that observeSyncing
 * exposes. The name and topic rows are rebuilt from the given player on each call.
 */
package app.data.repository2

import app.data.repository.PlayerStateSource
import app.livedata.SingleLiveEvent
import app.locale.LocaleManager
import app.model.entity.ColorTheme.ThemeColor
import app.prefs.settings.SettingsSource
import app.ui.profile.ProfileSettingType
import app.ui.profile.ProfileSettings
import com.edplus.times.tables.R
import com.sellenia.edlock.data.model.sources.network.Player

class ProfileSettingsProvider(private val preferences: SettingsSource, private val showLanguage: Boolean) :
    PlayerStateSource {
    val updates = SingleLiveEvent<Boolean>()

    private val themeItem = ProfileSettings(
        ProfileSettingType.THEME,
        R.string.profile_theme_title,
        preferences.colorTheme.themeName,
        R.drawable.ic_theme_settings,
        true
    )

    /**
     * Holds the locale language selected at construction, and only sync refreshes it.
     */
    private val languageItem = ProfileSettings(
            ProfileSettingType.LANGUAGE,
            R.string.profile_language_title,
            LocaleManager.getSelected().language,
            R.drawable.ic_language
    )

    /**
     * Provide the UI with profile settings
     *
     * @param player Selected player
     */
    override fun mapBadges(player: Player) =
            arrayListOf(
                    ProfileSettings(
                            ProfileSettingType.NAME,
                            R.string.profile_name_title,
                            player.name,
                            R.drawable.ic_profile_name,
                            true
                    ),
                    ProfileSettings(
                            ProfileSettingType.TOPIC,
                            R.string.profile_topic_title,
                            player.formattedTopicName,
                            R.drawable.ic_profile_category
                    ),
                    themeItem
            ).also { items ->
                // Finally add language item
                if (showLanguage) items.add(languageItem)
            }

    /**
     * Refreshes only the theme row by reading the current colour theme from preferences. The
     * language row is left untouched.
     */
    override fun clearCache() {
        themeItem.value = preferences.colorTheme.themeName
        updates.value = true
    }

    /**
     * Counterpart of clearCache for the language row. Observers still receive the same true value.
     */
    override fun sync() {
        languageItem.value = LocaleManager.getSelected().language
        updates.value = true
    }

    override fun observeSyncing() = updates

    /**
     * The when covers every ThemeColor value, so adding a colour needs a new branch here before
     * the code compiles.
     */
    private val ThemeColor.themeName
        get() = when (this) {
            ThemeColor.RANDOM -> "Random"
            ThemeColor.BLUE -> "Blue"
            ThemeColor.GREEN -> "Green"
            ThemeColor.PINK -> "Pink"
            ThemeColor.PURPLE -> "Purple"
        }
}
