/*
 * Binds an item with two buttons and a description, built on QuizStatsBaseBinding. It stores a
 * RateItemListener profile and a NoticeType quizStats. On click it passes the current quizStats to
 * the profile's onAccept or onReject. Neither variable changes any view, so a full invalidation
 * only attaches the two listeners and applies the ViewUtils padding.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model.entity.NoticeType;
import app.rating.list.RateItemListener;
import app.ui.listener.ClickListener;

import com.edplus.times.tables.R;
import com.google.android.material.button.MaterialButton;

public class StudyItemBinding extends QuizStatsBaseBinding implements ClickListener.ClickCallback {

    public static final SparseIntArray childIds = new SparseIntArray();
    static {
        // Slot 3 holds the description; slots 0 to 2 are the root layout and the two buttons cast
        // in the constructor.
        childIds.put(R.id.studyDescription, 3);
    }
    /**
     * Source ids 1 and 2 select onAccept and onReject in onClick2.
     */
    public final View.OnClickListener acceptClickListener;
    public final View.OnClickListener declineClickListener;

    // Is used to index which variables are set
    public long dirtyFlags = -1;

    public StudyItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, childIds));
    }

    private StudyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[2]
                , (MaterialButton) bindings[1]
                , (TextView) bindings[3]
                , (ConstraintLayout) bindings[0]
        );

        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.layoutRoot.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        acceptClickListener = new ClickListener(this, 1);
        declineClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 0x4, set by invalidateAll, does work; bits 0x1 (profile) and 0x2 (quizStats)
        // are cleared without touching views. primaryButton gets the id 2 listener and so rejects,
        // while secondaryButton gets id 1 and so accepts.
        if ((dirtyFlags & 0x4L) != 0) {
            this.primaryButton.setOnClickListener(declineClickListener);
            this.secondaryButton.setOnClickListener(acceptClickListener);
            app.task.ViewUtils.applyInsetsPadding(this.layoutRoot, false, true);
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
     * Overwrites the flags with 0x4, so the next pass wires the buttons.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The rebind requested here changes no views; the new profile is used on the next click.
     */
    @Override
    public void setProfile(RateItemListener Profile) {
        this.profile = Profile;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Read at click time, so onAccept or onReject receives the value set most recently, which may
     * be null.
     */
    @Override
    public void setQuizStats(NoticeType QuizStats) {
        this.quizStats = QuizStats;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Skips the call when profile is null; a null quizStats is still passed through.
     */
    @Override
    public final void onClick2(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                boolean mProfileJavaLangObjectNull = false;
                RateItemListener profile1 = profile;
                NoticeType quizStats1 = quizStats;

                mProfileJavaLangObjectNull = (((profile1) != (null)) ? true : false);
                if (mProfileJavaLangObjectNull) {


                    profile1.onAccept(quizStats1);
                }
                break;
            }
            case 2: {
                boolean mProfileJavaLangObjectNull = false;
                RateItemListener profile1 = profile;
                NoticeType quizStats1 = quizStats;

                mProfileJavaLangObjectNull = (((profile1) != (null)) ? true : false);
                if (mProfileJavaLangObjectNull) {


                    profile1.onReject(quizStats1);
                }
                break;
            }
        }
    }
}
