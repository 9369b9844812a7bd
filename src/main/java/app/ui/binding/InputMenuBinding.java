/*
 * Declares the views of an input menu, three image views inside a linear layout, plus a
 * PopupActions model that a concrete subclass receives through setInputViewModel. Instances come
 * from inflate. Inflation goes through DataBindingUtil, so the runtime picks the concrete
 * generated class for the layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.choice.popup.PopupActions;

import com.edplus.times.tables.R;

public abstract class InputMenuBinding extends ViewDataBinding {
    public final ImageView inputChoice;
    public final ImageView inputKeyboard;
    public final LinearLayout inputRoot;
    public final ImageView inputVoice;
    public PopupActions viewModel;
    public InputMenuBinding(Object object, View root, int localFieldCount, ImageView inputChoice, ImageView inputKeyboard, LinearLayout inputRoot, ImageView inputVoice) {
        super(object, root, localFieldCount);
        this.inputChoice = inputChoice;
        this.inputKeyboard = inputKeyboard;
        this.inputRoot = inputRoot;
        this.inputVoice = inputVoice;
    }

    /**
     * When attachToParent is true, the inflated root is added to viewGroup. The cast holds only if
     * the layout's generated binding extends this class.
     */
    public static InputMenuBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return (InputMenuBinding)DataBindingUtil.inflate(layoutInflater, R.layout.layout_input_menu, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setInputViewModel(PopupActions popupActions);
}
