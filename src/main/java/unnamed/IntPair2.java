package unnamed;

public final class IntPair2 {
  public final int first;
  public final int second;

  public IntPair2(int first, int second, ConstructorMarker marker) {
    this.first = first;
    this.second = second;
  }
}
