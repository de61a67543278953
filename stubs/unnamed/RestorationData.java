// Stand-in for the Flutter engine's restoration data (RestorationChannel's stored state), as the app names it.
package unnamed;

/** The restoration state the Flutter side stored ("put") and reads back ("get"); null until one was stored. */
public final class RestorationData {
    public byte[] data;
}
