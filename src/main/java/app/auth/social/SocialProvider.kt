/*
 * Two constant values with no fields or behaviour of their own.
 */
package app.auth.social

enum class SocialProvider {
  GOOGLE,
  FACEBOOK
}
