/*
 * Base for quiz footer bindings, holding the accuracy text, image and skip button that a generated
 * subclass passes in. QuizAccuracyBinding is one such subclass, and it sets the image on each full
 * rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class QuizFooterBaseBinding extends ViewDataBinding {
    public final TextView quizAccuracy;
    public final ImageView quizImage;
    public final MaterialButton skipButton;
    public QuizFooterBaseBinding(Object object, View root, int localFieldCount, TextView textView, ImageView imageView, MaterialButton materialButton) {
        super(object, root, localFieldCount);
        this.quizAccuracy = textView;
        this.quizImage = imageView;
        this.skipButton = materialButton;
    }
}
