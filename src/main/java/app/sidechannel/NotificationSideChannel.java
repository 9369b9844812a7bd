/*
 * Binder interface for passing a notification to another process, split into a Proxy for the
 * caller and a Stub for the receiver. Proxy.sendNotification writes the interface token, package
 * name, id and tag, then a 1/0 presence flag optionally followed by the notification.
 * Stub.onTransact checks the same token, reads the fields in the same order and calls the
 * implementer's sendNotification. asInterface returns the local Stub when the binder lives in this
 * process and wraps it in a Proxy otherwise. Both sides must use the same descriptor string or the
 * call is rejected.
 */
package app.sidechannel;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface NotificationSideChannel extends IInterface {
  void sendNotification(String packageName, int id, String tag, Notification notification)
      throws RemoteException;

  abstract class Stub extends Binder implements NotificationSideChannel {
    public Stub() {
      // Registering this descriptor is what lets queryLocalInterface hand this object straight
      // back to callers in the same process.
      this.attachInterface(this, "android.support.v4.app.INotificationSideChannel");
    }

    public IBinder asBinder() {
      return this;
    }

    /** Reads the fields in the order the proxy writes them and hands them to sendNotification. */
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      if (code == 1) {
        // enforceInterface throws a SecurityException when the token written by the caller differs
        // from this descriptor.
        data.enforceInterface("android.support.v4.app.INotificationSideChannel");
        String packageName = data.readString();
        int id = data.readInt();
        String tag = data.readString();
        // The presence flag written by Proxy decides whether a Notification follows; a 0 flag
        // yields a null notification.
        Notification notif = data.readInt() != 0 ? Notification.CREATOR.createFromParcel(data) : null;
        sendNotification(packageName, id, tag, notif);
        return true;
      }
      // Any code other than 1 falls through to Binder's default handling, which returns false for
      // codes it does not know.
      return super.onTransact(code, data, reply, flags);
    }

    /** Returns the local implementation behind the binder, or a proxy to the remote one. */
    public static NotificationSideChannel asInterface(IBinder obj) {
      if ((obj == null)) {
        return null;
      }
      // A non-null match means the binder is a local Stub, so the caller gets it directly without
      // any marshalling.
      IInterface iInterface = obj.queryLocalInterface("android.support.v4.app.INotificationSideChannel");
      if (((iInterface != null) && (iInterface instanceof NotificationSideChannel)))
        return (NotificationSideChannel) iInterface;
      return new Proxy(obj);
    }

    public static class Proxy implements NotificationSideChannel {
      public IBinder remote;

      public Proxy(IBinder remote) {
        this.remote = remote;
      }

      public IBinder asBinder() {
        return remote;
      }

      public void sendNotification(String packageName, int id, String tag, Notification notif)
          throws RemoteException {
        // The parcel comes from a pool, so the finally block returns it even when writing or
        // transact throws; no reply parcel is needed for a one-way call.
        Parcel data = Parcel.obtain();
        try {
          data.writeInterfaceToken("android.support.v4.app.INotificationSideChannel");
          data.writeString(packageName);
          data.writeInt(id);
          data.writeString(tag);
          if (((notif != null))) {
            data.writeInt(1);
            notif.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          // transaction code 1, sent as a one-way call
          remote.transact(1, data, null, FLAG_ONEWAY);
        } finally {
          data.recycle();
        }
      }
    }
  }
}
