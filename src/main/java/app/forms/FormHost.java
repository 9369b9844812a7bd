package app.forms;

/**
 * Declares no members of its own beyond what it inherits and implements.
 */
public class FormHost extends v.n.a implements v.n.i_2 {

}
