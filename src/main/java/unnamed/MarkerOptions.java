/*
 * Option holder for an overlay tagged "marker", with a drag flag, four icon dimensions and an
 * optional z index.
 */
package unnamed;

public final class MarkerOptions extends BaseOverlayOptions implements OverlayOptions {
   public boolean draggable;
   public Dimension normalIcon;
   public Dimension selectedIcon;
   public Dimension infoIcon;
   public Dimension shadowIcon;
   public Float zIndex;

   @Override
   public final String getTagName() {
      return "marker";
   }
}
