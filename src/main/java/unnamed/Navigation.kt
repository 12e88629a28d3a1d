/*
 * navigate wraps the two strings in a PageVisitEvent and pushes it onto AppState's event stack.
 * The event's toString spells out both fields when it is printed.
 */
package unnamed

/** A page the user opened: the page type's name and the child page's title. */
class PageVisitEvent(val typeName: String, val child: String) : AppEvent() {
    override fun toString(): String = "PageVisitEvent(typeName=$typeName, child=$child)"
}

/** Records that the user opened the child page of a page type (kept on AppState's event stack). */
fun navigate(typeName: String, child: String) {
    AppState.instance.pushEvent(PageVisitEvent(typeName, child))
}
