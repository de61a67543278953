/*
 * Sends a retake request for one image to a remote service, then polls for the finished image and
 * reports each stage as a RetakeEvent posted on the event bus. upload picks one of two parameter
 * sets, local or region-based, and posts a form. When the reply code is 200 it hands the returned
 * task id to pollResult. pollResult sleeps, fetches the result, and calls itself with one fewer
 * retry until it succeeds, runs out of retries, or sees cancelled set. The fields progress,
 * retriesLeft, running and cancelled are shared by these methods and the HTTP callback, and
 * recordTask stores the value that upload later sends.
 */
package photoeditor.ai.photo.editor.photoeditorpro.data.model.retake;

import photoeditor.ai.photo.editor.photoeditorpro.network.OkHttpUtils$ResultCallback;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.util.SparseArray;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import photoeditor.ai.photo.editor.photoeditorpro.network.OkHttpUtils;

import unnamed.Analytics;
import unnamed.AnalyticsUtils;
import unnamed.ApiConfig;
import unnamed.ApiError;
import unnamed.ApiResult;
import unnamed.AppContext;
import unnamed.FileOps;
import unnamed.BitmapIo;
import unnamed.EventBusProvider;
import unnamed.EventType;
import unnamed.HttpParam;
import okhttp3.Request;
import okhttp3.Response;
import unnamed.ImageEntry;
import unnamed.ListUtils;
import unnamed.Logger;
import unnamed.NetworkException;
import unnamed.NetworkModule;
import unnamed.NumberUtils;
import unnamed.RandomHelper;
import unnamed.PathUtils2;
import unnamed.RequestParams;
import okhttp3.ResponseBody;
import unnamed.RetakeEvent;
import unnamed.RetakeRequest;
import unnamed.StringBuilderUtils;
import unnamed.StringHelper;
import unnamed.StringUtils;
import unnamed.ValueHolder;

public final class RetakeSession {
   public static final String TAG = StringUtils.decode("", "");
   /**
    * Cleared as soon as any upload response arrives, and by cancel; cancel does nothing while it
    * is already false.
    */
   public volatile AtomicBoolean running;
   /**
    * Read before an upload starts and after each polling sleep; when true, both stop with only a
    * debug log and post no event.
    */
   public boolean cancelled;
   /**
    * Percentage sent in PROGRESS events; polling caps it at 99, and only the COMPLETED event
    * carries 100.
    */
   public int progress;
   /**
    * Polling attempts still allowed: reset to 10 when an upload is accepted and decremented on
    * each failed fetch. At 1 the fallback result address is used, and at 0 polling gives up.
    */
   public int retriesLeft;

   /**
    * Creates the request's ValueHolder with all three fields on first use. Later calls overwrite
    * only count and value, so the label from the first call is kept: calls with labels a and then
    * b leave label a.
    */
   public static void recordTask(String key, int count, String value, RetakeRequest request) {
      if (request.valueHolder == null) {
         ValueHolder holder = new ValueHolder();
         holder.label = key;
         holder.count = count;
         holder.value = value;
         request.valueHolder = holder;
      } else {
         request.valueHolder.count = count;
         request.valueHolder.value = value;
      }

   }

   /**
    * Builds the form parameters and posts them asynchronously, so the outcome arrives only through
    * the callback below, which may start polling. Nothing is sent when cancelled is already set.
    */
   public final void upload(RetakeRequest request) {
      if (this.cancelled) {
         Logger.debug(TAG, StringUtils.decode("", ""));
      } else {
         String value;
         // A request that never went through recordTask sends a null value parameter.
         if (request.valueHolder != null) {
            value = request.valueHolder.value;
         } else {
            value = null;
         }

         HttpParam valueParam = new HttpParam(StringUtils.decode("", ""), value);
         HttpParam idParam = new HttpParam(StringUtils.decode("", ""), request.getImageId());
         RequestParams params;
         HttpParam[] httpParams;
         // Local requests use retakeParams and send the value, the image id and the configured
         // form value.
         if (request.isLocal()) {
            params = ApiConfig.retakeParams;
            HttpParam urlParam = new HttpParam(StringUtils.decode("", ""), (String) params.formValue);
            httpParams = new HttpParam[]{valueParam, idParam, urlParam};
            if (request.text != null) {
               // Steps by code point rather than by char, so a surrogate pair is checked as one
               // character. Empty or all-whitespace text leaves three parameters; the first
               // non-whitespace character makes it four and ends the scan.
               int length = request.text.length();

               // the text parameter is only sent when the text is not blank
               for(int i = 0; i < length; i += Character.charCount(request.text.codePointAt(i))) {
                  if (!Character.isWhitespace(request.text.codePointAt(i))) {
                     httpParams = new HttpParam[]{valueParam, idParam, urlParam, new HttpParam(StringUtils.decode("", ""), request.text)};
                     break;
                  }
               }
            }
         } else {
            // Region requests use regionParams; a missing region is replaced by an empty RectF, so
            // all four coordinates are sent as 0.
            params = ApiConfig.regionParams;
            RectF region;
            if (request.region == null) {
               region = new RectF();
            } else {
               region = request.region;
            }

            // The rectangle is written as left, top, right, bottom between a fixed prefix and
            // suffix; bottom is appended directly rather than through appendFloat.
            StringBuilder rectBuilder = new StringBuilder();
            rectBuilder.append(StringUtils.decode("", ""));
            StringHelper.appendFloat(region.left, "", "", rectBuilder);
            StringHelper.appendFloat(region.top, "", "", rectBuilder);
            StringHelper.appendFloat(region.right, "", "", rectBuilder);
            String rect = rectBuilder.append(region.bottom).append(StringUtils.decode("", "")).toString();
            HttpParam rectParam = new HttpParam(StringUtils.decode("", ""), rect);
            String argsKey = StringUtils.decode("", "");
            StringBuilder argsBuilder = new StringBuilder();
            // All extra arguments are concatenated into a single parameter value.
            HttpParam argsParam = new HttpParam(argsKey, argsBuilder.append(String.join("", request.extraArgs)).toString());
            httpParams = new HttpParam[]{valueParam, idParam, rectParam, argsParam, new HttpParam(StringUtils.decode("", ""), (String) params.formValue)};
         }

         // The upload address comes from the chosen parameter set, and the same set later supplies
         // the result addresses to pollResult.
         OkHttpUtils.postForm(params.uploadUrl(), new OkHttpUtils$ResultCallback() {
            @Override
            public final void onError(Request httpRequest, Exception e) {
               // Transport failures post FAILED: a NetworkException is reported with the code
               // 10001, and any other exception with a fixed message.
               Analytics.logNetworkError("AIRetake_Fail");
               if (e instanceof NetworkException) {
                  EventBusProvider.bus.channel(RetakeEvent.class).post(new RetakeEvent(EventType.FAILED, String.valueOf(10001)));
               } else {
                  EventBusProvider.bus.channel(RetakeEvent.class).post(new RetakeEvent(EventType.FAILED, StringUtils.decode("", "")));
               }

            }

            @Override
            public final void onResponse(Response response, long time) {
               // Cleared before parsing, so a later cancel posts no extra FAILED event once any
               // response has arrived, whatever its outcome.
               RetakeSession.this.running.set(false);

               try {
                  ResponseBody body = response.body();
                  // An absent body ends the attempt with FAILED without trying to parse.
                  if (body == null) {
                     EventBusProvider.bus.channel(RetakeEvent.class).post(new RetakeEvent(EventType.FAILED, StringUtils.decode("", "")));
                     return;
                  }

                  String json = body.string();
                  JSONObject object = new JSONObject(json);
                  Logger.log(3, StringUtils.decode("", ""), StringUtils.decode("", "") + json);
                  // The code is read as text and converted to an Integer; a missing result or code
                  // leaves it null, which falls through to the generic failure branch.
                  ApiResult apiResponse = ApiResult.parse(object, time);
                  String codeText;
                  if (apiResponse != null) {
                     codeText = (String) apiResponse.code;
                  } else {
                     codeText = null;
                  }

                  Integer code;
                  if (codeText == null) {
                     code = null;
                  } else {
                     code = NumberUtils.toIntOrNull(codeText);
                  }

                  // Codes 106, 107 and 114 each post their own event. 106 forwards the server's
                  // message as API_ERROR, 107 posts LIMIT_REACHED, and 114 posts FAILED with the
                  // code.
                  if (code != null && code == 106) {
                     Analytics.logServerError("AIRetake_Fail");
                     EventBusProvider.bus.channel(RetakeEvent.class).post(new RetakeEvent(EventType.API_ERROR, ((ApiError) apiResponse.data).message));
                  } else if (code != null && code == 107) {
                     Analytics.logServerError("AIRetake_Fail");
                     EventBusProvider.bus.channel(RetakeEvent.class).post(new RetakeEvent(EventType.LIMIT_REACHED, String.valueOf(107)));
                  } else if (code != null && code == 114) {
                     Analytics.logServerError("AIRetake_Fail");
                     EventBusProvider.bus.channel(RetakeEvent.class).post(new RetakeEvent(EventType.FAILED, String.valueOf(114)));
                  } else if (code != null && code == 200) {
                     Logger.log(3, StringUtils.decode("", ""), StringUtils.decode("", "") + (ApiError) apiResponse.data);
                     String taskId = ((ApiError) apiResponse.data).taskId;
                     RetakeSession.this.retriesLeft = 10;
                     RetakeSession.this.progress = RandomHelper.nextInt(30, 40);
                     EventBusProvider.bus.channel(RetakeEvent.class).post(new RetakeEvent(EventType.PROGRESS, RetakeSession.this.progress));
                     Analytics.logStepStart("AIRefineProcess");
                     RetakeSession.this.pollResult(taskId, value, request, params);
                  } else {
                     Analytics.logServerError("AIRetake_Fail");
                     // Any other code fails. A 500 is also reported with the value and image id,
                     // and a null code is sent as a fixed message instead of a number.
                     if (code != null && code == 500) {
                        PathUtils2.reportServerError(StringUtils.decode("", ""), value, request.getImageId());
                     }

                     EventBusProvider.bus.channel(RetakeEvent.class).post(new RetakeEvent(EventType.FAILED, code != null ? String.valueOf(code) : StringUtils.decode("", "")));
                  }
               } catch (Exception e) {
                  Analytics.logException("AIRetake_Fail");
                  EventBusProvider.bus.channel(RetakeEvent.class).post(new RetakeEvent(EventType.FAILED, StringUtils.decode("", "")));
               }

            }
         }, httpParams);
      }
   }

   /**
    * Makes one fetch per call and recurses after each failure, adding a stack frame per retry.
    * From 10 retries that gives at most ten fetches, each preceded by a 1.5 second sleep.
    */
   public final void pollResult(String taskId, String value, RetakeRequest request, RequestParams params) {
      if (this.retriesLeft > 0) {
         Logger.debug(TAG, StringUtils.decode("", "") + taskId);

         try {
            Thread.sleep(1500L);
            // Cancellation is checked after the sleep, so a cancel during the wait stops before
            // any network call.
            if (this.cancelled) {
               Logger.debug(TAG, StringUtils.decode("", ""));
               return;
            }

            boolean local = request.isLocal();
            SparseArray pairs = request.pairs;
            String primaryUrl = (String) params.resultUrl;
            String fallbackUrl = (String) params.retryResultUrl;
            // Local results arrive as an archive saved under the app's files directory; region
            // results are fetched as an image stream further down.
            if (local) {
               String archivePath = AppContext.get().getFilesDir().getAbsolutePath() + StringUtils.decode("", "");
               // the last attempt uses the fallback address
               if (!NetworkModule.download(this.retriesLeft == 1 ? fallbackUrl + taskId : primaryUrl + taskId, archivePath)) {
                  // A failed download uses up one retry and re-estimates progress. With 9 left and
                  // a random value of 10, progress is (10 - 9) * 10 + 39 = 49. With 1 left and a
                  // value of 8, 9 * 8 + 39 = 111 is capped to 99.
                  int left = this.retriesLeft - 1;
                  this.retriesLeft = left;
                  this.progress = Math.min(99, (10 - left) * RandomHelper.nextInt(left, 11) + 39);
                  EventBusProvider.bus.channel(RetakeEvent.class).post(new RetakeEvent(EventType.PROGRESS, this.progress));
                  this.pollResult(taskId, value, request, params);
                  return;
               }

               // A result is used only when not cancelled and progress has reached 30; otherwise
               // it is dropped with a debug log.
               if (!this.cancelled && this.progress >= 30) {
                  Analytics.logStepSuccess("AIRetakeProcess");
                  File archive = new File(archivePath);
                  File parentFile = archive.getParentFile();
                  if (parentFile != null) {
                     // Clears the archive's directory before extracting, keeping only files whose
                     // names contain the given fragment, so files from an earlier run cannot be
                     // taken for this result.
                     File[] oldFiles = parentFile.listFiles();
                     if (oldFiles != null) {
                        for (File file : oldFiles) {
                           if (!file.getName().contains(StringUtils.decode("", ""))) {
                              file.delete();
                           }
                        }
                     }
                  }

                  // A missing parent directory or a failed extraction falls through to FAILED.
                  if (parentFile != null && FileOps.extractTo(archive, parentFile)) {
                     File[] files = parentFile.listFiles();
                     String resultPath = null;
                     boolean hasMarker = false;
                     if (files != null) {
                        // Scans in listFiles order, which is unsorted. A marker file means the
                        // service finished without an image, and the first file lacking both the
                        // fragment and the excluded ending is taken as the result image. Whichever
                        // of these comes first decides.
                        for (File file : files) {
                           Logger.log(2, TAG, StringUtils.decode("", "") + file.getName());
                           if (file.getName().contains(StringUtils.decode("", ""))) {
                              hasMarker = true;
                              break;
                           }

                           if (!file.getName().contains(StringUtils.decode("", ""))
                                   && !file.getName().endsWith(StringUtils.decode("", ""))) {
                              resultPath = file.getAbsolutePath();
                              break;
                           }
                        }
                     }

                     Logger.log(2, TAG, StringUtils.decode("", "") + resultPath);
                     if (resultPath != null) {
                        Bitmap bitmap = BitmapFactory.decodeFile(resultPath);
                        // The decoded image overwrites the file of the ImageEntry stored under the
                        // request's pairKey. Every listed file is then deleted.
                        BitmapIo.saveRawBitmap(bitmap, ((ImageEntry) pairs.get(request.pairKey)).path);
                        EventBusProvider.bus.channel(RetakeEvent.class).post(new RetakeEvent(EventType.SUCCESS, bitmap));
                        for (File file : files) {
                           file.delete();
                        }
                        return;
                     }

                     // A marker with no image posts COMPLETED at progress 100 instead of an image.
                     if (hasMarker) {
                        RetakeEvent event = new RetakeEvent();
                        event.progress = 100;
                        event.type = EventType.COMPLETED;
                        EventBusProvider.bus.channel(RetakeEvent.class).post(event);
                        for (File file : files) {
                           file.delete();
                        }
                        return;
                     }
                  }

                  EventBusProvider.bus.channel(RetakeEvent.class).post(new RetakeEvent(EventType.FAILED, StringUtils.decode("", "")));
                  return;
               }

               Logger.debug(TAG, StringUtils.decode("", ""));
               return;
            }

            // Region path: the same address choice as the archive download, with the fallback on
            // the last retry.
            String url = this.retriesLeft == 1 ? fallbackUrl + taskId : primaryUrl + taskId;
            Response response = OkHttpUtils.get(url);
            ResponseBody body = response.body();
            // Only a 200 with a body counts. The stream is closed after decoding, and a failure to
            // close is only printed.
            if (response.code() == 200 && body != null) {
               InputStream stream = body.byteStream();
               BufferedInputStream bufferedStream = new BufferedInputStream(stream);
               Bitmap bitmap = BitmapFactory.decodeStream(bufferedStream);
               try {
                  bufferedStream.close();
               } catch (IOException e) {
                  e.printStackTrace();
               }

               // The same cancel and progress gate as the archive path, applied before saving to
               // the pair's file and posting SUCCESS.
               if (!this.cancelled && this.progress >= 30) {
                  Analytics.logStepSuccess("AIRetakeProcess");
                  BitmapIo.saveRawBitmap(bitmap, ((ImageEntry) pairs.get(request.pairKey)).path);
                  EventBusProvider.bus.channel(RetakeEvent.class).post(new RetakeEvent(EventType.SUCCESS, bitmap));
                  return;
               }

               Logger.debug(TAG, StringUtils.decode("", ""));
               return;
            }

            // Any other response closes its body before retrying, then uses up a retry and
            // re-estimates progress with the same formula as the archive path.
            if (body != null) {
               body.close();
            }

            int left = this.retriesLeft - 1;
            this.retriesLeft = left;
            this.progress = Math.min(99, (10 - left) * RandomHelper.nextInt(left, 11) + 39);
            EventBusProvider.bus.channel(RetakeEvent.class).post(new RetakeEvent(EventType.PROGRESS, this.progress));
            this.pollResult(taskId, value, request, params);
         } catch (InterruptedException e) {
            e.printStackTrace();
            this.pollResult(taskId, value, request, params);
         }

      } else {
         // Out of retries: the timeout is reported with the value, task id and image id, then
         // FAILED is posted.
         PathUtils2.reportTimeout(StringUtils.decode("", ""), value, taskId, request.getImageId());
         Analytics.logTimeout("AIRetake_Fail");
         Logger.debug(TAG, StringUtils.decode("", ""));
         EventBusProvider.bus.channel(RetakeEvent.class).post(new RetakeEvent(EventType.FAILED, StringUtils.decode("", "")));
      }
   }

   /**
    * Acts only while running is set: it clears the flag and posts FAILED so listeners stop
    * waiting. The cancelled field that upload and pollResult check is left unchanged.
    */
   public final void cancel() {
      if (this.running.get()) {
         this.running.set(false);
         EventBusProvider.bus.channel(RetakeEvent.class).post(new RetakeEvent(EventType.FAILED, StringUtils.decode("", "")));
      }

   }
}
