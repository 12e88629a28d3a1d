/*
 * Holds two KeyBuilder.Builder constants made by calling of with one and with two empty-string
 * arguments.
 */
package unnamed;

public final class KeyConstants {
    public static final KeyBuilder.Builder KEY_A = ((KeyBuilder.Builder) null).of("");
    public static final KeyBuilder.Builder KEY_B = ((KeyBuilder.Builder) null).of("", "");
}
