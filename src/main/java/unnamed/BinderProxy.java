/*
 * Client-side helper for a Binder interface: callers get a data parcel already stamped with the
 * interface descriptor, fill it, and pass it to one of three transact methods, each of which
 * recycles that data parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface {
	public final String descriptor;
	public final IBinder remote;

	public BinderProxy(IBinder remote, String descriptor) {
		this.remote = remote;
		this.descriptor = descriptor;
	}
	@Override
	public final IBinder asBinder() {
		return remote;
	}
	/**
	 * Returns the reply for the caller to read and recycle; readException rethrows a remote
	 * exception encoded in it, and on a runtime failure the reply is recycled first.
	 */
	public final Parcel transactForResult(int code, Parcel data) {
		try {
			Parcel reply = Parcel.obtain();
			try {
				this.remote.transact(code, data, reply, 0);
				reply.readException();
			} catch (RuntimeException e) {
				reply.recycle();
				throw e;
			} finally {
				data.recycle();
			}
			return reply;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	/**
	 * For calls without a result: the reply is only checked for a remote exception, then both
	 * parcels are recycled.
	 */
	public final void transactAndRead(int code, Parcel data) {
		try {
			Parcel reply = Parcel.obtain();
			try {
				remote.transact(code, data, reply, 0);
				reply.readException();
			} finally {
				data.recycle();
				reply.recycle();
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	public final Parcel obtainRequestParcel() {
		Parcel data = Parcel.obtain();
		data.writeInterfaceToken(descriptor);
		return data;
	}
	/**
	 * Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is used and the call does not wait for the
	 * remote side.
	 */
	public final void transactOneway(int code, Parcel parcel) throws RemoteException {
		try {
			remote.transact(code, parcel, null, 1);
		} finally {
			parcel.recycle();
		}
	}

	// Rethrows checked exceptions such as RemoteException without declaring them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
