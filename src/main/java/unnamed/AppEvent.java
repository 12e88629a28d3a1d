package unnamed;

/** An entry of AppState.eventStack: an app event, logged by its toString() when pushed. */
public class AppEvent {
}
