/*
 * Holds string constants produced by Strings.decode when the class is initialized. The four keys
 * with field initializers are decoded first, since Java runs static initializers in source order,
 * and the static block then assigns keyA to keyK one by one. Every field is public static final,
 * so callers read them directly and each value is fixed once the class has been initialized.
 */
package unnamed;

public abstract class ConstantKeys {
   public static final String keyA;
   public static final String keyB;
   public static final String keyC;
   public static final String keyD;
   public static final String keyE;
   public static final String keyF;
   public static final String keyG;
   public static final String keyH;
   public static final String keyI;
   public static final String keyJ;
   public static final String keyK;
   /** The product keys the pro pages look up (the store's product, its default period and currency, the offer). */
   public static final String defaultKey = Strings.decode("", "");
   public static final String offerKey = Strings.decode("", "");
   public static final String DEFAULT_PERIOD = Strings.decode("", "");
   public static final String DEFAULT_CURRENCY = Strings.decode("", "");

   static {
      Strings.decode("", "");
      Strings.decode("", "");
      Strings.decode("", "");
      Strings.decode("", "");
      Strings.decode("", "");
      Strings.decode("", "");
      Strings.decode("", "");
      Strings.decode("", "");
      keyA = Strings.decode("", "");
      keyB = Strings.decode("", "");
      keyC = Strings.decode("", "");
      keyD = Strings.decode("", "");
      Strings.decode("", "");
      Strings.decode("", "");
      keyE = Strings.decode("", "");
      keyF = Strings.decode("", "");
      keyG = Strings.decode("", "");
      keyH = Strings.decode("", "");
      Strings.decode("", "");
      Strings.decode("", "");
      Strings.decode("", "");
      keyI = Strings.decode("", "");
      Strings.decode("", "");
      Strings.decode("", "");
      Strings.decode("", "");
      keyJ = Strings.decode("", "");
      keyK = Strings.decode("", "");
   }
}
