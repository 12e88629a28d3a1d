// Stand-in for Cling's UpnpHeader (DLNA, served by no registry): a header value with its string form.
package org.fourthline.cling.model.message.header;

public abstract class UpnpHeader {
    public abstract String getString();

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + getString() + ")";
    }
}
