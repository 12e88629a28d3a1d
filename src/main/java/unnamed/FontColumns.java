/*
 * Option table for Lottie's JSON reader that matches the font keys fFamily, fName, fStyle and
 * ascent, by index in that order.
 */
package unnamed;

public final class FontColumns {
    public static final com.airbnb.lottie.parser.moshi.JsonReader.Options FONT_COLUMNS = com.airbnb.lottie.parser.moshi.JsonReader.Options.of("fFamily", "fName", "fStyle", "ascent");
}
