package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Content source 9000 (the stock-video site read by Pixelbay.kt): its languages, the languages
 * whose titles need cleaning, and the generic search terms; App.initModules picks the language
 * and the term.
 */
public final class MultiLanguageSource implements ChannelItem {
    public static final List<String> supportedLanguages = Arrays.asList("en", "zh", "th", "es", "pt", "ar", "fr", "de");
    public static final List<String> flaggedLanguages = Arrays.asList("zh", "th", "ar");
    public static final List<String> entries = Arrays.asList("nature", "wallpaper", "sky", "sunset", "natural", "forest", "sea", "water", "money", "love", "car", "ocean");
    public static String language = "zh";
    public static String selectedEntry = "";
    public static boolean languageFlagged = true;

    @Override
    public long getId() {
        return 9000L;
    }

    @Override
    public String getName() {
        return "9000";
    }
}
