package app.forms.fields;

import app.forms.ValidatedField;

/**
 * The password field of a form; its owner adds the rules.
 */
public class PasswordFieldState extends ValidatedField<String> {
}
