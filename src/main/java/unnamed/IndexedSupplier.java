package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication;
import photoeditor.ai.photo.editor.photoeditorpro.activity.SplashActivity;
import photoeditor.ai.photo.editor.photoeditorpro.data.model.preset.AppDatabase;

public final class IndexedSupplier implements Function0 {
    public final int classId;

    public IndexedSupplier(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            // a kind that nothing constructs (no caller passes it): kept as it was, not compiled (kinds 0 and 1: a page's view-model factory, the first tool list)
            /*
            case 0:
                String str = PhotoToolbarFragment.TAG;
                return DefaultInstances.create();
            case 1:
                return ListUtils2.of(new ListItem2(R.string.ld, R.drawable.p0, 9, 33, Strings.resolve("", ""), 0, false, 0, null, null, 0, null, 16352), new ListItem2(R.string.al, R.drawable.m_, 12, 36, Strings.resolve("", ""), 0, false, 0, null, null, 0, null, 16352), new ListItem2(R.string.hj, R.drawable.mu, 32, 9, Strings.resolve("", ""), 1110, false, 0, null, null, 0, null, 16320), new ListItem2(R.string.a8d, R.drawable.tg, 24, 14, Strings.resolve("", ""), 140, false, 0, null, null, 0, null, 16320), new ListItem2(R.string.a7p, R.drawable.sa, 43, 39, Strings.resolve("", ""), 1150, false, 30, null, null, 0, null, 16064), new ListItem2(R.string.bm, R.drawable.p6, 35, 24, Strings.resolve("", ""), 120, false, 0, null, null, 0, null, 16320), new ListItem2(R.string.aj, R.drawable.sp, 10, -1, Strings.resolve("", ""), 1160, false, 0, null, null, 0, null, 16320), new ListItem2(R.string.ct, R.drawable.nn, 16, 12, Strings.resolve("", ""), 0, false, 0, null, null, 0, null, 16352));
            */
            case 2:
                return ListUtils2.of(new ListItem2(R.string.a8k, R.drawable.n9, 29, 26, Strings.resolve("", ""), 1140, false, 0, null, null, 0, null, 16320), new ListItem2(R.string.a7b, R.drawable.r4, 36, 28, Strings.resolve("", ""), 1140, false, 0, null, null, 0, null, 16320), new ListItem2(R.string.cv, R.drawable.w4, 38, 31, Strings.resolve("", ""), 1130, false, 0, null, null, 0, null, 16320), new ListItem2(R.string.a7c, R.drawable.q4, 42, 35, Strings.resolve("", ""), 1120, false, 29, null, null, 0, null, 15936), new ListItem2(R.string.a8n, R.drawable.uj, 44, 41, Strings.resolve("", ""), 1200, false, 34, null, Strings.resolve("", ""), 0, null, 13888), new ListItem2(R.string.a68, R.drawable.mx, 40, 32, Strings.resolve("", ""), 190, true, 0, null, null, 0, null, 16192), new ListItem2(R.string.a6f, R.drawable.tk, 37, 30, Strings.resolve("", ""), 0, false, 0, null, null, 0, null, 16352), new ListItem2(R.string.p2, R.drawable.ry, 34, 25, Strings.resolve("", ""), 110, true, 0, null, null, 0, null, 16192), new ListItem2(R.string.a0k, R.drawable.tc, 39, 29, Strings.resolve("", ""), 170, true, 0, null, null, 0, null, 16192), new ListItem2(R.string.a6a, R.drawable.my, 41, 34, Strings.resolve("", ""), 1110, true, 0, null, null, 0, null, 16192));
            case 3:
                return ListUtils2.of(new ListItem2(R.string.hr, R.drawable.je, 32, 9, Strings.resolve("", ""), 1160, false, 0, Strings.resolve("", ""), null, 1, null, 11200), new ListItem2(R.string.hs, R.drawable.jg, 32, 9, Strings.resolve("", ""), 1160, false, 0, Strings.resolve("", ""), null, 1, null, 11200), new ListItem2(R.string.hm, R.drawable.jd, 32, 9, Strings.resolve("", ""), 1200, false, 0, Strings.resolve("", ""), Strings.resolve("", ""), 1, null, 9152), new ListItem2(R.string.hp, R.drawable.jf, 32, 9, Strings.resolve("", ""), 1160, false, 0, Strings.resolve("", ""), null, 1, null, 11200), new ListItem2(R.string.eh, R.drawable.jc, 32, 9, Strings.resolve("", ""), 1160, false, 0, Strings.resolve("", ""), null, 1, null, 11200));
            case 4:
                return ListUtils2.of(new ListItem2(R.string.kv, R.drawable.ji, 3, 2, Strings.resolve("", ""), 0, false, 0, Strings.resolve("", ""), null, 2, Strings.resolve("", ""), 3040), new ListItem2(R.string.kv, R.drawable.jk, 3, 2, Strings.resolve("", ""), 0, false, 0, Strings.resolve("", ""), null, 2, Strings.resolve("", ""), 3040), new ListItem2(R.string.kv, R.drawable.jj, 3, 2, Strings.resolve("", ""), 0, false, 0, Strings.resolve("", ""), null, 2, Strings.resolve("", ""), 3040), new ListItem2(R.string.kv, R.drawable.jh, 3, 2, Strings.resolve("", ""), 0, false, 0, Strings.resolve("", ""), null, 2, Strings.resolve("", ""), 3040));
            case 5:
                return ListUtils2.of(new ListItem2(R.string.bm, R.drawable.p6, 35, 24, Strings.resolve("", ""), 120, false, 0, null, null, 0, null, 16320), new ListItem2(R.string.a74, R.drawable.po, 33, 3, Strings.resolve("", ""), 1140, false, 13, null, Strings.resolve("", ""), 0, null, 13504), new ListItem2(R.string.ct, R.drawable.nn, 16, 12, Strings.resolve("", ""), 0, false, 0, null, null, 0, null, 16352), new ListItem2(R.string.kx, R.drawable.qh, 15, 38, Strings.resolve("", ""), 0, false, 0, null, null, 0, null, 16352), new ListItem2(R.string.a62, R.drawable.vc, 6, 37, Strings.resolve("", ""), 110, false, 0, null, null, 0, null, 16320), new ListItem2(R.string.a55, R.drawable.uo, 5, 0, Strings.resolve("", ""), 110, false, 0, null, null, 0, null, 16320), new ListItem2(R.string.le, R.drawable.qk, 28, 6, Strings.resolve("", ""), 0, false, 0, null, null, 0, null, 16352));
            case 6:
                return ListUtils2.of(new ListItem2(R.string.a69, R.drawable.td, 24, 14, Strings.resolve("", ""), 140, false, 0, Strings.resolve("", ""), null, 0, null, 15296), new ListItem2(R.string.hp, R.drawable.tm, 32, 9, Strings.resolve("", ""), 1110, false, 0, Strings.resolve("", ""), null, 0, null, 15296), new ListItem2(R.string.a7p, R.drawable.sa, 43, 39, Strings.resolve("", ""), 1150, false, 30, null, null, 0, null, 16064), new ListItem2(R.string.a6s, R.drawable.mt, 31, 15, Strings.resolve("", ""), 0, false, 0, null, null, 0, null, 16352), new ListItem2(R.string.eh, R.drawable.ou, 32, 9, Strings.resolve("", ""), 1110, false, 0, Strings.resolve("", ""), null, 0, null, 15296), new ListItem2(R.string.av, R.drawable.mv, 9, 33, Strings.resolve("", ""), 1140, false, 0, Strings.resolve("", ""), null, 0, null, 15296), new ListItem2(R.string.a6a, R.drawable.my, 41, 34, Strings.resolve("", ""), 1110, true, 0, null, null, 0, null, 16192));
            case 7:
                return ListUtils2.of(new ListItem2(R.string.pq, R.drawable.oq, 2, 27, Strings.resolve("", ""), 0, false, 0, null, null, 0, null, 16352), new ListItem2(R.string.d8, R.drawable.og, 11, 6, Strings.resolve("", ""), 0, false, 0, null, null, 0, null, 16352), new ListItem2(R.string.kx, R.drawable.qh, 4, 38, Strings.resolve("", ""), 0, false, 0, null, null, 0, null, 16352), new ListItem2(R.string.kv, R.drawable.qe, 3, 2, Strings.resolve("", ""), 0, false, 0, null, null, 0, null, 16352), new ListItem2(R.string.al, R.drawable.m_, 12, 36, Strings.resolve("", ""), 0, false, 0, null, null, 0, null, 16352), new ListItem2(R.string.a0c, R.drawable.or, 1, 33, Strings.resolve("", ""), 0, false, 0, null, null, 0, null, 16352), new ListItem2(R.string.a55, R.drawable.uo, 5, 0, Strings.resolve("", ""), 110, false, 0, null, null, 0, null, 16320), new ListItem2(R.string.a62, R.drawable.vc, 6, 37, Strings.resolve("", ""), 110, false, 0, null, null, 0, null, 16320), new ListItem2(R.string.ag, R.drawable.sp, 10, -1, Strings.resolve("", ""), 130, false, 0, null, null, 0, null, 16320));
            case 8:
                return ListUtils2.of(new ListItem2(R.string.a0c, R.drawable.or, 1, 33, Strings.resolve("", ""), 0, false, 0, null, null, 0, null, 16352), new ListItem2(R.string.kv, R.drawable.qe, 3, 2, Strings.resolve("", ""), 0, false, 0, null, null, 0, null, 16352), new ListItem2(R.string.al, R.drawable.m_, 12, 36, Strings.resolve("", ""), 0, false, 0, null, null, 0, null, 16352), new ListItem2(R.string.a55, R.drawable.uo, 5, 0, Strings.resolve("", ""), 110, false, 0, null, null, 0, null, 16320), new ListItem2(R.string.ag, R.drawable.sp, 10, -1, Strings.resolve("", ""), 130, false, 0, null, null, 0, null, 16320), new ListItem2(R.string.d8, R.drawable.og, 11, 6, Strings.resolve("", ""), 0, false, 0, null, null, 0, null, 16352), new ListItem2(R.string.kx, R.drawable.qh, 4, 38, Strings.resolve("", ""), 0, false, 0, null, null, 0, null, 16352), new ListItem2(R.string.a62, R.drawable.vc, 6, 37, Strings.resolve("", ""), 110, false, 0, null, null, 0, null, 16320));
            case 9:
                return ListHelper.concat(ListHelper.concat(ListHelper.concat(ItemSources.defaultTabItems(), ItemSources.secondTabItems()), ItemSources.sixthTabItems()), ItemSources.seventhTabItems());
            // a kind that nothing constructs (no caller passes it): kept as it was, not compiled (kinds 10 to 15: the layout preview adapter and the adjust tool providers)
            /*
            case 10:
                String str2 = GalleryFragment.TAG;
                return new LayoutPreviewAdapter();
            case 11:
                return Gb0.b;
            case 12:
                return SliderProvider.instance;
            case 13:
                return BlendModeProvider.instance;
            case 14:
                return FilterProvider.instance;
            case 15:
                return TextureProvider.instance;
            */
            case 16:
                String str3 = FeedbackUtils.TAG;
                AiPhotoEditorApplication application = AiPhotoEditorApplication.instance;
                return Boolean.valueOf(TransitionUtils.getAppContext().getResources().getInteger(R.integer.b6) == 1);
            case 17:
                return new NetworkMonitor(AppContext.get());
            // a kind that nothing constructs (no caller passes it): kept as it was, not compiled (kinds 18 to 21: a router, an OkHttp client with retries, a result callback, the picker repository)
            /*
            case 18:
                String str4 = PhotoFragment.tag;
                return new Router();
            case 19:
                ar0 httpClientBuilder = new ar0();
                TimeUnit timeUnit = TimeUnit.SECONDS;
                httpClientBuilder.b(30L);
                httpClientBuilder.c(30L);
                httpClientBuilder.d(30L);
                RetryInterceptor retryInterceptor = new RetryInterceptor(3);
                httpClientBuilder.d.add(retryInterceptor);
                httpClientBuilder.a((L80) NetworkModule.interceptor.getValue());
                return new br0(httpClientBuilder);
            case 20:
                return new ResultCallback4(1);
            case 21:
                return new PickerRepository();
            */
            // kind 22: only caller IntegrityChecker2 (Play Integrity, not served) is out of the build; kind 23: nothing constructs it. Kept as they were, not compiled (the standard integrity session, a cutout item adapter)
            /*
            case 22:
                Context context = AppContext.get();
                SessionComponent component;
                // Lazily creates the shared component, preferring the application context.
                synchronized (BitmapUtils2.class) {
                    if (BitmapUtils2.component == null) {
                        Context applicationContext = context.getApplicationContext();
                        Context componentContext = applicationContext != null ? applicationContext : context;
                        BitmapUtils2.component = new SessionComponent(componentContext);
                    }
                    component = BitmapUtils2.component;
                }
                StandardSession standardSession = (StandardSession) ((SessionSource) component.activity).get();
                NullChecks.checkNotNull(standardSession, "createStandard(...)");
                return standardSession;
            case 23:
                CutoutHelper cutoutHelper = ThemeHolder.helper;
                ArrayList list = new ArrayList();
                Strings.resolve("", "");
                return new ItemAdapter2(R.layout.fy, list);
            */
            case 24:
                if (AppDatabase.instance == null) {
                    synchronized (AppDatabase.class) {
                        if (AppDatabase.instance == null) {
                            AiPhotoEditorApplication aiPhotoEditorApplication = AiPhotoEditorApplication.instance;
                            Context appContext = TransitionUtils.getAppContext();
                            String databaseName = Strings.resolve("", "");
                            AppDatabase.instance = (AppDatabase) androidx.room.Room.databaseBuilder(appContext, AppDatabase.class, databaseName).build();
                        }
                    }
                }
                AppDatabase appDatabase = AppDatabase.instance;
                if (appDatabase != null) {
                    return appDatabase.presetDao();
                }
                return null;
            case 25:
                int i = SplashActivity.defaultCode;
                return Unit.INSTANCE;
            // a kind that nothing constructs (no caller passes it): kept as it was, not compiled (kinds 26 and 27: a page's view-model factory)
            /*
            case 26:
                str2 = StickerStoreFragment.LOG_TAG;
                return DefaultInstances.create();
            case 27:
                str2 = StickerStoreFragment.LOG_TAG;
                return DefaultInstances.create();
            */
            case 28:
                ConfigMarker[] properties = FontListFragment.PROPERTIES;
                List emptyList = ResourceRepository.getInstance().emptyList;
                return new ArrayList(emptyList);
            default:
                return null;
        }
    }
}
