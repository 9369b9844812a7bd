/*
 * Wraps either a nullable intent or an activity's request code, result code and data, typed as a
 * cache failure.
 */
package app.auth.social

import android.content.Intent
import app.entity.failure.AuthFailure

sealed class SignInResult : AuthFailure.CacheFailure() {
  class IntentResult(val intent: Intent?) : SignInResult()
  class ActivityResult(val requestCode: Int, val resultCode: Int, val data: Intent?) : SignInResult()
}
