/*
 * Holds the two navigation arguments of the quiz unlock screen and rebuilds them from a Bundle:
 * isPatternLock is required, while type is optional.
 */
package app.quiz.unlock

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.sellenia.edlock.component.quiz.unlock.UnlockAction

import java.io.Serializable

public data class QuizUnlockFragmentArgs(
    public val isPatternLock: Boolean,
    public val type: UnlockAction
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): QuizUnlockFragmentArgs {
            // Sets the class loader before any read so that a Parcelable UnlockAction in the
            // bundle can be unmarshalled.
            bundle.classLoader = QuizUnlockFragmentArgs::class.java.classLoader
            // A missing isPatternLock key throws IllegalArgumentException, since the argument has
            // no default.
            if (!bundle.containsKey("isPatternLock")) {
                throw IllegalArgumentException("Required argument \"isPatternLock\" is missing and does not have an android:defaultValue")
            }
            val isPatternLock = bundle.getBoolean("isPatternLock")
            val action : UnlockAction
            if (bundle.containsKey("type")) {
                // This checks the UnlockAction class itself, not the stored value, and throws
                // UnsupportedOperationException if it is neither Parcelable nor Serializable.
                if (Parcelable::class.java.isAssignableFrom(UnlockAction::class.java) ||
                    Serializable::class.java.isAssignableFrom(UnlockAction::class.java)) {
                    // A key present but holding null also throws, so type is never null.
                    action  = bundle.get("type") as UnlockAction?
                        ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(UnlockAction::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // When the type key is absent, DEFAULT is used.
                action = UnlockAction.DEFAULT
            }
            return QuizUnlockFragmentArgs(
                isPatternLock,
                action)
        }
    }
}
