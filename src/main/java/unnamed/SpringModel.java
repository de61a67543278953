/*
 * Computes a damped spring's position and velocity after a given time, from a start position and
 * velocity. It uses the closed-form solution for the overdamped, critically damped or underdamped
 * case, chosen by dampingRatio. The roots or the damped frequency are computed once, on the first
 * sample, and each answer is written into one reused Offset2D.
 */
package unnamed;

public final class SpringModel {

   public double currentPosition;
   public double currentVelocity;
   public double rootPlus;
   public double rootMinus;
   public double dampedFrequency;
   /**
    * The defaults are a natural frequency of sqrt(1500), about 38.73 rad/s, and a damping ratio of
    * 0.5, which takes the underdamped branch.
    */
   public double naturalFrequency = Math.sqrt(1500.0D);
   public double dampingRatio = 0.5D;
   public boolean started = false;
   public double finalPosition;
   public final Offset2D result;

   public SpringModel() {
      // MAX_VALUE marks the end position as unset, and sampleSpring throws until it is changed.
      this.finalPosition = Double.MAX_VALUE;
      this.result = new Offset2D();
   }

   public SpringModel(float finalPosition) {
      this.result = new Offset2D();
      this.finalPosition = finalPosition;
   }

   public final Offset2D sampleSpring(double position, double velocity, long elapsedMillis) {
      // The roots are fixed at the first sample; started then stays true, so later changes to
      // dampingRatio or naturalFrequency are not picked up.
      if (!this.started) {
         if (this.finalPosition == Double.MAX_VALUE) {
            throw new IllegalStateException("Error: Final position of the spring must be set before the animation starts");
         }
         double ratio = this.dampingRatio;
         if (ratio > 1.0D) {
            double frequency = this.naturalFrequency;
            // For a ratio above 1 the roots are -ratio·ω ± ω·sqrt(ratio² - 1); both are negative,
            // so both terms decay.
            this.rootPlus = Math.sqrt(ratio * ratio - 1.0D) * frequency + -ratio * frequency;
            double ratio1 = this.dampingRatio;
            double frequency1 = this.naturalFrequency;
            this.rootMinus = -ratio1 * frequency1 - Math.sqrt(ratio1 * ratio1 - 1.0D) * frequency1;
         } else if (ratio >= 0.0D && ratio < 1.0D) {
            double frequency = this.naturalFrequency;
            this.dampedFrequency = Math.sqrt(1.0D - ratio * ratio) * frequency;
         }

         this.started = true;
      }

      // Math.pow of 2.718281828459045 below is e raised to the power, with time in seconds.
      double seconds = elapsedMillis / 1000.0D;
      double offset = position - this.finalPosition;
      double ratio = this.dampingRatio;
      double newPosition;
      double newVelocity;
      if (ratio > 1.0D) {
         // Overdamped
         double minus = this.rootMinus;
         // A and B solve x(0) = offset and x'(0) = velocity for x(t) = A·e^(rootMinus·t) +
         // B·e^(rootPlus·t).
         double coeffB = (minus * offset - velocity) / (minus - this.rootPlus);
         double coeffA = offset - coeffB;
         double minusTerm = Math.pow(2.718281828459045D, minus * seconds) * coeffA;
         newPosition = Math.pow(2.718281828459045D, this.rootPlus * seconds) * coeffB + minusTerm;
         double minus1 = this.rootMinus;
         double minusVelocity = Math.pow(2.718281828459045D, minus1 * seconds) * (coeffA * minus1);
         double plus = this.rootPlus;
         newVelocity = Math.pow(2.718281828459045D, plus * seconds) * (coeffB * plus) + minusVelocity;
      } else if (ratio == 1.0D) {
         // Critically damped
         double frequency = this.naturalFrequency;
         // x(t) = (offset + (ω·offset + velocity)·t)·e^(-ω·t), and the velocity is its derivative.
         double coeffB = frequency * offset + velocity;
         double linear = coeffB * seconds + offset;
         newPosition = Math.pow(2.718281828459045D, -frequency * seconds) * linear;
         double decayed = Math.pow(2.718281828459045D, -this.naturalFrequency * seconds) * linear;
         double negFrequency = -this.naturalFrequency;
         newVelocity = Math.pow(2.718281828459045D, negFrequency * seconds) * coeffB + decayed * negFrequency;
      } else {
         // Underdamped
         double inverse = 1.0D / this.dampedFrequency;
         double frequency = this.naturalFrequency;
         // Example with the defaults: starting at rest at 100 toward 0, after 16 ms
         // dampedFrequency ≈ 33.54, the decay ≈ 0.734 and the new position ≈ 84.7.
         double sinCoeff = (ratio * frequency * offset + velocity) * inverse;
         double decay = Math.pow(2.718281828459045D, -ratio * frequency * seconds);
         double cosTerm = Math.cos(this.dampedFrequency * seconds) * offset;
         newPosition = (Math.sin(this.dampedFrequency * seconds) * sinCoeff + cosTerm) * decay;
         double frequency1 = this.naturalFrequency;
         double ratio1 = this.dampingRatio;
         double decay1 = Math.pow(2.718281828459045D, -ratio1 * frequency1 * seconds);
         double damped = this.dampedFrequency;
         double sinTerm = Math.sin(damped * seconds) * (-damped * offset);
         double damped1 = this.dampedFrequency;
         newVelocity = (Math.cos(damped1 * seconds) * (sinCoeff * damped1) + sinTerm) * decay1 + -frequency1 * newPosition * ratio1;
      }

      // dx holds the absolute position (offset plus finalPosition) and dy the velocity; the same
      // object is returned on each call, so read it before sampling again.
      float value = (float) (newPosition + this.finalPosition);
      Offset2D result = this.result;
      result.dx = value;
      result.dy = (float) newVelocity;
      return result;
   }
}
