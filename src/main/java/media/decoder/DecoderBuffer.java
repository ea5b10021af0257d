package media.decoder;

/** Base class for buffers that carry flags. */
public abstract class DecoderBuffer {

  public int flags;

  /** Returns whether all bits of the given flag are set. */
  public final boolean hasFlag(int flag) {
    // Every bit of flag must be set. With flags 0b0101, hasFlag(0b0001) is true and
    // hasFlag(0b0011) is false.
    return (flags & flag) == flag;
  }
}
