/*
 * Signals a failed decoder call. The message names the decoder, or "null" when no DecoderInfo is
 * given, and errorCode holds the MediaCodec error code when the cause is a CodecException, else 0.
 */
package unnamed;

import android.media.MediaCodec;

public class DecoderException extends BaseException {
   public final int errorCode;

   public DecoderException(IllegalStateException cause, DecoderInfo decoderInfo) {
      super(new StringBuilder("Decoder failed: ").append(decoderInfo == null ? null : decoderInfo.name).toString(), cause);
      boolean isCodecException = cause instanceof MediaCodec.CodecException;
      if (isCodecException) {
         ((MediaCodec.CodecException) cause).getDiagnosticInfo();
      }
      this.errorCode = isCodecException ? ((MediaCodec.CodecException) cause).getErrorCode() : 0;
   }
}
