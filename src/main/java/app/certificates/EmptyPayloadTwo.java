package app.certificates;

public final class EmptyPayloadTwo extends BasePayload {
    public EmptyPayloadTwo(byte[] bArr) {
        super(bArr);
    }

    @Override
    public final byte[] getEncoded() {
        return ByteUtils.fromString("");
    }
}
