package com.dorrafen.micropay.payplugin.res;

import android.graphics.Rect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reads the padding out of a compiled nine-patch chunk (the "npTc" data of a .9.png).
 */
public class NinePatchChunk {

    public final Rect mPaddings = new Rect();

    /**
     * The chunk starts with wasDeserialized, numXDivs, numYDivs, numColors (a byte each), then two
     * skipped ints, then the paddings left, right, top and bottom.
     */
    public static NinePatchChunk deserialize(byte[] data) {
        // Values are read in the device's native byte order. The buffer needs at least 28 bytes (4
        // single bytes, two skipped ints, four padding ints), or a BufferUnderflowException is
        // thrown.
        ByteBuffer byteBuffer = ByteBuffer.wrap(data).order(ByteOrder.nativeOrder());
        // A zero first byte gives null instead of a chunk, so callers must check for null.
        if (byteBuffer.get() == 0) {
            return null;
        }
        NinePatchChunk chunk = new NinePatchChunk();
        byteBuffer.get();
        byteBuffer.get();
        byteBuffer.get();
        byteBuffer.getInt();
        byteBuffer.getInt();
        // The paddings sit at byte offsets 12, 16, 20 and 24, in the order left, right, top,
        // bottom. The Rect only holds these four values and is not a real rectangle.
        chunk.mPaddings.left = byteBuffer.getInt();
        chunk.mPaddings.right = byteBuffer.getInt();
        chunk.mPaddings.top = byteBuffer.getInt();
        chunk.mPaddings.bottom = byteBuffer.getInt();
        return chunk;
    }
}
