/*
 * Describes a toolbar header layout with an app bar, an optional toolbar, title text, a progress
 * bar and an included three-button binding, driven by a nullable sign-up view model set through
 * setViewModel. The constructor registers the included binding as a contained child, so its rebind
 * requests run through this parent binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import app.signup.model.SignUpViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseToolbarBinding extends ViewDataBinding {

    @NotNull
    public final AppBarLayout appBar;
    @Nullable
    public final Toolbar toolbar;

    @NotNull
    public final ProgressBar progressBar;
    @NotNull
    public final TextView titleText;

    @NotNull
    public final ThreeButtonBaseBinding socialLayout;
    @Nullable
    public SignUpViewModel viewModel;

    public BaseToolbarBinding(@NotNull Object bindingComponent, @NotNull View node,
                                 int localFieldCount, @NotNull ProgressBar progressBar,
                                 @NotNull TextView titleText, @NotNull ThreeButtonBaseBinding social, @Nullable Toolbar toolbarShadow,
                                 @NotNull AppBarLayout appBar, @NotNull ImageView toolbarLogo) {

            super(bindingComponent, node, localFieldCount);
            this.progressBar = progressBar;
            this.titleText = titleText;

            this.socialLayout = social;
            // With this guard, a null included binding is stored as is instead of being handed to
            // setContainedBinding.
            if (this.socialLayout != null) {
                setContainedBinding(this.socialLayout);
            }

            // Unlike the app bar, this may be null, so callers must check it before use.
            this.toolbar = toolbarShadow;
            this.appBar = appBar;
    }

    public abstract void setViewModel(@Nullable SignUpViewModel viewModel);

}
