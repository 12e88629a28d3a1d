package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Content source 15: videos found by searching the app's hot keywords (set by App.initModules). */
public final class KeywordSearchSource implements ChannelItem {
    public static List<String> keywords = new ArrayList<>();
    public static List<Keyword> keywordItems = new ArrayList<>();

    @Override
    public long getId() {
        return 15L;
    }

    @Override
    public String getName() {
        return "15";
    }

    /** One hot keyword as a list entry. */
    public static final class Keyword {
        public final String keyword;

        public Keyword(String keyword) {
            this.keyword = keyword;
        }
    }
}
