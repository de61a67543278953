package unnamed;

public final class DebugLogHolder {
   public static final Easing logger;
   // a dagger DoubleCheck in the shrunk app (AppConfig.java, out of the build); nothing reads it
   public Object config;

   static {
      String tag = DebugLogHolder.class.getSimpleName();
      logger = new Easing(tag, 4);
   }
}
