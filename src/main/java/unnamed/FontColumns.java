package unnamed;

/**
 * Key names the font parser matches, in the order of their option indexes.
 */
public final class FontColumns {
    public static final JsonTokenReader.Options FONT_COLUMNS = JsonTokenReader.Options.of("fFamily", "fName", "fStyle", "ascent");
}
