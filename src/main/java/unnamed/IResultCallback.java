/*
 * Callback interface, extending IInterface, that hands a result for a handle to a sink.
 */
package unnamed;

import android.os.IInterface;

public interface IResultCallback extends IInterface {
    void notifyResult(ObjectHandle handle, ResultSink sink);
}
