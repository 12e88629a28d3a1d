/*
 * Supplies an Item each time provide is called.
 */
package unnamed;

public interface ItemProvider {
    Item provide();
}
