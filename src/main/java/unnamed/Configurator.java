/*
 * One setup hook takes an enabled flag, a Context and parameters, and it may throw
 * ConfigurationException.
 */
package unnamed;

import android.content.Context;

public abstract interface Configurator {
    public abstract void configure(boolean enabled, Context context, ConfigParams crashResourceFactory) throws ConfigurationException;
}
