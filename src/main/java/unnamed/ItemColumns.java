/*
 * Option table for Lottie's JSON reader that matches the keys nm, hd and it, by index.
 */
package unnamed;

public final class ItemColumns {
    public static final com.airbnb.lottie.parser.moshi.JsonReader.Options ITEM_COLUMNS = com.airbnb.lottie.parser.moshi.JsonReader.Options.of("nm", "hd", "it");
}
