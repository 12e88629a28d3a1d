/*
 * Callback taking no arguments and returning nothing.
 */
package unnamed;

public interface VoidCallback {
    void execute();
}
