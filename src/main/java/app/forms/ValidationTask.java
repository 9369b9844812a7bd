/*
 * Runs a field's error rules on its executor in insertion order, recording the first failure's
 * message or, if all pass, a passing result, then clearing the validating flag.
 */
package app.forms;

import java.util.Iterator;
import java.util.Map;

public class ValidationTask implements Runnable {
    public final ValidatedField owner;


    public ValidationTask(ValidatedField val) {
        owner = val;
    }

    @Override
    public void run() {
        owner.setValidating(true);

        for (Iterator iterator = owner.errorRules.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry rule = (Map.Entry) iterator.next();
            try {
                if (!((ValidatedField.ValueRule) rule.getKey()).test(owner.value)) {
                    owner.finishValidation(true, (String) rule.getValue());
                    owner.setValidating(false);
                    return;
                }
            } catch (Exception ex) {
                // a rule may be interrupted when the pending check is cancelled
                if (ex instanceof InterruptedException) {
                    // Returning here leaves no result recorded and validating still set.
                    return;
                }
                // Other exceptions leave run, so no result is recorded and, under the executor,
                // the future holds the exception.
                throw ex;
            }
        }

        owner.finishValidation(false, null);
        owner.setValidating(false);
    }
}
