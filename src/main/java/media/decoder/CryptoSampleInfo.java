/*
 * Mutable holder of per-sample encryption parameters alongside a framework MediaCodec.CryptoInfo,
 * plus a pattern holder on API 24 and up.
 */
package media.decoder;

import android.media.MediaCodec;

import util.Platform;

/** Encryption parameters of a sample, backed by a framework {@link MediaCodec.CryptoInfo}. */
public final class CryptoSampleInfo {

  public final MediaCodec.CryptoInfo cryptoInfo;
  public final PatternCryptoInfo patternCryptoInfo;

  public int numSubSamples;
  public int[] numBytesOfClearData;
  public int[] numBytesOfEncryptedData;

  public int patternEncryptedBlocks;
  public int patternClearBlocks;

  public byte[] key;
  public byte[] iv;
  public int mode;

  public CryptoSampleInfo() {
    cryptoInfo = new MediaCodec.CryptoInfo();
    // The pattern holder is only created on API 24+.
    patternCryptoInfo = Platform.SDK_INT >= 24 ? new PatternCryptoInfo(cryptoInfo) : null;
  }

  /**
   * Pairs the same CryptoInfo with a Pattern, a framework type from API 24; it starts at 0
   * encrypted and 0 skipped blocks.
   */
  public static final class PatternCryptoInfo {

    public final MediaCodec.CryptoInfo cryptoInfo;
    public final MediaCodec.CryptoInfo.Pattern pattern;

    public PatternCryptoInfo(MediaCodec.CryptoInfo cryptoInfo) {
      this.cryptoInfo = cryptoInfo;
      pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }
  }
}
