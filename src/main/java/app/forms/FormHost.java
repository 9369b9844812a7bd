/*
 * An observable with no members of its own, relying entirely on BaseObservable.
 */
package app.forms;

import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;

public class FormHost extends BaseObservable implements Observable {

}
