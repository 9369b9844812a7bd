/*
 * Concrete ImageLayoutBinding for a root ConstraintLayout and a quizWallpaper image. It has no
 * variables or observed data, so binding work reduces to clearing its dirty flag.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.edplus.times.tables.R;

public class QuizWallpaperBinding extends ImageLayoutBinding {

    public static final SparseIntArray childIds = new SparseIntArray();
    static {
        // Places the quizWallpaper view in slot 1; slot 0 is the root layout cast in the
        // constructor.
        childIds.put(R.id.quizWallpaper, 1);
    }

    // Is used to index which variables are set
    public long dirtyFlags = -1;

    public QuizWallpaperBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, QuizWallpaperBinding.childIds));
    }

    private QuizWallpaperBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[1]
        );


        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * No view depends on data, so a pass only resets the flags to 0, and hasPendingBindings then
     * returns false.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x1 so hasPendingBindings reports work until the next executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
