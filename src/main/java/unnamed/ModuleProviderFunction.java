/*
 * Zero-argument function whose b returns the value given at construction, cast to h0. Kinds 0 and
 * 1 behave the same, and any other kind throws NullPointerException.
 */
package unnamed;

import n.a.a.a.u0.b.h0;

public final class ModuleProviderFunction extends n.x.c.j implements n.x.b.a {

    public final int kind;
    public final Object value;

    @Override
    public final Object b() {
        switch (kind) {
            case 0:
                // The cast throws ClassCastException when value has another type.
                return (h0) value;
            case 1:
                return (h0) value;
            default:
                throw null;
        }
    }

    public ModuleProviderFunction(int i, Object obj) {
        super(0);
        this.kind = i;
        this.value = obj;
    }
}
