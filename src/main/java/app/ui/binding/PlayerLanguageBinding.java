/*
 * Exposes the language screen's apply button and list, plus a LanguageActions model. The root
 * ConstraintLayout and hint text are accepted but not stored. The subclass setter assigns the
 * model, and it is read when the button is clicked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.profile.language.LanguageActions;

public abstract class PlayerLanguageBinding extends ViewDataBinding {

    public final MaterialButton playerButton;
    public final RecyclerView playerList;

    public LanguageActions languageModel;

    public PlayerLanguageBinding(Object immersive, View root, int localFieldCount
            , MaterialButton playerButton
            , RecyclerView playerList
            , ConstraintLayout playerRootLanguage
            , TextView profileLanguageHint) {
        super(immersive, root, localFieldCount);
        this.playerButton = playerButton;
        this.playerList = playerList;
    }

    public abstract void setLanguageModel(LanguageActions languageModel);
}
