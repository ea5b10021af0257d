/*
 * Checked exception for decoders; each constructor passes its message, cause or both straight to
 * Exception.
 */
package media.decoder;

/** Thrown when a decoder error occurs. */

public class DecoderException extends Exception {

  public DecoderException(String message) {
    super(message);
  }

  public DecoderException(Throwable cause) {
    super(cause);
  }

  public DecoderException(String message, Throwable cause) {
    super(message, cause);
  }
}
