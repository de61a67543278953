package unnamed;
import kotlin.Lazy;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.util.concurrent.ExecutorService;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageGalleryActivity;

public final class SwitchingCallback implements ScoreFunction, Supplier2, SuccessContinuation, ExtractorSource, ReplyHandler, ValueMapper, ComponentBuilder, ValueListener, ResultCallback3, StatsUpdater, ContextInfoReader {
	public final int variant;

	public SwitchingCallback(int i) {
		this.variant = i;
	}

	public SwitchingCallback(CallbackHost host, int i) {
		this.variant = i;
	}

	private final void handleFailure(Object isSelectable) {
	}

	private final void handleSuccess(Object isSelectable) {
	}

	private final void handleProgress(Object isSelectable) {
	}

	@Override
	public int getCodecPriority(Object obj) {
		String name = ((CodecInfo) obj).name;
		if (!name.startsWith("OMX.google") && (!name.startsWith("c2.android"))) {
			return 0;
		}
		return 1;
	}

	@Override
	public void accept(Object obj) {
		switch (this.variant) {
			case 15: {
				Throwable it = (Throwable) obj;
				String tag = LogConfig.tag;
				return;
			}
			case 19: {
				Throwable it2 = (Throwable) obj;
				FeedbackUtils.showMessageOnUiThread(0, FeedbackUtils.getAppString(R.string.x4));
				return;
			}
			default:
				((ExecutorService) obj).shutdown();
				return;
		}
	}

	@Override
	public Object apply(Object obj) {
		switch (this.variant) {
			case 14:
				Header header = (Header) obj;
				return header.name + ": " + header.value;
			case 24:
				return ((Chunk) obj).firstValue;
			case 25:
				return ((Chunk) obj).secondValue;
			case 26:
				return DefaultDrmConstants.copyOf(TextLayoutCache.transform(((State) obj).getTrackGroups().groups, new EventQuery(20)));
			default:
				return (Payload) obj;
		}
	}

	@Override
	public String getSourceInfo(Context context) {
		switch (this.variant) {
			case 0:
				ApplicationInfo applicationInfo = context.getApplicationInfo();
				return applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : "";
			case 1:
				if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
					return "tv";
				}
				if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
					return "watch";
				}
				if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
					return "auto";
				}
				return context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded" : "";
			default:
				String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
				return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
		}
	}

	@Override
	public Extractor[] createExtractors() {
		switch (this.variant) {
			case 8:
				return new Extractor[]{new StreamExtractor()};
			case 13:
				return new Extractor[]{new FrameExtractor()};
			default:
				return new Extractor[]{new ConfiguredExtractor(ExtractorDefaults.DEFAULT_CONFIG, 16)};
		}
	}

	@Override
	public Object createComponent(Scope scope) {
		int i = this.variant;
		if (i == 3) {
			return FirebaseInstallationsRegistrar.a(scope);
		}
		if (i != 6) {
			return FirebaseSessionsRegistrar.a(scope);
		}
		return FirebaseSessionsRegistrar.b(scope);
	}

	@Override
	public void onEvent(Object obj) {
		switch (this.variant) {
			case 9:
			case 10:
			case 11:
				return;
			default:
				Lazy lazy = CacheStore.cached;
				return;
		}
	}

	@Override
	public void onResult(Object obj) {
		((Boolean) obj).booleanValue();
		String str = ImageGalleryActivity.TAG;
	}

	@Override
	public void run() {
		switch (this.variant) {
			case 16: {
				String tag = LogConfig.tag;
				return;
			}
			case 20: {
				String key = ServiceConfig.KEY;
				return;
			}
			default: {
				String tag = TagHolder.tag;
				return;
			}
		}
	}

	@Override
	public Task then(Object obj) {
		TaskInput input = (TaskInput) obj;
		return Tasks.forResult(null);
	}
}
