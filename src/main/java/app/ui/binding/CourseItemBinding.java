/*
 * Binds a course list item layout by looking up its seventeen views and passing them, typed, to
 * BaseCourseItemBinding. The layout binds no variables: invalidateAll sets one dirty bit,
 * executeBindings just clears it, and onFieldChange never reports a change. All content must
 * therefore be set by callers through the public view fields.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.edplus.times.tables.R;

public class CourseItemBinding extends BaseCourseItemBinding {
  /**
   * Slot numbers 1 to 16 here must match the array indices cast in the private constructor. Slot
   * 0, the root container, is not in this map.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.itemCourseImage, 1);
    sViewsWithIds.put(R.id.itemCourseName, 2);
    sViewsWithIds.put(R.id.itemCourseStatusContainer, 3);
    sViewsWithIds.put(R.id.itemCourseStatusPercent, 4);
    sViewsWithIds.put(R.id.itemCourseStatusIcon, 5);
    sViewsWithIds.put(R.id.courseActive, 6);
    sViewsWithIds.put(R.id.itemCourseDescription, 7);
    sViewsWithIds.put(R.id.itemCourseProgressContainer, 8);
    sViewsWithIds.put(R.id.itemCourseProgressDescription, 9);
    sViewsWithIds.put(R.id.topicProgressBar, 10);
    sViewsWithIds.put(R.id.itemCourseStatsContainer, 11);
    sViewsWithIds.put(R.id.itemCourseMasteredCount, 12);
    sViewsWithIds.put(R.id.itemCourseMasteredDivider, 13);
    sViewsWithIds.put(R.id.itemCourseMasteredLearnCount, 14);
    sViewsWithIds.put(R.id.itemCourseLearningDivider, 15);
    sViewsWithIds.put(R.id.itemCourseMasteredNotSeenCount, 16);
  }

  /**
   * The value -1 marks everything dirty until invalidateAll in the constructor sets it to 1.
   */
  public long mDirtyFlags = -1L;

  public CourseItemBinding(DataBindingComponent bindingComponent, View root) {
    // 17 slots cover indices 0 through 16.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
  }

  private CourseItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Example of the positional mapping: slot 6, the courseActive view, becomes courseActiveBadge.
    // Slot 4, itemCourseStatusPercent, arrives as statusText and ends up in progressLabel.
    super(bindingComponent, root, 0, (TextView) bindings[6],
        (TextView) bindings[7],
        (ImageView) bindings[1],
        (View) bindings[15],
        (TextView) bindings[12],
        (View) bindings[13],
        (TextView) bindings[14],
        (TextView) bindings[16],
        (TextView) bindings[2],
        (ConstraintLayout) bindings[8],
        (TextView) bindings[9],
        (ConstraintLayout) bindings[0],
        (ConstraintLayout) bindings[11],
        (ConstraintLayout) bindings[3],
        (ImageView) bindings[5],
        (TextView) bindings[4],
        (ProgressBar) bindings[10]);
    // Only the root container's tag is cleared here; the other views keep theirs.
    this.courseContainer.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // There is nothing to bind, so a pass only marks the binding clean.
      mDirtyFlags = 0x0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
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
}
