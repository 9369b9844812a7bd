/*
 * Carries a result callback across a Parcel as a binder. writeToParcel creates a CallbackStub on
 * first use when no callback is set, then writes that callback's binder. On the reading side,
 * CREATOR and the Parcel constructor read the binder back and wrap it with
 * ResultCallback.Stub.asInterface. A call to onResult on that wrapper reaches the writer's
 * CallbackStub, which routes the result to dispatchResult, so a subclass that overrides
 * dispatchResult receives it.
 */
package app.parcel;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A wrapper around a {@link ResultCallback} that allows the callback to be parceled.
 */
@SuppressLint("BanParcelableUsage")
public class CallbackReceiver implements Parcelable {
    public final Handler handler = null;
    public ResultCallback callback;

    public CallbackReceiver(final Parcel in) {
        // The binder read here is the one writeToParcel wrote, so calls on the wrapped callback go
        // to the writing side's stub rather than to this object's dispatchResult.
        callback = ResultCallback.Stub.asInterface(in.readStrongBinder());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        // Holding the instance lock makes the null check and stub creation one step, so two
        // threads writing the same receiver send the same binder rather than two different stubs.
        synchronized (this) {
            if (callback == null) {
                callback = new CallbackStub();
            }

            out.writeStrongBinder(callback.asBinder());
        }
    }

    /**
     * Called when a result is received. Does nothing unless overridden.
     */
    public void dispatchResult(final int resultCode, final Bundle resultData) {
    }

    public class CallbackStub extends ResultCallback.Stub {
        @Override
        public void onResult(int resultCode, final Bundle resultData) {
            // With a handler set, the result is queued to that handler's thread through
            // ResultRunnable; otherwise dispatchResult runs on the thread that delivered onResult.
            if (handler != null) {
                handler.post(new ResultRunnable(resultCode, resultData));
            } else {
                dispatchResult(resultCode, resultData);
            }
        }
    }

    /**
     * Holds one result code and bundle so they can be dispatched later from the handler's queue.
     */
    public class ResultRunnable implements Runnable {
        public final int what;
        public final Bundle data;

        public ResultRunnable(final int what, final Bundle data) {
            this.what = what;
            this.data = data;
        }

        @Override
        public void run() {
            dispatchResult(what, data);
        }
    }

    /**
     * Parcel looks up this field to rebuild the object, and it delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<CallbackReceiver> CREATOR =
            new Parcelable.Creator() {
                @Override
                public CallbackReceiver createFromParcel(final Parcel in) {
                    return new CallbackReceiver(in);
                }

                @Override
                public CallbackReceiver[] newArray(final int size) {
                    return new CallbackReceiver[size];
                }
            };
}
