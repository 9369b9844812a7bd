/*
 * Binds a welcome screen whose icons, texts and action button each forward clicks to a
 * WelcomeNavigator. The constructor maps nine view slots and creates five click listeners with ids
 * 1 to 5. invalidateAll sets bit 2, and executeBindings attaches the listeners and applies fixed
 * ViewUtils visibility calls only when that bit is set. setPresenter stores the navigator and sets
 * bit 1, which needs no rewiring because onClick2 reads the navigator on each click.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.listener.ClickListener;
import presentation.ui.auth.welcome.WelcomeNavigator;
import com.edplus.times.tables.R;
import com.google.android.material.button.MaterialButton;
import app.task.ViewUtils;

public class WelcomeBinding extends ActionBarBinding implements ClickListener.ClickCallback
 {

    public static final SparseIntArray sViewsWithIds;

    public final View.OnClickListener primaryClickListener;
    public final View.OnClickListener closeClickListener;
    public final View.OnClickListener startClickListener;
    public final View.OnClickListener retryClickListener;
    public final View.OnClickListener skipClickListener;
    public long dirtyFlags = -1L;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        // Only the wallpaper and title views are mapped by id, at slots 7 and 8; slots 0 to 6 come
        // from the root and the layout's binding tags.
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.welcomeWallpaper, 7);
        sViewsWithIds.put(R.id.welcomeTitle, 8);
    }

    public WelcomeBinding(DataBindingComponent bindingComponent,
                          View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, sViewsWithIds));
    }

    private WelcomeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageView) bindings[2], (ImageView) bindings[1], (ImageView) bindings[3], (ConstraintLayout) bindings[0], (TextView) bindings[6], (TextView) bindings[5], (MaterialButton) bindings[4], (TextView) bindings[8], (ImageView) bindings[7]);
        this.iconLeft.setTag(null);
        this.iconCenter.setTag(null);
        this.iconRight.setTag(null);
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.actionButton.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The listener ids, not the field names, choose the navigation in onClick2.
        this.primaryClickListener = new ClickListener(this, 1);
        this.closeClickListener = new ClickListener(this, 5);
        this.skipClickListener = new ClickListener(this, 3);
        this.retryClickListener = new ClickListener(this, 4);
        this.startClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    // Dispatches clicks by the id given to each ClickListener.
    @Override
    public final void onClick2(int sourceId, View view) {
        // Ids 1 and 2 both open the language screen, 3 opens topics, and 4 and 5 open sign-in. A
        // click before setPresenter, or after it is set to null, is ignored.
        WelcomeNavigator navigator = this.mPresenter;
        if (sourceId == 1) {
            boolean hasNavigator = navigator != null;
            if (hasNavigator) {
                navigator.navigateToLanguage();
            }
        } else if (sourceId == 2) {
            boolean hasNavigator = navigator != null;
            if (hasNavigator) {
                navigator.navigateToLanguage();
            }
        } else if (sourceId == 3) {
            boolean hasNavigator = navigator != null;
            if (hasNavigator) {
                navigator.navigateToTopics();
            }
        } else if (sourceId == 4) {
            boolean hasNavigator = navigator != null;
            if (hasNavigator) {
                navigator.navigateToSignIn();
            }
        } else if (sourceId == 5) {
            boolean hasNavigator = navigator != null;
            if (hasNavigator) {
                navigator.navigateToSignIn();
            }
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only invalidateAll sets bit 2, so wiring happens on the first bind and after each full
        // invalidation.
        if ((flags & 2L) != 0) {
            // Resulting routes: iconLeft (id 2) and iconCenter (id 1) go to language, titleText
            // (id 5) and subtitleText (id 4) go to sign-in, and actionButton (id 3) goes to
            // topics.
            this.iconLeft.setOnClickListener(this.startClickListener);
            this.iconCenter.setOnClickListener(this.primaryClickListener);
            ViewUtils.toggleViewVisibility(this.iconCenter, true, false);
            ViewUtils.toggleViewVisibility(this.iconRight, true, false);
            // setOnClickListener also makes these text views clickable.
            this.titleText.setOnClickListener(this.closeClickListener);
            this.subtitleText.setOnClickListener(this.retryClickListener);
            ViewUtils.toggleViewVisibility(this.subtitleText, false, true);
            this.actionButton.setOnClickListener(this.skipClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * No fields are observed, so only invalidateAll or setPresenter mark the binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPresenter(WelcomeNavigator navigator) {
        // Stored before the rebind request. Bit 1 is not tested in executeBindings, so this rebind
        // changes no views.
        this.mPresenter = navigator;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
}
