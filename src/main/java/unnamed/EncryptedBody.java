/*
 * Immutable wrapper of one encrypted string, exposed through getData; toString includes the whole
 * payload.
 */
package unnamed;

/**
 * Request body of the encrypted backend calls: sent as JSON {"data": "<RequestEncryptor output>"}.
 */
public final class EncryptedBody {
    private final String data;

    public EncryptedBody(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        return "EncryptedBody(data=" + data + ")";
    }
}
