/*
 * Builds switch items for video, autoplay and Wi-Fi video from the values stored in
 * SettingsSource, and writes switch changes back to it. The three items are created once. Each
 * getItems call sets their enabled state from the current video setting and returns the same
 * objects.
 */
package app.question.settings

import app.prefs.settings.SettingsSource
import app.settings.domain.SettingsDescription
import app.settings.domain.SettingsItem
import app.settings.domain.VideoQuality
import com.edplus.times.tables.R

class VideoSettingsPresenter(
    private val settingsPreference: SettingsSource
) : VideoSettingsSource {

    val videoItem = SettingsItem.SwitchItem(
        SettingsDescription(
            R.string.video_settings_enable,
            R.drawable.ic_video_enable,
            VideoQuality.VIDEO
        ),
        settingsPreference.isVideoEnabled
    )

    val autoPlayItem = SettingsItem.SwitchItem(
        SettingsDescription(
            R.string.video_settings_autoplay,
            R.drawable.ic_autoplay,
            VideoQuality.AUTO
        ),
        settingsPreference.isAutoPlay
    )

    val wifiItem = SettingsItem.SwitchItem(
        SettingsDescription(
            R.string.video_settings_video_wifi,
            R.drawable.ic_wifi,
            VideoQuality.WIFI
        ),
        settingsPreference.isVideoWifiEnabled
    )


    /**
     * Only switch items are handled. The description's type decides which preference gets the
     * item's isChecked value, so isChecked must already hold the new state.
     */
    override fun onItemClick(item: SettingsItem) {
        if (item is SettingsItem.SwitchItem) {
            when (item.settingsDescription.type) {
                VideoQuality.VIDEO -> settingsPreference.isVideoEnabled = item.isChecked
                VideoQuality.AUTO -> settingsPreference.isAutoPlay = item.isChecked
                VideoQuality.WIFI -> settingsPreference.isVideoWifiEnabled = item.isChecked
            }
        }
    }

    /**
     * The video preference is read on every call, so once video is off, the next call returns
     * autoplay and Wi-Fi disabled.
     */
    override fun getItems(): List<SettingsItem> {
        if (!settingsPreference.isVideoEnabled) {
            autoPlayItem.isEnable = false
            wifiItem.isEnable = false
        } else {
            autoPlayItem.isEnable = true
            wifiItem.isEnable = true
        }
        return listOf(videoItem, autoPlayItem, wifiItem)

    }

}
