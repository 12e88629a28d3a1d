package unnamed;

/** An entry of AppState.pageStack: a page the user has visited. */
public class PageRecord {
}
