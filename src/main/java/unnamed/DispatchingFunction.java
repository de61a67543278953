package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication;
import photoeditor.ai.photo.editor.photoeditorpro.activity.SettingActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.gallery.ui.GalleryMultiSelectGroupView;

public final class DispatchingFunction implements Function1 {
    public final int kind;

    public final Object first;

    public final Object second;

    public DispatchingFunction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                // kinds that nothing constructs (no caller passes them): kept as they were, not compiled (kind 0: a gallery's picked items)
                /*
                case 0: {
                    ArrayList<GalleryItem> outputInfos = (ArrayList<GalleryItem>) obj;
                    Uri uri = (Uri) ((AtomicReference) this.second).get();
                    ConfigProvider this$0 = (ConfigProvider) this.first;
                    ((BaseEditFragment2) this$0.view).onUndo();
                    if ((outputInfos != null ? outputInfos.size() : 0) > 0) {
                        ImageFreeGalleryFragment fragment = (ImageFreeGalleryFragment) this$0.view;
                        Intrinsics.checkNotNullParameter(outputInfos, "paths");
                        if (fragment.isSinglePickMode() && fragment.isFragmentAlive() && outputInfos.size() == 1) {
                            fragment.resultUri = outputInfos.get(0).uri;
                            fragment.removeFragment(ImageFreeGalleryFragment.class);
                        } else {
                            GalleryMultiSelectGroupView selectView = fragment.multiSelectView;
                            if (selectView != null) {
                                ArrayList<GalleryItem> selectedInfos = selectView.getSelectedInfos();
                                if (selectedInfos != null) {
                                    if (SelectModes.allowsMultiple(fragment.getSelectMode())) {
                                        ArrayList<GalleryItem> pending = new ArrayList<>(outputInfos);
                                        Iterator<GalleryItem> iterator = selectedInfos.iterator();
                                        while (iterator.hasNext()) {
                                            GalleryItem item = iterator.next();
                                            // An item picked again raises the count of the one already selected
                                            if (pending.contains(item)) {
                                                item.setCount(item.count + 1);
                                                pending.remove(item);
                                            }
                                        }
                                        selectedInfos.addAll(outputInfos);
                                        GalleryMultiSelectGroupView selectView1 = fragment.multiSelectView;
                                        if (selectView1 != null) {
                                            selectView1.setSelectedUris(selectedInfos);
                                        }
                                        GalleryMultiSelectGroupView selectView2 = fragment.multiSelectView;
                                        fragment.onSelectionChanged(selectView2 != null ? selectView2.getSelectedInfos() : null, null);
                                    }
                                    if (SelectModes.allowsSingle(fragment.getSelectMode())) {
                                        boolean selected = false;
                                        GalleryMultiSelectGroupView selectView1 = fragment.multiSelectView;
                                        if (selectView1 != null) {
                                            selected = selectView1.selectItem(outputInfos.get(0));
                                        }
                                        if (!selected) {
                                            ((ConfigProvider) fragment.presenter).refreshGallery();
                                        }
                                    }
                                }
                            }
                        }
                    } else if (uri != null) {
                        GalleryItem mediaInfo = FeedbackUtils.toMediaInfo(uri);
                        mediaInfo.setCount(1);
                        ImageFreeGalleryFragment fragment = (ImageFreeGalleryFragment) this$0.view;
                        if (fragment.isSinglePickMode() && fragment.isFragmentAlive()) {
                            fragment.resultUri = mediaInfo.uri;
                            fragment.removeFragment(ImageFreeGalleryFragment.class);
                        } else {
                            ArrayList<GalleryItem> selectedInfos = fragment.multiSelectView.getSelectedInfos();
                            if (SelectModes.allowsMultiple(fragment.getSelectMode()) && selectedInfos.size() < 20) {
                                Iterator<GalleryItem> iterator = selectedInfos.iterator();
                                while (iterator.hasNext()) {
                                    GalleryItem item = iterator.next();
                                    if (item.equals(mediaInfo)) {
                                        item.setCount(item.count + 1);
                                        break;
                                    }
                                }
                                selectedInfos.add(mediaInfo);
                                fragment.multiSelectView.setSelectedUris(selectedInfos);
                                fragment.onSelectionChanged(fragment.multiSelectView.getSelectedInfos(), mediaInfo);
                            }
                            if (SelectModes.allowsSingle(fragment.getSelectMode())) {
                                fragment.multiSelectView.selectItem(mediaInfo);
                            }
                            fragment.multiSelectView.lastSelected = mediaInfo;
                            String message = Strings.of("", "") + mediaInfo.path + " " + mediaInfo.uri;
                            Logger.d(ImageFreeGalleryFragment.TAG, message);
                            AiPhotoEditorApplication application = AiPhotoEditorApplication.instance;
                            ResultUtils.saveRecentMedia(ContextHolder.getContext(), mediaInfo.uri, mediaInfo.path);
                        }
                    } else {
                        String message = Strings.of("", "");
                        Logger.d(ConfigProvider.TAG, message);
                        FeedbackUtils.showMessageOnUiThread(0, this$0.context.getString(R.string.x4));
                    }
                    if (!FeedbackUtils.requiresScopedStorage()) {
                        ImageFreeGalleryFragment imageFreeGalleryFragment = (ImageFreeGalleryFragment) this$0.view;
                        View view = imageFreeGalleryFragment.getView();
                        if (view != null) {
                            view.postDelayed(new ImageFreeRunnable(imageFreeGalleryFragment, 4), 1000L);
                        }
                    }
                    return Unit.INSTANCE;
                }
                */
                case 1: {
                    DialogFragment dialog = (DialogFragment) obj;
                    if (dialog != null) {
                        dialog.dismissAllowingStateLoss();
                    }
                    ((ImpressionFragment) this.first).showPermissionDialog((FaceData) this.second);
                    return Unit.INSTANCE;
                }
                // kinds that nothing constructs (no caller passes them): kept as they were, not compiled (kinds 2 to 4: the face album's Room 2.7 DAO statements; Room 2.2.5 is served)
                /*
                case 2: {
                    SqlConnection _connection = (SqlConnection) obj;
                    Intrinsics.checkNotNullParameter(_connection, "_connection");
                    EntityAdapter entityAdapter = ((Channel) this.first).adapter;
                    entityAdapter.getClass();
                    List<?> entities = (List<?>) this.second;
                    if (entities != null) {
                        SqlStatement _stmt = _connection.compileStatement(entityAdapter.tableName());
                        try {
                            for (Object entity : entities) {
                                if (entity != null) {
                                    entityAdapter.bind(_stmt, entity);
                                    _stmt.step();
                                    _stmt.reset();
                                }
                            }
                        } catch (Throwable e) {
                            Intrinsics.closeFinally(_stmt, e);
                            throw e;
                        }
                        Intrinsics.closeFinally(_stmt, null);
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    SqlConnection _connection2 = (SqlConnection) obj;
                    Intrinsics.checkNotNullParameter(_connection2, "_connection");
                    EntityAdapter entityAdapter2 = ((Channel) this.first).adapter;
                    entityAdapter2.getClass();
                    FaceEntity entity = (FaceEntity) this.second;
                    SqlStatement _stmt2 = _connection2.compileStatement(entityAdapter2.tableName());
                    try {
                        entityAdapter2.bind(_stmt2, entity);
                        _stmt2.step();
                    } catch (Throwable e) {
                        Intrinsics.closeFinally(_stmt2, e);
                        throw e;
                    }
                    Intrinsics.closeFinally(_stmt2, null);
                    return Unit.INSTANCE;
                }
                case 4: {
                    List ids = (List) this.second;
                    SqlConnection _connection3 = (SqlConnection) obj;
                    Intrinsics.checkNotNullParameter(_connection3, "_connection");
                    SqlStatement _stmt3 = _connection3.compileStatement((String) this.first);
                    try {
                        Iterator it = ids.iterator();
                        int index = 1;
                        while (it.hasNext()) {
                            _stmt3.bindLong(index, ((Number) it.next()).longValue());
                            index++;
                        }
                        _stmt3.step();
                    } finally {
                        _stmt3.close();
                    }
                    return Unit.INSTANCE;
                }
                */
                case 5: {
                    StickerState faceResult = (StickerState) obj;
                    Intrinsics.checkNotNullParameter(faceResult, "faceResult");
                    if (faceResult.index == 0 && faceResult.points.size() == 1) {
                        Bitmap bitmap = (Bitmap) this.first;
                        if (bitmap == null) {
                            return faceResult;
                        }
                        float[] landmarks = ((FaceData) faceResult.points.get(0)).landmarks;
                        float[] keyPoints = {landmarks[152], landmarks[153], landmarks[162], landmarks[163], landmarks[194], landmarks[195], landmarks[198], landmarks[199], landmarks[218], landmarks[219]};
                        FaceDetectionHelper.faceDetected = BitmapUtils2.detectFaceAttributes((Context) this.second, bitmap, keyPoints) == 0;
                    }
                    return faceResult;
                }
                // kinds that nothing constructs (no caller passes them): kept as they were, not compiled (kind 6: a handler's pending task removed; kind 7: a coroutine Deferred completed)
                /*
                case 6:
                    ((HandlerHolder) this.first).handler.removeCallbacks((DispatchTask4) this.second);
                    return Unit.INSTANCE;
                case 7:
                    ((SinkHolder) this.second).getClass();
                    ((Deferred2) this.first).complete(null);
                    return Unit.INSTANCE;
                */
                case 8: {
                    String key = (String) this.second;
                    SqlConnection _connection4 = (SqlConnection) obj;
                    Intrinsics.checkNotNullParameter(_connection4, "_connection");
                    SqlStatement _stmt4 = _connection4.compileStatement((String) this.first);
                    Object record = null;
                    try {
                        _stmt4.bindString(1, key);
                        int columnIndexOrThrow = SqlStatement.getColumnIndexOrThrow(_stmt4, Strings.of("", ""));
                        int columnIndexOrThrow2 = SqlStatement.getColumnIndexOrThrow(_stmt4, Strings.of("", ""));
                        int columnIndexOrThrow3 = SqlStatement.getColumnIndexOrThrow(_stmt4, Strings.of("", ""));
                        int columnIndexOrThrow4 = SqlStatement.getColumnIndexOrThrow(_stmt4, Strings.of("", ""));
                        if (_stmt4.step()) {
                            Integer number = _stmt4.isNull(columnIndexOrThrow) ? null : Integer.valueOf((int) _stmt4.getLong(columnIndexOrThrow));
                            String label = null;
                            if (!_stmt4.isNull(columnIndexOrThrow2)) {
                                label = _stmt4.getString(columnIndexOrThrow2);
                            }
                            long value = _stmt4.getLong(columnIndexOrThrow3);
                            String text = _stmt4.getString(columnIndexOrThrow4);
                            record = new StoredRecord(number, label, value, text);
                        }
                    } finally {
                        _stmt4.close();
                    }
                    return record;
                }
                case 9: {
                    SqlConnection _connection5 = (SqlConnection) obj;
                    Intrinsics.checkNotNullParameter(_connection5, "_connection");
                    EntityAdapter entityAdapter3 = ((AppDatabaseDao) this.first).adapter;
                    entityAdapter3.getClass();
                    StoredRecord[] entities2 = (StoredRecord[]) this.second;
                    SqlStatement _stmt5 = _connection5.compileStatement(entityAdapter3.tableName());
                    try {
                        Iterator it2 = java.util.Arrays.asList(entities2).iterator();
                        while (it2.hasNext()) {
                            Object entity2 = it2.next();
                            if (entity2 != null) {
                                entityAdapter3.bind(_stmt5, entity2);
                                _stmt5.step();
                                _stmt5.reset();
                            }
                        }
                    } finally {
                        _stmt5.close();
                    }
                    return Unit.INSTANCE;
                }
                case 10: {
                    Integer count = (Integer) obj;
                    PriorityComparator priorityComparator = SettingActivity.placeholder;
                    if (count.intValue() > 0) {
                        ((BannerHolder) this.first).textView.setText(((SettingActivity) this.second).getString(R.string.a50));
                    }
                    return Unit.INSTANCE;
                }
                // a kind that nothing constructs (no caller passes it): kept as it was, not compiled (a transition config's builder block)
                /*
                default: {
                    TransitionBuilder receiver = (TransitionBuilder) obj;
                    Intrinsics.checkNotNullParameter(receiver, "$this$transitionConfig");
                    receiver.factory = (Function0) this.first;
                    receiver.config = new DefaultConfig();
                    Function1 function1 = (Function1) this.second;
                    if (function1 != null) {
                        function1.invoke(receiver);
                    }
                    return Unit.INSTANCE;
                }
                */
                default:
                    return Unit.INSTANCE;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring checked exceptions
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
