/*
 * Binds the sign-in form to a SignInViewModel and a SignInRouter. Setting either variable, or a
 * change in the e-mail field, password field or loading LiveData the binding observes, sets bits
 * in mDirtyFlags and schedules a rebind. executeBindings then reads the view model, re-registers
 * the observed objects, and computes only the values whose bits are set before pushing them into
 * the inputs, error layouts and progress bar. Text the user types flows back through two inverse
 * listeners into the view model's fields, and the four buttons send clicks through ClickListener
 * to onClick2, which calls the router.
 */
package app.ui.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.forms.ValidatedField;
import app.forms.fields.EmailFieldState;
import app.forms.fields.PasswordFieldState;
import app.signin.auth.in.SignInRouter;
import app.signin.auth.in.SignInViewModel;
import app.task.ViewUtils;
import app.ui.listener.ClickListener;
import com.edplus.times.tables.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public class SignInFormBinding extends BaseSignInBinding implements ClickListener.ClickCallback {
  /**
   * Only slots 12 to 16 are filled by ID. Slots 0 to 11 are not in this map but are still cast in
   * the private constructor.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.signInEmailConstraint, 12);
    sViewsWithIds.put(R.id.signInEmailHint, 13);
    sViewsWithIds.put(R.id.signInPasswordConstraint, 14);
    sViewsWithIds.put(R.id.signInPasswordHint, 15);
    sViewsWithIds.put(R.id.signInSocialTitle, 16);
  }

  /**
   * These are the local IDs under which observed objects are registered and later reported to
   * onFieldChange. The three values 0 to 2 must stay distinct and below the count of 3 passed to
   * the superclass constructor.
   */
  private static final int LOCAL_FIELD_emailField = 0;
  private static final int LOCAL_FIELD_passwordField = 2;
  private static final int LOCAL_FIELD_loading = 1;

  // Writes the edited e-mail text back into the view model's field.
  public InverseBindingListener emailInputTextListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      String text = emailInput.getText().toString();
      SignInViewModel viewModel = mSignInViewModel;
      // With no view model, or no e-mail field on it, the typed text is not written anywhere.
      if (viewModel != null) {
        ValidatedField emailField = viewModel.emailField;
        if (emailField != null) {
          emailField.setValue(text);
        }
      }
    }
  };

  // Writes the edited password text back into the view model's field.
  public InverseBindingListener passwordInputTextListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      String text = passwordInput.getText().toString();
      SignInViewModel viewModel = mSignInViewModel;
      if (viewModel != null) {
        ValidatedField passwordField = viewModel.passwordField;
        if (passwordField != null) {
          passwordField.setValue(text);
        }
      }
    }
  };

  /**
   * Bits 0x1, 0x20 and 0x40 belong to the e-mail field, and 0x4, 0x80 and 0x100 to the password
   * field. Bit 0x2 is loading, 0x8 is actions, 0x10 is the view model, and 0x200 is a full
   * invalidation. The value is -1 until the constructor's invalidateAll sets only 0x200.
   */
  public long mDirtyFlags = -1L;

  // views
  public final ConstraintLayout rootLayout;

  // listeners
  public final View.OnClickListener mCallback15;

  public final View.OnClickListener mCallback18;

  public final View.OnClickListener mCallback16;

  public final View.OnClickListener mCallback17;

  public SignInFormBinding(DataBindingComponent bindingComponent, View root) {
    // 17 slots cover indices 0 to 16.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
  }

  private SignInFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 is the number of observed local fields. Slot 16 becomes titleView and slot 1 becomes
    // headerView, following BaseSignInBinding's parameter order.
    super(bindingComponent, root, 3, (MaterialButton) bindings[7],
        (ConstraintLayout) bindings[12],
        (TextView) bindings[13],
        (AppCompatEditText) bindings[3],
        (TextInputLayout) bindings[2],
        (MaterialButton) bindings[9],
        (TextView) bindings[6],
        (MaterialButton) bindings[10],
        (ConstraintLayout) bindings[14],
        (TextView) bindings[15],
        (AppCompatEditText) bindings[5],
        (TextInputLayout) bindings[4],
        (ProgressBar) bindings[11],
        (ConstraintLayout) bindings[8],
        (TextView) bindings[16],
        (TextView) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.signInButton.setTag(null);
    this.emailInput.setTag(null);
    this.emailLayout.setTag(null);
    this.socialButtonOne.setTag(null);
    this.socialButtonTwo.setTag(null);
    this.socialButtonThree.setTag(null);
    this.passwordInput.setTag(null);
    this.passwordLayout.setTag(null);
    this.progressBar.setTag(null);
    this.footerContainer.setTag(null);
    this.headerView.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // listeners
    mCallback15 = new ClickListener(this, 3);
    mCallback18 = new ClickListener(this, 1);
    mCallback16 = new ClickListener(this, 4);
    mCallback17 = new ClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void setActions(SignInRouter actions) {
    this.mSignInActions = actions;
    synchronized(this) {
      // Bit 0x8 lies outside the 0x3f7 mask in executeBindings, so a new router on its own
      // recomputes no view values. It is only read when a click arrives.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  public void setViewModel(SignInViewModel viewModel) {
    this.mSignInViewModel = viewModel;
    synchronized(this) {
      // Bit 0x10 is in every value mask, so a new view model makes the next pass re-read and
      // re-register both fields and the loading LiveData.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Example: property 6 on the e-mail field sets 0x20, property 13 sets 0x40, and ID 0 sets 0x1.
    // Returning true asks for a rebind, while any other ID returns false and is ignored.
    switch (localFieldId) {
      case LOCAL_FIELD_emailField : {
        EmailFieldState emailField = (EmailFieldState) object;

        if (fieldId == 0) {
          synchronized(this) {
            this.mDirtyFlags |= 0x1L;
          }
          return true;
        }
        else if (fieldId == 6) {
          synchronized(this) {
            this.mDirtyFlags |= 0x20L;
          }
          return true;
        }
        else if (fieldId == 13) {
          synchronized(this) {
            this.mDirtyFlags |= 0x40L;
          }
          return true;
        }
        return false;
      }
      case LOCAL_FIELD_passwordField : {
        PasswordFieldState passwordField = (PasswordFieldState) object;

        if (fieldId == 0) {
          synchronized(this) {
            this.mDirtyFlags |= 0x4L;
          }
          return true;
        }
        else if (fieldId == 6) {
          synchronized(this) {
            this.mDirtyFlags |= 0x80L;
          }
          return true;
        }
        else if (fieldId == 13) {
          synchronized(this) {
            this.mDirtyFlags |= 0x100L;
          }
          return true;
        }
        return false;
      }
      case LOCAL_FIELD_loading : {
        LiveData loading = (LiveData) object;

        if (fieldId == 0) {
          synchronized(this) {
            this.mDirtyFlags |= 0x2L;
          }
          return true;
        }
        return false;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }

    // Read once so that every value in this pass comes from the same view model.
    SignInViewModel viewModel = mSignInViewModel;
    String emailFieldErrorMessage;
    String emailFieldValue;
    int loadingViewDINT0;
    String passwordFieldValue;
    String passwordFieldErrorMessage;
    // 0x3f7 includes every input bit except 0x8, so a pass triggered only by setActions skips all
    // reads.
    if ((dirtyFlags & 0x3f7L) != 0L) {
      if ((dirtyFlags & 0x271L) != 0L) {
        ValidatedField emailField;
        if (viewModel != null) {
          emailField = viewModel.emailField;
        } else {
          emailField = null;
        }
        // Re-registers the current e-mail field under ID 0 so its changes reach onFieldChange. The
        // loading LiveData and the password field use IDs 1 and 2 below.
        updateRegistration(LOCAL_FIELD_emailField, emailField);
        // Worked example: if only 0x20 is set, 0x20 & 0x231 is nonzero but 0x20 & 0x251 is zero.
        // Only the error message is read, and later only emailLayout's error is updated.
        emailFieldErrorMessage = (dirtyFlags & 0x231L) != 0L && emailField != null ? emailField.errorMessage : null;
        emailFieldValue = (dirtyFlags & 0x251L) != 0L && emailField != null ? emailField.getValue() : null;
      } else {
        emailFieldValue = null;
        emailFieldErrorMessage = null;
      }
      long loadingDirtyFlags = dirtyFlags & 0x212L;
      if (loadingDirtyFlags != 0L) {
        LiveData<Boolean> loading;
        if (viewModel != null) {
          loading = viewModel.getLoading();
        } else {
          loading = null;
        }
        updateLiveDataRegistration(LOCAL_FIELD_loading, loading);
        // safeUnbox turns a null Boolean into false, so with no view model or no loading value the
        // progress bar ends up GONE.
        boolean loadingUnbox = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);
        if (loadingDirtyFlags != 0L) {
          dirtyFlags |= loadingUnbox ? 0x800L : 0x400L;
        }
        loadingViewDINT0 = loadingUnbox ? View.VISIBLE : View.GONE;
      } else {
        loadingViewDINT0 = 0;
      }
      // 0x394 groups the password bits 0x4, 0x80 and 0x100 with 0x10 and 0x200.
      if ((dirtyFlags & 0x394L) != 0L) {
        ValidatedField passwordField;
        if (viewModel != null) {
          passwordField = viewModel.passwordField;
        } else {
          passwordField = null;
        }
        updateRegistration(LOCAL_FIELD_passwordField, passwordField);
        // 0x100 drives the value and 0x80 drives the error message, mirroring the e-mail field's
        // 0x40 and 0x20.
        passwordFieldValue = (dirtyFlags & 0x314L) != 0L && passwordField != null ? passwordField.getValue() : null;
        passwordFieldErrorMessage = (dirtyFlags & 0x294L) != 0L && passwordField != null ? passwordField.errorMessage : null;
      } else {
        passwordFieldErrorMessage = null;
        passwordFieldValue = null;
      }
    } else {
      passwordFieldErrorMessage = null;
      emailFieldValue = null;
      emailFieldErrorMessage = null;
      loadingViewDINT0 = 0;
      passwordFieldValue = null;
    }

    // Only a full invalidation attaches the click listeners and text watchers and sets the footer
    // and header visibility. Passes triggered by field or variable changes leave them alone.
    if ((dirtyFlags & 0x200L) != 0L) {
      this.signInButton.setOnClickListener(mCallback17);
      // The watcher calls emailInputTextListener, which copies typed text into the view model's
      // e-mail field; the password watcher below does the same for the password field.
      ViewUtils.addTextWatcher(this.emailInput, null, null, null, emailInputTextListener);
      this.socialButtonOne.setOnClickListener(mCallback15);
      this.socialButtonTwo.setOnClickListener(mCallback18);
      this.socialButtonThree.setOnClickListener(mCallback16);
      ViewUtils.addTextWatcher(this.passwordInput, null, null, null, passwordInputTextListener);
      ViewUtils.setVisible(this.footerContainer, false, true);
      ViewUtils.setVisible(this.headerView, true, false);
    }
    // Each mask matches the one used above to compute its value, so a view is written only when
    // its value was read in this same pass.
    if ((dirtyFlags & 0x251L) != 0L) {
      ViewUtils.setText(this.emailInput, emailFieldValue);
    }
    if ((dirtyFlags & 0x231L) != 0L) {
      ViewUtils.setError(this.emailLayout, emailFieldErrorMessage);
    }
    if ((dirtyFlags & 0x314L) != 0L) {
      ViewUtils.setText(this.passwordInput, passwordFieldValue);
    }
    if ((dirtyFlags & 0x294L) != 0L) {
      ViewUtils.setError(this.passwordLayout, passwordFieldErrorMessage);
    }
    if ((dirtyFlags & 0x212L) != 0L) {
      // loadingViewDINT0 is either View.VISIBLE or View.GONE here, because the same 0x212 test
      // guarded its computation.
      this.progressBar.setVisibility(loadingViewDINT0);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x200L;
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
  public final void onClick2(int sourceId, View callbackArg_0) {
    // Mapping: 3 calls onShow (first social button), 1 calls navigateToResetPassword (second), 4
    // calls onDone (third) and 2 calls onHide (sign-in button). With no router set, the click is
    // ignored.
    switch(sourceId) {
      case 3: {
        SignInRouter actions = mSignInActions;
        if (actions != null) {
          actions.onShow();
        }
        break;
      }
      case 1: {
        SignInRouter actions = mSignInActions;
        if (actions != null) {
          actions.navigateToResetPassword();
        }
        break;
      }
      case 4: {
        SignInRouter actions = mSignInActions;
        if (actions != null) {
          actions.onDone();
        }
        break;
      }
      case 2: {
        SignInRouter actions = mSignInActions;
        if (actions != null) {
          actions.onHide();
        }
        break;
      }
    }
  }
}
