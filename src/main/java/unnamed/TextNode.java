/*
 * A text node that writes its value as escaped HTML and has no closing part, so outerHtmlTail is
 * empty.
 */
package unnamed;

import java.io.IOException;
import kotlin.text.StringsKt;

public class TextNode extends AbstractNode {
    public TextNode(String text) {
        this.value = text;
    }

    @Override
    public TextNode clone() {
        return (TextNode) super.clone();
    }

    @Override
    public String nodeName() {
        return "#text";
    }

    @Override
    public void outerHtmlTail(Appendable accum, int depth, Document.OutputSettings out) {
    }

    @Override
    public void outerHtmlHead(Appendable accum, int depth, Document.OutputSettings out) throws IOException {
        // Indents only when pretty printing, only for the first child of a block-formatted
        // element, and only when the text is not blank.
        if (out.prettyPrint && this.siblingIndex == 0) {
            Node parent = this.parentNode;
            if ((parent instanceof HtmlNode) && ((HtmlNode) parent).tag.formatAsBlock && !StringsKt.isBlank(coreValue())) {
                indent(accum, depth, out);
            }
        }
        // Whitespace is normalized only when pretty printing outside a whitespace-preserving
        // parent. The last flag is set only when pretty printing with the Document as parent.
        Entities.escape(accum, coreValue(), out, false, out.prettyPrint && !HtmlNode.preserveWhitespace(this.parentNode), out.prettyPrint && (this.parentNode instanceof Document));
    }

    public static boolean lastCharIsWhitespace(StringBuilder string) {
        // True only for a non-empty builder ending in a plain space. A trailing tab or newline
        // gives false.
        return string.length() != 0 && string.charAt(string.length() - 1) == ' ';
    }

    @Override
    public final String toString() {
        return outerHtml();
    }
}
