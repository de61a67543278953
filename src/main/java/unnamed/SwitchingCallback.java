package unnamed;
import kotlin.Lazy;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
// Firebase registrars, used only by the commented-out library copies below
/*
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
*/

import java.util.concurrent.ExecutorService;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageGalleryActivity;

public final class SwitchingCallback implements ResultCallback3 {
	public final int variant;

	public SwitchingCallback(int variant) {
		this.variant = variant;
	}

	// kinds that nothing constructs (the one caller, LifecycleTracker, passes kind 9): kept as they were, not compiled (the constructor of the merged callbacks that took a host)
	/*
	public SwitchingCallback(CallbackHost host, int variant) {
		this.variant = variant;
	}
	*/

	private final void handleFailure(Object isSelectable) {
	}

	private final void handleSuccess(Object isSelectable) {
	}

	private final void handleProgress(Object isSelectable) {
	}

	// library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (ExoPlayer MediaCodecUtil codec score)
	/*
	@Override
	public int getCodecPriority(Object obj) {
		String name = ((CodecInfo) obj).name;
		if (!name.startsWith("OMX.google") && (!name.startsWith("c2.android"))) {
			return 0;
		}
		return 1;
	}
	*/

	// kinds that nothing constructs (the one caller, LifecycleTracker, passes kind 9): kept as they were, not compiled (kinds 15 and 19: error consumers; default: an executor shut-down)
	/*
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
	*/

	// library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (OkHttp header, ExoPlayer track/chunk mappers)
	/*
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
	*/

	// library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (Firebase platform info: min SDK, device type, installer)
	/*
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
	*/

	// library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (ExoPlayer extractor factories)
	/*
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
	*/

	// library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (Firebase component registrars)
	/*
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
	*/

	// the reply of the Flutter message LifecycleTracker sends (kind 9): nothing to do with it
	public void onEvent(Object obj) {
		switch (this.variant) {
			case 9:
			case 10:
			case 11:
				return;
			default:
			// kinds that nothing constructs: kept as they were, not compiled
			/*
				Lazy lazy = CacheStore.cached;
				return;
			*/
		}
	}

	@Override
	public void onResult(Object obj) {
		((Boolean) obj).booleanValue();
		String str = ImageGalleryActivity.TAG;
	}

	// kinds that nothing constructs (the one caller, LifecycleTracker, passes kind 9): kept as they were, not compiled (kinds 16, 20 and default: tag holders touched)
	/*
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
	*/

	// kinds that nothing constructs (the one caller, LifecycleTracker, passes kind 9): kept as they were, not compiled (a Firebase task continuation)
	/*
	@Override
	public Task then(Object obj) {
		TaskInput input = (TaskInput) obj;
		return Tasks.forResult(null);
	}
	*/
}
