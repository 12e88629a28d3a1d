package unnamed;

import com.just.agentweb.AgentWebUIControllerImplBase;

/**
 * The UI controller BrowserFragment hands to AgentWeb; it keeps AgentWeb's own handling of page
 * dialogs and errors.
 */
public final class BrowserUiController extends AgentWebUIControllerImplBase {
}
