// Stand-in for androidx.databinding's runtime (DataBindingComponent), which no registry serves here.
// The real interface is generated per app with its binding-adapter getters; this app has none.
package androidx.databinding;

public interface DataBindingComponent {
}
