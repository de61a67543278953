package unnamed;

public final class DebugLogHolder {
   public static final Easing logger;
   public AppConfig config;

   static {
      String tag = DebugLogHolder.class.getSimpleName();
      logger = new Easing(tag, 4);
   }
}
