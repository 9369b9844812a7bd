/*
 * Carries the web screen's navigation arguments. fromBundle rebuilds them from a Bundle and throws
 * if a required key is missing or a non-null value is null.
 */
package i.a.a.b.web

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.sellenia.edlock.component.web.Type
import java.io.Serializable

/**
 * type must be non-null, while url may be null but must still be present.
 */
data class WebFragmentArgs(
    val type: Type,
    val url: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebFragmentArgs {
            // The class loader lets a Parcelable or Serializable Type be unmarshalled.
            bundle.classLoader = WebFragmentArgs::class.java.classLoader
            val __type : Type?
            if (bundle.containsKey("type")) {
                // This checks the Type class itself, not the stored value. A Type that is neither
                // Parcelable nor Serializable throws even when the key exists.
                if (Parcelable::class.java.isAssignableFrom(Type::class.java) ||
                        Serializable::class.java.isAssignableFrom(Type::class.java)) {
                    __type = bundle.get("type") as Type?
                } else {
                    throw UnsupportedOperationException(Type::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected for type.
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __url : String?
            if (bundle.containsKey("url")) {
                // The key must exist, but a null value is accepted because url is nullable.
                __url = bundle.getString("url")
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            return WebFragmentArgs(__type, __url)
        }
    }
}
