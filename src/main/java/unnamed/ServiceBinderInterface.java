/*
 * Binder interface for a service that adds no methods to IInterface.
 */
package unnamed;

import android.os.IInterface;

public interface ServiceBinderInterface extends IInterface {
}
