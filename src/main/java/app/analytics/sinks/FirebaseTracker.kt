/*
 * Sends each event record to Firebase Analytics, turning its key into the event name and its
 * values into the event's Bundle parameters.
 */
package app.analytics.sinks

import android.content.Context
import android.os.Bundle
import app.settings.model.ConfigProvider
import app.settings.model.data.ConfigData
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale

class FirebaseTracker(context: Context, private val enabled: Boolean) : ConfigProvider {
	private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

	override val isEnabled: Boolean
		get() = enabled

	override fun onDataChanged(configData: ConfigData) {
		// Lowercases with the device's default locale and swaps spaces for underscores, so "Quiz
		// Start" becomes "quiz_start".
		val key = configData.key.toLowerCase(Locale.getDefault()).replace(" ", "_")
		val bundle = Bundle()
		// Int, Float, Double, Long, String and Boolean values keep their Bundle type; any other
		// value is stored as its toString() text.
		configData.values.forEach { (k, v) ->
			when (v) {
				is Int -> bundle.putInt(k, v)
				is Float -> bundle.putFloat(k, v)
				is Double -> bundle.putDouble(k, v)
				is Long -> bundle.putLong(k, v)
				is String -> bundle.putString(k, v)
				is Boolean -> bundle.putBoolean(k, v)
				else -> bundle.putString(k, v.toString())
			}
		}
		firebaseAnalytics.logEvent(key, bundle)
	}
}
