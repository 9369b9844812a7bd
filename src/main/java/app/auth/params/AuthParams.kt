package app.auth.params

/**
 * A message to show: only the description is required; title and button fall back to defaults.
 */
sealed class AuthParams {
  class StringParams(
    @JvmField val description: String,
    @JvmField val title: String? = null,
    @JvmField val button: String? = null,
  ) : AuthParams()
  
  class IntParams(
    @JvmField val descriptionID: Int,
    @JvmField val titleID: Int? = null,
    @JvmField val buttonID: Int? = null
  ) : AuthParams()
}
