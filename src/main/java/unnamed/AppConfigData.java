/*
 * Holds the two lists exactly as passed. The fields are final but the lists are not copied, so a
 * caller that later edits its list changes what readers see.
 */
package unnamed;

import java.util.List;

/** The UI languages and content-source languages the app supports (first = default). */
public final class AppConfigData {
    public final List<String> supportedLanguages;
    public final List<String> sourceLanguages;

    public AppConfigData(List<String> supportedLanguages, List<String> sourceLanguages) {
        this.supportedLanguages = supportedLanguages;
        this.sourceLanguages = sourceLanguages;
    }
}
