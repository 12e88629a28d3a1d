/*
 * Defines a measurement test flag that holds a Double parsed from its string form.
 */
package unnamed;

import android.util.Log;

public final class DoubleFlag extends FlagBase {
    public DoubleFlag(FlagFactory factory, Double defaultValue) {
        super(factory, "measurement.test.double_flag", defaultValue);
    }

    @Override
    public final Object parseValue(Object obj) {
        Double value;
        try {
            // Text that is not a number, such as "abc", is logged and yields null rather than
            // throwing.
            value = Double.parseDouble((String) obj);
        } catch (NumberFormatException e) {
            Log.e("PhenotypeFlag", StringUtil.builderOf("Invalid double value for ", this.flagName, ": ").append((String) obj).toString());
            value = null;
        }
        return value;
    }
}
