/*
 * A three-float value that can be written to a Parcel; its static CREATOR is a ParcelCreator of
 * kind 9.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class Vector3 implements Parcelable {
  public static final Parcelable.Creator<Vector3> CREATOR = new ParcelCreator(9);
  public float x;
  public float y;
  public float z;

  public Vector3(float x, float y, float z) {
    this.x = x;
    this.y = y;
    this.z = z;
  }

  @Override
  public final int describeContents() {
    // No file descriptors or special objects are flagged, so the contents mask is 0.
    return 0;
  }
  
  @Override
  public final String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(Strings.concat("", ""));
    ListUtils.appendField(this.x, "", "", stringBuilder);
    ListUtils.appendField(this.y, "", "", stringBuilder);
    stringBuilder.append(this.z);
    stringBuilder.append('}');
    return stringBuilder.toString();
  }
  
  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    parcel.writeFloat(this.x);
    parcel.writeFloat(this.y);
  }

  public Vector3() {}
}
