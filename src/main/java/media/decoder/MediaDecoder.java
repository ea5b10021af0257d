package media.decoder;

/**
 * A media decoder.
 *
 * @param I The type of the input buffer that will be filled by {@link #dequeueInputBuffer()} and
 *     queued by {@link #queueInputBuffer}
 * @param O The type of output buffer that will be returned by {@link #dequeueOutputBuffer()}
 * @param E The type of the {@link DecoderException} the decoder throws.
 */

public interface MediaDecoder<
    I,
    O,
    E extends DecoderException> {

  void release();

  /**
   * Returns an input buffer to fill and then pass back through queueInputBuffer.
   */
  I dequeueInputBuffer() throws E;

  void queueInputBuffer(I inputBuffer) throws E;

  /**
   * Every method except release and flush may throw the decoder-specific E.
   */
  O dequeueOutputBuffer() throws E;

  void flush();
}
