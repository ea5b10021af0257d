package media.decoder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;

/**
 * Holds input for a decoder.
 */

public class DecoderInputBuffer extends DecoderBuffer {

  /** Thrown when an attempt is made to write to a {@link DecoderInputBuffer} whose capacity is
   * insufficient. */
  public static final class InsufficientCapacityException extends IllegalStateException {

    public InsufficientCapacityException(int currentCapacity, int requiredCapacity) {
      super("Buffer too small (" + currentCapacity + " < " + requiredCapacity + ")");
    }
  }

  
  public final CryptoSampleInfo cryptoInfo;

  
  public long timeUs;

  /**
   * Fixed at construction: 1 grows on the heap, 2 grows as a direct buffer, and any other value
   * means data can never grow.
   */
  public final int bufferReplacementMode;
  /**
   * Always 0 here, so ensureSpaceForWrite requests exactly the write length.
   */
  public final int padding;

  /** The buffer's data, or {@code null} if no data has been set. */
  public ByteBuffer data;

  /** Supplemental data related to the buffer, or {@code null} if none has been set. */
  public ByteBuffer supplementalData;

  public boolean waitingForKeys;

  /**
   * @param bufferReplacementMode Determines the behavior of the buffer if more capacity is needed
   *     than currently allocated: 1 replaces it using {@link ByteBuffer#allocate}, 2 using {@link
   *     ByteBuffer#allocateDirect}, any other value disallows replacement.
   */
  public DecoderInputBuffer(int bufferReplacementMode) {
    this.cryptoInfo = new CryptoSampleInfo();
    this.bufferReplacementMode = bufferReplacementMode;
    this.padding = 0;
  }

  /** Resets the flags, clears both buffers and the waiting-for-keys state. */
  public void clear() {
    flags = 0;
    // clear only resets position and limit. Each buffer keeps its capacity and old bytes for
    // reuse.
    if (data != null) {
      data.clear();
    }
    if (supplementalData != null) {
      supplementalData.clear();
    }
    waitingForKeys = false;
  }

  /**
   * Ensures that {@link #data} is large enough for a write of the given length, reallocating if
   * necessary.
   *
   * @param length The length of the write.
   * @throws IllegalStateException If there is insufficient capacity to accommodate the write and
   *     buffer replacement is disallowed.
   */
  @EnsuresNonNull("data")
  public void ensureSpaceForWrite(int length) {
    // Padding is added to every request, including the first allocation.
    length += padding;
    ByteBuffer currentData = this.data;
    if (currentData == null) {
      this.data = createBuffer(length);
      return;
    }
    // Check whether the current buffer is sufficient.
    int capacity = currentData.capacity();
    int position = currentData.position();
    // Space is counted from the current write position, not from zero. For example, position 100
    // plus length 50 needs capacity 150.
    int requiredCapacity = position + length;
    if (capacity >= requiredCapacity) {
      this.data = currentData;
      return;
    }
    // Create a new buffer to replace the current one.
    ByteBuffer newData = createBuffer(requiredCapacity);
    // The new buffer keeps the old byte order, so copied data and later writes are read the same
    // way.
    newData.order(currentData.order());
    // Copy data up to the current position from the old buffer to the new one.
    if (position > 0) {
      // flip sets limit to the old position and position to 0. put then copies exactly the bytes
      // written so far and leaves newData positioned after them.
      currentData.flip();
      newData.put(currentData);
    }
    // Set the new buffer.
    this.data = newData;
  }

  /** Flips {@link #data} in preparation for being queued to a decoder. */
  public final void flip() {
    // Call this after all writes. Afterwards position is 0 and limit marks the end of the written
    // data.
    if (data != null) {
      data.flip();
    }
    if (supplementalData != null) {
      supplementalData.flip();
    }
  }

  /** Returns whether the encrypted flag is set. */
  public final boolean isEncrypted() {
    return hasFlag(1073741824);
  }

  public final ByteBuffer createBuffer(int capacity) {
    if (bufferReplacementMode == 1) {
      return ByteBuffer.allocate(capacity);
    } else if (bufferReplacementMode == 2) {
      return ByteBuffer.allocateDirect(capacity);
    } else {
      // Reached only when replacement is disallowed. It reports the capacity actually held, or 0
      // when no buffer exists yet.
      int currentCapacity = data == null ? 0 : data.capacity();
      throw new InsufficientCapacityException(currentCapacity, capacity);
    }
  }
}
