/*
 * Pairs a MessageDigest with a ReleasableGuard created for each instance; getGuard returns that
 * same guard on every call.
 */
package unnamed;

import java.security.MessageDigest;

public final class DigestHasher implements DigestProvider {
   public final MessageDigest digest;
   public final ReleasableGuard digestState = new ReleasableGuard();

   public DigestHasher(MessageDigest digest) {
      this.digest = digest;
   }

   @Override
   public final ReleasableGuard getGuard() {
      return this.digestState;
   }
}
