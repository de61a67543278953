package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.net.Uri;
import android.opengl.GLES20;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

// library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (InMobi SDK import of kinds 2, 3, 19, 21, 23)
/*
import com.inmobi.ads.InMobiAudio;
*/

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.BaseActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageFreeActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageSaveActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageStitchActivity;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.aiface.FaceEditorView;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.stitchitem.StitchItemView;
import photoeditor.ai.photo.editor.photoeditorpro.data.model.acnejni.BlemishProcessor;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.HintFloatFlagView;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.HorizontalTabPageIndicator;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.SingleImageOriginView;

// Runs one of several small tasks, selected by kind, on the two captured objects.
public final class DispatchTask4 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchTask4(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kinds 0-3: ExoPlayer video sink event, a library's callable-to-future runner, InMobi SDK audio/ad callbacks)
            /*
            case 0:
                ((VideoSink) ((ListenerHolder2) this.target).owner).handler.handle((SinkEvent) this.argument);
                break;
            case 1: {
                Callable callable = (Callable) this.target;
                TaggedDelegate taggedDelegate = (TaggedDelegate) this.argument;
                ResultFuture future = (TaskFuture) taggedDelegate.delegate;
                try {
                    future.complete(callable.call());
                } catch (Exception e) {
                    future.fail(e);
                }
                break;
            }
            case 2:
                com.inmobi.media.E1.a((com.inmobi.media.E1) this.target, (InMobiAudio) this.argument);
                break;
            case 3:
                com.inmobi.media.E6.a((com.inmobi.media.E6) this.target, (com.inmobi.media.f2) this.argument);
                break;
            */
            case 4: {
                String tag = AiCartoonFragment.logTag;
                AiCartoonFragment aiCartoonFragment = (AiCartoonFragment) this.target;
                if (aiCartoonFragment.isAdded()) {
                    FaceEditorView faceEditorView = aiCartoonFragment.faceEditorView;
                    if (faceEditorView != null) {
                        faceEditorView.setBitmap(BitmapIo.load((String) this.argument));
                    }
                    FaceEditorView faceEditorView2 = aiCartoonFragment.faceEditorView;
                    if (faceEditorView2 != null) {
                        faceEditorView2.setEnableDrawWatermark(!NetworkUtils.isPremium(aiCartoonFragment.appContext));
                    }
                    ViewUtils.setVisible(aiCartoonFragment.compareButton, true);
                    aiCartoonFragment.handleSaveClick();
                }
                break;
            }
            case 5: {
                String tag = FaceEditFragment.TAG;
                FaceEditFragment faceEditFragment = (FaceEditFragment) this.target;
                if (faceEditFragment.isAdded()) {
                    ((HintFloatFlagView) this.argument).dismiss();
                }
                break;
            }
            case 6: {
                BlemishFragment blemishFragment = (BlemishFragment) this.target;
                BlemishSession blemishSession = blemishFragment.session;
                if (blemishSession != null) {
                    if (blemishSession.handle <= 0) {
                        blemishSession.handle = BlemishProcessor.createHandle(blemishSession.activity);
                    }
                    Bitmap bitmap = (Bitmap) this.argument;
                    Bitmap bitmapCreateBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    Bitmap bitmap2 = (Bitmap) blemishSession.currentBitmap;
                    BitmapSource bitmapSource = (BlemishEngine) blemishSession.history;
                    if (bitmap2 == null) {
                        blemishSession.currentBitmap = bitmapSource.getBitmap();
                    }
                    if (BlemishProcessor.processBitmap(blemishSession.handle, (Bitmap) blemishSession.currentBitmap, bitmap, bitmapCreateBitmap) == 0) {
                        bitmapSource.setBitmap(bitmapCreateBitmap);
                    }
                    if (bitmapCreateBitmap != null) {
                        bitmapCreateBitmap.recycle();
                    }
                    blemishSession.previousBitmap = (Bitmap) blemishSession.currentBitmap;
                    blemishSession.currentBitmap = bitmapSource.getBitmap();
                }
                blemishFragment.acneView.post(new RefreshRunnable(blemishFragment, 1));
                Canvas canvas = blemishFragment.acneView.drawCanvas;
                if (canvas != null) {
                    canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                    break;
                }
                break;
            }
            case 7: {
                String tag = ImageFreeGalleryFragment.TAG;
                Context context = ((ImageFreeGalleryFragment) this.target).appContext;
                SettingsStore.saveString(context, LocaleHelper.resolvePath(context, ((PhotoMaskView) this.argument).sourceUri));
                break;
            }
            case 8: {
                String tag = EditImageActivity.TAG;
                EditImageActivity editImageActivity = (EditImageActivity) this.target;
                if (ContextUtils.isAlive(editImageActivity)) {
                    SingleImageOriginView singleImageOriginView = editImageActivity.getOriginView();
                    Checks.checkNotNull(singleImageOriginView);
                    singleImageOriginView.setImageBitmap((Bitmap) this.argument);
                }
                break;
            }
            case 9: {
                EditImageFragment editImageFragment = (EditImageFragment) this.target;
                Object editHost = editImageFragment.view;
                int state = ((ProductInfo2) this.argument).hasFreeTrial() ? 1 : 0;
                ((EditImageActivity) editHost).productState = state;
                break;
            }
            case 10: {
                float[] landmarkPoints = ((FaceItem) this.target).landmarks.landmarks;
                kotlin.jvm.internal.Ref.ObjectRef requestHolder = (kotlin.jvm.internal.Ref.ObjectRef) this.argument;
                if (landmarkPoints != null) {
                    int[] indices = {};
                    int maxIndex = indices[0];
                    int position = 1;
                    while (true) {
                        int index = indices[position];
                        if (maxIndex < index) {
                            maxIndex = index;
                        }
                        if (position == 19) {
                            break;
                        }
                        position++;
                    }
                    if (landmarkPoints.length > (maxIndex * 2) + 1) {
                        ArrayList arrayList = new ArrayList(20);
                        for (int n = 0; n < 20; n++) {
                            Float[] pair = new Float[2];
                            int offset = indices[n] * 2;
                            pair[0] = landmarkPoints[offset];
                            pair[1] = landmarkPoints[offset + 1];
                            arrayList.add(ListUtils2.asList(pair));
                        }
                        String joined = ListHelper.joinToString(arrayList, null, Strings.decode("", ""), Strings.decode("", ""), new CacheConfig(25), 25);
                        RetakeRequest retakeRequest = (RetakeRequest) requestHolder.element;
                        if (retakeRequest != null) {
                            retakeRequest.text = joined;
                        }
                    }
                }
                RetakeRequest retakeRequest2 = (RetakeRequest) requestHolder.element;
                if (retakeRequest2 != null) {
                    retakeRequest2.getPath();
                    break;
                }
                break;
            }
            case 11: {
                WrinkleEditFragment wrinkleEditFragment = (WrinkleEditFragment) this.target;
                if (!wrinkleEditFragment.isViewDestroyed && wrinkleEditFragment.isAdded() && !wrinkleEditFragment.isDetached()) {
                    String str5 = (String) this.argument;
                    if (SettingsStore.getPreferences(wrinkleEditFragment.appContext).getBoolean(str5, true)) {
                        Bundle bundle = new Bundle();
                        bundle.putInt(Strings.decode("", ""), 6);
                        bundle.putString(Strings.decode("", ""), String.format(Strings.decode("", ""), wrinkleEditFragment.getString(R.string.aa6), wrinkleEditFragment.getString(R.string.fg)));
                        bundle.putBoolean(Strings.decode("", ""), true);
                        Navigator2.open(wrinkleEditFragment.host, bundle);
                        SettingsStore.getPreferences(wrinkleEditFragment.appContext).edit().putBoolean(str5, false).apply();
                    }
                }
                break;
            }
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kinds 12-13: ExoPlayer ExoPlayerImpl playback-info update and external-thread message delivery)
            /*
            case 12: {
                PlaybackEngine engine = (PlaybackEngine) this.target;
                Update update = (Update) this.argument;
                int pending = engine.pendingOperations;
                int acknowledged = update.operationCount;
                int remaining = pending - acknowledged;
                engine.pendingOperations = remaining;
                if (update.positionChanged) {
                    engine.pendingReason = update.reason;
                    engine.pendingChange = true;
                }
                if (remaining == 0) {
                    MediaTimeline timeline = ((PlaybackState) update.state).timeline;
                    if (!engine.currentState.timeline.isEmpty() && timeline.isEmpty()) {
                        engine.maskingIndex = -1;
                        engine.maskingPositionMs = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        List list = Arrays.asList(((CompositeTimeline) timeline).children);
                        StateChecks.check(list.size() == engine.holders.size());
                        for (int i = 0; i < list.size(); i++) {
                            ((ResultHolder) engine.holders.get(i)).timeline = (MediaTimeline) list.get(i);
                        }
                    }
                    boolean changed = true;
                    long positionUs;
                    if (engine.pendingChange) {
                        if (((PlaybackState) update.state).periodId.equals(engine.currentState.periodId) && ((PlaybackState) update.state).positionUs == engine.currentState.lastPositionUs) {
                            changed = false;
                        }
                        if (changed) {
                            if (!timeline.isEmpty() && !((PlaybackState) update.state).periodId.isSecondary()) {
                                PlaybackState playbackState = (PlaybackState) update.state;
                                PeriodId periodId = playbackState.periodId;
                                long statePositionUs = playbackState.positionUs;
                                Object key = periodId.key;
                                TimelinePeriod period = engine.period;
                                timeline.getPeriod(key, period);
                                positionUs = statePositionUs + period.offsetUs;
                            } else {
                                positionUs = ((PlaybackState) update.state).positionUs;
                            }
                        } else {
                            positionUs = -9223372036854775807L;
                        }
                    } else {
                        positionUs = -9223372036854775807L;
                        changed = false;
                    }
                    engine.pendingChange = false;
                    engine.updateState((PlaybackState) update.state, 1, changed, engine.pendingReason, positionUs);
                    break;
                } else {
                    break;
                }
            }
            case 13: {
                MessageSender messageSender = (MessageSender) this.argument;
                try {
                    // acquires the sender's monitor before delivery
                    synchronized (messageSender) {
                    }
                    try {
                        messageSender.target.handleMessage(messageSender.type, messageSender.payload);
                    } finally {
                        messageSender.markProcessed(true);
                    }
                    break;
                } catch (PlaybackError e2) {
                    Logger3.logError("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e2);
                    throw new RuntimeException(e2);
                }
            }
            */
            // kinds 14 (built only by LandmarkPipeline, out of the build: README) and 15 (Mapper, exists nowhere; nothing
            // builds it): nothing in the build builds these kinds: kept as they were, not compiled
            /*
            case 14: {
                LandmarkPipeline landmarkPipeline = (LandmarkPipeline) this.target;
                RenderState renderState = (RenderState) this.argument;
                String path = renderState.hasSuffix ? renderState.name + landmarkPipeline.getMaskPath() : renderState.name;
                String primaryPath = ColorMath.finish(BundleUtils.builder(path), "", "");
                renderState.textureE = landmarkPipeline.loadTexture(renderState.textureE, primaryPath);
                String secondaryPath = ColorMath.finish(BundleUtils.builder(path), "", "");
                renderState.textureF = landmarkPipeline.loadTexture(renderState.textureF, secondaryPath);
                break;
            }
            case 15:
                Mapper.update((Mapper) this.target, (HashMap) this.argument);
                break;
            */
            case 16: {
                ImageFreePresenter controller = (ImageFreePresenter) this.target;
                Object host = controller.view;
                int state = ((ProductInfo2) this.argument).hasFreeTrial() ? 1 : 0;
                ((ImageFreeActivity) host).productState = state;
                break;
            }
            case 17: {
                TextureOverlayFilter textureOverlayFilter = (TextureOverlayFilter) this.target;
                Bitmap bitmap3 = (Bitmap) this.argument;
                if (!BitmapUtils2.isValid(bitmap3)) {
                    textureOverlayFilter.enabled = false;
                    break;
                } else {
                    textureOverlayFilter.enabled = true;
                    if (textureOverlayFilter.textureId == -1) {
                        GLES20.glActiveTexture(33987);
                        textureOverlayFilter.textureId = BitmapUtils2.loadTexture(bitmap3, -1, false);
                        break;
                    }
                }
                break;
            }
            case 18: {
                BaseActivity baseActivity = (BaseActivity) this.target;
                Uri uri = (Uri) this.argument;
                if (!TextUtils.isEmpty(LocaleHelper.resolvePath(baseActivity, uri))) {
                    RecentMediaStore.record(baseActivity, uri, LocaleHelper.fileName(uri));
                    break;
                }
                break;
            }
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 19: InMobi SDK)
            /*
            case 19:
                com.inmobi.media.H7.a((com.inmobi.media.d2) this.target, (com.inmobi.media.H7) this.argument);
                break;
            */
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 20: kotlinx-coroutines-android HandlerContext.scheduleResumeAfterDelay, the continuation resumed undispatched on its dispatcher)
            /*
            case 20:
                ((ResumableTask) this.target).resume((TaskSignal) this.argument);
                break;
            */
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 21: InMobi SDK)
            /*
            case 21:
                com.inmobi.media.Hd.a((Intent) this.target, (Context) this.argument);
                break;
            */
            case 22: {
                HorizontalTabPageIndicator horizontalTabPageIndicator = (HorizontalTabPageIndicator) this.target;
                int style = HorizontalTabPageIndicator.INITIAL_INDEX;
                View view = (View) this.argument;
                horizontalTabPageIndicator.smoothScrollTo((view.getLeft() - ((horizontalTabPageIndicator.getWidth() - view.getWidth()) / 2)) + 0, 0);
                horizontalTabPageIndicator.pendingScroll = null;
                break;
            }
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 23: InMobi SDK)
            /*
            case 23:
                com.inmobi.media.Ia.a((com.inmobi.media.Ia) this.target, (String) this.argument);
                break;
            */
            case 24: {
                PatternHolder patternHolder = (PatternHolder) this.target;
                Bitmap bitmap4 = (Bitmap) this.argument;
                Object lock = patternHolder.lock;
                ImageView imageView = (ImageView) patternHolder.view;
                synchronized (lock) {
                    try {
                        imageView.setImageBitmap(bitmap4);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
                break;
            }
            case 25: {
                String tag = ImageFreeActivity.TAG;
                ViewGroup viewGroup = (ViewGroup) this.target;
                int viewWidth = viewGroup.getWidth();
                ImageFreeActivity imageFreeActivity3 = (ImageFreeActivity) this.argument;
                int width = viewWidth - ViewUtils2.screenWidth(imageFreeActivity3);
                int offset = ViewUtils2.dpToPx(imageFreeActivity3, 24.0f) + width;
                if (!imageFreeActivity3.introShown && offset > 0) {
                    imageFreeActivity3.introShown = true;
                    if (imageFreeActivity3.getResources().getConfiguration().getLayoutDirection() == 1) {
                        viewGroup.setTranslationX(offset);
                    } else {
                        viewGroup.setTranslationX(-offset);
                    }
                    viewGroup.animate().translationX(0.0f).setDuration(800L).start();
                    break;
                }
                break;
            }
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kinds 26-27: Vungle ads SDK, a placement's reset / load callback run on its thread)
            /*
            case 26: {
                ResetListener resetListener = (ResetListener) this.argument;
                ConfigTasks.reset((String) this.target, resetListener);
                break;
            }
            case 27: {
                LoadListener loadListener = (LoadListener) this.argument;
                ConfigTasks.load((String) this.target, loadListener);
                break;
            }
            */
            case 28: {
                ImageSaveActivity imageSaveActivity = (ImageSaveActivity) this.target;
                SaveActivityBinding controls = imageSaveActivity.binding;
                if (controls == null) {
                    Checks.throwUninitialized(Strings.decode("", ""));
                    throw null;
                }
                controls.actionButton.setEnabled(true);
                CodeHolder codeHolder = (CodeHolder) this.argument;
                String str7 = codeHolder.code;
                String message = null;
                int resultCode = 0;
                if (str7 != null) {
                    int iHashCode = str7.hashCode();
                    if (iHashCode != 48) {
                        if (iHashCode != 50) {
                            if (iHashCode == 51 && str7.equals(Strings.decode("", ""))) {
                                resultCode = 257;
                                Checks.checkNotNull(message);
                                imageSaveActivity.onSaveResult(resultCode, message);
                                break;
                            }
                        } else if (str7.equals(Strings.decode("", ""))) {
                            resultCode = 256;
                            Checks.checkNotNull(message);
                            imageSaveActivity.onSaveResult(resultCode, message);
                            break;
                        }
                    } else if (str7.equals(Strings.decode("", ""))) {
                        message = codeHolder.message;
                        Checks.checkNotNull(message);
                        imageSaveActivity.onSaveResult(resultCode, message);
                        break;
                    }
                }
                try {
                    Checks.checkNotNull(str7);
                    resultCode = Integer.parseInt(str7);
                } catch (Exception e) {
                    String logText = Texts.concat("", "", str7, new StringBuilder());
                    Logger2.log(6, ImageSaveActivity.TAG, logText);
                    resultCode = 260;
                }
                message = "";
                Checks.checkNotNull(message);
                imageSaveActivity.onSaveResult(resultCode, message);
                break;
            }
            default: {
                String tag = ImageStitchActivity.TAG;
                ImageStitchActivity imageStitchActivity = (ImageStitchActivity) this.target;
                imageStitchActivity.runOnUiThread(new LoadingTask(imageStitchActivity, false, 0));
                imageStitchActivity.onStateChanged(true);
                imageStitchActivity.updateModeSelection(((CollageRenderer) this.argument).orientation);
                ViewUtils.setVisible(imageStitchActivity.stitchView, true);
                imageStitchActivity.stitchView.invalidate();
                GalleryItem galleryItem = imageStitchActivity.pendingImage;
                if (galleryItem != null && imageStitchActivity.pendingPosition >= 0) {
                    imageStitchActivity.replaceImageAt(galleryItem, imageStitchActivity.pendingPosition);
                    imageStitchActivity.pendingImage = null;
                    imageStitchActivity.pendingPosition = -1;
                }
                int i11 = imageStitchActivity.restoredIndex;
                if (i11 >= 0) {
                    CollageRenderer collageRenderer = imageStitchActivity.stitchDocument;
                    if (collageRenderer != null && i11 < collageRenderer.items.size()) {
                        int selection = imageStitchActivity.restoredIndex;
                        imageStitchActivity.selectedIndex = selection;
                        imageStitchActivity.selectionMode = imageStitchActivity.restoredToggle;
                        imageStitchActivity.pendingIndex = imageStitchActivity.restoredPosition;
                        StitchItemView stitchItemView = imageStitchActivity.stitchView;
                        if (stitchItemView != null) {
                            CollageRenderer viewCollage = stitchItemView.renderer;
                            if (viewCollage != null && selection >= 0 && selection < viewCollage.items.size()) {
                                StitchItem stitchItem = stitchItemView.renderer.getItem(selection);
                                if (stitchItem == null) {
                                    stitchItemView.selectedItem = null;
                                    stitchItemView.selectedBounds = null;
                                    stitchItemView.invalidate();
                                } else {
                                    stitchItemView.selectedItem = stitchItem;
                                    RectF rectF = stitchItemView.selectedBounds = stitchItem.getBounds();
                                    float inset = stitchItemView.strokeWidth / 2.0f;
                                    rectF.inset(inset, inset);
                                    stitchItemView.invalidate();
                                }
                            } else {
                                stitchItemView.selectedItem = null;
                                stitchItemView.selectedBounds = null;
                                stitchItemView.invalidate();
                            }
                            if (imageStitchActivity.selectionMode) {
                                StitchItemView stitchItemView2 = imageStitchActivity.stitchView;
                                int highlighted = imageStitchActivity.selectedIndex;
                                stitchItemView2.showGuides = true;
                                stitchItemView2.excludedIndex = highlighted;
                                stitchItemView2.invalidate();
                                String string = imageStitchActivity.getString(R.string.a3g);
                                String constantsTag = FeedbackUtils.TAG;
                                CommonUtils.showMessage(string);
                            } else {
                                imageStitchActivity.updateToolbarState(true);
                            }
                        }
                    }
                }
                imageStitchActivity.restoredIndex = -1;
                imageStitchActivity.restoredToggle = false;
                imageStitchActivity.restoredPosition = -1;
                break;
            }
        }
    }
}
