/*
 * Binds a card with a title, a badge and a confirmation area to an Answer and a
 * SpeechResultHandler. Each setter stores its value, sets a dirty bit and requests a rebind.
 * executeBindings then swaps the bits out under the lock and applies only the parts whose bits are
 * set. Two click listeners are built with source ids that onClick2 switches on, and onClick2 reads
 * the current fields at click time. Bit 1 marks the answer, bit 2 the handler, and bit 4 the
 * listener and visibility setup done by invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.edplus.times.tables.R;
import com.google.android.material.card.MaterialCardView;

import app.ui.quiz.Answer;
import app.ui.listener.ClickListener;
import app.speech.ui.SpeechResultHandler;
import app.task.ViewUtils;

public class AnswerLayoutBinding extends CardItemBinding implements ClickListener.ClickCallback {

    /**
     * Covers binding slots 4 to 13 by view id; slots 0 to 3 are not listed in this table.
     */
    @Nullable
    public static final SparseIntArray SPARSE_VIEW_IDS;

    public final View.OnClickListener acceptClickListener;
    public final View.OnClickListener speakClickListener;

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 4 before the
     * first bind.
     */
    public long dirtyFlags = -1L;

    static {
        SPARSE_VIEW_IDS = new SparseIntArray();
        SPARSE_VIEW_IDS.put(R.id.speechButtonHolo, 4);
        SPARSE_VIEW_IDS.put(R.id.speechButtonLayout, 5);
        SPARSE_VIEW_IDS.put(R.id.speechButtonBackground, 6);
        SPARSE_VIEW_IDS.put(R.id.speechButton, 7);
        SPARSE_VIEW_IDS.put(R.id.speechHint, 8);
        SPARSE_VIEW_IDS.put(R.id.answerConfirmationLayout, 9);
        SPARSE_VIEW_IDS.put(R.id.redoIcon, 10);
        SPARSE_VIEW_IDS.put(R.id.answerConfirmationInputLayout, 11);
        SPARSE_VIEW_IDS.put(R.id.acceptIcon, 12);
        SPARSE_VIEW_IDS.put(R.id.wrongAnswerLayoutHint, 13);
    }

    public AnswerLayoutBinding(@NonNull DataBindingComponent databindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array: the highest slot, 13, plus one.
        this(databindingComponent, root,
                ViewDataBinding.mapBindings(databindingComponent, root, 14, null, SPARSE_VIEW_IDS));
    }

    // Views are mapped once and picked by their binding index.
    private AnswerLayoutBinding(DataBindingComponent databindingComponent, View root, Object[] bindings) {
        super(databindingComponent, root, 0,
                (ImageView) bindings[12],
                (FrameLayout) bindings[3],
                (MaterialCardView) bindings[11],
                (ConstraintLayout) bindings[9],
                (FrameLayout) bindings[1],
                (TextView) bindings[2],
                (ImageView) bindings[10],
                (ImageView) bindings[7],
                (ImageView) bindings[6],
                (ImageView) bindings[4],
                (ConstraintLayout) bindings[5],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[8],
                (TextView) bindings[13]);
        container.setTag(null);
        badgeLayout.setTag(null);
        titleView.setTag(null);
        cardLayout.setTag(null);
        // Stores this binding on the root view under the data binding tag key, so code holding
        // only the view can look the binding up.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The integer given to each ClickListener is the source id that onClick2 later branches
        // on, so a change here must be matched there.
        acceptClickListener = new ClickListener(this, 2);
        speakClickListener = new ClickListener(this, 1);
        // Sets the initial dirty bits and schedules the first executeBindings.
        invalidateAll();
    }


    @Override
    public void setCardItem(@Nullable SpeechResultHandler cardItem) {
        this.cardItem = cardItem;
        // The lock guards dirtyFlags against executeBindings, which reads and clears it under the
        // same monitor.
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }


    // Source id 1 is the speak listener, 2 the accept listener.
    @Override
    public final void onClick2(int sourceId, View view) {
        SpeechResultHandler speechResultHandler;
        Answer answer;
        if (sourceId == 1) {
            speechResultHandler = cardItem;
            if (speechResultHandler != null) {
                speechResultHandler.showPrompt();
            }
        } else if (sourceId == 2) {
            speechResultHandler = cardItem;
            answer = summaryItem;
            if (speechResultHandler != null) {
                speechResultHandler.onAnswerSelected(answer);
            }
        }
    }


    @Override
    public void executeBindings() {
        // Copies and clears dirtyFlags in one locked step. A setter that runs during binding then
        // sets bits for the next pass instead of having them lost.
        long flags;
        String answerText = null;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Answer answer = summaryItem;
        // Mask 5 is bits 1 and 4, so the text is read when the answer changed or on a full
        // invalidate. Example: flags 4 after construction with a null answer leaves answerText
        // null.
        if ((5 & flags) != 0 && answer != null) {
            answerText = answer.getAnswerText();
        }
        // Bit 4 is set only by invalidateAll. Listeners and card visibility are therefore applied
        // on the first bind and after each full invalidation, not on ordinary setter calls.
        if ((flags & 4) != 0) {
            container.setOnClickListener(acceptClickListener);
            badgeLayout.setOnClickListener(speakClickListener);
            ViewUtils.setVisible(cardLayout, false, true);
        }
        if ((flags & 5) != 0) {
            // When the answer is null or bits 1 and 4 were both clear at the read above, null is
            // passed to ViewUtils.setText.
            ViewUtils.setText(titleView, answerText);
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
            // Assigns rather than ORs, so bits left by earlier setters are replaced by 4. Mask 5
            // still includes bit 4, so the answer text is rebound anyway.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }


    @Override
    public void setSummaryItem(@Nullable Answer summaryItem) {
        this.summaryItem = summaryItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
