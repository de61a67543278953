/*
 * Holds one of two setups. The Bitmap constructor sets mode 16, a pixel cap of 112×112, one seed
 * and six QR0 targets. The em0 constructor stores that object as both bitmap and source for
 * isEmojiStyle and reset. segment() shrinks the bitmap to the cap and extracts candidates from its
 * pixels with Gn. For each target in list order, it then records in an F51 result the best-scoring
 * candidate that no earlier target has taken.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.SparseBooleanArray;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class ImageSegmenter {
	public final Object bitmap;
	public int mode;
	public Object source;
	public Object seeds;
	public int maxPixels;
	public int maxSide;
	
	public ImageSegmenter(Bitmap bitmap) {
		this.source = new ArrayList(0);
		this.mode = 16;
		// maxPixels is the default cap; maxSide is consulted only when maxPixels is not positive.
		this.maxPixels = 112 * 112;
		this.maxSide = -1;
		this.seeds = new ArrayList(0);
		if (bitmap == null || bitmap.isRecycled()) {
			throw new IllegalArgumentException("Bitmap is not valid");
		} else {
			
			((ArrayList) this.seeds).add(F51.f);
			this.bitmap = bitmap;
			((ArrayList) this.source).add(QR0.d);
			((ArrayList) this.source).add(QR0.e);
			((ArrayList) this.source).add(QR0.f);
			((ArrayList) this.source).add(QR0.g);
			((ArrayList) this.source).add(QR0.h);
			((ArrayList) this.source).add(QR0.i);
		}
	}
	
	public ImageSegmenter(em0 em0Var) {
		this.mode = 1;
		this.bitmap = em0Var;
		this.source = em0Var;
	}
	
	public final F51 segment() {
		Bitmap bitmap = (Bitmap) this.bitmap;
		if (bitmap == null) {
			throw new AssertionError();
		} else {
			// d stays -1, meaning no scaling, unless the image exceeds the cap; a 448×448 image
			// has 200704 pixels, so d = sqrt(12544/200704) = 0.25 and the copy is 112×112.
			double d = -1.0;
			int i = this.maxPixels;
			if (i > 0) {
				int i2 = bitmap.getWidth() * bitmap.getHeight();
				if (i2 > i) {
					d = Math.sqrt((double) i / (double) i2);
				}
			} else {
				int i3 = this.maxSide;
				if (i3 > 0) {
					int iMax = Math.max(bitmap.getWidth(), bitmap.getHeight());
					if (iMax > i3) {
						// With maxSide 250, a 1000×500 image gives d = 0.25 and a 250×125 copy.
						d = ((double) i3) / ((double) iMax);
					}
				}
			}
			Bitmap bitmapCreateScaledBitmap;
			if (d <= 0.0) {
				bitmapCreateScaledBitmap = bitmap;
			} else {
				bitmapCreateScaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) Math.ceil(bitmap.getWidth() * d), (int) Math.ceil(bitmap.getHeight() * d), false);
			}
			int width = bitmapCreateScaledBitmap.getWidth();
			int height = bitmapCreateScaledBitmap.getHeight();
			int[] iArr = new int[width * height];
			bitmapCreateScaledBitmap.getPixels(iArr, 0, width, 0, 0, width, height);
			ArrayList arrayList = (ArrayList) this.seeds;
			// An empty seed list is passed to Gn as null, not as an empty array.
			Ps0[] ps0Arr = arrayList.isEmpty() ? null : (Ps0[]) arrayList.toArray(new Ps0[arrayList.size()]);
			Gn colors = new Gn(iArr, this.mode, ps0Arr);
			// Only the temporary scaled copy is recycled; the caller's bitmap is left intact.
			if (bitmapCreateScaledBitmap != bitmap) {
				bitmapCreateScaledBitmap.recycle();
			}
			ArrayList extracted = (ArrayList) colors.d;
			ArrayList targets = (ArrayList) this.source;
			F51 result = new F51(extracted, targets);
			int size = targets.size();
			int index = 0;
			SparseBooleanArray usedEntries;
			while (true) {
				usedEntries = (SparseBooleanArray) result.d;
				if (index >= size) {
					break;
				}
				QR0 target = (QR0) targets.get(index);
				// 归一化目标的正权重
				float[] weights = target.c;
				// Positive weights are rescaled in place to sum to 1 and the others are left
				// alone, so {2, 1, 1} becomes {0.5, 0.25, 0.25}; a second call leaves them
				// unchanged.
				float weightSum = 0.0F;
				for (float weight : weights) {
					if (weight > 0.0F) {
						weightSum += weight;
					}
				}
				if (weightSum != 0.0F) {
					int length = weights.length;
					for (int j = 0; j < length; j++) {
						float weight = weights[j];
						if (weight > 0.0F) {
							weights[j] = weight / weightSum;
						}
					}
				}
				DK0 selections = (c8) result.c;
				ArrayList candidates = (ArrayList) result.b;
				int candidateCount = candidates.size();
				float bestScore = 0.0F;
				Qs0 best = null;
				// 在目标范围内挑选得分最高且未被使用的候选
				for (int j = 0; j < candidateCount; j++) {
					Qs0 candidate = (Qs0) candidates.get(j);
					float[] values = candidate.b();
					float value1 = values[1];
					float[] range1 = target.a;
					// A candidate qualifies only if values[1] and values[2] lie within [range[0],
					// range[2]] of the target's two ranges; range[1] is the centre used in
					// scoring.
					if (value1 >= range1[0] && value1 <= range1[2]) {
						float value2 = values[2];
						float[] range2 = target.b;
						if (value2 >= range2[0] && value2 <= range2[2] && !usedEntries.get(candidate.d)) {
							float[] candidateValues = candidate.b();
							Qs0 reference = (Qs0) result.e;
							int referenceCount = reference != null ? reference.e : 1;
							float[] targetWeights = target.c;
							float weight0 = targetWeights[0];
							// Each of the two in-range terms is (1 - distance to centre) × weight,
							// so a value of 0.6, a centre of 0.5 and a weight of 0.5 give 0.45;
							// the third term is candidate.e over the reference's e, or over 1 when
							// there is no reference.
							float score1 = weight0 > 0.0F ? (1.0F - Math.abs(candidateValues[1] - range1[1])) * weight0 : 0.0F;
							float weight1 = targetWeights[1];
							float score2 = weight1 > 0.0F ? (1.0F - Math.abs(candidateValues[2] - range2[1])) * weight1 : 0.0F;
							float weight2 = targetWeights[2];
							float score = score1 + score2 + (weight2 > 0.0F ? (float) candidate.e / referenceCount * weight2 : 0.0F);
							// best == null lets the first qualifying candidate win even with a
							// score of zero.
							if (best == null || score > bestScore) {
								best = candidate;
								bestScore = score;
							}
						}
					}
				}
				if (best != null) {
					// Marking candidate.d used stops later targets from taking it, so targets
					// earlier in the list get the first pick.
					usedEntries.append(best.d, true);
				}
				// A target with no qualifying candidate is mapped to null.
				selections.put(target, best);
				index++;
			}
			// The used-entry set is emptied before return, so the result does not carry it into
			// later use.
			usedEntries.clear();
			return result;
		}
	}
	
	/**
	 * True when property.a(6) gives a non-zero offset and the byte found there is non-zero, or
	 * when maxPixels holds 65039.
	 */
	public final boolean isEmojiStyle() {
		em0 em0Var = (em0) this.source;
		ki0 property = em0Var.b.b();
		int offset = property.a(6);
		return (offset != 0 && ((ByteBuffer) property.d).get(offset + property.a) != 0) || this.maxPixels == 65039;
	}
	
	/**
	 * Goes back to the em0 setup: mode 1, source set to the stored em0 again, and maxSide 0.
	 */
	public final void reset() {
		this.mode = 1;
		this.source = (em0) this.bitmap;
		this.maxSide = 0;
	}
}
