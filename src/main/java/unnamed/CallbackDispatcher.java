package unnamed;
import kotlin.reflect.KClass;
import kotlin.jvm.functions.Function1;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.collections.CollectionsKt;

import androidx.activity.OnBackPressedCallback;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.BackActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageGalleryActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.SettingActivity;

public final class CallbackDispatcher implements Function1 {

    public final int caseId;
    public final Object target;

    public CallbackDispatcher(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final Object invoke(Object input) {
        List emptyList = CollectionsKt.emptyList();
        String nullString = null;
        boolean same = true;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (this.caseId) {
            case 0:
                return input == (AbstractCollection) target ? "(this Collection)" : String.valueOf(input);
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 1: kotlinx.serialization JsonTreeWriter node callback)
            /*
            case 1:
                {
                    JsonObjectBase node = (JsonObjectBase) input;
                    Preconditions3.checkParameterNotNull(node, "node");
                    NodeWriter holder = (NodeWriter) target;
                    holder.writeNode(node, (String) ListUtils2.last(holder.names));
                    return unit;
                }
            */
            case 2:
                {
                    DataEvent progressEvent = (DataEvent) input;
                    String tag = NotchDialogFragment.TAG;
                    Preconditions3.checkParameterNotNull(progressEvent, "progressEvent");
                    NotchDialogFragment fragment = (NotchDialogFragment) target;
                    if (fragment.isAdded()) {
                        int next = fragment.randomIndex + 1;
                        int progress = progressEvent.percent;
                        if (next <= progress && progress < 101) {
                            fragment.randomIndex = progress;
                            TextView subtitleView = fragment.subtitleView;
                            if (subtitleView != null) {
                                subtitleView.setText(fragment.getString(R.string.b4, AppendHelper.wrap(BundleUtils.percentText(progress), "", "")));
                            }
                        }
                    }
                    return unit;
                }
            case 3:
                {
                    OnBackPressedCallback callback = (OnBackPressedCallback) input;
                    int code = BackActivity.requestCode;
                    Preconditions3.checkParameterNotNull(callback, "$this$addCallback");
                    ((BackActivity) target).moveTaskToBack(true);
                    return unit;
                }
            // kept as it was, not compiled: nothing builds kinds 4-5, the dismiss callbacks of a Pro switch's unlock-options sheet, which stands nowhere (nor do PanelController.onDialogDismissed and DismissAction)
            /*
            case 4:
                {
                    androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment) input;
                    if (dialog != null) {
                        dialog.dismissAllowingStateLoss();
                    }
                    ((PanelController) target).onDialogDismissed();
                    return unit;
                }
            case 5:
                {
                    androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment) input;
                    if (dialog != null) {
                        dialog.dismissAllowingStateLoss();
                    }
                    ((DismissAction) target).invoke();
                    return unit;
                }
            */
            case 6:
                {
                    Bitmap bitmap = (Bitmap) input;
                    ((CountDownLatch) target).countDown();
                    return unit;
                }
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 7: kotlinx.serialization descriptor builder; kind 8: Room SqlConnection transaction)
            /*
            case 7:
                {
                    SerialDescriptorBuilder builder = (SerialDescriptorBuilder) input;
                    Preconditions3.checkParameterNotNull(builder, "$this$buildSerialDescriptor");
                    ((SingletonSerializer) target).getClass();
                    builder.annotations = emptyList;
                    return unit;
                }
            case 8:
                Preconditions3.checkParameterNotNull((SqlConnection) input, "it");
                return ((BackgroundTask) target).call();
            */
            // nothing constructs kind 9 (ToolListFragment.createConfig builds its TransitionConfig directly; ConfigFactory exists nowhere): kept as it was, not compiled
            /*
            case 9:
                {
                    TransitionConfig config = (TransitionConfig) input;
                    String tag12 = ToolListFragment.SCREEN_NAME;
                    ToolListFragment fragment = (ToolListFragment) target;
                    fragment.getClass();
                    LazyValueProvider provider = new LazyValueProvider(19);
                    config.getClass();
                    config.valueProvider = provider;
                    config.exitAction = new ImageLayoutFactory(fragment, 0);
                    config.enterAction = new ImageLayoutFactory(fragment, 1);
                    config.reenterAction = new ImageLayoutFactory(fragment, 2);
                    config.apply();
                    return unit;
                }
            */
            // kept as it was, not compiled: kind 10 is built only by EditImageFragment.showEditDialog, itself kept in /* */
            /*
            case 10:
                {
                    String s1 = (String) input;
                    ActivityLauncher.launch((EditImageActivity) target, s1);
                    return null;
                }
            */
            // kept as it was, not compiled: nothing constructs kinds 11-13 (a TransitionConfig builder, ImageItem ids)
            /*
            case 11:
                {
                    TransitionConfig config = (TransitionConfig) input;
                    ConfigKey[] keys = TextEditFragment.delegatedProperties;
                    Preconditions3.checkParameterNotNull(config, "$this$transitionConfig");
                    config.sharedAction = new TextEditTransition((TextEditFragment) target, 3);
                    config.sharedProvider = new LazyValueProvider(26);
                    return unit;
                }
            case 12:
                {
                    ImageItem item = (ImageItem) input;
                    Preconditions3.checkParameterNotNull(item, "it");
                    return item.id != ((ImageItem) target).id ? false : same;
                }
            case 13:
                {
                    ImageItem photo = (ImageItem) input;
                    Preconditions3.checkParameterNotNull(photo, "photo");
                    Long id = photo.id;
                    return ((Set) target).contains(id);
                }
            */
            case 14:
                {
                    DataEvent progressEvent = (DataEvent) input;
                    String tag = LoadingDialogFragment.Companion.getTAG();
                    Preconditions3.checkParameterNotNull(progressEvent, "progressEvent");
                    LoadingDialogFragment dialog = (LoadingDialogFragment) target;
                    if (dialog.isAdded()) {
                        int progress = dialog.getProgress();
                        int percent = progressEvent.percent;
                        if (progress < percent && percent < 98) {
                            dialog.updateProgress(percent);
                        } else if (percent > 99) {
                            dialog.dismissAllowingStateLoss();
                        }
                    }
                    return unit;
                }
            case 15:
                {
                    EditChangedEvent event = (EditChangedEvent) input;
                    int defaultValue = EraserFragment.DEFAULT_VALUE;
                    Preconditions3.checkParameterNotNull(event, "it");
                    EraserFragment fragment = (EraserFragment) target;
                    fragment.getClass();
                    int kind = event.state;
                    if (kind != 0) {
                        if (kind != 1) {
                            if (kind != 2) {
                                if (kind == 3) {
                                    View redoButton = fragment.getRedoButton();
                                    if (redoButton != null) {
                                        redoButton.setEnabled(true);
                                    }
                                    View undoButton = fragment.getUndoButton();
                                    if (undoButton != null) {
                                        undoButton.setEnabled(true);
                                    }
                                }
                            } else {
                                View redoButton = fragment.getRedoButton();
                                if (redoButton != null) {
                                    redoButton.setEnabled(false);
                                }
                                View undoButton = fragment.getUndoButton();
                                if (undoButton != null) {
                                    undoButton.setEnabled(true);
                                }
                            }
                        } else {
                            View redoButton = fragment.getRedoButton();
                            if (redoButton != null) {
                                redoButton.setEnabled(true);
                            }
                            View undoButton = fragment.getUndoButton();
                            if (undoButton != null) {
                                undoButton.setEnabled(false);
                            }
                        }
                    } else {
                        View redoButton = fragment.getRedoButton();
                        if (redoButton != null) {
                            redoButton.setEnabled(false);
                        }
                        View undoButton = fragment.getUndoButton();
                        if (undoButton != null) {
                            undoButton.setEnabled(false);
                        }
                    }
                    return unit;
                }
            case 16:
                {
                    String name = (String) input;
                    String tag = GalleryFragment.TAG;
                    Preconditions3.checkParameterNotNull(name, "it");
                    GalleryFragment fragment = (GalleryFragment) target;
                    if (name.equals(fragment.getSharedViewModel().transitionKey)) {
                        fragment.startPostponedEnterTransition();
                    }
                    return unit;
                }
            case 17:
                {
                    ItemSection2 section = (ItemSection2) input;
                    return Preconditions3.isEqual(section != null ? section.name : nullString, ((EffectItem2) target).sectionName);
                }
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kinds 18-20, 25: kotlinx.serialization descriptors; 23-24: Room database; kinds 21-22 over ThemeHolder/DiscountFragment, which exist nowhere and nothing constructs)
            /*
            case 18:
                {
                    SerialDescriptorBuilder builder = (SerialDescriptorBuilder) input;
                    Preconditions3.checkParameterNotNull(builder, "$this$buildSerialDescriptor");
                    ((NamedObjectSerializer) target).getClass();
                    builder.annotations = emptyList;
                    return unit;
                }
            case 19:
                {
                    int intValue = (Integer) input;
                    GeneratedDescriptor descriptor = (GeneratedDescriptor) target;
                    return descriptor.elementNames[intValue] + ": " + descriptor.elementDescriptor(intValue).serialName();
                }
            case 20:
                {
                    SerialDescriptorBuilder builder = (SerialDescriptorBuilder) input;
                    Preconditions3.checkParameterNotNull(builder, "$this$buildSerialDescriptor");
                    SerialDescriptorBuilder.element(builder, "type", TypeNameSerializer.descriptor);
                    SerialDescriptorBuilder.element(builder, "value",
                            LifecycleScopes.buildDescriptor("kotlinx.serialization.Polymorphic<" + ((KClass) ((PolymorphicTypeSerializer) target).baseClass).simpleName() + ">", CenterFlag.DEFAULT_CENTER, new SerialDescriptorArg[0]));
                    builder.annotations = emptyList;
                    return unit;
                }
            case 21:
                {
                    List list = (List) input;
                    CacheRegistry registry = ThemeHolder.registry;
                    Preconditions3.checkParameterNotNull(list, "it");
                    ThemeHolder holder = (ThemeHolder) target;
                    if (holder.isAdded()) {
                        if (list.isEmpty()) {
                            holder.dismissAllowingStateLoss();
                        } else {
                            Lazy lazy = holder.adapterValue;
                            ((ItemAdapter2) lazy.getValue()).submit(ListUtils2.toMutable(list));
                            holder.getBinding().recyclerView.setAdapter((ItemAdapter2) lazy.getValue());
                        }
                    }
                    return unit;
                }
            case 22:
                {
                    Long l = (Long) input;
                    ConfigKey[] keys = DiscountFragment.delegatedProperties;
                    DiscountFragment fragment = (DiscountFragment) target;
                    if (l == null || l.longValue() != 0L) {
                        DiscountBinding binding = fragment.getBinding();
                        Preconditions3.checkNotNull(l);
                        long longValue = l;
                        View view = binding.countdownView;
                        view.post(new CountdownRunnable(view, longValue, 0));
                    } else {
                        View view = fragment.getBinding().countdownView;
                        long longValue = l;
                        view.post(new CountdownRunnable(view, longValue, 0));
                        if (fragment.getView() != null) {
                            DiscountBinding binding = fragment.getBinding();
                            ColorStateList tint = ColorStateList.valueOf(Color.parseColor(StringDecoder.decode("",
                                    "")));
                            binding.actionButton.setBackgroundTintList(tint);
                            DiscountBinding binding1 = fragment.getBinding();
                            int parseColor = Color.parseColor(StringDecoder.decode("", ""));
                            binding1.actionButton.setTextColor(parseColor);
                            fragment.getBinding().actionButton.setClickable(false);
                            DiscountBinding binding2 = fragment.getBinding();
                            String text = fragment.getString(R.string.fy);
                            binding2.actionButton.setText(text);
                            fragment.getBinding().animationView.stopAnimation();
                            fragment.getBinding().animationView.setVisibility(View.GONE);
                        }
                    }
                    return unit;
                }
            case 23:
                {
                    DatabaseHandle db = (DatabaseHandle) input;
                    Preconditions3.checkParameterNotNull(db, "db");
                    ((DatabaseHolder) target).database = db;
                    return unit;
                }
            case 24:
                {
                    RangeFilter config = (RangeFilter) input;
                    Preconditions3.checkParameterNotNull(config, "config");
                    return ((TransactionDatabase) target).configure(config);
                }
            case 25:
                {
                    int intValue = (Integer) input;
                    kI0 descriptor = (kI0) target;
                    return descriptor.f[intValue] + ": " + descriptor.g[intValue].serialName();
                }
            */
            case 26:
                {
                    Long l = (Long) input;
                    PriorityComparator placeholder = SettingActivity.placeholder;
                    if (l <= 0L) {
                        BannerHolder holder = (BannerHolder) target;
                        View normalTop = (ConstraintLayout) holder.normalTop;
                        Preconditions3.checkValueNotNull(normalTop, "normalTop");
                        normalTop.setVisibility(View.VISIBLE);
                        View promotionTop = (ConstraintLayout) holder.promotionTop;
                        Preconditions3.checkValueNotNull(promotionTop, "promotionTop");
                        promotionTop.setVisibility(View.GONE);
                    }
                    return unit;
                }
            case 27:
                {
                    RemoteConfigItem item = (RemoteConfigItem) input;
                    PriorityComparator placeholder = SettingActivity.placeholder;
                    Preconditions3.checkParameterNotNull(item, "it");
                    List requiredPermissions = PermissionUtils.REQUIRED_PERMISSIONS;
                    SettingActivity activity = (SettingActivity) target;
                    if (!PermissionUtils.hasPermission(activity)) {
                        ErrorReporter.show(0, StringDecoder.decode("", ""));
                    } else {
                        Intent intent = new Intent(activity, ImageGalleryActivity.class);
                        String tip = item.tip;
                        int itemId = item.itemId;
                        UriUtils.applyLocaleExtras(itemId, tip, intent);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        AppState.mode = itemId;
                        activity.startActivity(intent);
                        activity.finish();
                    }
                    return unit;
                }
            case 28:
                {
                    EditItem editItem = (EditItem) input;
                    return !((StickerStoreFragment) target).getStickerItems().contains(editItem);
                }
            default:
                {
                    // kept as it was, not compiled: nothing constructs the default kind (ListHostFragment exists nowhere)
                    /*
                    ListBinding binding = (ListBinding) input;
                    ConfigKey[] keys = ListHostFragment.delegatedProperties;
                    Preconditions3.checkParameterNotNull(binding, "it");
                    ListHostFragment host = (ListHostFragment) target;
                    ConfigKey[] keys1 = ListHostFragment.delegatedProperties;
                    ConfigKey key = keys1[0];
                    LazyBinding delegate = host.bindingDelegate;
                    ((ListBinding) delegate.getValue(host, key)).recyclerView.setAdapter(null);
                    ((ListBinding) delegate.getValue(host, keys1[0])).recyclerView.setLayoutManager(null);
                    */
                    return unit;
                }
        }
    }
}
