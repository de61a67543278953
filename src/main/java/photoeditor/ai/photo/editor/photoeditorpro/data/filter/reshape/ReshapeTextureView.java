/*
 * A GL image view that forwards reshape inputs to whichever of two renderer kinds its
 * FilterRenderer holds: ReshapeRenderer or AutoReshapeRenderer. Each setter checks the type of the
 * filter manager and writes the value on the matching renderer. Every setter except setTextureData
 * then requests a render. With no renderer, or a manager of neither kind, the getters return null
 * and hasBothBitmaps returns false. setAutoBodyParams writes only to AutoReshapeRenderer.
 */
package photoeditor.ai.photo.editor.photoeditorpro.data.filter.reshape;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import unnamed.AutoReshapeRenderer;
import unnamed.BitmapUtils;
import unnamed.BodyParams;
import unnamed.ImageGLView;
import unnamed.MeshWarper;
import unnamed.ReshapeRenderer;

public final class ReshapeTextureView extends ImageGLView {
   public static final int DEFAULT_MODE = 0;

   public ReshapeTextureView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   /**
    * Checks ReshapeRenderer before AutoReshapeRenderer and returns the renderer's stored bitmap
    * field.
    */
   public final Bitmap getPortraitBitmap() {
      if (this.renderer != null) {
         if (this.renderer.filterManager instanceof ReshapeRenderer) {
            return ((ReshapeRenderer)this.renderer.filterManager).portraitBitmap;
         }

         if (this.renderer.filterManager instanceof AutoReshapeRenderer) {
            return ((AutoReshapeRenderer)this.renderer.filterManager).portraitBitmap;
         }
      }

      return null;
   }

   /**
    * Same lookup order as getPortraitBitmap, but it returns the background bitmap field.
    */
   public final Bitmap getBgBitmap() {
      if (this.renderer != null) {
         if (this.renderer.filterManager instanceof ReshapeRenderer) {
            return ((ReshapeRenderer)this.renderer.filterManager).backgroundBitmap;
         }

         if (this.renderer.filterManager instanceof AutoReshapeRenderer) {
            return ((AutoReshapeRenderer)this.renderer.filterManager).backgroundBitmap;
         }
      }

      return null;
   }

   /**
    * Both bitmaps are stored as given. With a manager of neither kind nothing is stored, but a
    * render is still requested.
    */
   public final void setBitmaps(Bitmap backgroundBitmap, Bitmap portraitBitmap) {
      if (this.renderer != null) {
         if (this.renderer.filterManager instanceof ReshapeRenderer) {
            ((ReshapeRenderer)this.renderer.filterManager).backgroundBitmap = backgroundBitmap;
            ((ReshapeRenderer)this.renderer.filterManager).portraitBitmap = portraitBitmap;
         } else if (this.renderer.filterManager instanceof AutoReshapeRenderer) {
            ((AutoReshapeRenderer)this.renderer.filterManager).backgroundBitmap = backgroundBitmap;
            ((AutoReshapeRenderer)this.renderer.filterManager).portraitBitmap = portraitBitmap;
         }

         this.requestRender();
      }
   }

   /**
    * True only when both bitmaps on the active renderer pass BitmapUtils.isValid.
    */
   public final boolean hasBothBitmaps() {
      if (this.renderer == null) {
         return false;
      } else if (this.renderer.filterManager instanceof ReshapeRenderer) {
         ReshapeRenderer m = (ReshapeRenderer)this.renderer.filterManager;
         return BitmapUtils.isValid(m.backgroundBitmap) && BitmapUtils.isValid(m.portraitBitmap);
      } else if (!(this.renderer.filterManager instanceof AutoReshapeRenderer)) {
         return false;
      } else {
         AutoReshapeRenderer autoRenderer = (AutoReshapeRenderer)this.renderer.filterManager;
         return BitmapUtils.isValid(autoRenderer.backgroundBitmap) && BitmapUtils.isValid(autoRenderer.portraitBitmap);
      }
   }

   /**
    * Hands the vertex array to the active renderer's setVertexData, then requests a render, even
    * when the manager is of neither kind.
    */
   public final void setVertexData(float[] vertexData) {
      if (this.renderer != null) {
         if (this.renderer.filterManager instanceof ReshapeRenderer) {
            float[][][] grid = MeshWarper.sourceGrid;
            ReshapeRenderer m = (ReshapeRenderer)this.renderer.filterManager;
            m.setVertexData(vertexData);
         } else if (this.renderer.filterManager instanceof AutoReshapeRenderer) {

            float[][][] grid = MeshWarper.sourceGrid;
            AutoReshapeRenderer m = (AutoReshapeRenderer)this.renderer.filterManager;
            m.setVertexData(vertexData);
         }

         this.requestRender();
      }
   }

   /**
    * Unlike the other setters, this does not request a render, so new texture data appears only on
    * the next render started elsewhere, for example by a following setVertexData.
    */
   public final void setTextureData(float[] textureData) {
      if (this.renderer != null) {
         if (this.renderer.filterManager instanceof ReshapeRenderer) {
            ReshapeRenderer m = (ReshapeRenderer)this.renderer.filterManager;
            m.setTextureData(textureData);
         } else if (this.renderer.filterManager instanceof AutoReshapeRenderer) {
            AutoReshapeRenderer m = (AutoReshapeRenderer)this.renderer.filterManager;
            m.setTextureData(textureData);
         }

      }
   }

   /**
    * Stores the protect state on the active renderer and redraws.
    */
   public final void setProtectState(int protectState) {
      if (this.renderer != null) {
         if (this.renderer.filterManager instanceof ReshapeRenderer) {
            ReshapeRenderer m = (ReshapeRenderer)this.renderer.filterManager;
            m.protectState = protectState;
         } else if (this.renderer.filterManager instanceof AutoReshapeRenderer) {
            AutoReshapeRenderer m = (AutoReshapeRenderer)this.renderer.filterManager;
            m.protectState = protectState;
         }

         this.requestRender();
      }
   }

   /**
    * Reaches either renderer kind, whereas setAutoBodyParams targets only AutoReshapeRenderer.
    */
   public final void setBodyParams(BodyParams bodyParams) {
      if (this.renderer != null) {
         if (this.renderer.filterManager instanceof ReshapeRenderer) {
            ReshapeRenderer m = (ReshapeRenderer)this.renderer.filterManager;
            m.bodyParams = bodyParams;
         } else if (this.renderer.filterManager instanceof AutoReshapeRenderer) {
            AutoReshapeRenderer m = (AutoReshapeRenderer)this.renderer.filterManager;
            m.bodyParams = bodyParams;
         }

         this.requestRender();
      }
   }

   /**
    * With a ReshapeRenderer the parameters are dropped, but a render is still requested.
    */
   public final void setAutoBodyParams(BodyParams autoBodyParams) {
      if (this.renderer != null) {
         if (this.renderer.filterManager instanceof AutoReshapeRenderer) {
            AutoReshapeRenderer m = (AutoReshapeRenderer)this.renderer.filterManager;
            m.bodyParams = autoBodyParams;
         }

         this.requestRender();
      }
   }
}
