package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

/** The DNS the workers' HTTP clients use: the system resolver. */
public final class DnsDefaults implements Dns {
    public static final DnsDefaults INSTANCE = new DnsDefaults();

    private DnsDefaults() {
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        return Dns.SYSTEM.lookup(hostname);
    }
}
