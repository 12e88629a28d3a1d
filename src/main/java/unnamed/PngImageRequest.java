/*
 * Protobuf-style message with a mode, a MIME type, a payload and extra data; its MIME type setter
 * fixes image/png. Each static setter stores one field and sets that field's presence bit in
 * bitField: 1 for mode, 2 for MIME type, 4 for payload. dynamicMethod answers the runtime's
 * numbered requests from the default instance registered at class load.
 */
package unnamed;

import java.util.Objects;

public final class PngImageRequest extends ProtoMessage implements ProtoMessageView {
    private static final PngImageRequest DEFAULT_INSTANCE;
    private int bitField;
    private int mode;
    private String mimeType_ = "";
    private ByteBlob payload_;
    private ByteBlob extraData_;

    static {
        PngImageRequest pngImageRequest = new PngImageRequest();
        DEFAULT_INSTANCE = pngImageRequest;
        ProtoMessage.registerDefaultInstance(PngImageRequest.class, pngImageRequest);
    }

    public PngImageRequest() {
        // Both blobs start as ByteBlob.EMPTY, so unset blobs read as empty rather than null.
        ByteBlob empty = ByteBlob.EMPTY;
        this.payload_ = empty;
        this.extraData_ = empty;
    }

    public static void setMimeType(PngImageRequest request) {
        request.mimeType_ = "image/png";
        request.bitField |= 2;
    }

    public static void setPayload(PngImageRequest builder, ByteBlob payload) {
        // A null payload throws NullPointerException before anything is stored, so neither the
        // field nor its bit changes.
        builder.payload_ = Objects.requireNonNull(payload);
        builder.bitField |= 4;
    }

    public static void setMode(PngImageRequest builder) {
        builder.mode = 1;
        builder.bitField |= 1;
    }

    public static PngImageRequestBuilder newBuilder() {
        return (PngImageRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PngImageRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        // Example: i = 2 fails every test below and returns null, as does any value other than 1
        // and 3 to 6.
        if (i - 1 == 0) {
            return (byte) 1;
        }
        if (i != 3) {
            if (i == 4) {
                return new PngImageRequest();
            }
            if (i != 5) {
                return i == 6 ? DEFAULT_INSTANCE : null;
            }
            return new PngImageRequestBuilder(null);
        }
        return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldVerifier.INSTANCE, "", "", ""});
    }
}
