package app.forms.fields;

import android.util.Patterns;

import app.forms.ValidatedField;
import com.edplus.times.tables.R;

/**
 * The e-mail field of a form: it must be filled in and look like an address.
 */
public class EmailFieldState extends ValidatedField<String> {
    public EmailFieldState() {
        valueRules.put(value -> value != null && !value.isEmpty(), resolveString(R.string.error_empty_email));
        valueRules.put(value -> value != null && Patterns.EMAIL_ADDRESS.matcher(value).matches(), resolveString(R.string.error_incorrect_email));
    }
}
