package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.profile.ui.ProfileView;
import app.ui.listener.ClickListener;
import app.task.ViewUtils;
import com.edplus.times.tables.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the profile edit screen. Close and save clicks go to the ProfileView model, and fixed
 * visibilities are applied on a full rebind.
 */
public class ProfileEditBinding extends ToolbarRecyclerBinding implements ClickListener.ClickCallback {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Indexes 0 to 4 are not listed here: root, app bar, image button, recycler view and button.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 5);
    sViewsWithIds.put(R.id.toolbarLogo, 6);
    sViewsWithIds.put(R.id.playerInfoAvatarImage, 7);
    sViewsWithIds.put(R.id.playerAvatarEditIcon, 8);
    sViewsWithIds.put(R.id.playerProfileCreateTitle, 9);
  }

  // views
  public final ConstraintLayout rootLayout;

  // listeners
  public final View.OnClickListener mCallback12;

  public final View.OnClickListener mCallback11;

  public long mDirtyFlags = -1L;

  public ProfileEditBinding(DataBindingComponent bindingComponent, View root) {
    // 10 is the size of the bindings array, covering indexes 0 to 9.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private ProfileEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[8],
        (ImageView) bindings[7],
        (MaterialButton) bindings[4],
        (TextView) bindings[9],
        (RecyclerView) bindings[3],
        (Toolbar) bindings[5],
        (ImageButton) bindings[2],
        (AppBarLayout) bindings[1],
        (TextView) bindings[6]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.button.setTag(null);
    this.recyclerView.setTag(null);
    this.imageButton.setTag(null);
    this.appBarLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // listeners
    mCallback12 = new ClickListener(this, 2);
    mCallback11 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void setModel(ProfileView Model) {
    this.model = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // 0x2 is set only by invalidateAll. Listeners and initial visibilities are therefore applied
    // per full invalidation, never on a model change.
    if ((dirtyFlags & 0x2L) != 0L) {
      this.button.setOnClickListener(mCallback12);
      ViewUtils.setVisibleAnimated(this.button, false, true);
      ViewUtils.setVisible(this.recyclerView, false, true);
      this.imageButton.setOnClickListener(mCallback11);
      ViewUtils.setVisible(this.appBarLayout, true, false);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0L;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // With a null model, either click does nothing, so clicks made before setModel are dropped.
    switch(sourceId) {
      case 2: {
        ProfileView model = this.model;
        boolean modelNotNull = false;
        if ((model != null ? true : false)) {
          modelNotNull = true;
        }
        if (modelNotNull) {
          model.onProfileChanged();
        }
        break;
      }
      case 1: {
        ProfileView model = this.model;
        boolean modelNotNull = false;
        if ((model != null ? true : false)) {
          modelNotNull = true;
        }
        if (modelNotNull) {
          model.onPageClosed();
        }
        break;
      }
    }
  }
}
