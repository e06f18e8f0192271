package card;

/** Reads a response's fields in order, each as the hex text of its bytes. */
public class ByteReader {
    private final byte[] data;
    private int offset;

    public ByteReader(byte[] data) {
        this(data, 0);
    }

    public ByteReader(byte[] data, int offset) {
        this.data = data;
        this.offset = offset;
    }

    /** The next length bytes as upper-case hex; past the end of the data it gives what is left. */
    public String read(int length) {
        StringBuilder sb = new StringBuilder();
        int end = Math.min(offset + length, data == null ? 0 : data.length);
        for (int i = offset; i < end; i++) {
            sb.append(String.format("%02X", data[i] & 0xFF));
        }
        offset += length;
        return sb.toString();
    }
}
