/*
 * Carries the AppContextModule assigned to it; the field stays null until set.
 */
package unnamed;

/** Builder state of the in-app update component: the context module it is built with. */
public final class ComponentBuilder {
    public AppContextModule contextModule;
}
