package unnamed;

public abstract class StorageLog {
   public static final Logger7 logger = LoggerFactory.getLogger("StorageUtils");
}
