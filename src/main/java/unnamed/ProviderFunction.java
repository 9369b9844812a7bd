/*
 * Five shared zero-argument functions, FIRST to FIFTH, whose b returns the static a_4 field of a
 * different class for each kind. Kinds 0 to 4 map to q, l, j, n_2 and c in that order. Each branch
 * also reads that class's static instance field, which initializes the class on first use. Any
 * other kind throws NullPointerException.
 */
package unnamed;

public final class ProviderFunction extends n.x.c.j implements n.x.b.a {

    /**
     * kind is the only state, so these five instances can be shared by every caller.
     */
    public static final ProviderFunction FIRST = new ProviderFunction(0);
    public static final ProviderFunction SECOND = new ProviderFunction(1);
    public static final ProviderFunction THIRD = new ProviderFunction(2);
    public static final ProviderFunction FOURTH = new ProviderFunction(3);
    public static final ProviderFunction FIFTH = new ProviderFunction(4);
    public final int kind;

    @Override
    public final Object b() {
        switch (kind) {
            case 0: {
                t.b.r.q instance = t.b.r.q.b;
                return t.b.r.q.a_4;
            }
            case 1: {
                t.b.r.l instance = t.b.r.l.b_4;
                return t.b.r.l.a_4;
            }
            case 2: {
                t.b.r.j instance = t.b.r.j.b;
                return t.b.r.j.a_4;
            }
            case 3: {
                t.b.r.n_2 instance = t.b.r.n_2.b;
                return t.b.r.n_2.a_4;
            }
            case 4: {
                t.b.r.c instance = t.b.r.c.b;
                return t.b.r.c.a_4;
            }
            default:
                throw null;
        }
    }

    public ProviderFunction(int i) {
        super(0);
        this.kind = i;
    }
}
