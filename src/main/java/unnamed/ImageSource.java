/*
 * Marker type joining ColorFilterTarget with Lottie's Content, adding no members.
 */
package unnamed;

import com.airbnb.lottie.animation.content.Content;

public interface ImageSource extends ColorFilterTarget, Content {

}
