package app.certificates;

public final class EmptyPayloadOne extends BasePayload {
    public EmptyPayloadOne(byte[] bArr) {
        super(bArr);
    }

    @Override
    public final byte[] getEncoded() {
        return ByteUtils.fromString("");
    }
}
