/*
 * Rates how well a photo presents its faces and returns GOOD or BAD together with the figures
 * used. analyze runs HumanDetector on the bitmap and gathers per-face area, centre and pose
 * figures into a TextStyleParams. It then blends size, height, placement, dominance and pose into
 * a raw score, subtracts a crowd penalty and passes the result through a logistic curve, with 0.5
 * as the cut between GOOD and BAD. ramp maps a value linearly onto 0..1 between two limits and
 * shapes most of the parts.
 */
package unnamed;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PhotoScorer {
   public static final String TAG = Strings.decode("", "");
   public static final PhotoScorer INSTANCE = new PhotoScorer();
   public static final StyleParams helper = new StyleParams();

   public static final PhotoScore analyze(Context context, Bitmap bitmap) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(bitmap, "bitmap");
      float width = bitmap.getWidth();
      float height = bitmap.getHeight();
      // Area is floored at 1 so the area ratios against it cannot divide by zero.
      float imageArea = Math.max(1.0F, width * height);
      DetectedFace[] detections = HumanDetector.detect(new HumanDetector(context), bitmap).detections;
      List faces;
      // A null detection array and an empty one both end up as an empty list, which takes the
      // all-default statistics branch.
      if (detections != null) {
         faces = StringJoiner.toList(detections);
      } else {
         faces = null;
      }

      if (faces == null) {
         faces = EmptyList.INSTANCE;
      }

      boolean empty = faces.isEmpty();
      StyleParams params = helper;
      TextStyleParams stats;
      if (!empty) {
         ArrayList points = new ArrayList<>();
         Iterator iterator = faces.iterator();
         float minCenterDistance = 1.0F;
         float maxHeightRatio = 0.0F;
         float totalArea = 0.0F;
         float largestArea = 0.0F;
         float largestCenterX = 0.0F;
         float largestCenterY = 0.0F;
         float poseScore = 0.0F;
         float weightSum;

         while (true) {
            boolean hasNext = iterator.hasNext();
            // weightSum is reset to 0.0001 on each pass, so it leaves the loop at that floor and
            // is replaced by the top-five area total only when that total is at least 0.0001,
            // keeping the weighted means free of division by zero.
            weightSum = 0.0001F;
            if (!hasNext) {
               break;
            }

            DetectedFace face = (DetectedFace) iterator.next();
            RectF box = face.box;
            // A face without a box adds no area and no point, yet still counts in faces.size().
            if (box != null) {
               float boxWidth = box.width();
               // A negative width or height, as from an inverted rect, counts as 0.
               if (boxWidth < 0.0F) {
                  boxWidth = 0.0F;
               }

               float boxHeight = box.height();
               if (boxHeight < 0.0F) {
                  boxHeight = 0.0F;
               }

               float area = boxWidth * boxHeight;
               totalArea += area;
               // Only a strictly larger box replaces the largest face, so among equal areas the
               // first one wins and a zero-area box never becomes the largest.
               if (area > largestArea) {
                  largestCenterX = box.centerX() / width;
                  largestCenterY = box.centerY() / height;
                  FaceLandmarks landmarks = face.landmarks;
                  float[] landmarkPoints;
                  if (landmarks != null) {
                     landmarkPoints = landmarks.landmarks;
                  } else {
                     landmarkPoints = null;
                  }

                  // Pose needs at least 220 landmark values because index 219 is read; with fewer
                  // or none, the largest face's pose score is 0.
                  if (landmarkPoints != null && landmarkPoints.length >= 220) {
                     // Each reference point is read as an x value followed by its y value at the
                     // next index.
                     float leftX = landmarkPoints[152];
                     float leftY = landmarkPoints[153];
                     float rightX = landmarkPoints[162];
                     float rightY = landmarkPoints[163];
                     float noseX = landmarkPoints[194];
                     float noseY = landmarkPoints[195];
                     float lowerY1 = landmarkPoints[199];
                     float lowerY2 = landmarkPoints[219];
                     // roll: tilt of the line between the two reference points
                     float rollScore = Flowable.clamp(1.0F
                             - Math.abs((float) Math.toDegrees((float) Math.atan2(rightY - leftY, rightX - leftX))) / 25.0F,
                             0.0F, 1.0F);
                     // The roll score falls linearly from 1 at 0° tilt to 0 at 25°, so 12.5° gives
                     // 0.5; the relative box width is floored at 0.0001 before yaw divides by it.
                     float relativeWidth = box.width() / width;
                     if (relativeWidth < 0.0001F) {
                        relativeWidth = 0.0001F;
                     }

                     // yaw: horizontal offset of the nose from the middle of the reference points
                     float yawScore = Flowable.clamp(1.0F - Math.abs((noseX - (leftX + rightX) * 0.5F) / relativeWidth) / 0.2F, 0.0F, 1.0F);
                     // Yaw reaches 0 once the nose offset divided by the relative width reaches
                     // 0.2; an offset of 0.1 gives 0.5.
                     float relativeHeight = box.height() / height;
                     if (relativeHeight < 0.0001F) {
                        relativeHeight = 0.0001F;
                     }

                     float middleY = (leftY + rightY) * 0.5F;
                     // Pitch scores 1 when the nose sits halfway along the span (ratio 0.5) and 0
                     // at 0.2 or 0.8; if the span is not above 0.0001 the ratio defaults to 1,
                     // which gives pitch 0. Pose is 0.4 roll + 0.4 yaw + 0.2 pitch, so 1, 1 and
                     // 0.5 give 0.9.
                     float span = ((lowerY1 + lowerY2) * 0.5F - middleY) / relativeHeight;
                     // pitch: vertical position of the nose relative to the span below
                     poseScore = Flowable.clamp(Flowable.clamp(1.0F
                             - Math.abs((span > 0.0001F ? (noseY - middleY) / relativeHeight / span : 1.0F) - 0.5F) / 0.3F, 0.0F,
                             1.0F) * 0.2F + (yawScore * 0.4F + rollScore * 0.4F), 0.0F, 1.0F);
                  } else {
                     poseScore = 0.0F;
                  }

                  // poseScore therefore always belongs to the current largest face and falls back
                  // to 0 when that face has no usable landmarks.
                  largestArea = area;
               }

               // The height ratio is tracked over every boxed face, not just the largest.
               maxHeightRatio = Math.max(maxHeightRatio, boxHeight / height);
               float centerX = box.centerX() / width;
               float centerY = box.centerY() / height;
               // Distance from the image centre is doubled so the centre gives 0 and a corner
               // gives about 1.41 before clamping to 1; minCenterDistance keeps the closest face.
               float centerDistance = (float) Math.hypot(centerX - 0.5F, centerY - 0.5F) * 2.0F;
               if (centerDistance > 1.0F) {
                  centerDistance = 1.0F;
               }

               if (centerDistance < minCenterDistance) {
                  minCenterDistance = centerDistance;
               }

               points.add(new WeightedPoint(Float.valueOf(area), Float.valueOf(centerX), Float.valueOf(centerY)));
            }
         }

         // Points are ordered with FileComparator(3), and only the first five feed the weighted
         // centre and spread.
         List sorted = ListHelper.sortedWith(points, new FileComparator(3));
         params.getClass();
         Iterable largest = ListHelper.take(5, sorted);
         double varianceYSum = 0.0;
         double areaSum = 0.0;
         for (WeightedPoint point : (Iterable<WeightedPoint>) largest) {
            areaSum += (double) ((Number) point.area).floatValue();
         }

         float areaTotal = (float) areaSum;
         if (!(areaTotal < 0.0001F)) {
            weightSum = areaTotal;
         }

         double weightedXSum = 0.0;
         for (WeightedPoint point : (Iterable<WeightedPoint>) largest) {
            float x = ((Number) point.x).floatValue();
            weightedXSum += (double) (((Number) point.area).floatValue() * x);
         }

         // The means are weighted by area: areas 3 and 1 at x 0.2 and 0.6 give (0.6 + 0.6) / 4 =
         // 0.3.
         float meanX = (float) weightedXSum / weightSum;
         double weightedYSum = 0.0;
         for (WeightedPoint point : (Iterable<WeightedPoint>) largest) {
            float y = ((Number) point.y).floatValue();
            weightedYSum += (double) (((Number) point.area).floatValue() * y);
         }

         float meanY = (float) weightedYSum / weightSum;
         double varianceXSum = 0.0;
         for (WeightedPoint point : (Iterable<WeightedPoint>) largest) {
            float dx = ((Number) point.x).floatValue() - meanX;
            float squaredX = (((Number) point.x).floatValue() - meanX) * dx;
            varianceXSum += (double) (((Number) point.area).floatValue() * squaredX);
         }

         // The variances are weighted by area too; in the same example (3·0.01 + 1·0.09) / 4 =
         // 0.03, so spreadX is about 0.173.
         float varianceX = (float) varianceXSum / weightSum;
         for (WeightedPoint point : (Iterable<WeightedPoint>) largest) {
            float dy = ((Number) point.y).floatValue() - meanY;
            float squaredY = (((Number) point.y).floatValue() - meanY) * dy;
            varianceYSum += (double) (((Number) point.area).floatValue() * squaredY);
         }

         float spreadX = (float) Math.sqrt(varianceX);
         float spreadY = (float) Math.sqrt((float) varianceYSum / weightSum);
         float areaRatio = Flowable.clamp(totalArea / imageArea, 0.0F, 1.0F);
         float largestRatio = Flowable.clamp(largestArea / imageArea, 0.0F, 1.0F);
         // Dominance is the largest face's share of all face area, or 0 when the total is 0; areas
         // 3 and 1 give 0.75.
         float dominance = totalArea > 0.0F ? Flowable.clamp(largestArea / totalArea, 0.0F, 1.0F) : 0.0F;
         // Centre figures are stored as offsets from the middle (value minus 0.5), so 0 means
         // centred.
         stats = new TextStyleParams(areaRatio, largestRatio, Flowable.clamp(maxHeightRatio, 0.0F, 1.0F), dominance, faces.size(),
                 minCenterDistance < 0.0F ? 0.0F : minCenterDistance, largestCenterX - 0.5F, largestCenterY - 0.5F,
                 poseScore, meanX - 0.5F, meanY - 0.5F, spreadX, spreadY);
      } else {
         // With no faces, every figure is 0 except the centre distance, which is 1.
         stats = new TextStyleParams(0.0F, 0.0F, 0.0F, 0.0F, 0, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
      }

      // An aspect ratio between 0.95 and 1.05 is neither portrait nor landscape (null), and below
      // it scores the same as landscape.
      float aspect = (float) bitmap.getHeight() / bitmap.getWidth();
      Boolean portrait;
      if (aspect > 1.05F) {
         portrait = Boolean.TRUE;
      } else if (aspect < 0.95F) {
         portrait = Boolean.FALSE;
      } else {
         portrait = null;
      }

      int faceCount = stats.flags;
      QualityLevel level;
      // No faces means BAD without computing or logging a score.
      if (faceCount == 0) {
         level = QualityLevel.BAD;
      } else {
         INSTANCE.getClass();
         boolean multiple = faceCount > 1;
         // Groups ramp one size field over 0.005..0.1, and a single face ramps another over
         // 0.003..0.06; a single-face value of 0.03 gives (0.03 − 0.003) / 0.057 ≈ 0.47.
         float sizeScore = ramp(multiple ? stats.left : stats.top, multiple ? 0.005F : 0.003F, multiple ? 0.1F : 0.06F);
         float heightScore = ramp(stats.right, 0.05F, 0.2F);
         Boolean isTrue = Boolean.TRUE;
         float targetY;
         // Portraits aim the face centre at 0.42 of the height, other shapes at 0.5.
         if (Intrinsics.areEqual(portrait, isTrue)) {
            params.getClass();
            targetY = 0.42F;
         } else {
            params.getClass();
            targetY = 0.5F;
         }

         // Stored offsets are re-centred by adding 0.5 and compared with the target; doubling
         // means an offset of 0.5 or more scores 0, and an x offset of 0.1 scores 0.8. Portraits
         // weight horizontal to vertical 0.7 to 0.3, other shapes 0.85 to 0.15.
         float largestOffsetX = Math.abs(stats.startY) * 2.0F;
         float largestCenteredX = 1.0F - (largestOffsetX > 1.0F ? 1.0F : largestOffsetX);
         float largestOffsetY = Math.abs(stats.endX + 0.5F - targetY) * 2.0F;
         float largestCenteredY = 1.0F - (largestOffsetY > 1.0F ? 1.0F : largestOffsetY);
         float largestWeightedX;
         float largestWeightedY;
         if (Intrinsics.areEqual(portrait, isTrue)) {
            largestWeightedX = largestCenteredX * 0.7F;
            largestWeightedY = largestCenteredY * 0.3F;
         } else {
            largestWeightedX = largestCenteredX * 0.85F;
            largestWeightedY = largestCenteredY * 0.15F;
         }

         float largestPlacement = largestWeightedY + largestWeightedX;
         float groupOffsetX = Math.abs(stats.radius) * 2.0F;
         float groupCenteredX = 1.0F - (groupOffsetX > 1.0F ? 1.0F : groupOffsetX);
         float groupOffsetY = Math.abs(stats.spacing + 0.5F - targetY) * 2.0F;
         float groupCenteredY = 1.0F - (groupOffsetY > 1.0F ? 1.0F : groupOffsetY);
         float groupWeightedX;
         float groupWeightedY;
         if (Intrinsics.areEqual(portrait, isTrue)) {
            groupWeightedX = groupCenteredX * 0.7F;
            groupWeightedY = groupCenteredY * 0.3F;
         } else {
            groupWeightedX = groupCenteredX * 0.85F;
            groupWeightedY = groupCenteredY * 0.15F;
         }

         float groupPlacement = groupWeightedY + groupWeightedX;
         params.getClass();
         float spreadPenaltyX = 1.2F * stats.angle;
         // The group placement loses up to 0.25: 1.2 times the angle field plus 0.8 times the
         // alpha field, clamped to 0..0.25.
         float groupScore = Flowable.clamp(groupPlacement - Flowable.clamp(0.8F * stats.alpha + spreadPenaltyX, 0.0F, 0.25F), 0.0F, 1.0F);
         // With several faces, placement is 30% largest face and 70% group; a single face uses
         // only its own placement.
         float placementScore = multiple ? 0.3F * largestPlacement + 0.7F * groupScore : largestPlacement;
         float dominance = stats.bottom;
         // Two or three faces expect a dominance of 0.25..0.6; one face, or four and more, use
         // 0.45..0.85.
         float dominanceScore = 2 <= faceCount && faceCount < 4 ? ramp(dominance, 0.25F, 0.6F) : ramp(dominance, 0.45F, 0.85F);
         float portraitBonus = Intrinsics.areEqual(portrait, isTrue) ? 0.05F : 0.0F;
         float poseScore = Flowable.clamp(stats.endY, 0.0F, 1.0F);
         // faceCount now counts the faces above three: each costs 0.05, capped at 0.4, so 6 faces
         // cost 0.15.
         faceCount -= 3;
         // The weights are size 0.5, height 0.05, placement 0.15, dominance 0.1 and pose 0.15,
         // plus 0.05 for portraits, so the raw score is at most 1.0.
         float rawScore = 0.15F * poseScore + (0.1F * dominanceScore + (placementScore * 0.15F + (0.05F * heightScore + 0.5F * sizeScore))) + portraitBonus
                 - Flowable.clamp((faceCount < 0 ? 0 : faceCount) * 0.05F, 0.0F, 0.4F);
         // The logistic maps a raw score of 0.5 to 0.5, 1.0 to about 0.95 and 0 to about 0.05, so
         // GOOD needs a raw score of at least 0.5.
         double one = 1.0F;
         // logistic squash of the raw score around 0.5
         float score = Flowable.clamp((float) (one / (Math.exp(-6.0F * (rawScore - 0.5F)) + one)), 0.0F, 1.0F);
         String message = Strings.decode("", "") + score;
         Logger2.log(TAG, message);
         level = score >= 0.5F ? QualityLevel.GOOD : QualityLevel.BAD;
      }

      return new PhotoScore(level, stats);
   }

   /**
    * Maps value from low..high onto 0..1 with clamping, so ramp(0.4, 0.25, 0.6) ≈ 0.43; an empty
    * or reversed range returns 0.
    */
   public static float ramp(float value, float low, float high) {
      if (high <= low) {
         return 0.0F;
      }
      return Flowable.clamp((value - low) / (high - low), 0.0F, 1.0F);
   }
}
