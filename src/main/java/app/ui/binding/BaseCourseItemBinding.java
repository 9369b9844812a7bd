/*
 * Holds typed references to the views of one course list item: name, image, description, status, a
 * progress bar, and the mastered, learning and not-seen counts. A concrete subclass resolves these
 * views from the inflated layout and passes them to this constructor. The constructor forwards the
 * first three arguments to ViewDataBinding and copies the views into final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseCourseItemBinding extends ViewDataBinding {
  public final TextView courseActiveBadge;

  public final TextView courseDescription;

  public final ImageView courseImage;

  public final TextView masteredCountLabel;

  public final TextView masteredLearnLabel;

  public final TextView notSeenLabel;

  public final TextView progressDescriptionText;

  /**
   * progressLabel is filled from the statusText constructor argument, not from a parameter with
   * its own name.
   */
  public final TextView progressLabel;

  public final ImageView statusIcon;

  public final ProgressBar topicProgressBar;

  public final TextView courseName;

  /**
   * courseContainer is filled from the root_ argument, which is the layout's top-level container.
   */
  public final ConstraintLayout courseContainer;

  public final ConstraintLayout statsContainer;

  /**
   * Arguments are matched by position, so a subclass must pass the views in exactly this order.
   * Swapping two views of the same type still compiles but binds the wrong view.
   */
  public BaseCourseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView courseActiveBadge, TextView courseDescription, ImageView courseImage,
      View learningDividerLine, TextView masteredCountLabel, View masteredDividerLine,
      TextView masteredLearnLabel, TextView notSeenLabel, TextView courseName,
      ConstraintLayout progressContainer, TextView progressDescriptionText,
      ConstraintLayout root_, ConstraintLayout statsContainer, ConstraintLayout statusContainer,
      ImageView statusIcon, TextView statusText, ProgressBar topicProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseActiveBadge = courseActiveBadge;
    this.courseDescription = courseDescription;
    this.courseImage = courseImage;
    this.masteredCountLabel = masteredCountLabel;
    this.masteredLearnLabel = masteredLearnLabel;
    this.notSeenLabel = notSeenLabel;
    this.courseName = courseName;
    this.progressDescriptionText = progressDescriptionText;
    this.courseContainer = root_;
    this.statsContainer = statsContainer;
    this.statusIcon = statusIcon;
    this.progressLabel = statusText;
    this.topicProgressBar = topicProgressBar;
  }
}
