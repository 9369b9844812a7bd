package app.auth.params

/**
 * Only clientId and timeout are required; every other field defaults to null.
 */
sealed class AuthParams {
  class StringParams(
    val scope: String? = null,
    val clientId: String?,
    val redirectUri: String? = null,
  ) : AuthParams()
  
  class IntParams(
    val minAge: Int? = null,
    val timeout: Int,
    val maxAge: Int? = null
  ) : AuthParams()
}
