package unnamed;

/**
 * Row model of a list's placeholder row (bound by PlaceholderViewBinder); it carries no data.
 */
public class PlaceholderItem {
}
