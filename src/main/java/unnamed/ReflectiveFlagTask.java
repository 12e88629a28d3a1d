/*
 * Task that first sets signals to 3, then reflectively calls a static method with the source's
 * context. Afterwards it sets signals to 2 if the call returned true, or to 1 if it returned
 * false.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class ReflectiveFlagTask extends ReflectiveTask {
    public ReflectiveFlagTask(ReflectionContext context, SignalBuilder signalBuilder, int index) {
        super(context, "1OxyLDHu2cwu0U7XKtDO3q+DghLeQ8xcTgpGCDWDuEeCcfs+HPxSt8kldIfiq1K0", "Ee4p/yPQz67p3LoSNbpt1G8K9rDuoWxBYT8E4CbWyr8=", signalBuilder, index, 48);
    }

    @Override
    public final void execute() throws IllegalAccessException, InvocationTargetException {
        signals.setValue(3);
        // If the call throws, the exception propagates and signals is left at 3.
        boolean flag = ((Boolean) method.invoke(null, source.context)).booleanValue();
        // The final value is written while holding the lock on signals.
        synchronized (signals) {
            if (flag) {
                signals.setValue(2);
            } else {
                signals.setValue(1);
            }
        }
    }
}
