/*
 * Declares the views of a quiz stats layout: two buttons, an info text and the root. It also holds
 * two bound variables, a NoticeType and a RateItemListener, whose setters a concrete binding
 * supplies.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.model.entity.NoticeType;
import app.rating.list.RateItemListener;

public abstract class QuizStatsBaseBinding extends ViewDataBinding {

    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final TextView infoText;
    public final ConstraintLayout layoutRoot;

    /**
     * The two variable fields are public and not final, so a subclass setter can replace them at
     * any time.
     */
    public NoticeType quizStats;

    public RateItemListener profile;

    public QuizStatsBaseBinding(Object bootstrapComponent, View nativeView, int viewId, MaterialButton materialButton, MaterialButton materialButton2,TextView textView, ConstraintLayout relativeLayout) {
        super(bootstrapComponent, nativeView, viewId);
        this.primaryButton = materialButton;
        this.secondaryButton = materialButton2;
        this.infoText = textView;
        this.layoutRoot = relativeLayout;
    }

    public abstract void setQuizStats(NoticeType quizStats);
    public abstract void setProfile(RateItemListener profile);
}
