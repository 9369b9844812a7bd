/*
 * Binds the quiz video screen, and its only data flow is passing the quiz model into the included
 * controller binding. mapBindings fills six slots and places the exo_controller include's binding
 * in slot 1. Dirty bits are 0x1 when the controller reports a change, 0x2 after setQuizModel and
 * 0x4 after invalidateAll. executeBindings pushes the model when 0x2 or 0x4 is set and then always
 * runs the controller's pending bindings. Pending state and the lifecycle owner both extend across
 * this binding and the include.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.edplus.times.tables.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.wajahatkarim3.clapfab.ClapFAB;

import app.quiz.callback.QuizCallbacks;

public class QuizVideoBindingImpl extends QuizVideoBinding2 {

    /**
     * Declares one include inside slot 0: the exo_controller layout, whose binding goes into slot
     * 1.
     */
    public static final ViewDataBinding.IncludedLayouts quizIncluded;
    /**
     * Slots 2 to 5 are found by id. Slot 0, the root, is located by tag, and slot 1 comes from the
     * include.
     */
    public static final SparseIntArray quizIdMap;
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;

    public QuizVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, quizIncluded, quizIdMap));
    }

    private QuizVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one local field, number 0 in onFieldChange, which is the controller binding.
        super(bindingComponent, root, 1
                , (View) bindings[3]
                , (ImageView) bindings[4]
                , (ControllerBaseBinding) bindings[1]
                , (ClapFAB) bindings[5]
                , (PlayerView) bindings[2]
                , (ConstraintLayout) bindings[0]
        );
        this.quizRoot.setTag(null);
        View view = root;
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs after the controller binding is mapped, because invalidateAll also invalidates it.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read after the flags are taken, so the pass uses the model current at that moment.
        QuizCallbacks quizModel = this.quizModel;
        // pass the model on to the included controller layout
        if ((dirtyFlags & 0x6L) != 0) {
            // For example, setQuizModel(m) sets 0x2, and 0x2 & 0x6 is nonzero, so m is passed on.
            // A controller change alone leaves 0x1, and 0x1 & 0x6 is 0, so the model is not pushed
            // again.
            this.controllerBinding.setViewModel(quizModel);
        }
        // Runs after the model is passed on, so the controller binds with the current model in
        // this same pass.
        executeBindingsOn(this.controllerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the controller counts as pending for the whole screen.
        if (this.controllerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        // A full rebind also rebinds the controller, and the 0x4 bit makes the next pass push the
        // model again.
        this.controllerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeControllerBinding((ControllerBaseBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeControllerBinding(ControllerBaseBinding ControllerBinding, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true; other property ids are reported as
        // unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the controller binding uses the same lifecycle as this one.
        this.controllerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setQuizModel(QuizCallbacks viewModel) {
        this.quizModel = viewModel;
        synchronized (this) {
            // Bit 0x2 is inside mask 0x6, so the next executeBindings passes this model to the
            // controller.
            this.mDirtyFlags |= 0x2L;
        }
        // Notifies property observers under id 5.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    static {
        // Although this block comes last, class initialization finishes before any instance
        // exists, so both tables are set before a constructor calls mapBindings.
        quizIncluded = new ViewDataBinding.IncludedLayouts(6);
        quizIncluded.setIncludes(0, new String[]{"exo_controller"}
                , new int[]{1}
                , new int[]{R.layout.exo_controller});
        quizIdMap = new SparseIntArray();
        quizIdMap.put(R.id.quizVideoView, 2);
        quizIdMap.put(R.id.dimBackground, 3);
        quizIdMap.put(R.id.errorIcon, 4);
        quizIdMap.put(R.id.likeLayout, 5);
    }

}
