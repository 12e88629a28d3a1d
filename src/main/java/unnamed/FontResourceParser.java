/*
 * Reads a font-family XML resource into one of two results: a provider request when the family
 * names a font provider, or a list of font files built from its font children. Attribute values
 * come from TypedArrays obtained against the FontFamily and FontFamilyFont styleables, each
 * recycled once read. skip consumes unwanted elements, and loadFontArrays with decodeBase64List
 * turns a certificate array resource into byte arrays for the provider request.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.Base64;
import android.util.Xml;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class FontResourceParser {

    public interface FontResult {
    }

    /**
     * One font child as parse read it: file name, weight, italic flag, style, collection index and
     * resource id.
     */
    public static final class FontFile {
        public final boolean italic;
        public final String style;
        public final int ttcIndex;
        public final String fileName;
        public final int weight;
        public final int resourceId;

        public FontFile(String fileName, int weight, boolean italic, String style, int ttcIndex, int resourceId) {
            this.fileName = fileName;
            this.weight = weight;
            this.italic = italic;
            this.style = style;
            this.ttcIndex = ttcIndex;
            this.resourceId = resourceId;
        }
    }

    public static final class ProviderResult implements FontResult {
        public final androidx.core.provider.FontRequest family;
        public final int ttcIndex;
        public final String fileName;
        public final int weight;

        public ProviderResult(androidx.core.provider.FontRequest family, int ttcIndex, int weight, String fileName) {
            this.family = family;
            this.ttcIndex = ttcIndex;
            this.weight = weight;
            this.fileName = fileName;
        }
    }

    public static final class FileResult implements FontResult {
        public final FontFile[] fontFiles;

        public FileResult(FontFile[] fontFiles) {
            this.fontFiles = fontFiles;
        }
    }

    public static final class TypedArrayHelper {
        public static int getType(TypedArray typedArray, int i) {
            return typedArray.getType(i);
        }
    }

    /**
     * Advances to the first start tag, failing with XmlPullParserException if the document ends
     * first; that tag must be font-family. Returns a ProviderResult when all three provider
     * strings are present, otherwise a FileResult of the font children, or null when there are
     * none.
     */
    public static FontResult parse(XmlPullParser xmlPullParser, Resources resources) throws XmlPullParserException, IOException {
        int next;
        // Event 2 is START_TAG and 1 is END_DOCUMENT.
        do {
            next = xmlPullParser.next();
            if (next == 2) {
                break;
            }
        } while (next != 1);
        if (next == 2) {
            xmlPullParser.require(2, null, "font-family");
            if (xmlPullParser.getName().equals("font-family")) {
                TypedArray obtainAttributes = resources.obtainAttributes(Xml.asAttributeSet(xmlPullParser), androidx.core.R.styleable.FontFamily);
                String string = obtainAttributes.getString(0);
                String string2 = obtainAttributes.getString(4);
                String string3 = obtainAttributes.getString(5);
                // A certificate array resource id, 0 when absent, which loadFontArrays turns into
                // an empty list.
                int resourceId = obtainAttributes.getResourceId(1, 0);
                // Read with defaults 1 and 500 and passed to ProviderResult by position as its
                // ttcIndex and weight.
                int integer = obtainAttributes.getInteger(2, 1);
                int integer2 = obtainAttributes.getInteger(3, 500);
                String string4 = obtainAttributes.getString(6);
                obtainAttributes.recycle();
                // All three strings must be present for the provider path; the family's children
                // are then consumed and ignored.
                if (!(string == null || string2 == null || string3 == null)) {
                    while (xmlPullParser.next() != 3) {
                        skip(xmlPullParser);
                    }
                    return new ProviderResult(new androidx.core.provider.FontRequest(string, string2, string3, loadFontArrays(resources, resourceId)), integer, integer2, string4);
                }
                ArrayList arrayList = new ArrayList();
                // Reads children until the family's end tag; only start tags are handled, and
                // non-font elements are skipped whole.
                while (xmlPullParser.next() != 3) {
                    if (xmlPullParser.getEventType() == 2) {
                        if (xmlPullParser.getName().equals("font")) {
                            int i2;
                            TypedArray obtainAttributes2 = resources.obtainAttributes(Xml.asAttributeSet(xmlPullParser), androidx.core.R.styleable.FontFamilyFont);
                            // Each attribute is read from one of two indices, the first when the
                            // tag has it and the second otherwise; weight defaults to 400.
                            if (obtainAttributes2.hasValue(8)) {
                                i2 = 8;
                            } else {
                                i2 = 1;
                            }
                            int i3 = obtainAttributes2.getInt(i2, 400);
                            boolean italic;
                            // Italic only when the chosen integer equals exactly 1; absence reads
                            // as 0.
                            if (1 == obtainAttributes2.getInt(obtainAttributes2.hasValue(6) ? 6 : 2, 0)) {
                                italic = true;
                            } else {
                                italic = false;
                            }
                            int i5 = obtainAttributes2.hasValue(9) ? 9 : 3;
                            if (obtainAttributes2.hasValue(7)) {
                                i2 = 7;
                            } else {
                                i2 = 4;
                            }
                            String string6 = obtainAttributes2.getString(i2);
                            int i4 = obtainAttributes2.getInt(i5, 0);
                            if (obtainAttributes2.hasValue(5)) {
                                i2 = 5;
                            } else {
                                i2 = 0;
                            }
                            // The same index supplies both the resource id and the file name
                            // string.
                            int resourceId2 = obtainAttributes2.getResourceId(i2, 0);
                            String string5 = obtainAttributes2.getString(i2);
                            obtainAttributes2.recycle();
                            // Anything nested inside a font tag is discarded.
                            while (xmlPullParser.next() != 3) {
                                skip(xmlPullParser);
                            }
                            arrayList.add(new FontFile(string5, i3, italic, string6, i4, resourceId2));
                        } else {
                            skip(xmlPullParser);
                        }
                    }
                }
                // A family with no font children yields null rather than an empty FileResult.
                if (!arrayList.isEmpty()) {
                    return new FileResult((FontFile[]) arrayList.toArray(new FontFile[0]));
                }
                return null;
            }
            skip(xmlPullParser);
            return null;
        }
        throw new XmlPullParserException("No start tag found");
    }

    /**
     * Expects the parser on a start tag and consumes through its matching end tag: depth starts at
     * 1, rises on each start tag and falls on each end tag, so <a><b/></a> moves depth 1, 2, 1, 0.
     */
    public static void skip(XmlPullParser xmlPullParser) throws XmlPullParserException, IOException {
        int i = 1;
        while (i > 0) {
            switch (xmlPullParser.next()) {
                case 2:
                    i++;
                    break;
                case 3:
                    i--;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Returns an empty list for resource id 0 or an empty array. When the first entry is a
     * reference (type 1), each non-zero entry names a string array that becomes one inner list;
     * otherwise the resource itself is one string array giving a single inner list. The TypedArray
     * is recycled even when decoding throws.
     */
    public static List<List<byte[]>> loadFontArrays(Resources resources, int i) {
        if (i == 0) {
            return Collections.emptyList();
        }
        TypedArray obtainTypedArray = resources.obtainTypedArray(i);
        try {
            if (obtainTypedArray.length() == 0) {
                return Collections.emptyList();
            }
            int i2;
            List<List<byte[]>> arrayList = new ArrayList();
            if (TypedArrayHelper.getType(obtainTypedArray, 0) == 1) {
                for (i2 = 0; i2 < obtainTypedArray.length(); i2++) {
                    int resourceId = obtainTypedArray.getResourceId(i2, 0);
                    if (resourceId != 0) {
                        arrayList.add(decodeBase64List(resources.getStringArray(resourceId)));
                    }
                }
            } else {
                arrayList.add(decodeBase64List(resources.getStringArray(i)));
            }
            return arrayList;
        } finally {
            obtainTypedArray.recycle();
        }
    }

    /**
     * Decodes each string with default Base64 flags, keeping input order; a malformed string makes
     * Base64.decode throw IllegalArgumentException.
     */
    public static List<byte[]> decodeBase64List(String[] strArr) {
        List<byte[]> arrayList = new ArrayList();
        for (String decode : strArr) {
            arrayList.add(Base64.decode(decode, 0));
        }
        return arrayList;
    }
}
