/*
 * Client-side binder proxy that packs three calls into Parcels for the remote IBinder and reads a
 * boolean back from each reply. Each call writes the interface descriptor first and then its
 * arguments in a fixed order that the remote side must read in the same order. It then sends a
 * transaction code with flags 0, which waits for the reply, rethrows any exception the remote side
 * wrote, and recycles both parcels in finally whether or not the call threw.
 */
package app.customtabs.ipc;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import q.e_2;

public final class CustomTabsServiceProxy implements CustomTabsServiceApi {
    /**
     * Target of every transaction and the value asBinder returns; it must be set before any call.
     */
    public IBinder remote;

    public final boolean prefetchUrl(e_2 callback, Uri uri, Bundle bundle) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
            data.writeStrongBinder(callback);
            // Writes 1 before each parcelable to mark that a non-null object follows, so uri and
            // bundle must not be null here.
            data.writeInt(1);
            uri.writeToParcel(data, 0);
            data.writeInt(1);
            bundle.writeToParcel(data, 0);
            // The last argument is sent as a null typed list.
            data.writeTypedList(null);
            if (!this.remote.transact(4, data, reply, 0)) {
                int state = CustomTabsStub.initFlag;
            }
            reply.readException();
            // A non-zero int in the reply reads as true.
            if (reply.readInt() != 0) {
                return true;
            }
            return false;
        } finally {
            // Recycled in finally so the pooled parcels are returned even when transact or
            // readException throws.
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    /**
     * Sends only the descriptor and the callback binder, with transaction code 3.
     */
    public final boolean startSession(e_2 callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
            data.writeStrongBinder(callback);
            if (!this.remote.transact(3, data, reply, 0)) {
                int state = CustomTabsStub.initFlag;
            }
            reply.readException();
            if (reply.readInt() != 0) {
                return true;
            }
            return false;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final boolean warmUpBrowser() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
            // The single argument is a long 0, sent with transaction code 2.
            data.writeLong(0);
            if (!this.remote.transact(2, data, reply, 0)) {
                int state = CustomTabsStub.initFlag;
            }
            reply.readException();
            if (reply.readInt() != 0) {
                return true;
            }
            return false;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
