/*
 * Exposes a byte array to Glide as a Resource whose size is the array length and whose recycle
 * step does nothing. get returns the stored field itself rather than a new array.
 */
package app.resource2;

import androidx.annotation.NonNull;

import app.util6.CopyUtils;

import com.bumptech.glide.load.engine.Resource;

public class ByteArrayResource implements Resource<byte[]> {

    public final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        this.bytes = CopyUtils.copy(bytes);
    }

    @NonNull
    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @NonNull
    @Override
    public byte[] get() {
        return bytes;
    }

    @Override
    public int getSize() {
        return bytes.length;
    }

    @Override
    public void recycle() {
    }
}
