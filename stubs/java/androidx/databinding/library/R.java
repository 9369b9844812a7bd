// Stand-in for androidx.databinding's runtime R (the view-tag id), which no registry serves here.
// The id itself is made by aapt in the app's package (res/values/ids_binding.xml).
package androidx.databinding.library;

public final class R {
    public static final class id {
        public static final int dataBinding = com.edplus.times.tables.R.id.dataBinding;
    }
}
