// Stand-in for a.bd.jniutils.PosMode, the side(s) of the face the maker's native face-reshaping library works on
// (JNI library not available).
package a.bd.jniutils;

/** Which side of a face a reshaping adjustment applies to; the app only ever asks for both sides. */
public enum PosMode {
    BOTH
}
