/*
 * Shared constants for text drawing: preset Float sizes, scratch PointF instances, a ScaleFactor,
 * a default Typeface, an empty Path and a 1x1 ALPHA_8 bitmap. All are implicitly public static
 * final and created once when the interface initializes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Typeface;

public interface TextDefaults {

    /**
     * Each PointF here is a single mutable instance shared by every user. final fixes only the
     * reference, so a write to x or y is seen everywhere.
     */
    PointF startPoint = new PointF();
    PointF endPoint = new PointF();

    Float smallSize = 15.0F;
    Float mediumSize = 16.0F;
    Float largeSize = 17.0F;

    PointF centerPoint = new PointF();
    PointF offsetPoint = new PointF();

    Float zeroValue = 0.0F;
    PointF cursorPoint = new PointF();
    ScaleFactor textHolder = new ScaleFactor();
    Float unitScale = 1.0F;

    /**
     * minSize and maxSize both point at the same 0.0F object as zeroValue, just as the Alias
     * fields below point at smallSize, mediumSize and largeSize.
     */
    Float minSize = zeroValue;
    Float maxSize = minSize;

    Float sizeTwo = 2.0F;
    Float sizeThree = 3.0F;
    Float sizeFour = 4.0F;
    Float sizeFive = 5.0F;

    Float sizeSix = 6.0F;
    Float sizeSeven = 7.0F;
    Float sizeEight = 8.0F;
    Float sizeNine = 9.0F;

    Float sizeTen = 10.0F;
    Float sizeEleven = 11.0F;
    Float sizeTwelve = 12.0F;
    Float sizeTwelvePointOne = 12.1F;

    Float sizeThirteen = 13.0F;
    Float sizeFourteen = 14.0F;
    Float sizeFifteenAlias = smallSize;   //15
    Float sizeSixteenAlias = mediumSize;  //16
    Float sizeSeventeenAlias = largeSize; //17
    Float sizeEighteen = 18.0F;

    ColorFilter colorFilter = new ColorFilter();
    Integer[] emptyIntegers = new Integer[0];
    Typeface defaultTypeface = Typeface.DEFAULT;
    Bitmap blankBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);

    String dynamicTextLabel = createDynamicTextLabel();

    static String createDynamicTextLabel() {
        return "dynamic_text";
    }

    Path emptyPath = new Path();
}
