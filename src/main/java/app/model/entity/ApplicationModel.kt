/*
 * Describes an installed app entry with lock state, last-use time and type, and supplies two
 * comparators for sorting lists of such entries.
 */
package app.model.entity

import java.text.Collator

data class ApplicationModel(
        var packageName: String = "",
        var name: String? = null,
        var launchName: String = "",
        var lastUsed: Long = -1,
        var isLocked: Boolean = false,
        var type: AppType = AppType.DEFAULT
) {

    class ApplicationNameComparator : Comparator<ApplicationModel> {

        /**
         * Names are compared with the default-locale Collator, with null counting as empty. When
         * the collator calls two names equal and the first name is set, plain String order breaks
         * the tie.
         */
        override fun compare(firstApp: ApplicationModel, secondApp: ApplicationModel): Int {
            var compare = Collator.getInstance().compare(firstApp.name ?: "", secondApp.name ?: "")
            if (compare == 0 && firstApp.name != null) compare = firstApp.name!!.compareTo(secondApp.name ?: "")

            return compare
        }
    }

    // Most recently used apps come first.
    class LastUsedComparator : Comparator<ApplicationModel> {

        override fun compare(firstApp: ApplicationModel, secondApp: ApplicationModel): Int {
            val date1 = secondApp.lastUsed
            val date2 = firstApp.lastUsed
            return if (date1 < date2) -1 else if (date1 == date2) 0 else 1
        }
    }

    enum class AppType {
        DEFAULT, RATE
    }
}
