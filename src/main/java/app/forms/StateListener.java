/*
 * Runs a field's validation whenever that field notifies property id 13, the id validate uses. It
 * re-checks dependents, handles an empty required value, then runs format rules on the calling
 * thread. If all pass and error rules exist, it schedules a ValidationTask after checkDelayMs,
 * replacing any earlier scheduled check.
 */
package app.forms;

import androidx.databinding.Observable;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class StateListener extends Observable.OnPropertyChangedCallback {
    public final ValidatedField owner;

    public StateListener(ValidatedField val) {
        super();
        this.owner = val;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        if (propertyId != 13) {
            return;
        }

        if (owner.disabled) {
            return;
        }

        // Only dependents with hasResult set are re-checked, synchronously, so fields never
        // validated stay untouched.
        if (owner.dependents != null) {
            for (ValidatedField dependent : (List<ValidatedField>) owner.dependents) {
                if (!dependent.hasResult) continue;

                dependent.validate(true);
            }
        }

        if (owner.required && (owner.value == null || ((String) owner.value).isEmpty())) {
            owner.setPendingFuture(null);
            owner.finishValidation(false, null);
            return;
        }

        owner.setPendingFuture(null);

        owner.setValidating(true);

        boolean failed = false;
        // valueRules is a LinkedHashMap, so rules run in insertion order and the first failing
        // rule's message is the one recorded.
        for (Iterator iterator = owner.valueRules.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (!((ValidatedField.FormatRule) entry.getKey()).test(owner.value)) {
                failed = true;
                owner.finishValidation(true, (String) entry.getValue());
                break;
            }
        }

        if (!failed) {
            owner.finishValidation(false, null);
        }

        if (failed) {
            owner.setValidating(false);
            owner.setPendingFuture(null);
            return;
        }

        if (owner.errorRules == null || owner.errorRules.isEmpty()) {
            owner.setValidating(false);
            return;
        }

        if (owner.checkTask == null) {
            owner.checkTask = new ValidationTask(owner);
        }
        // Because setPendingFuture cancels the prior future, a burst of edits leaves only the last
        // check scheduled; with checkDelayMs 300 and format rules passing each time, three edits
        // 100 ms apart run the error rules once, 300 ms after the third.
        owner.setPendingFuture(owner.getExecutor().schedule(owner.checkTask, owner.checkDelayMs, TimeUnit.MILLISECONDS));
    }
}
