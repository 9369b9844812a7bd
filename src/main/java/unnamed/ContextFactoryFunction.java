package unnamed;

import android.content.Context;

import app.prefs.SharedPrefsSettings;
import n.x.c.i_2;
import n.x.c.u_2;

/**
 * Four shared two-argument factories that all behave identically. Each call builds a new
 * SharedPrefsSettings from the Context resolved through the scope passed first.
 */
public final class ContextFactoryFunction extends n.x.c.j implements n.x.b.p {

    public static final ContextFactoryFunction FIRST = new ContextFactoryFunction(0);
    public static final ContextFactoryFunction SECOND = new ContextFactoryFunction(1);
    public static final ContextFactoryFunction THIRD = new ContextFactoryFunction(2);
    public static final ContextFactoryFunction FOURTH = new ContextFactoryFunction(3);
    public final int kind;

    @Override
    public final Object l(Object obj, Object obj2) {
        int i = kind;
        // Both arguments must be non-null, and a null one ends in an exception. The second
        // argument is only null-checked, never read.
        if (i == 0) {
            d0.a.c.o.a koinScope = (d0.a.c.o.a)obj;
            d0.a.c.l.a koinParams = (d0.a.c.l.a)obj2;
            if (koinScope != null) {
                if (koinParams != null) {
                    // Resolving the Context with no qualifier and no parameters requires the scope
                    // to have exactly one Context available.
                    return new SharedPrefsSettings((Context) koinScope.a(u_2.a(Context.class), null, null));
                }
                i_2.g("it");
                throw null;
            }
            i_2.g("$receiver");
            throw null;
        } else if (i == 1) {
            d0.a.c.o.a koinScope = (d0.a.c.o.a)obj;
            d0.a.c.l.a koinParams = (d0.a.c.l.a)obj2;
            if (koinScope != null) {
                if (koinParams != null) {
                    return new SharedPrefsSettings((Context) koinScope.a(u_2.a(Context.class), null, null));
                }
                i_2.g("it");
                throw null;
            }
            i_2.g("$receiver");
            throw null;
        } else if (i == 2) {
            d0.a.c.o.a koinScope = (d0.a.c.o.a)obj;
            d0.a.c.l.a koinParams = (d0.a.c.l.a)obj2;
            if (koinScope != null) {
                if (koinParams != null) {
                    return new SharedPrefsSettings((Context) koinScope.a(u_2.a(Context.class), null, null));
                }
                i_2.g("it");
                throw null;
            }
            i_2.g("$receiver");
            throw null;
        } else if (i == 3) {
            d0.a.c.o.a koinScope = (d0.a.c.o.a)obj;
            d0.a.c.l.a koinParams = (d0.a.c.l.a)obj2;
            if (koinScope != null) {
                if (koinParams != null) {
                    return new SharedPrefsSettings((Context) koinScope.a(u_2.a(Context.class), null, null));
                }
                i_2.g("it");
                throw null;
            }
            i_2.g("$receiver");
            throw null;
        } else {
            // Kinds outside 0 to 3 throw NullPointerException.
            throw null;
        }
    }

    public ContextFactoryFunction(int i) {
        super(2);
        this.kind = i;
    }
}
