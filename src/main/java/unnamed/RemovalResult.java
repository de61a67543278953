package unnamed;

/**
 * Result of one AI object removal (the obj of MessageHandler's message 3 for the removal screen): the picture the
 * server returned (outputPath), the server key of the picture it was made from (previousKey) and the key of the new
 * picture (currentKey), so the next removal can refer to it.
 */
public final class RemovalResult {
    public String previousKey;
    public String currentKey;
    public String outputPath;
}
