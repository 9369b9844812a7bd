/*
 * A value holder that validates itself on change: setValue stores the value and notifies property
 * 13, which its own StateListener handles. Format rules run on the caller's thread and error rules
 * later through a ValidationTask on a lazily created single-thread executor. Every result passes
 * through finishValidation, which drives the TimeoutTask. Both futures are replaced only through
 * synchronized setters that cancel the one being replaced.
 */
package app.forms;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public abstract class ValidatedField<ValueType> extends BaseObservable implements Observable {
    public ScheduledExecutorService executor;
    public ScheduledFuture<?> pendingFuture;
    public ScheduledFuture<?> timeoutFuture;
    /**
     * Both delays are copied from the ValidationSettings singleton when each field is constructed,
     * so later settings changes do not reach existing fields.
     */
    public long delayMs = app.forms.ValidationSettings.getInstance().config.delayMs;
    public long checkDelayMs = ValidationSettings.getInstance().config.checkDelayMs;
    public Runnable checkTask;
    /**
     * Insertion order is evaluation order; each value is the message recorded when its rule fails.
     */
    public LinkedHashMap<FormatRule<ValueType>, String> valueRules = new LinkedHashMap<>();
    /**
     * May stay null, in which case StateListener skips the scheduled check.
     */
    public LinkedHashMap<ValueRule<ValueType>, String> errorRules;
    public List<ValidatedField> dependents;
    public boolean required = false;
    public ValueType value = null;
    public volatile boolean validating = false;
    public boolean disabled = false;
    public FormHost taskHost;
    public Observable.OnPropertyChangedCallback listener = new StateListener(this);
    public final Runnable timeoutTask = new TimeoutTask(this);
    public volatile long deadline = -1;
    public volatile boolean lastValid = true;
    /**
     * Holds the flag passed to finishValidation, which is true when a rule failed, so true here
     * marks an error.
     */
    public volatile boolean valid = false;
    public String errorMessage;
    public String previousError;
    public boolean hasResult = false;

    public ValidatedField() {
        addOnPropertyChangedCallback(listener);
    }

    public interface FormatRule<T> {
        boolean test(T data);
    }

    public interface ValueRule<T> {
        boolean test(T data);
    }

    public synchronized void setTimeoutFuture(ScheduledFuture<?> future) {
        if (this.timeoutFuture != null)  this.timeoutFuture.cancel(true);
        this.timeoutFuture = future;
    }

    public synchronized void setPendingFuture(ScheduledFuture<?> future) {
        if (this.pendingFuture != null)  this.pendingFuture.cancel(true);
        this.pendingFuture = future;
    }

    public synchronized ScheduledExecutorService getExecutor() {
        if (executor == null) {
            executor = Executors.newSingleThreadScheduledExecutor();
        }
        return executor;
    }

    public String resolveString(int id, Object... data) {
        Context context = ValidationSettings.getInstance().context;

        // Without a Context the id is returned as text, for example "string-7" for id 7.
        return context == null ? "string-" + id : context.getString(id, data);
    }

    public String getValue() {
        // Casts to String, so a non-null value of another type throws ClassCastException here.
        return value == null ? null : (String) value;
    }

    public void validate(boolean sync) {
        if (sync) {
            // Calls the listener directly on the calling thread with a null sender instead of
            // going through the notification callbacks.
            listener.onPropertyChanged(null, 13);
            return;
        }

        notifyPropertyChanged(13);
    }

    public synchronized void setValidating(boolean value) {
        if (value == validating) {
            return;
        }
        validating = value;
        notifyPropertyChanged(9);
        notifyPropertyChanged(12);
    }

    public void finishValidation(boolean valid, String message) {
        hasResult = true;
        this.valid = valid;
        errorMessage = message;
        notifyPropertyChanged(12);
        // With RetryPolicy.NEVER's -1 the timeout step is skipped; with 0 no deadline is set and
        // TimeoutTask notifies at once.
        if (this.delayMs != RetryPolicy.NEVER.delayMs) {
            if (delayMs > 0) {
                deadline = System.currentTimeMillis() + delayMs;
            }
            timeoutTask.run();
        }

    }


    /**
     * Validates now, on the calling thread, and tells whether the value passed every rule.
     */
    public boolean check() {
        validate(true);
        // Only the required check and format rules have run by now; error rules are still
        // scheduled, so their outcome is not reflected.
        return !valid;
    }

    public void setValue(String value) {
        // The reference test also covers null to null, and equals keeps an equal string from
        // triggering validation again.
        if (value == this.value || (value != null && value.equals(this.value))) {
            return;
        }

        this.value = (ValueType) value;

        validate(false);
    }
}
