/*
 * Builds an ApiResponse for a named payload only when the requested encoding is in the set given
 * at construction, passing along the stored transport context and runtime.
 */
package unnamed;

import java.util.Set;

public final class SupportedEncodingFactory implements EncoderFactory {

  public final Set supportedEncodings;

  public final TransportContext transportContext;

  public final TransportRuntime transportRuntime;

  public SupportedEncodingFactory(
      Set supportedEncodings, TransportContext transportContext, TransportRuntime transportRuntime) {
    this.supportedEncodings = supportedEncodings;
    this.transportContext = transportContext;
    this.transportRuntime = transportRuntime;
  }

  public final ApiResponse createEncoder(String str, PayloadEncoding encoding, ValueMapper valueMapper) {
    Set supportedEncodings = this.supportedEncodings;
    if (supportedEncodings.contains(encoding)) {
      return new ApiResponse(
          transportContext, str, encoding, valueMapper, transportRuntime, 13);
    }

    // An unsupported encoding throws IllegalArgumentException, and the message lists the whole
    // supported set.
    throw new IllegalArgumentException(String.format("%s is not supported byt this factory. Supported encodings are: %s.",
            encoding, supportedEncodings));
  }

}
