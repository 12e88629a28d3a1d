/*
 * Value type for a DLNA document string made of a name and a version. parse splits text such as
 * "DMS-1.50" into the name "DMS" and the version "1.50". toString joins them again with a hyphen,
 * and equals and hashCode compare both parts.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.fourthline.cling.model.types.InvalidValueException;

public final class DlnaDoc {
    /**
     * The name is the shortest prefix that is followed by a space or hyphen and then a digit, any
     * single character and two digits, ending the string; for example, "DMR 1.50" gives "DMR" and
     * "1.50".
     */
    public static final Pattern PATTERN = Pattern.compile("(.+?)[ -]([0-9].[0-9]{2})");
    public final String name;
    public final String version;

    public DlnaDoc(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public static DlnaDoc parse(String dlnaDoc) {
        Matcher matcher = PATTERN.matcher(dlnaDoc);
        if (!matcher.matches()) {
            // The whole string must match; otherwise the input is reported in an
            // InvalidValueException.
            throw new InvalidValueException(Strings.concat("Can't parse DLNADoc: ", dlnaDoc));
        } else {
            return new DlnaDoc(matcher.group(1), matcher.group(2));
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && DlnaDoc.class == obj.getClass()) {
            DlnaDoc that = (DlnaDoc)obj;
            if (!this.name.equals(that.name)) {
                return false;
            } else {
                return this.version.equals(that.version);
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int result = this.name.hashCode();
        result = 31 * result + this.version.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // Always uses a hyphen, so parsing "DMR 1.50" and printing it gives "DMR-1.50".
        return this.name + '-' + this.version;
    }
}
