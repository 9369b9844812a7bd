package app.data.converter

import t.b.r.a
import t.b.r.d

object TextStyles {

    /**
     * Built once, when TextStyles is first accessed, then shared.
     */
    val EMPTY = a(d.o_2)

}
