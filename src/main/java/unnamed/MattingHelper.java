/*
 * Runs a native matting filter on two bitmaps. It requires a non-empty model file in the app's
 * file storage, creates a filter from an asset config and the model path, runs it once and then
 * releases it. -1 is returned whenever any of these steps cannot be done.
 */
package unnamed;

import a.bd.jniutils.MattingUtils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public abstract class MattingHelper {
	static {
		Strings.decode("", "");
	}
	
	// 检查模型文件是否存在且非空
	public static boolean fileExists(Context context, String filename) {
		File filePath = context.getFileStreamPath(filename);
		return filePath.exists() && filePath.length() != 0;
	}
	
	/**
	 * 对两张位图执行抠图操作。
	 * 未能执行时返回 -1。
	 */
	public static int runMatting(Context context, Bitmap targetBitmap, Bitmap maskBitmap) {
		long filterPtr;
		int result = -1;
		// All three inputs must be valid; otherwise result stays -1.
		if (context != null && BitmapUtils.isValid(targetBitmap) && BitmapUtils.isValid(maskBitmap)) {
			String modelPath = null;
			try {
				// 获取模型文件绝对路径
				modelPath = context.getFileStreamPath(Strings.decode("", "")).getAbsolutePath();
				if (!fileExists(context, Strings.decode("", ""))) {
					return result;
				} else {
					// 创建滤镜实例
					filterPtr = MattingUtils.a.a(context, MiscUtils.getAllJson(context.getAssets(), Strings.decode("", "")), modelPath);
				}
			} catch (Exception e) {
				// Creation is retried once only if the model path was resolved; a second failure
				// sets the pointer to 0, which counts as no filter.
				if (modelPath != null) {
					try {
						// 重试创建滤镜
						filterPtr = MattingUtils.a.a(context, MiscUtils.getAllJson(context.getAssets(), Strings.decode("", "")), modelPath);
					} catch (Exception ex) {
						ex.printStackTrace();
						filterPtr = 0L;
					}
				} else {
					filterPtr = 0L;
				}
			}
			
			// 滤镜创建成功后执行抠图操作
			if (filterPtr > 0L) {
				MattingUtils mattingUtils = MattingUtils.a;
				result = mattingUtils.run(filterPtr, targetBitmap, maskBitmap);
				mattingUtils.release(filterPtr);
			}
		}
		
		return result;
	}
}
