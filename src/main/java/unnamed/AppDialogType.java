/*
 * Each value has its own branch in AppState.shouldShowDialog, with its own open-count rule.
 */
package unnamed;

/** The prompts AppState.shouldShowDialog decides on. */
public enum AppDialogType {
    APP_REVIEW,
    LOVE_US
}
