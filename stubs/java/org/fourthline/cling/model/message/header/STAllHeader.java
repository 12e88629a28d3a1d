// Stand-in for Cling's STAllHeader (DLNA, served by no registry): the search target "ssdp:all", every device type.
package org.fourthline.cling.model.message.header;

public class STAllHeader extends UpnpHeader {
    @Override
    public String getString() {
        return "ssdp:all";
    }
}
