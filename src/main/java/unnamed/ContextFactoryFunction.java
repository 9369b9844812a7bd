/*
 * Two-argument Kotlin lambda used as a Koin definition. Given a Scope and DefinitionParameters, it
 * fetches the Context registered in the scope and wraps it in a new SharedPrefsSettings. The four
 * shared instances FIRST to FOURTH differ only in kind, and kinds 0 to 3 all run the same steps,
 * so every call yields a fresh SharedPrefsSettings. A null scope or null parameters throws through
 * checkParameterIsNotNull, and a kind outside 0–3 throws NullPointerException.
 */
package unnamed;

import android.content.Context;

import app.prefs.SharedPrefsSettings;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ContextFactoryFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

    /**
     * kind is the only state, so one shared instance per kind can be reused instead of allocating
     * a lambda for each definition.
     */
    public static final ContextFactoryFunction FIRST = new ContextFactoryFunction(0);
    public static final ContextFactoryFunction SECOND = new ContextFactoryFunction(1);
    public static final ContextFactoryFunction THIRD = new ContextFactoryFunction(2);
    public static final ContextFactoryFunction FOURTH = new ContextFactoryFunction(3);
    public final int kind;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = kind;
        if (i == 0) {
            org.koin.core.scope.Scope koinScope = (org.koin.core.scope.Scope)obj;
            org.koin.core.parameter.DefinitionParameters koinParams = (org.koin.core.parameter.DefinitionParameters)obj2;
            if (koinScope != null) {
                if (koinParams != null) {
                    // The two null arguments ask the scope for the unqualified Context definition
                    // with no parameters; koinParams is only null-checked.
                    return new SharedPrefsSettings((Context) koinScope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
                }
                // The names it and $receiver in these messages identify which lambda parameter was
                // null.
                Intrinsics.checkParameterIsNotNull(null, "it");
                throw null;
            }
            Intrinsics.checkParameterIsNotNull(null, "$receiver");
            throw null;
        } else if (i == 1) {
            org.koin.core.scope.Scope koinScope = (org.koin.core.scope.Scope)obj;
            org.koin.core.parameter.DefinitionParameters koinParams = (org.koin.core.parameter.DefinitionParameters)obj2;
            if (koinScope != null) {
                if (koinParams != null) {
                    return new SharedPrefsSettings((Context) koinScope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
                }
                Intrinsics.checkParameterIsNotNull(null, "it");
                throw null;
            }
            Intrinsics.checkParameterIsNotNull(null, "$receiver");
            throw null;
        } else if (i == 2) {
            org.koin.core.scope.Scope koinScope = (org.koin.core.scope.Scope)obj;
            org.koin.core.parameter.DefinitionParameters koinParams = (org.koin.core.parameter.DefinitionParameters)obj2;
            if (koinScope != null) {
                if (koinParams != null) {
                    return new SharedPrefsSettings((Context) koinScope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
                }
                Intrinsics.checkParameterIsNotNull(null, "it");
                throw null;
            }
            Intrinsics.checkParameterIsNotNull(null, "$receiver");
            throw null;
        } else if (i == 3) {
            org.koin.core.scope.Scope koinScope = (org.koin.core.scope.Scope)obj;
            org.koin.core.parameter.DefinitionParameters koinParams = (org.koin.core.parameter.DefinitionParameters)obj2;
            if (koinScope != null) {
                if (koinParams != null) {
                    return new SharedPrefsSettings((Context) koinScope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
                }
                Intrinsics.checkParameterIsNotNull(null, "it");
                throw null;
            }
            Intrinsics.checkParameterIsNotNull(null, "$receiver");
            throw null;
        } else {
            throw null;
        }
    }

    public ContextFactoryFunction(int i) {
        // Arity 2 matches Function2, the interface through which invoke is called.
        super(2);
        this.kind = i;
    }
}
