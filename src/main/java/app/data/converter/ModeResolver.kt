package app.data.converter

import app.container.ContainerType
import t.b.r.a
import t.b.r.d

class ModeResolver {

    val style = a(d.o_2)

    /**
     * index must be within ContainerType.values(), else ArrayIndexOutOfBoundsException.
     */
    fun modeAt(index: Int): ContainerType {
        return ContainerType.values()[index]
    }

}
