/*
 * Final concrete BaseSetWrapper that hands the given set to its superclass.
 */
package unnamed;

import java.util.Set;

public final class SetWrapper extends BaseSetWrapper {
    public SetWrapper(Set set) {
        super(set);
    }
}
