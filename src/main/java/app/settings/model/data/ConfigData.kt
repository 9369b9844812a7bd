package app.settings.model.data

interface ConfigData {

	val key: String

	/**
	 * Values are typed Any, so readers must cast each entry.
	 */
	val values: Map<String, Any>
}
