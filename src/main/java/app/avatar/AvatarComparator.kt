/*
 * Sorts avatars in ascending order of their order field.
 */
package app.avatar

import app.model.local.entity.Avatar

class AvatarComparator : Comparator<Avatar> {
    override fun compare(item1: Avatar, item2: Avatar): Int {
        return compareValues(item1.order, item2.order)
    }

}
