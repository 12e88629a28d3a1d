/*
 * Binder stub for the out-of-context tester. Transaction code 1 reads a string id and two object
 * wrappers, passes them to runTest and writes an empty success reply. Any other code returns
 * false, meaning the transaction was not handled.
 */
package unnamed;

import android.os.Parcel;

public abstract class OutOfContextTesterStub extends RemoteStub implements OutOfContextTesterInterface {
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        if(code == 1) {
            String id = data.readString();

            // The reads must follow the order in which the caller wrote the parcel: id string,
            // strong binder, then the second wrapper.
            ObjectWrapper wrapper1 = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
            ObjectWrapper wrapper2 = ParcelHelper.readWrapper(data, data);

            ((OutOfContextTester) this).runTest(id, wrapper1, wrapper2);

            reply.writeNoException();
            return true;
        }
        return false;
    }

    public OutOfContextTesterStub() {
        // This descriptor string identifies the interface this stub answers for.
        super("com.google.android.gms.ads.internal.client.IOutOfContextTester");
    }
}
