/*
 * Wraps one dispatch call as a Runnable: the constructor captures the arguments, dispatcher,
 * config and listener, and run() later passes args.first and args.second with them to dispatch.
 */
package unnamed;

public final class DispatchTask implements Runnable {
   public final Dispatcher.DispatchArgs args;
    public final Dispatcher dispatcher;
    public final Config config;
    public final Listener listener;

    public DispatchTask(Dispatcher.DispatchArgs args, Dispatcher dispatcher2, Config config2, Listener listener2) {
        this.args = args;
        this.dispatcher = dispatcher2;
        this.config = config2;
        this.listener = listener2;
    }

    @Override
    public final void run() {
        dispatcher.dispatch(args.first, args.second, config, listener);
    }
}
