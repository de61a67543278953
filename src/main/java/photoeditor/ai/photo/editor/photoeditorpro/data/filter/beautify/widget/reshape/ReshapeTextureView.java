/*
 * Renders a face-reshaping preview on an OpenGL texture view by chaining several offscreen passes
 * over a source texture and then compositing the result to the screen. The constructor fills the
 * shared grid and vertex tables in MeshData. initialize then builds the filters and render targets
 * and draws a first frame. Each frame, getReshapedTexture runs the pixel warp, the landmark
 * reshape, the face-size mesh and the color filter in that order, each pass feeding its output
 * texture to the next, and stores the last one in outputTexture. swapBuffers, drawToCanvas and
 * renderToView composite that texture through the screen filter, and parameter changes reach the
 * GL thread as queued tasks.
 */
package photoeditor.ai.photo.editor.photoeditorpro.data.filter.beautify.widget.reshape;

import a.bd.jniutils.AdjustMode;
import a.bd.jniutils.FaceDeformationOutput;
import a.bd.jniutils.FaceDeformationUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.util.AttributeSet;
import android.util.SparseArray;

import java.util.ArrayList;

import unnamed.BaseGLTextureView;
import unnamed.BodyParams;
import unnamed.ColorWarpFilter;
import unnamed.DeferredTask;
import unnamed.EglDisplayHolder;
import unnamed.FaceDataHolder;
import unnamed.FaceDataStore;
import unnamed.FaceInfo;
import unnamed.FaceMeshRenderer;
import unnamed.FaceModelHandle;
import unnamed.FaceParams;
import unnamed.FaceReshapeFilter;
import unnamed.GlUtils;
import unnamed.ImageFilter;
import unnamed.IndexData;
import unnamed.LandmarkPoint;
import unnamed.Logger;
import unnamed.MaskUploadTask;
import unnamed.MeshData;
import unnamed.PixelWarpFilter;
import unnamed.RenderTarget;
import unnamed.ReshapeHostView;
import unnamed.ReshapeTask;
import unnamed.ScreenFilter;
import unnamed.StringCipher;
import unnamed.TextureListener;
import unnamed.TextureParams;

public class ReshapeTextureView extends BaseGLTextureView {
   public static final int DEFAULT_STATE = 0;
   /**
    * Offscreen target allocated at view size around the warp, reshape and mesh passes; it is
    * released when the surface is destroyed.
    */
   public RenderTarget warpBuffer;
   /**
    * Offscreen target allocated at view size just before the color pass.
    */
   public RenderTarget filterBuffer;
   /**
    * Target for renderToView's composite; the id at index 1 of its array becomes the next
    * reshapedTexture.
    */
   public RenderTarget outputBuffer;
   public ColorWarpFilter colorFilter;
   public PixelWarpFilter warpFilter;
   public ScreenFilter screenFilter;
   /**
    * When set, swapBuffers composites the source texture with reshapedTexture instead of the
    * processed output, and this takes precedence over undoRedo.
    */
   public boolean maskEnabled;
   /**
    * When set, the screen filter shows outputTexture alone with its undo/redo uniform set to 1,
    * instead of the three-texture composite.
    */
   public boolean undoRedo;
   public TextureListener textureListener;
   public FaceReshapeFilter faceReshapeFilter;
   public FaceMeshRenderer faceMeshRenderer;
   public final String tag;
   /**
    * Texture uploaded from a blank view-sized bitmap in setupTextures; -1 means it has not been
    * created.
    */
   public int bitmapTexture;
   /**
    * First texture handed to drawWarped; renderToView replaces it with its own output, so later
    * composites read that result. -1 means not yet created.
    */
   public int reshapedTexture;
   /**
    * Current adjustment amounts; when this is null or all six amounts are zero, the reshape and
    * face-size passes are skipped.
    */
   public BodyParams bodyParams;
   /**
    * Last texture produced by getReshapedTexture; it is reset to -1 when the surface is destroyed.
    */
   public int outputTexture;
   /**
    * View size as read in the constructor, passed to drawWarped as the viewport size.
    */
   public final float[] viewportSize;

   public ReshapeTextureView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.name = StringCipher.decode("", "");
      this.setupBase();
      this.tag = StringCipher.decode("", "");
      this.bitmapTexture = -1;
      this.reshapedTexture = -1;
      this.bodyParams = null;
      this.outputTexture = -1;
      // The grid scale factors are the view's aspect ratio taken both ways; for example, 1080 x
      // 1920 gives scaleX 1.778 and scaleY 0.5625.
      int width = this.viewWidth;
      int height = this.viewHeight;
      // The three grids are static and shared by all instances, so they are allocated only once,
      // but every construction resets their contents below.
      if (MeshData.baseGrid == null) {
         MeshData.baseGrid = new float[126][126][2];
      }

      if (MeshData.sourceGrid == null) {
         MeshData.sourceGrid = new float[126][126][2];
      }

      if (MeshData.targetGrid == null) {
         MeshData.targetGrid = new float[126][126][2];
      }

      MeshData.scaleX = (float)height / (float)width;
      MeshData.scaleY = (float)width / (float)height;
      // 125 x 125 cells with two triangles each give exactly 31250 triangles.
      MeshData.triangleCount = 31250;

      // A spacing of 0.008 over 126 points puts the last row and column at 125 * 0.008 = 1.0, so
      // each grid spans 0 to 1 on both axes. Source, target and base start out identical, which
      // means no warp.
      for(int row = 0; row < 126; ++row) {
         for(int col = 0; col < 126; ++col) {
            float x = (float)row * 0.008F;
            float y = (float)col * 0.008F;
            float[] point = MeshData.sourceGrid[row][col];
            point[0] = x;
            point[1] = y;
            point = MeshData.targetGrid[row][col];
            point[0] = x;
            point[1] = y;
            point = MeshData.baseGrid[row][col];
            point[0] = x;
            point[1] = y;
         }
      }

      // two triangles per grid cell, six floats each
      int offset = 0;
      // Each cell yields two triangles whose corners come from MeshData.indexOffsets as row and
      // column offsets, written as six floats into vertexData. With 125 x 125 cells, the limit of
      // 31250 * 6 = 187500 floats is reached exactly on the last cell, and the three breaks stop
      // the loops there.
      for(int row = 0; row < 125; ++row) {
         for(int col = 0; col < 125; ++col) {
            for(int triangle = 0; triangle < 2; ++triangle) {
               float[][][] grid = MeshData.baseGrid;
               int[] corners = MeshData.indexOffsets[triangle];
               float[] first = grid[corners[0] + row][corners[1] + col];
               float[] vertices = MeshData.vertexData;
               vertices[offset] = first[0];
               vertices[offset + 1] = first[1];
               float[] second = grid[corners[2] + row][corners[3] + col];
               vertices[offset + 2] = second[0];
               vertices[offset + 3] = second[1];
               float[] third = grid[corners[4] + row][corners[5] + col];
               vertices[offset + 4] = third[0];
               vertices[offset + 5] = third[1];
               offset += 6;
               if (offset >= MeshData.triangleCount * 6) {
                  break;
               }
            }

            if (offset >= MeshData.triangleCount * 6) {
               break;
            }
         }

         if (offset >= MeshData.triangleCount * 6) {
            break;
         }
      }

      MeshData.prepare();

      // Every entry of the shared 1001 x 1001 lookup table is reset to zero on each construction.
      for(int row = 0; row < 1001; ++row) {
         for(int col = 0; col < 1001; ++col) {
            MeshData.lookupTable[row][col] = 0.0F;
         }
      }

      this.viewportSize = new float[]{(float)this.viewWidth, (float)this.viewHeight};
   }

   /**
    * Runs the processing chain, then draws the screen composite into outputBuffer rather than onto
    * the screen. The id at index 1 of that buffer's array (or -1 if it is unallocated) becomes
    * reshapedTexture, so the next drawWarped call takes this composite as its first input. Like
    * every GLES call here, it needs a current GL context.
    */
   public static void renderToView(ReshapeTextureView view) {
      view.getReshapedTexture();
      ImageFilter filter = view.warpFilter;
      float[] identity = GlUtils.IDENTITY_MATRIX;
      filter.setTransform(identity);
      view.screenFilter.setTransform(GlUtils.newTexture());
      view.faceMeshRenderer.setTransform(identity);
      view.outputBuffer.allocate(view.viewWidth, view.viewHeight);
      GLES20.glViewport(0, 0, view.viewWidth, view.viewHeight);
      view.screenFilter.drawWarped(view.reshapedTexture, view.outputTexture, view.bitmapTexture, new float[]{(float)view.viewWidth, (float)view.viewHeight});
      // Binding framebuffer 0 restores the default framebuffer, so later draws go to the window
      // surface.
      if ((int[])view.outputBuffer.framebuffers != null) {
         GLES20.glBindFramebuffer(36160, 0);
      }

      int[] framebuffers = (int[])view.outputBuffer.framebuffers;
      view.reshapedTexture = framebuffers != null ? framebuffers[1] : -1;
   }

   /**
    * Builds the processed frame from sourceTexture. Each pass draws the current texture into its
    * own framebuffer and hands on its first output texture, so a pass that is skipped or throws
    * just passes its input along. The order is pixel warp, landmark reshape, face-size mesh, then
    * color filter, and the final texture is stored in outputTexture. It relies on the filters
    * created by initialize.
    */
   private void getReshapedTexture() {
      this.warpBuffer.allocate(this.viewWidth, this.viewHeight);
      GLES20.glViewport(0, 0, this.viewWidth, this.viewHeight);
      this.warpFilter.setTransform(GlUtils.IDENTITY_MATRIX);
      PixelWarpFilter pixelWarp = this.warpFilter;
      int texture = this.sourceTexture;

      try {
         int[] outputs = pixelWarp.outputTextures;
         // The warp pass runs only once the filter has output textures and framebuffers; otherwise
         // the source texture goes on unchanged.
         if (outputs != null && outputs.length != 0 && pixelWarp.framebuffers != null) {
            GLES20.glViewport(0, 0, pixelWarp.width, pixelWarp.height);
            GLES20.glBindFramebuffer(36160, pixelWarp.framebuffers[0]);
            pixelWarp.draw(texture, pixelWarp.tempTextureA, pixelWarp.tempTextureB, pixelWarp.vertexBuffer, pixelWarp.texCoordBuffer);
            GLES20.glBindFramebuffer(36160, 0);
            texture = pixelWarp.outputTextures[0];
         }
      } catch (Exception e) {
         // keep the unwarped texture
      }

      BodyParams params = this.bodyParams;
      // The landmark reshape runs if any of the six amounts is nonzero, including faceSize, which
      // has no adjustment block of its own here and is applied by the mesh pass further down.
      if (params != null && (params.chinLength != 0.0F || params.eyeSize != 0.0F || params.noseSize != 0.0F || params.mouthWidth != 0.0F || params.jawWidth != 0.0F || params.faceSize != 0.0F)) {
         FaceReshapeFilter reshape = this.faceReshapeFilter;
         GLES20.glViewport(0, 0, reshape.width, reshape.height);
         GLES20.glBindFramebuffer(36160, reshape.framebuffers[0]);
         // When no index data exists, the labeled block is left early and the filter draws with
         // whatever its buffers last held.
         updateMesh: {
            if (reshape.indexBuffer == null) {
               short[] indices = IndexData.indices;
               if (indices == null) {
                  break updateMesh;
               }

               reshape.indexBuffer = GlUtils.toShortBuffer(indices);
            }

            FaceDataStore store = FaceDataHolder.store;
            float[] coords = reshape.landmarkCoords;
            float[] points = reshape.landmarks;
            // map the first detected face's landmarks to clip space and texture space
            if (points != null && points.length >= 67) {
               // Landmark i fills slots 2i and 2i+1. Positions are mapped to clip space, with x
               // scaled from 0..width to -1..1 and y flipped; for example, x = 270 on a 1080-wide
               // face gives 270 * 2 / 1080 - 1 = -0.5. Texture coordinates are the same point
               // divided by the face size, which gives 0.25 here.
               SparseArray faces = (SparseArray)store.faces;
               if (faces.size() > 0 && faces.get(0) != null) {
                  FaceInfo face = (FaceInfo)faces.get(0);
                  ArrayList landmarkList = face.points;

                  for(int i = 0; i < landmarkList.size(); ++i) {
                     int xIndex = i * 2;
                     points[xIndex] = ((LandmarkPoint)landmarkList.get(i)).x * 2.0F / face.width - 1.0F;
                     int yIndex = xIndex + 1;
                     points[yIndex] = 1.0F - ((LandmarkPoint)landmarkList.get(i)).y * 2.0F / face.height;
                     coords[xIndex] = ((LandmarkPoint)landmarkList.get(i)).x / face.width;
                     coords[yIndex] = ((LandmarkPoint)landmarkList.get(i)).y / face.height;
                  }
               }
            }

            // Each adjustment below follows one pattern: take the unit direction between two
            // landmarks, scale it by 10% (15% for the chin) of their distance times the amount,
            // then push the landmarks on one side along it and those on the other side against it.
            // Amounts with a magnitude under 1e-6 are skipped.
            BodyParams reshapeParams = reshape.bodyParams;
            // The jaw direction runs from landmark 16 to landmark 46. For example, landmarks 0.6
            // apart with jawWidth 0.5 give 0.6 * 0.1 * 0.5 = 0.03; landmarks 16 to 19 move 0.03
            // toward 46 and landmarks 43 to 46 move 0.03 toward 16, so positive values pull the
            // two sides together.
            float jaw = reshapeParams.jawWidth;
            if (!(Math.abs(jaw) < 1.0E-6F)) {
               float dx = points[92] - points[32];
               float dy = points[93] - points[33];
               float length = (float)Math.sqrt((double)(dy * dy + dx * dx));
               float amount = length * 0.1F * jaw;
               float offsetY = dy / length * amount;
               float offsetX = dx / length * amount;
               points[32] += offsetX;
               points[33] += offsetY;
               points[34] += offsetX;
               points[35] += offsetY;
               points[36] += offsetX;
               points[37] += offsetY;
               points[38] += offsetX;
               points[39] += offsetY;
               points[86] -= offsetX;
               points[87] -= offsetY;
               points[88] -= offsetX;
               points[89] -= offsetY;
               points[90] -= offsetX;
               points[91] -= offsetY;
               points[92] -= offsetX;
               points[93] -= offsetY;
            }

            // The eye direction runs from landmark 18 to landmark 44. Landmarks 18 to 21 move
            // against it and landmarks 41 to 44 move along it, so positive values push the two
            // groups apart.
            float eye = reshapeParams.eyeSize;
            if (!(Math.abs(eye) < 1.0E-6F)) {
               float dx = points[88] - points[36];
               float dy = points[89] - points[37];
               float length = (float)Math.sqrt((double)(dy * dy + dx * dx));
               float amount = length * 0.1F * eye;
               float offsetY = dy / length * amount;
               float offsetX = dx / length * amount;
               points[36] -= offsetX;
               points[37] -= offsetY;
               points[38] -= offsetX;
               points[39] -= offsetY;
               points[40] -= offsetX;
               points[41] -= offsetY;
               points[42] -= offsetX;
               points[43] -= offsetY;
               points[82] += offsetX;
               points[83] += offsetY;
               points[84] += offsetX;
               points[85] += offsetY;
               points[86] += offsetX;
               points[87] += offsetY;
               points[88] += offsetX;
               points[89] += offsetY;
            }

            // The nose direction runs from landmark 22 to landmark 29. Landmarks 20 to 24 and 32
            // to 35 move along it, while landmarks 27 to 30 and 38 to 42 move against it.
            float nose = reshapeParams.noseSize;
            if (!(Math.abs(nose) < 1.0E-6F)) {
               float dx = points[58] - points[44];
               float dy = points[59] - points[45];
               float length = (float)Math.sqrt((double)(dy * dy + dx * dx));
               float amount = length * 0.1F * nose;
               float offsetY = dy / length * amount;
               float offsetX = dx / length * amount;
               points[40] += offsetX;
               points[41] += offsetY;
               points[42] += offsetX;
               points[43] += offsetY;
               points[44] += offsetX;
               points[45] += offsetY;
               points[46] += offsetX;
               points[47] += offsetY;
               points[48] += offsetX;
               points[49] += offsetY;
               points[54] -= offsetX;
               points[55] -= offsetY;
               points[56] -= offsetX;
               points[57] -= offsetY;
               points[58] -= offsetX;
               points[59] -= offsetY;
               points[60] -= offsetX;
               points[61] -= offsetY;
               points[64] += offsetX;
               points[65] += offsetY;
               points[66] += offsetX;
               points[67] += offsetY;
               points[68] += offsetX;
               points[69] += offsetY;
               points[70] += offsetX;
               points[71] += offsetY;
               points[76] -= offsetX;
               points[77] -= offsetY;
               points[78] -= offsetX;
               points[79] -= offsetY;
               points[80] -= offsetX;
               points[81] -= offsetY;
               points[82] -= offsetX;
               points[83] -= offsetY;
               points[84] -= offsetX;
               points[85] -= offsetY;
            }

            // The main chin direction runs from landmark 3 to landmark 14 and moves landmarks 3 to
            // 5 along it. Further directions, from landmark 7 to 11 and from landmark 48 to 59,
            // move neighbouring landmarks, the latter group against its direction. Each scale is
            // 15% of the matching distance.
            float chin = reshapeParams.chinLength;
            if (!(Math.abs(chin) < 1.0E-6F)) {
               float dx = points[28] - points[6];
               float dy = points[29] - points[7];
               float length = (float)Math.sqrt((double)(dy * dy + dx * dx));
               float amount = length * 0.15F * chin;
               float offsetY = dy / length * amount;
               float offsetX = dx / length * amount;
               points[6] += offsetX;
               points[7] += offsetY;
               points[8] += offsetX;
               points[9] += offsetY;
               points[10] += offsetX;
               points[11] += offsetY;
               float innerDx = points[22] - points[14];
               float innerDy = points[23] - points[15];
               float innerLength = (float)Math.sqrt((double)(innerDy * innerDy + innerDx * innerDx));
               float innerAmount = innerLength * 0.15F * chin;
               float innerOffsetX = innerDx / innerLength * innerAmount;
               points[12] += innerOffsetX;
               points[14] += innerOffsetX;
               points[15] += innerDy / innerLength * innerAmount;
               float sideDx = points[118] - points[96];
               float sideDy = points[119] - points[97];
               float sideLength = (float)Math.sqrt((double)(sideDy * sideDy + sideDx * sideDx));
               float sideAmount = sideLength * 0.15F * chin;
               float sideOffsetY = sideDy / sideLength * sideAmount;
               float sideOffsetX = sideDx / sideLength * sideAmount;
               points[118] -= sideOffsetX;
               points[119] -= sideOffsetY;
               points[116] -= sideOffsetX;
               points[117] -= sideOffsetY;
               points[114] -= sideOffsetX;
               points[115] -= sideOffsetY;
               float lowerDx = points[110] - points[102];
               float lowerDy = points[111] - points[103];
               float lowerLength = (float)Math.sqrt((double)(lowerDy * lowerDy + lowerDx * lowerDx));
               float lowerAmount = 0.15F * lowerLength * chin;
               float lowerOffsetX = sideDx / lowerLength * lowerAmount;
               points[112] -= lowerOffsetX;
               points[110] -= lowerOffsetX;
               points[111] += sideDy / lowerLength * lowerAmount;
            }

            // The offset along the line from landmark 1 to landmark 61 is turned a quarter turn (x
            // takes the y offset, y takes the negated x offset). As a result, landmarks 1 and 61
            // both shift perpendicular to that line by the same amount.
            float mouth = reshapeParams.mouthWidth;
            if (!(Math.abs(mouth) < 1.0E-6F)) {
               float dx = points[122] - points[2];
               float dy = points[123] - points[3];
               float length = (float)Math.sqrt((double)(dy * dy + dx * dx));
               float amount = 0.1F * length * mouth;
               float offsetY = dy / length * amount;
               float offsetX = dx / length * amount;
               points[122] += offsetY;
               points[123] -= offsetX;
               points[2] += offsetY;
               points[3] -= offsetX;
            }

            // Each buffer is cleared, filled, then rewound with position(0) so GL reads it from
            // the start; put throws if an array is longer than the buffer's capacity.
            reshape.vertexBuffer.clear();
            reshape.vertexBuffer.put(points);
            reshape.vertexBuffer.position(0);
            reshape.texCoordBuffer.clear();
            reshape.texCoordBuffer.put(coords);
            reshape.texCoordBuffer.position(0);
            reshape.indexBuffer.clear();
            reshape.indexBuffer.put(IndexData.indices);
            reshape.indexBuffer.position(0);
         }

         // The draw happens even when the labeled block was left early, in which case it uses the
         // buffers' previous contents.
         reshape.draw(texture, reshape.tempTextureA, reshape.tempTextureB, reshape.vertexBuffer, reshape.texCoordBuffer);
         GLES20.glBindFramebuffer(36160, 0);
         texture = reshape.outputTextures[0];
      }

      // Only a nonzero faceSize enters the face-size pass, and the renderer's output replaces the
      // texture only when the renderer is ready and has face parameters.
      BodyParams meshParams = this.bodyParams;
      if (meshParams != null) {
         float faceSize = meshParams.faceSize;
         if (faceSize != 0.0F) {
            FaceMeshRenderer renderer = this.faceMeshRenderer;
            if (renderer != null) {
               renderer.bodyParams = meshParams;
               if (faceSize != 0.0F) {
                  renderer.updateFace();
               }
            }

            FaceMeshRenderer readyRenderer = this.faceMeshRenderer;
            if (readyRenderer != null && readyRenderer.isReady()) {
               this.faceMeshRenderer.setTransform(GlUtils.IDENTITY_MATRIX);
               FaceMeshRenderer mesh = this.faceMeshRenderer;
               if (mesh.isReady()) {
                  mesh.updateFace();
                  if (mesh.faceParams != null) {
                     // The mesh target is sized 1080 x 1920 on first use, whatever the view size
                     // is.
                     if (mesh.framebuffers == null) {
                        mesh.allocate(1080, 1920);
                     }

                     if (mesh.tempTextureA != null && mesh.tempTextureB != null && mesh.framebuffers != null && mesh.outputTextures != null) {
                        GLES20.glViewport(0, 0, mesh.width, mesh.height);
                        GLES20.glBindFramebuffer(36160, mesh.framebuffers[0]);
                        // The target is cleared to transparent so that areas outside the deformed
                        // mesh hold nothing from earlier frames.
                        GLES20.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
                        GLES20.glClear(16384);
                        long handle = FaceModelHandle.nativeHandle;
                        FaceParams faceParams = mesh.faceParams;
                        FaceDeformationOutput output = null;
                        // The deformation is requested only with a nonzero model handle and a face
                        // size of magnitude at least 0.001, and an exception leaves output null.
                        // With no output nothing is drawn, yet the cleared mesh texture still
                        // replaces the input below.
                        if (handle != 0L) {
                           try {
                              if (!(Math.abs(faceParams.faceSize) < 0.001F)) {
                                 output = FaceDeformationUtils.a.b(handle, faceParams.faceSize, AdjustMode.FACE_SIZE, faceParams.landmarkMode, 0);
                              }
                           } catch (Exception e) {
                              // no deformation for this frame
                           }
                        }

                        if (output != null) {
                           if (output.getShaderVertex() != null && output.getIndicesWhole() != null && output.getShaderVertex().length > 0 && output.getIndicesWhole().length > 0) {
                              mesh.positionBuffer.clear();
                              mesh.meshTexCoordBuffer.clear();
                              mesh.meshIndexBuffer.clear();
                              float[] vertices = output.getShaderVertex()[0];
                              // 608 floats are 152 vertices of four values each. The y coordinate
                              // is negated when copied into positions, and the bounds checks skip
                              // any vertex that would not fit the destination arrays.
                              if (vertices != null && vertices.length >= 608) {
                                 float[] texCoords = mesh.texCoords;
                                 float[] positions = mesh.positions;

                                 // each vertex is x, y, u, v
                                 for(int i = 0; i < 152; ++i) {
                                    int base = i * 4;
                                    int last = base + 3;
                                    if (last < vertices.length) {
                                       float x = vertices[base];
                                       float y = vertices[base + 1];
                                       float texU = vertices[base + 2];
                                       float texV = vertices[last];
                                       int even = i * 2;
                                       int odd = even + 1;
                                       if (odd < positions.length && odd < texCoords.length) {
                                          positions[even] = x;
                                          positions[odd] = -y;
                                          texCoords[even] = texU;
                                          texCoords[odd] = texV;
                                       }
                                    }
                                 }

                                 // Copies as many indices as both arrays can hold; extra source
                                 // indices are dropped and any remaining destination slots keep
                                 // their old values.
                                 int[] outputIndices = output.getIndicesWhole()[0];
                                 int[] indices = mesh.indices;
                                 if (outputIndices != null) {
                                    System.arraycopy(outputIndices, 0, indices, 0, Math.min(outputIndices.length, indices.length));
                                 }

                                 try {
                                    mesh.positionBuffer.put(positions);
                                    mesh.positionBuffer.position(0);
                                    mesh.meshTexCoordBuffer.put(texCoords);
                                    mesh.meshTexCoordBuffer.position(0);
                                    mesh.meshIndexBuffer.put(indices);
                                    mesh.meshIndexBuffer.position(0);
                                 } catch (Exception e) {
                                    // buffers keep their previous contents
                                 }
                              }
                           }

                           // Draws whenever output exists, even if its vertex data was rejected
                           // above, using the buffers as they stand.
                           mesh.draw(texture, mesh.tempTextureA, mesh.tempTextureB, mesh.positionBuffer, mesh.meshTexCoordBuffer);
                        }

                        GLES20.glBindFramebuffer(36160, 0);
                        texture = mesh.outputTextures[0];
                     }
                  }
               }
            }
         }
      }

      if ((int[])this.warpBuffer.framebuffers != null) {
         GLES20.glBindFramebuffer(36160, 0);
      }

      // The color pass runs at view size; like the warp pass, it is skipped (keeping the current
      // texture) when the filter lacks outputs or framebuffers.
      this.filterBuffer.allocate(this.viewWidth, this.viewHeight);
      GLES20.glViewport(0, 0, this.viewWidth, this.viewHeight);
      ColorWarpFilter color = this.colorFilter;

      try {
         int[] outputs = color.outputTextures;
         if (outputs != null && outputs.length != 0 && color.framebuffers != null) {
            GLES20.glViewport(0, 0, color.width, color.height);
            GLES20.glBindFramebuffer(36160, color.framebuffers[0]);
            float[] identity = GlUtils.IDENTITY_MATRIX;
            color.draw(texture, GlUtils.newTexture(), identity, color.vertexBuffer, color.texCoordBuffer);
            GLES20.glBindFramebuffer(36160, 0);
            texture = color.outputTextures[0];
         }
      } catch (Exception e) {
         // keep the texture from the previous pass
      }

      if ((int[])this.filterBuffer.framebuffers != null) {
         GLES20.glBindFramebuffer(36160, 0);
      }

      this.outputTexture = texture;
   }

   @Override
   public final void initialize() {
      // Builds every filter and all three render targets, so it needs a current GL context before
      // any frame is drawn. Texture ids are reset to -1 and needsInit is set, so
      // setupTextures(true) recreates the textures and swapBuffers shows the plain source frame
      // first. If the listener's host already has a surface, a DeferredTask is posted to its
      // handler; a listener of any other type fails the cast, and the exception is printed.
      try {
         PixelWarpFilter pixelWarp = new PixelWarpFilter();
         pixelWarp.channelCount = 4;
         // The pixel warp draws MeshData's shared triangle mesh, with three indices per triangle,
         // which the constructor fills.
         pixelWarp.init(MeshData.indices, MeshData.vertexData, MeshData.triangleCount * 3, true);
         pixelWarp.tempTextureA = GlUtils.newTexture();
         pixelWarp.tempTextureB = GlUtils.newTexture();
         this.warpFilter = pixelWarp;
         ColorWarpFilter color = new ColorWarpFilter();
         color.vertexBuffer = GlUtils.DEFAULT_VERTICES;
         color.texCoordBuffer = GlUtils.DEFAULT_TEX_COORDS;
         this.colorFilter = color;
         this.faceReshapeFilter = new FaceReshapeFilter();
         this.faceMeshRenderer = new FaceMeshRenderer();
         ScreenFilter screen = new ScreenFilter();
         // Full-screen quad listed counter-clockwise from the top-left corner, with each
         // clip-space corner paired to the texture corner in the same position.
         screen.vertexBuffer = GlUtils.toBuffer(new float[]{-1.0F, 1.0F, -1.0F, -1.0F, 1.0F, -1.0F, 1.0F, 1.0F});
         screen.screenTexCoordBuffer = GlUtils.toBuffer(new float[]{0.0F, 1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 1.0F, 1.0F});
         screen.tempTextureA = GlUtils.newTexture();
         screen.tempTextureB = GlUtils.newTexture();
         this.screenFilter = screen;
         this.warpBuffer = new RenderTarget(4);
         this.filterBuffer = new RenderTarget(4);
         this.outputBuffer = new RenderTarget(4);
         this.bitmapTexture = -1;
         this.reshapedTexture = -1;
         this.outputTexture = -1;
         this.sourceTexture = -1;
         this.needsInit = true;
         this.setupTextures(true);
         TextureListener listener = this.textureListener;
         if (listener != null) {
            ReshapeHostView host = (ReshapeHostView)listener;
            if (host.surface != null) {
               host.handler.post(new DeferredTask(host, 2));
               return;
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   public BodyParams getBodyParams() {
      return this.bodyParams;
   }

   /**
    * Renders the current frame at the canvas size and paints it onto the canvas. It overwrites
    * viewWidth and viewHeight with the canvas size before running the chain, so later frames keep
    * that size. It returns 0 on success and 263 when getResult gives no bitmap.
    */
   public final int drawToCanvas(Canvas canvas) {
      Logger.log(StringCipher.decode("", ""));
      RenderTarget target = new RenderTarget(4);
      this.viewWidth = canvas.getWidth();
      this.viewHeight = canvas.getHeight();
      this.getReshapedTexture();
      this.warpFilter.setTransform(GlUtils.IDENTITY_MATRIX);
      this.screenFilter.setTransform(GlUtils.newTexture());
      target.allocate(this.viewWidth, this.viewHeight);
      int width = this.viewWidth;
      int height = this.viewHeight;
      int status = 0;
      GLES20.glViewport(0, 0, width, height);
      // Makes the same choice as swapBuffers, minus the mask case: outputTexture alone in
      // undo/redo mode, otherwise the three-texture composite.
      if (this.undoRedo) {
         ScreenFilter screen = this.screenFilter;
         int texture = this.outputTexture;
         GLES20.glUseProgram(screen.programId);
         GLES20.glUniform1i(screen.undoRedoUniform, 1);
         screen.draw(texture, screen.tempTextureA, screen.tempTextureB, screen.vertexBuffer, screen.screenTexCoordBuffer);
      } else {
         this.screenFilter.drawWarped(this.reshapedTexture, this.outputTexture, this.bitmapTexture, this.viewportSize);
      }

      // The bitmap is recycled right after drawing, so it cannot be used after this method
      // returns.
      Bitmap result = this.getResult();
      if (result != null) {
         Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
         if (canvas.getWidth() == this.viewWidth && canvas.getHeight() == this.viewHeight) {
            canvas.drawBitmap(result, 0.0F, 0.0F, paint);
         } else {
            int bitmapWidth = this.viewWidth;
            int bitmapHeight = this.viewHeight;
            Matrix matrix = new Matrix();
            int canvasWidth = canvas.getWidth();
            int canvasHeight = canvas.getHeight();
            // Scales uniformly from the top-left corner by the ratio of the axis where the canvas
            // is relatively larger, so the bitmap covers the whole canvas. For example, a 540 x
            // 960 bitmap on a 1080 x 1920 canvas gives 0.5625, which is not greater than 0.5625,
            // so the scale is 1920 / 960 = 2.
            if (canvasWidth != bitmapWidth || canvasHeight != bitmapHeight) {
               float scale;
               if ((float)canvasWidth / (float)canvasHeight > (float)bitmapWidth / (float)bitmapHeight) {
                  scale = (float)canvasWidth / (float)bitmapWidth;
               } else {
                  scale = (float)canvasHeight / (float)bitmapHeight;
               }

               matrix.postScale(scale, scale, 0.0F, 0.0F);
            }

            canvas.drawBitmap(result, matrix, paint);
         }

         result.recycle();
      } else {
         status = 263;
      }

      target.release();
      return status;
   }

   /**
    * Creates missing textures. With full false it only creates sourceTexture when that is -1; with
    * full true it also creates the bitmap and reshaped textures when they are missing, then calls
    * swapBuffers. swapBuffers calls this method with false, which never swaps, so the two cannot
    * recurse.
    */
   public final void setupTextures(boolean full) {
      int source = this.sourceTexture;
      if (source == -1 || full) {
         try {
            if (source == -1) {
               this.sourceTexture = GlUtils.createTexture(TextureParams.DEFAULT);
            }

            if (full) {
               if (this.bitmapTexture == -1) {
                  try {
                     // On OutOfMemoryError, bitmapTexture stays -1, so the next call with full
                     // true tries again.
                     Bitmap bitmap = Bitmap.createBitmap(this.viewWidth, this.viewHeight, Bitmap.Config.ARGB_8888);
                     int previous = this.bitmapTexture;
                     if (previous != -1) {
                        GlUtils.deleteTexture(previous);
                     }

                     this.bitmapTexture = GlUtils.uploadBitmap(bitmap, true);
                  } catch (OutOfMemoryError e) {
                     System.gc();
                  }
               }

               if (this.reshapedTexture == -1) {
                  this.reshapedTexture = GlUtils.createTexture(TextureParams.DEFAULT);
               }

               this.swapBuffers();
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
   }

   /**
    * Draws one frame to the window surface, and does nothing until an EGL surface exists and
    * initialize has built the warp filter. The first frame after initialize only draws
    * sourceTexture through the color filter; later frames run the full chain and pick the mask,
    * undo/redo or normal composite, in that priority. The viewport is inset on each side; for
    * example, width 1080 with insetX 20 starts at 20 and spans 1040 pixels. Buffers are swapped
    * only when not offscreen.
    */
   public final void swapBuffers() {
      try {
         if (this.eglSurface != null && this.warpFilter != null) {
            this.setupTextures(false);
            GlUtils.checkError(StringCipher.decode("", ""));
            if (this.needsInit) {
               this.needsInit = false;
               GLES20.glViewport((int)this.insetX, (int)this.insetY, (int)((float)this.getWidth() - this.insetX * 2.0F), (int)((float)this.getHeight() - this.insetY * 2.0F));
               ColorWarpFilter color = this.colorFilter;
               float[] identity = GlUtils.IDENTITY_MATRIX;
               int source = this.sourceTexture;
               color.draw(source, GlUtils.newTexture(), identity, color.vertexBuffer, color.texCoordBuffer);
               GlUtils.checkError(StringCipher.decode("", ""));
            } else {
               this.getReshapedTexture();
               GlUtils.checkError(StringCipher.decode("", ""));
               ImageFilter filter = this.warpFilter;
               float[] identity = GlUtils.IDENTITY_MATRIX;
               filter.setTransform(identity);
               this.screenFilter.setTransform(identity);
               GLES20.glViewport((int)this.insetX, (int)this.insetY, (int)((float)this.getWidth() - this.insetX * 2.0F), (int)((float)this.getHeight() - this.insetY * 2.0F));
               if (this.maskEnabled) {
                  ScreenFilter screen = this.screenFilter;
                  int source = this.sourceTexture;
                  screen.drawWarped(source, source, this.reshapedTexture, this.viewportSize);
               } else if (this.undoRedo) {
                  ScreenFilter screen = this.screenFilter;
                  int texture = this.outputTexture;
                  GLES20.glUseProgram(screen.programId);
                  GLES20.glUniform1i(screen.undoRedoUniform, 1);
                  screen.draw(texture, screen.tempTextureA, screen.tempTextureB, screen.vertexBuffer, screen.screenTexCoordBuffer);
               } else {
                  this.screenFilter.drawWarped(this.reshapedTexture, this.outputTexture, this.bitmapTexture, this.viewportSize);
               }
            }

            if (!this.offscreen) {
               EglDisplayHolder display = this.eglDisplay;
               EGLSurface surface = this.eglSurface;
               EGL14.eglSwapBuffers(display.eglDisplay, surface);
               return;
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Hands a ReshapeTask with code 1 to the GL queue instead of drawing on the calling thread.
    */
   public final void requestRedraw() {
      this.queueOnGl(new ReshapeTask(this, 1));
   }

   @Override
   public final boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
      // Releases the three render targets and every filter except the screen filter, then resets
      // outputTexture; nothing released here is recreated by this method. Returning false tells
      // the framework not to release the SurfaceTexture itself.
      RenderTarget target = this.warpBuffer;
      if (target != null) {
         target.release();
      }

      target = this.filterBuffer;
      if (target != null) {
         target.release();
      }

      target = this.outputBuffer;
      if (target != null) {
         target.release();
      }

      FaceReshapeFilter reshape = this.faceReshapeFilter;
      if (reshape != null) {
         reshape.release();
      }

      FaceMeshRenderer mesh = this.faceMeshRenderer;
      if (mesh != null) {
         mesh.release();
      }

      ColorWarpFilter color = this.colorFilter;
      if (color != null) {
         color.release();
      }

      ImageFilter filter = this.warpFilter;
      if (filter != null) {
         filter.release();
      }

      this.outputTexture = -1;
      super.onSurfaceTextureDestroyed(texture);
      return false;
   }

   @Override
   public final void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
      // Refreshes the stored size, then queues a redraw on the GL thread.
      this.updateSize();
      this.requestRedraw();
   }

   /**
    * Stores the amounts and, once initialize has created the reshape filter, shares the same
    * object with that filter and queues a ReshapeTask with code 2 on the GL thread. Before that,
    * only the field changes.
    */
   public void setBodyParams(BodyParams params) {
      this.bodyParams = params;
      FaceReshapeFilter reshape = this.faceReshapeFilter;
      if (reshape != null) {
         reshape.bodyParams = params;
         this.queueOnGl(new ReshapeTask(this, 2));
      }
   }

   /**
    * Defers the upload to the GL thread through a MaskUploadTask with code 27.
    */
   public void setMaskTexture(Bitmap bitmap) {
      this.queueOnGl(new MaskUploadTask(27, this, bitmap));
   }

   public void setTextureListener(TextureListener listener) {
      this.textureListener = listener;
   }

   /**
    * Takes effect at the next swapBuffers or drawToCanvas call; no redraw is queued here.
    */
   public void setUndoRedo(boolean undoRedo) {
      this.undoRedo = undoRedo;
   }
}
