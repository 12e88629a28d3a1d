package unnamed;

/**
 * Short JSON key names the item parser matches, by option index.
 */
public final class ItemColumns {
    public static final JsonTokenReader.Options ITEM_COLUMNS = JsonTokenReader.Options.of("nm", "hd", "it");
}
