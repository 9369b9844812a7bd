/*
 * Binds the main drawer layout to a MainViewModel and locks or unlocks the drawer from the view
 * model's loading ObservableBoolean. setDrawerViewModel and each change of that boolean OR a bit
 * into mDirtyFlags and request a rebind. executeBindings takes the flags, rereads the boolean and
 * sets the lock mode. The root ConstraintLayout and the drawer come from slots 0 and 1, and the
 * wallpaper and nav container are found by id at slots 2 and 3.
 */
package app.ui.binding;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.edplus.times.tables.R;

import app.main.MainViewModel;

public class MainBinding extends DrawerBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainWallpaper, 2);
        sViewsWithIds.put(R.id.mainNavContainer, 3);
    }
    // views
    public final ConstraintLayout mboundView0;
    /**
     * Overwritten to 0x4 by invalidateAll in the constructor. Bits: 0x1 loading changed, 0x2 view
     * model set, 0x4 full rebind.
     */
    public long mDirtyFlags = -1;
    public MainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private MainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (DrawerLayout) bindings[1]
                , (FrameLayout) bindings[3]
                , (ImageView) bindings[2]
        );

        this.mDrawer.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {

        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean drawerViewModelLoadingState = false;

        MainViewModel drawerViewModel = mDrawerViewModel;
        // 0x7 covers all three bits, so every pass that has any flag set rereads the boolean.
        if ((dirtyFlags & 0x7L) != 0) {
            // read drawerViewModel.loading
            ObservableBoolean drawerViewModelLoading = null;
            if (drawerViewModel != null) {
                drawerViewModelLoading = drawerViewModel.loading;
            }
            // Slot 0 ties changes of this ObservableBoolean to onFieldChange id 0. A null view
            // model passes null, which unregisters any earlier one.
            updateRegistration(0, drawerViewModelLoading);

            if (drawerViewModelLoading != null) {
                // read the value of drawerViewModel.loading
                drawerViewModelLoadingState = drawerViewModelLoading.get();
            }
        }
        // Example: a null view model or a null loading field leaves the value false, so the drawer
        // ends up locked closed.
        if ((dirtyFlags & 0x7L) != 0) {
            // the drawer stays locked closed unless the flag is set
            if (drawerViewModelLoadingState)
                mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNDEFINED);
            else
                mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int mDirtyFlagsLocal) {
        switch (localFieldId) {
            case 0 :
                return onChangeDrawerViewModelLoading((ObservableBoolean) object, mDirtyFlagsLocal);
        }
        return false;
    }
    private boolean onChangeDrawerViewModelLoading(ObservableBoolean DrawerViewModelLoading, int mDirtyFlagsLocal) {
        // Only field id 0 marks bit 0x1 and returns true, which asks for a rebind. Other ids
        // return false.
        if (mDirtyFlagsLocal == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void setDrawerViewModel(MainViewModel DrawerViewModel) {
        // The new view model reaches the drawer only in the next executeBindings pass, where its
        // loading field is registered and read.
        this.mDrawerViewModel = DrawerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

}
