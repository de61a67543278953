/*
 * Opens a native face-landmark model and keeps its handle in nativeHandle. The context constructor
 * reads a certificate asset, resolves the model and weights files through ModelPaths, and hands
 * them with fixed settings to FaceLandmarksUtils. The no-argument constructor sets the handle to
 * Long.MIN_VALUE, and the int constructor leaves it at 0.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import a.bd.jniutils.Config;
import a.bd.jniutils.FaceLandmarksUtils;

import android.content.Context;
import android.text.TextUtils;

public final class FaceModel {
   public long nativeHandle;

   public FaceModel(Context context)
   {
      Intrinsics.checkNotNullParameter(context, "context");
      // These fixed settings go unchanged to the native init; their meaning is defined by Config.
      Config config = new Config(0.6F, 0.4F, 8, 2, true, false);

      try {
         String certificate = MiscUtils.getAllJson(context.getAssets(), "res/cer");
         // An empty or missing certificate skips native init, so nativeHandle stays 0.
         if (!TextUtils.isEmpty(certificate)) {
            FaceLandmarksUtils var2 = FaceLandmarksUtils.a;
            Intrinsics.checkNotNull(certificate);
            ModelPaths var3 = ModelPaths.INSTANCE;
            String modelName = ModelPaths.modelName;
            var3.getClass();
            String modelPath = ModelPaths.resolve(context, modelName);
            var3.getClass();
            nativeHandle = var2.a(context, certificate, modelPath, ModelPaths.resolve(context, ModelPaths.weightsName), config);
            return;
         }
      } catch (Exception e) {
         // A failure while reading assets or during native init is logged and not rethrown, so the
         // object is still built with nativeHandle at 0.
         Logger2.log("PhotoFaceModel", "FaceModel init fail");
      }
   }

   public FaceModel() {
      nativeHandle = Long.MIN_VALUE;
   }

   // nothing calls it and the class it makes exists nowhere (a merged library holder's factory): kept as it was, not compiled
   /*
   public FaceModelSession newSession() {
      return new FaceModelSession(this);
   }
   */

   public FaceModel(int i) {}
}
