/*
 * Turns a GIF byte stream into full-screen ARGB bitmaps with delays. The work runs on a background
 * thread that start() launches, and the UI takes frames as they arrive. decode reads the blocks in
 * order and keeps graphic-control values for the next image. It decodes each image with decodeLzw,
 * paints it onto a shared canvas and copies the canvas into one bitmap per frame. frames, finished
 * and nextIndex are shared with reading threads under this object's monitor, and each frame added
 * or finish calls notifyAll so a waiting nextFrame wakes. stop only raises flags, which the
 * decoder thread checks between blocks.
 */
package com.brasanix.android.ui.image;

import android.graphics.Bitmap;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Decodes a GIF (87a/89a) on its own thread into full-size frames with their delays. After each
 * frame the callback gets onResult(true, n) with n the number of frames so far, and at the end
 * onResult(true, -1), or onResult(false, -1) when nothing could be decoded.
 */
public final class GifDecoder implements Runnable {

    /** Logical screen size of the GIF. */
    public int width;
    public int height;

    /**
     * Wrapped in a buffer because decoding reads single bytes; run closes it in its finally block.
     */
    private InputStream in;
    private final LoadCallback callback;
    /**
     * Guarded by this object's monitor: only the decoder thread adds, and getFrame, getFrameCount
     * and nextFrame read.
     */
    private final List<BitmapCacheEntry> frames = new ArrayList<BitmapCacheEntry>();
    /**
     * Read position of nextFrame; it only moves forward.
     */
    private int nextIndex = 0;
    private boolean finished = false;
    /**
     * Volatile because the decode loop and the callbacks read it without taking the lock.
     */
    private volatile boolean stopped = false;

    public GifDecoder(InputStream in, LoadCallback callback) {
        this.in = new BufferedInputStream(in);
        this.callback = callback;
    }

    public void start() {
        new Thread(this, "GifDecoder").start();
    }

    /** Stops decoding; frames already decoded stay available. */
    public void stop() {
        // Set before the lock so the decode loop leaves at its next block, while finished wakes
        // nextFrame waiters, which then return any remaining frames or null.
        stopped = true;
        synchronized (this) {
            finished = true;
            notifyAll();
        }
    }

    public synchronized int getFrameCount() {
        return frames.size();
    }

    public synchronized Bitmap getFrame(int n) {
        return n >= 0 && n < frames.size() ? frames.get(n).bitmap : null;
    }

    /**
     * The next frame of the animation, waiting for it while it is being decoded; null after the
     * last frame.
     */
    public synchronized BitmapCacheEntry nextFrame() {
        // A loop, not an if, so a wake-up without a new frame waits again.
        while (nextIndex >= frames.size() && !finished) {
            try {
                wait();
            } catch (InterruptedException e) {
                return null;
            }
        }
        return nextIndex < frames.size() ? frames.get(nextIndex++) : null;
    }

    @Override
    public void run() {
        boolean ok;
        try {
            // A truncated stream surfaces as an IOException from read, but frames made before it
            // still count. A file cut off after 3 frames reports onResult(true, -1).
            ok = decode();
        } catch (IOException e) {
            ok = false;
        } catch (RuntimeException e) {
            ok = false;
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
        // finished is set before the last callback so no nextFrame caller stays blocked.
        synchronized (this) {
            finished = true;
            notifyAll();
        }
        if (!stopped) {
            callback.onResult(ok || getFrameCount() > 0, -1);
        }
    }

    private int read() throws IOException {
        // End of stream throws, so a short file never feeds -1 into the parser as data.
        int b = in.read();
        if (b < 0) {
            throw new IOException("unexpected end of GIF");
        }
        return b;
    }

    private int readShort() throws IOException {
        // Little-endian: bytes 0x40, 0x01 give 0x140 = 320.
        return read() | (read() << 8);
    }

    private int[] readColorTable(int size) throws IOException {
        // Always 256 entries, the unused ones opaque black, so any 8-bit pixel index stays inside
        // the array even for a smaller table.
        int[] table = new int[256];
        for (int i = 0; i < 256; i++) {
            table[i] = 0xff000000;
        }
        for (int i = 0; i < size; i++) {
            table[i] = 0xff000000 | (read() << 16) | (read() << 8) | read();
        }
        return table;
    }

    /** Reads data sub-blocks up to the block terminator. */
    private byte[] readSubBlocks() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int size;
        // A size byte of 0 ends the run of sub-blocks.
        while ((size = read()) > 0) {
            for (int i = 0; i < size; i++) {
                out.write(read());
            }
        }
        return out.toByteArray();
    }

    private boolean decode() throws IOException {
        StringBuilder signature = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            signature.append((char) read());
        }
        // Only the "GIF" prefix is checked; the version bytes are read and ignored.
        if (!signature.toString().startsWith("GIF")) {
            return false;
        }
        width = readShort();
        height = readShort();
        int packed = read();
        read(); // background colour index
        read(); // pixel aspect ratio
        // Table size is 2 << n: a low field of 7 gives 256 entries, 3 gives 16.
        int[] globalTable = (packed & 0x80) != 0 ? readColorTable(2 << (packed & 7)) : null;

        int[] canvas = new int[width * height];
        int[] saved = null;
        // These graphic-control values apply only to the next image and are reset after it is
        // drawn.
        int disposal = 0, delay = 0, transparentIndex = -1;
        int lastDisposal = 0, lastX = 0, lastY = 0, lastW = 0, lastH = 0;

        while (!stopped) {
            int code = read();
            if (code == 0x3B) { // trailer
                return true;
            } else if (code == 0x21) { // extension
                int label = read();
                byte[] data = readSubBlocks();
                if (label == 0xF9 && data.length >= 4) { // graphic control
                    disposal = (data[0] >> 2) & 7;
                    // The delay is stored in hundredths of a second: bytes 5, 0 give 50 ms.
                    delay = ((data[1] & 0xff) | ((data[2] & 0xff) << 8)) * 10;
                    transparentIndex = (data[0] & 1) != 0 ? data[3] & 0xff : -1;
                }
            } else if (code == 0x2C) { // image descriptor
                int ix = readShort(), iy = readShort(), iw = readShort(), ih = readShort();
                int flags = read();
                int[] table = (flags & 0x80) != 0 ? readColorTable(2 << (flags & 7)) : globalTable;
                int minCodeSize = read();
                byte[] pixels = decodeLzw(minCodeSize, readSubBlocks(), iw * ih);
                // With neither a local nor a global table, decoding fails, but earlier frames
                // still make run report success.
                if (table == null) {
                    return false;
                }

                // dispose of the previous frame
                if (lastDisposal == 2) {
                    // Disposal 2 clears the previous frame's rectangle to transparent, clipped to
                    // the screen.
                    for (int y = lastY; y < lastY + lastH && y < height; y++) {
                        for (int x = lastX; x < lastX + lastW && x < width; x++) {
                            canvas[y * width + x] = 0;
                        }
                    }
                } else if (lastDisposal == 3 && saved != null) {
                    // Disposal 3 brings back the canvas as it was before the previous frame was
                    // drawn.
                    canvas = saved;
                }
                // Cloned before this frame draws, so later painting leaves the snapshot unchanged.
                saved = disposal == 3 ? canvas.clone() : null;

                boolean interlaced = (flags & 0x40) != 0;
                // Interlaced rows go 0,8,16…, then 4 step 8, 2 step 4, 1 step 2. With ih = 10 the
                // source rows land on 0,8,4,2,6,1,3,5,7,9.
                int pass = 0, step = interlaced ? 8 : 1, row = 0;
                for (int i = 0; i < ih; i++) {
                    // A while, because a pass can be empty: with ih = 3, after row 0 pass 1 starts
                    // at 4, which is out of range, so it moves straight to pass 2.
                    while (row >= ih && interlaced && pass < 3) {
                        pass++;
                        row = pass == 1 ? 4 : (pass == 2 ? 2 : 1);
                        step = pass == 1 ? 8 : (pass == 2 ? 4 : 2);
                    }
                    int y = iy + row;
                    if (y < height) {
                        for (int j = 0; j < iw && ix + j < width; j++) {
                            int index = pixels[i * iw + j] & 0xff;
                            // A transparent index leaves the canvas pixel from earlier frames
                            // showing.
                            if (index != transparentIndex) {
                                canvas[y * width + ix + j] = table[index];
                            }
                        }
                    }
                    row += step;
                }

                Bitmap bitmap = Bitmap.createBitmap(canvas, width, height, Bitmap.Config.ARGB_8888);
                int count;
                synchronized (this) {
                    // A delay of 0 is played as 100 ms.
                    frames.add(new BitmapCacheEntry(bitmap, delay > 0 ? delay : 100));
                    count = frames.size();
                    notifyAll();
                }
                // Called outside the lock, with the frame count at this moment.
                if (!stopped) {
                    callback.onResult(true, count);
                }

                // This frame's disposal and rectangle are applied just before the next image is
                // drawn.
                lastDisposal = disposal;
                lastX = ix;
                lastY = iy;
                lastW = iw;
                lastH = ih;
                disposal = 0;
                delay = 0;
                transparentIndex = -1;
            } else {
                // Any unknown block byte ends decoding as a failure.
                return false;
            }
        }
        // Reached only after stop.
        return true;
    }

    /** Variable-length LZW as used by GIF: codes are read LSB first, at most 12 bits wide. */
    private static byte[] decodeLzw(int minCodeSize, byte[] data, int pixelCount) {
        // Unfilled pixels stay 0, so short LZW data shows as colour index 0.
        byte[] pixels = new byte[pixelCount];
        // The dictionary holds up to 4096 codes, each a prefix code plus a last byte. The stack
        // fits a full chain plus one extra byte.
        short[] prefix = new short[4096];
        byte[] suffix = new byte[4096];
        byte[] stack = new byte[4097];
        // minCodeSize 2 gives clear 4, end 5, first new code 6 and 3-bit codes.
        int clear = 1 << minCodeSize, end = clear + 1;
        for (int i = 0; i < clear && i < 4096; i++) {
            suffix[i] = (byte) i;
        }
        int codeSize = minCodeSize + 1, mask = (1 << codeSize) - 1, available = clear + 2;
        int old = -1, first = 0, bits = 0, datum = 0, pos = 0, out = 0;
        while (out < pixelCount) {
            // Bits fill from the low end. When data runs out, whatever has been decoded is
            // returned.
            while (bits < codeSize) {
                if (pos >= data.length) {
                    return pixels;
                }
                datum |= (data[pos++] & 0xff) << bits;
                bits += 8;
            }
            int code = datum & mask;
            datum >>= codeSize;
            bits -= codeSize;
            if (code == clear) {
                codeSize = minCodeSize + 1;
                mask = (1 << codeSize) - 1;
                available = clear + 2;
                old = -1;
                continue;
            }
            if (code == end) {
                break;
            }
            // The first code after a clear is written directly and adds no entry.
            if (old == -1) {
                pixels[out++] = suffix[code];
                old = code;
                first = code;
                continue;
            }
            int current = code, top = 0;
            // A code not yet in the dictionary is the previous string plus its own first byte.
            if (code >= available) { // the code being defined: old string plus its first byte
                stack[top++] = (byte) first;
                code = old;
            }
            // Walks the prefix chain, pushing last bytes, which pop out in the right order.
            while (code >= clear) {
                stack[top++] = suffix[code];
                code = prefix[code];
            }
            first = suffix[code] & 0xff;
            stack[top++] = (byte) first;
            // Once 4096 codes exist, no more are added and the width stays at 12 bits.
            if (available < 4096) {
                prefix[available] = (short) old;
                suffix[available] = (byte) first;
                available++;
                // Width grows when available reaches a power of two: mask 7 and available 8 give
                // 4-bit codes and mask 15.
                if ((available & mask) == 0 && available < 4096) {
                    codeSize++;
                    mask += available;
                }
            }
            old = current;
            while (top > 0 && out < pixelCount) {
                pixels[out++] = stack[--top];
            }
        }
        return pixels;
    }
}
