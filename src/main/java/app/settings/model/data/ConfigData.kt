package app.settings.model.data

interface ConfigData {

	val key: String

	/**
	 * Values are typed Any, so readers must cast each entry; the map is mutable in place.
	 */
	val values: MutableMap<String, Any>
}
