/*
 * Serializes primitives, arrays, strings, lists, bitmaps and NativeParcelable objects into a
 * direct ByteBuffer in native byte order, and reads them back in the same sequence. A parcel made
 * by obtain() owns a growable buffer that every writer extends through ensureWritable. transport()
 * hands that buffer out and blocks further writes until reset(). A parcel made by
 * obtain(ByteBuffer) wraps a buffer filled elsewhere, reads its leading long as a native pointer
 * and refuses writes; recycle() passes that pointer to native code. Reads must mirror the order of
 * writes, since the stream holds only length prefixes, flags and type codes, not field boundaries.
 */
package com.autonavi.navigation.api.internal;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

public class NativeParcel {
    /**
     * The position marks the next byte to read or write; for an owned parcel it also equals the
     * number of bytes written.
     */
    private ByteBuffer buffer;
    /**
     * Set by transport() and cleared by reset(); while it is set, ensureWritable rejects every
     * write.
     */
    private boolean inTransport;
    /**
     * Stays -1 for owned parcels; for wrapped buffers it holds the long read from the first eight
     * bytes.
     */
    private long nativePointer = -1;
    /**
     * True for parcels from obtain() and false for wrapped buffers. It decides whether writes,
     * transport() or the native recycle apply.
     */
    private final boolean ownsData;

    private native void _recycle(long pointer);

    private static final ByteBuffer allocateDirectBuffer(int size) {
        // Native order is applied because allocateDirect alone yields big-endian, and every
        // multi-byte read and write here uses this order.
        return ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
    }

    private static void checkRegion(int length, int regionStart, int regionLength) {
        // OR-ing the two values gives a negative result when either is negative. Comparing length
        // - regionStart with regionLength avoids the overflow that regionStart + regionLength
        // could cause. Example: length 10, start 4, regionLength 7 gives 6 < 7 and throws.
        if ((regionStart | regionLength) < 0 || regionStart > length || length - regionStart < regionLength) {
            throw new ArrayIndexOutOfBoundsException("length=" + length + "; regionStart=" + regionStart + "; regionLength=" + regionLength);
        }
    }

    /**
     * Callers pass the total bytes they are about to put. The array writers reserve the whole
     * payload once, so the per-element writes that follow never trigger growth.
     */
    private final void ensureWritable(int forwards) {
        if (!this.ownsData) {
            throw new IllegalStateException("The NativeParcel is read-only!");
        } else if (this.inTransport) {
            throw new IllegalStateException("The Parcel was about to transport, you can't write anymore!");
        } else if (this.buffer.remaining() < forwards) {
            // grow the buffer and carry over what has been written so far
            ByteBuffer newBuf = allocateDirectBuffer(((forwards + this.buffer.capacity()) * 3) / 2);
            // Limiting the old buffer to [0, position) makes the bulk put copy exactly the bytes
            // written so far. It also leaves the new buffer's position at the same offset, ready
            // for the next write.
            this.buffer.limit(this.buffer.position()).position(0);
            this.buffer = newBuf.put(this.buffer);
        }
    }

    private NativeParcel() {
        // Starts at 64 bytes; ensureWritable enlarges it as needed.
        this.buffer = allocateDirectBuffer(64);
        this.ownsData = true;
    }

    private NativeParcel(ByteBuffer buf) {
        if (buf == null) {
            throw new NullPointerException("The buffer can not be null!");
        }
        // Forces native order onto the caller's buffer and rewinds it, so reading always starts at
        // offset 0 wherever the buffer's position was.
        this.buffer = (ByteBuffer) buf.order(ByteOrder.nativeOrder()).position(0);
        // The first eight bytes are taken as the native pointer later passed to _recycle; readable
        // payload begins right after them.
        this.nativePointer = readLong();
        this.ownsData = false;
    }

    public static NativeParcel obtain() {
        return new NativeParcel();
    }

    public static NativeParcel obtain(ByteBuffer buf) {
        return new NativeParcel(buf);
    }

    public final int dataAvail() {
        return this.buffer.remaining();
    }

    public final int dataCapacity() {
        return this.buffer.capacity();
    }

    public final int dataPosition() {
        return this.buffer.position();
    }

    public final int dataSize() {
        // An owned parcel's size is how far it has been written; a wrapped one's size is its
        // limit, as set by whoever filled it.
        if (this.ownsData) {
            return this.buffer.position();
        }
        return this.buffer.limit();
    }

    public final Bitmap readBitmap() {
        // Reads the layout written by writeBitmap: a presence flag, width, height, row bytes,
        // config ordinal, then the raw pixels.
        if (!readBoolean()) {
            return null;
        }
        int width = readInt();
        int height = readInt();
        readInt(); // row bytes, not needed to rebuild the bitmap
        // The config is restored by ordinal, so reader and writer must share the same
        // Bitmap.Config ordering.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Config.values()[readInt()]);
        bitmap.copyPixelsFromBuffer(this.buffer);
        return bitmap;
    }

    public final boolean readBoolean() {
        if (readByte() != (byte) 0) {
            return true;
        }
        return false;
    }

    public final boolean[] readBooleanArray() {
        boolean[] val = null;
        int size = readInt();
        // A negative count (writers use -1) means a null array, and a count of 0 gives an empty
        // array.
        if (size >= 0) {
            val = new boolean[size];
            for (int i = 0; i < size; i++) {
                val[i] = readBoolean();
            }
        }
        return val;
    }

    public final byte readByte() {
        return this.buffer.get();
    }

    public final int readByteArray(byte[] val) {
        return readByteArray(val, 0);
    }

    public final int readByteArray(byte[] val, int valOffset) {
        int N = this.buffer.getInt();
        // Returns the count without touching val when it is 0 or negative, so -1 tells the caller
        // the array was null.
        if (N <= 0) {
            return N;
        }
        if (val == null) {
            throw new IllegalArgumentException("val can not be null!");
        } else if (val.length - valOffset < N) {
            throw new IllegalArgumentException("bad array length!");
        } else {
            this.buffer.get(val, valOffset, N);
            return N;
        }
    }

    public final byte[] readByteArray() {
        byte[] val = null;
        int N = this.buffer.getInt();
        // A count of -1 gives null, 0 gives an empty array, and only a positive count reads bytes.
        if (N < 0) {
            return val;
        }
        val = new byte[N];
        if (N == 0) {
            return val;
        }
        this.buffer.get(val);
        return val;
    }

    public final int readByteBuffer(ByteBuffer buf) {
        int n = 0;
        // A false flag returns 0, which is the same result as a present but empty buffer.
        if (readBoolean()) {
            n = readInt();
            int lastLimit = this.buffer.limit();
            // Narrowing the limit makes put copy exactly n bytes, and the old limit is restored
            // afterwards. buf needs at least n bytes remaining, otherwise put throws
            // BufferOverflowException.
            this.buffer.limit(this.buffer.position() + n);
            buf.put(this.buffer);
            this.buffer.limit(lastLimit);
        }
        return n;
    }

    public final char readChar() {
        return this.buffer.getChar();
    }

    public final char[] readCharArray() {
        char[] val = null;
        int N = readInt();
        if (N >= 0) {
            val = new char[N];
            for (int i = 0; i < N; i++) {
                val[i] = readChar();
            }
        }
        return val;
    }

    public final double readDouble() {
        return this.buffer.getDouble();
    }

    public final double[] readDoubleArray() {
        double[] val = null;
        int N = readInt();
        if (N >= 0) {
            val = new double[N];
            for (int i = 0; i < N; i++) {
                val[i] = readDouble();
            }
        }
        return val;
    }

    public final float readFloat() {
        return this.buffer.getFloat();
    }

    public final float[] readFloatArray() {
        float[] val = null;
        int N = readInt();
        if (N >= 0) {
            val = new float[N];
            for (int i = 0; i < N; i++) {
                val[i] = readFloat();
            }
        }
        return val;
    }

    public final ByteBuffer readInplace(int inplaceLength) {
        if (inplaceLength <= 0) {
            throw new IllegalArgumentException("The capacity cannot be less than 1 !");
        } else if (inplaceLength > this.buffer.remaining()) {
            throw new IllegalArgumentException("There are not enough data!");
        } else {
            int oldLimit = this.buffer.limit();
            this.buffer.limit(this.buffer.position() + inplaceLength);
            // The slice covers only the next inplaceLength bytes and shares content with this
            // buffer. The position is then moved past them so the next read continues after the
            // region. The returned view is read-only and, like any slice, starts in big-endian
            // order rather than the native order set here.
            ByteBuffer newBuffer = this.buffer.slice();
            this.buffer.limit(oldLimit);
            this.buffer.position(this.buffer.position() + inplaceLength);
            return newBuffer.asReadOnlyBuffer();
        }
    }

    public final int readInt() {
        return this.buffer.getInt();
    }

    public final int[] readIntArray() {
        int[] val = null;
        int N = readInt();
        if (N >= 0) {
            val = new int[N];
            for (int i = 0; i < N; i++) {
                val[i] = readInt();
            }
        }
        return val;
    }

    public final List readList(List list) {
        List result = null;
        int N = readInt();
        if (N >= 0) {
            // With a non-negative count the caller must supply an empty list, which is filled and
            // returned. A negative count returns null and ignores the list.
            if (list != null && list.isEmpty()) {
                result = list;
            } else {
                throw new IllegalArgumentException("The list can not be null or non-empty!");
            }
        }
        for (int i = 0; i < N; i++) {
            // Each element is decoded through readValue, so only the boxed types it handles can
            // appear.
            result.add(readValue());
        }
        return result;
    }

    public final long readLong() {
        return this.buffer.getLong();
    }

    public final long[] readLongArray() {
        long[] val = null;
        int N = readInt();
        if (N >= 0) {
            val = new long[N];
            for (int i = 0; i < N; i++) {
                val[i] = readLong();
            }
        }
        return val;
    }

    public final NativeParcelable readParcelable(NativeParcelable.Creator creator) {
        if (!readBoolean()) {
            return null;
        }
        return (NativeParcelable) creator.createFromParcel(this);
    }

    public final NativeParcelable[] readParcelableArray(NativeParcelable.Creator creator) {
        NativeParcelable[] val = null;
        int N = readInt();
        if (N >= 0) {
            // creator.newArray yields an array of the concrete element type. Each element carries
            // its own presence flag, so null entries survive the round trip.
            val = (NativeParcelable[]) creator.newArray(N);
            for (int i = 0; i < N; i++) {
                val[i] = readParcelable(creator);
            }
        }
        return val;
    }

    public final List readParcelableList(List list, NativeParcelable.Creator creator) {
        List result = null;
        int N = readInt();
        if (N >= 0) {
            // Same empty-list rule as readList; elements are decoded by the creator instead of
            // readValue.
            if (list != null && list.isEmpty()) {
                result = list;
            } else {
                throw new IllegalArgumentException("The list can not be null or non-empty!");
            }
        }
        for (int i = 0; i < N; i++) {
            result.add(readParcelable(creator));
        }
        return result;
    }

    public final short readShort() {
        return this.buffer.getShort();
    }

    public final short[] readShortArray() {
        short[] val = null;
        int N = readInt();
        if (N >= 0) {
            val = new short[N];
            for (int i = 0; i < N; i++) {
                val[i] = readShort();
            }
        }
        return val;
    }

    public final String readString() {
        int N = readInt();
        if (N < 0) {
            return null;
        }
        if (N == 0) {
            return new String();
        }
        char[] val = new char[N];
        for (int i = 0; i < N; i++) {
            // Each char is two bytes and is read as a UTF-16 code unit; "abc" occupies 4 + 6 = 10
            // bytes.
            val[i] = this.buffer.getChar();
        }
        return new String(val);
    }

    public final String[] readStringArray() {
        String[] val = null;
        int N = readInt();
        if (N >= 0) {
            val = new String[N];
            for (int i = 0; i < N; i++) {
                val[i] = readString();
            }
        }
        return val;
    }

    public final List readStringList(List list) {
        List result = null;
        int N = readInt();
        if (N >= 0) {
            if (list != null && list.isEmpty()) {
                result = list;
            } else {
                throw new IllegalArgumentException("The list can not be null or non-empty!");
            }
        }
        for (int i = 0; i < N; i++) {
            result.add(readString());
        }
        return result;
    }

    public final Object readValue() {
        // type codes match the ones written by writeValue
        int type = readInt();
        // Codes -1 to 6 map to null, Byte, Character, Short, Integer, Long, Float and Double; any
        // other code throws.
        switch (type) {
            case -1:
                return null;
            case 0:
                return Byte.valueOf(readByte());
            case 1:
                return Character.valueOf(readChar());
            case 2:
                return Short.valueOf(readShort());
            case 3:
                return Integer.valueOf(readInt());
            case 4:
                return Long.valueOf(readLong());
            case 5:
                return Float.valueOf(readFloat());
            case 6:
                return Double.valueOf(readDouble());
            default:
                throw new RuntimeException("Unknown type code: " + type);
        }
    }

    public void recycle() {
        if (!this.ownsData) {
            // Only wrapped parcels hold a native pointer to release; for owned parcels recycle
            // does nothing.
            _recycle(this.nativePointer);
        }
    }

    public final void reset() {
        // Rewinding to 0 and clearing inTransport lets an owned parcel be written again from the
        // start, overwriting earlier data. dataSize then reports 0 until new writes are made.
        setDataPosition(0);
        this.inTransport = false;
    }

    public final void setDataPosition(int pos) {
        this.buffer.position(pos);
    }

    public final ByteBuffer transport() {
        if (this.ownsData) {
            // Returns the live buffer, not a copy, with its position at the end of the written
            // data; writes stay blocked until reset().
            this.inTransport = true;
            return this.buffer;
        }
        throw new IllegalStateException("The NativeParcel didn't own the data, so it cannot be transported!");
    }

    public final void writeBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            writeBoolean(false);
            return;
        }
        writeBoolean(true);
        writeInt(bitmap.getWidth());
        writeInt(bitmap.getHeight());
        writeInt(bitmap.getRowBytes());
        writeInt(bitmap.getConfig().ordinal());
        // Reserves the pixel bytes before copying because copyPixelsToBuffer needs that room in
        // the buffer. For example, 50 rows of 400 bytes need 20,000 bytes.
        ensureWritable(bitmap.getHeight() * bitmap.getRowBytes());
        bitmap.copyPixelsToBuffer(this.buffer);
    }

    public final void writeBoolean(boolean val) {
        writeByte(val ? (byte) 1 : (byte) 0);
    }

    public final void writeBooleanArray(boolean[] val) {
        if (val == null) {
            writeInt(-1);
            return;
        }
        ensureWritable((1 * val.length) + 4);
        writeInt(val.length);
        for (boolean v : val) {
            writeBoolean(v);
        }
    }

    public final void writeByte(byte val) {
        ensureWritable(1);
        this.buffer.put(val);
    }

    public final void writeByteArray(byte[] val) {
        // A null array maps to length 0 here, but the null check in the overload still writes -1.
        writeByteArray(val, 0, val != null ? val.length : 0);
    }

    public final void writeByteArray(byte[] val, int start, int length) {
        if (val == null) {
            writeInt(-1);
            return;
        }
        checkRegion(val.length, start, length);
        // Reserves length plus the 4-byte count, so 10 bytes need 14.
        ensureWritable((1 * length) + 4);
        writeInt(length);
        this.buffer.put(val, start, length);
    }

    public final void writeByteBuffer(ByteBuffer buf) {
        if (buf == null) {
            writeBoolean(false);
            return;
        }
        writeBoolean(true);
        // Consumes buf: its remaining bytes are copied and its position ends at its limit.
        ensureWritable(buf.remaining() + 4);
        writeInt(buf.remaining());
        this.buffer.put(buf);
    }

    public final void writeChar(char val) {
        ensureWritable(2);
        this.buffer.putChar(val);
    }

    public final void writeCharArray(char[] val) {
        if (val == null) {
            writeInt(-1);
            return;
        }
        ensureWritable((2 * val.length) + 4);
        writeInt(val.length);
        for (char v : val) {
            writeChar(v);
        }
    }

    public final void writeDouble(double val) {
        ensureWritable(8);
        this.buffer.putDouble(val);
    }

    public final void writeDoubleArray(double[] val) {
        if (val == null) {
            writeInt(-1);
            return;
        }
        ensureWritable((8 * val.length) + 4);
        writeInt(val.length);
        for (double v : val) {
            writeDouble(v);
        }
    }

    public final void writeFloat(float val) {
        ensureWritable(4);
        this.buffer.putFloat(val);
    }

    public final void writeFloatArray(float[] val) {
        if (val == null) {
            writeInt(-1);
            return;
        }
        ensureWritable((4 * val.length) + 4);
        writeInt(val.length);
        for (float v : val) {
            writeFloat(v);
        }
    }

    public final ByteBuffer writeInplace(int inplaceLength) {
        if (inplaceLength <= 0) {
            throw new IllegalArgumentException("The capacity cannot be less than 1 !");
        }
        // Space is reserved before slicing so the window lies inside the current buffer. The
        // caller fills the returned slice afterwards. A later write that grows this parcel
        // replaces the buffer, so the slice must be filled before that or its bytes are not
        // carried over.
        ensureWritable(inplaceLength);
        int oldLimit = this.buffer.limit();
        this.buffer.limit(this.buffer.position() + inplaceLength);
        ByteBuffer newBuffer = this.buffer.slice();
        this.buffer.limit(oldLimit);
        this.buffer.position(this.buffer.position() + inplaceLength);
        return newBuffer;
    }

    public final void writeInt(int val) {
        ensureWritable(4);
        this.buffer.putInt(val);
    }

    public final void writeIntArray(int[] val) {
        if (val == null) {
            writeInt(-1);
            return;
        }
        ensureWritable((4 * val.length) + 4);
        writeInt(val.length);
        for (int v : val) {
            writeInt(v);
        }
    }

    public final void writeList(List val) {
        if (val == null) {
            writeInt(-1);
            return;
        }
        int N = val.size();
        // No total is reserved up front because boxed values differ in size; each writeValue grows
        // the buffer on its own.
        writeInt(N);
        for (int i = 0; i < N; i++) {
            writeValue(val.get(i));
        }
    }

    public final void writeLong(long val) {
        ensureWritable(8);
        this.buffer.putLong(val);
    }

    public final void writeLongArray(long[] val) {
        if (val == null) {
            writeInt(-1);
            return;
        }
        ensureWritable((8 * val.length) + 4);
        writeInt(val.length);
        for (long v : val) {
            writeLong(v);
        }
    }

    public final void writeParcelable(NativeParcelable val) {
        if (val == null) {
            writeBoolean(false);
            return;
        }
        // The flag lets readParcelable return null. The object then writes its own fields, and its
        // Creator must read them back in the same order.
        writeBoolean(true);
        val.writeToParcel(this);
    }

    public final void writeParcelableArray(NativeParcelable[] val) {
        if (val == null) {
            writeInt(-1);
            return;
        }
        writeInt(val.length);
        for (NativeParcelable p : val) {
            writeParcelable(p);
        }
    }

    public final void writeParcelableList(List list) {
        if (list == null) {
            writeInt(-1);
            return;
        }
        writeInt(list.size());
        for (NativeParcelable p : (List<NativeParcelable>) list) {
            writeParcelable(p);
        }
    }

    public final void writeShort(short val) {
        ensureWritable(2);
        this.buffer.putShort(val);
    }

    public final void writeShortArray(short[] val) {
        if (val == null) {
            writeInt(-1);
            return;
        }
        ensureWritable((2 * val.length) + 4);
        writeInt(val.length);
        for (short v : val) {
            writeShort(v);
        }
    }

    public final void writeString(String val) {
        if (val == null) {
            writeInt(-1);
            return;
        }
        int N = val.length();
        // Reserves 2 bytes per char plus the count, then writes chars with putChar directly since
        // the room is already there.
        ensureWritable((N * 2) + 4);
        writeInt(N);
        for (int i = 0; i < N; i++) {
            this.buffer.putChar(val.charAt(i));
        }
    }

    public final void writeStringArray(String[] val) {
        if (val == null) {
            writeInt(-1);
            return;
        }
        writeInt(val.length);
        // Strings differ in length, so each writeString reserves its own space.
        for (String v : val) {
            writeString(v);
        }
    }

    public final void writeStringList(List list) {
        if (list == null) {
            writeInt(-1);
            return;
        }
        writeInt(list.size());
        for (String s : (List<String>) list) {
            writeString(s);
        }
    }

    public final void writeValue(Object val) {
        if (val == null) {
            writeInt(-1);
        } else if (val instanceof Byte) {
            writeInt(0);
            writeByte(((Byte) val).byteValue());
        } else if (val instanceof Character) {
            writeInt(1);
            writeChar(((Character) val).charValue());
        } else if (val instanceof Short) {
            writeInt(2);
            writeShort(((Short) val).shortValue());
        } else if (val instanceof Integer) {
            writeInt(3);
            writeInt(((Integer) val).intValue());
        } else if (val instanceof Long) {
            writeInt(4);
            writeLong(((Long) val).longValue());
        } else if (val instanceof Float) {
            writeInt(5);
            writeFloat(((Float) val).floatValue());
        } else if (val instanceof Double) {
            writeInt(6);
            writeDouble(((Double) val).doubleValue());
        } else {
            throw new IllegalArgumentException("Unknown type!");
        }
    }
}
