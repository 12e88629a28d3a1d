/*
 * Writes each element of an array, primitive or object, through the element adapter in index
 * order, using reflection so one adapter serves any array type; a null value writes nothing, and
 * obj must otherwise be an array.
 */
package unnamed;

import java.lang.reflect.Array;

public final class ArrayTypeAdapter extends ParamWriter<Object> {
    public final ParamWriter elementAdapter;

    public ArrayTypeAdapter(ParamWriter paramWriter) {
        this.elementAdapter = paramWriter;
    }

    @Override
    public final void write(RequestAssembler assembler, Object obj) {
        if (obj != null) {
            int length = Array.getLength(obj);
            for (int i = 0; i < length; i++) {
                this.elementAdapter.write(assembler, Array.get(obj, i));
            }
        }
    }
}
