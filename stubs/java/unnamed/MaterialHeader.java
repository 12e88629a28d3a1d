/*
 * Stand-in for SmartRefreshLayout's MaterialHeader (com.scwang.smart.refresh.header, served by no
 * registry here): the Material-style pull-refresh header a list's status builder is given. Here the
 * list's SwipeRefreshLayout draws that spinner itself, so the header only carries its colours.
 */
package unnamed;

public class MaterialHeader {
    public int[] colorSchemeColors = new int[0];

    public MaterialHeader setColorSchemeColors(int... colors) {
        this.colorSchemeColors = colors;
        return this;
    }
}
