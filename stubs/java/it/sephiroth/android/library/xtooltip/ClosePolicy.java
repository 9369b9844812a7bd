// Stand-in for the xtooltip library's ClosePolicy (not served here): the one constant the app passes;
// the stand-in Tooltip ignores it.
package it.sephiroth.android.library.xtooltip;

public class ClosePolicy {
    public static final ClosePolicy TOUCH_ANYWHERE_CONSUME = new ClosePolicy();
}
