/*
 * An immutable value that holds a rollout variant, a parameter key and value, and a template
 * version, with equals and hashCode based on all four fields and a readable toString.
 */
package unnamed;

public final class RolloutAssignment extends AssignmentBase {
   public final ModelData rolloutVariant;
   public final String parameterKey;
   public final String parameterValue;
   public final long templateVersion;

   public RolloutAssignment(ModelData var1, String var2, String var3, long var4) {
      this.rolloutVariant = var1;
      this.parameterKey = var2;
      this.parameterValue = var3;
      this.templateVersion = var4;
   }

   @Override
   public final boolean equals(Object var1) {
      if (var1 == this) {
         return true;
      } else {
         if (var1 instanceof AssignmentBase) {
            // Any AssignmentBase is cast to RolloutAssignment before its four fields are compared.
            RolloutAssignment var3 = (RolloutAssignment)((AssignmentBase)var1);
            if (this.rolloutVariant.equals(var3.rolloutVariant) && this.parameterKey.equals(var3.parameterKey) && this.parameterValue.equals(var3.parameterValue) && this.templateVersion == var3.templateVersion) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Starting from the variant hash XOR 1000003, each further field hash is XORed in after
      // multiplying by 1000003, so field order matters; int overflow wraps silently.
      int var1 = (((this.rolloutVariant.hashCode() ^ 1000003) * 1000003 ^ this.parameterKey.hashCode()) * 1000003 ^ this.parameterValue.hashCode()) * 1000003;
      long var3 = this.templateVersion;
      // The long version is folded to an int by XORing its high and low 32 bits, so 1 and 1L << 32
      // both give 1.
      return var1 ^ (int)(var3 ^ var3 >>> 32);
   }

   @Override
   public final String toString() {
      return Validator.appendAndBuild(new StringBuilder("RolloutAssignment{rolloutVariant=").append(this.rolloutVariant).append(", parameterKey=")
              .append(this.parameterKey).append(", parameterValue=").append(this.parameterValue).append(", templateVersion="), this.templateVersion, "}");
   }
}
