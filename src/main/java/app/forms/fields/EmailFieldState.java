package app.forms.fields;

import app.forms.ValidatedField;

/**
 * The e-mail field of a form; its owner adds the rules.
 */
public class EmailFieldState extends ValidatedField<String> {
}
