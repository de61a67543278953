package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigHelper
/* implements FinishListener: only as the tool bar's colour-pick listener (ToolbarClickListener, out of the build) */ {
    public Object primary;
    public Object secondary;

    // kept as it was, not compiled: nothing constructs this kind (AdEvent exists nowhere)
    /*
    public ConfigHelper(AdEvent adEvent, ArrayList elements) {
        this.primary = elements;
        this.secondary = adEvent;
    }
    */

    public ConfigHelper(Object first, Object second) {
        this.primary = first;
        this.secondary = second;
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (WorkManager WorkLauncher's processor/executor pair)
    /*
    public ConfigHelper(TaskScheduler taskScheduler, WorkExecutor workExecutor) {
        Intrinsics.checkNotNullParameter(taskScheduler, "processor");
        Intrinsics.checkNotNullParameter(workExecutor, "workTaskExecutor");
        this.primary = taskScheduler;
        this.secondary = workExecutor;
    }
    */

    public static ConfigHelper fromJson(JSONObject json, String prefix) {
        if (json == null) {
            return null;
        }
        ConfigHelper tc = new ConfigHelper();
        FeedbackUtils.withFileScheme(ListUtils.startBuilder(prefix)
                .append(json.optString(Strings.decode("", ""), Strings.decode("", "")))
                .toString());
        parseVersion(json.optString(Strings.decode("", ""), Strings.decode("", "")));
        JSONArray paths = json.optJSONArray(Strings.decode("", ""));
        JSONArray versions = json.optJSONArray(Strings.decode("", ""));
        if (paths != null && versions != null) {
            int count = Math.min(paths.length(), versions.length());
            tc.primary = new ArrayList<>(count);
            int index = 0;
            while (index < count) {
                ((ArrayList) tc.primary).add(new SizedEntry(FeedbackUtils.withFileScheme(ListUtils.startBuilder(prefix).append(paths.optString(index)).toString()), parseVersion(versions.optString(index))));
                ++index;
            }
        }
        json.optString(Strings.decode("", ""));
        json.optString(Strings.decode("", ""));
        json.optString(Strings.decode("", ""));
        tc.secondary = new HashMap<>();
        JSONObject entries = json.optJSONObject(Strings.decode("", ""));
        if (entries != null) {
            Iterator<String> iterator = entries.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                JsonPayload jsonPayload = JsonPayload.parse(entries.opt(key));
                ((HashMap) tc.secondary).put(key, jsonPayload);
            }
        }
        return tc;
    }

    public static Size2 parseVersion(String value) {
        if (value != null) {
            Matcher matcher = Pattern.compile(Strings.decode("", "")).matcher(value);
            if (matcher.find() && matcher.groupCount() >= 2) {
                return new Size2(Integer.parseInt(matcher.group(1)), Integer.parseInt(matcher.group(2)));
            }
        }
        return new Size2(-1, -1);
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (media3 TsExtractor PAT reader)
    /*
    @Override
    public void readBlock(ByteScratchBuffer byteScratchBuffer) {
        if (byteScratchBuffer.peekUnsignedByte() != 0) {
            return;
        }
        if ((byteScratchBuffer.peekUnsignedByte() & 128) == 0) {
            return;
        }
        byteScratchBuffer.skipBytes(6);
        int entryCount = byteScratchBuffer.bytesLeft() / 4;
        int index = 0;
        while (index < entryCount) {
            BitReader bitReader = (BitReader)this.primary;
            byteScratchBuffer.readBytes(bitReader.data, 0, 4);
            bitReader.setBytePosition(0);
            int programNumber = bitReader.readBits(16);
            bitReader.skipBits(3);
            if (programNumber == 0) {
                bitReader.skipBits(13);
            } else {
                int pid = bitReader.readBits(13);
                TsContext tsContext = (TsContext)this.secondary;
                if (tsContext.readers.get(pid) == null) {
                    tsContext.readers.put(pid, new ChunkedReader(new ItemNameProvider(tsContext, pid)));
                    tsContext.activePids++;
                }
            }
            ++index;
        }
        TsContext tsContext = (TsContext)this.secondary;
        tsContext.getClass();
        tsContext.readers.remove(0);
    }
    */

    // kept as it was, not compiled: nothing constructs ConfigHelper(ToolPanel, HighlightAdapter) as a FinishListener
    // (its one maker, ToolbarClickListener, is out of the build; ToolPanel/HighlightAdapter exist nowhere)
    /*
    @Override
    public void onProgress(int position) {
        ToolPanelCompanion companion = ToolPanel.TAG;
        ToolPanel toolPanel = (ToolPanel)this.primary;
        ((ToolAdapter)toolPanel.adapter).applyUpdate(position, toolPanel.selectedPosition, true);
        HighlightAdapter highlightAdapter = (HighlightAdapter)this.secondary;
        highlightAdapter.highlightIndex = -1;
        highlightAdapter.notifyDataSetChanged();
        toolPanel.getBinding().tabView.setSelected(true);
    }
    */

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (a network callback of a library, no interface of the tree)
    /*
    @Override
    public void onCompleted(ResponseData responseData, RequestInfo requestInfo, ErrorInfo errorInfo) {
    }
    */

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (Firebase Remote Config rollouts, Glide SafeKeyGenerator, a dagger-style provider, WorkManager enqueue)
    /*
    public RolloutsState parseRollouts(ConfigResult configResult) throws ProcessException {
        JSONArray rollouts = configResult.rollouts;
        long fetchTime = configResult.fetchTime;
        HashSet set = new HashSet<>();
        int i = 0;
        while (i < rollouts.length()) {
            try {
                JSONObject rollout = rollouts.getJSONObject(i);
                String rolloutId = rollout.getString("rolloutId");
                JSONArray parameterKeys = rollout.getJSONArray("affectedParameterKeys");
                if (parameterKeys.length() > 1) {
                    Log.w("FirebaseRemoteConfig",
                            String.format("Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s",
                            rolloutId, parameterKeys));
                }
                String parameterKey = parameterKeys.optString(0, "");
                ConfigResult activeConfig = ((ConfigHolder)this.primary).getActiveConfig();
                String fallbackValue = null;
                String value;
                if (activeConfig != null) {
                    try {
                        value = activeConfig.config.getString(parameterKey);
                    }
                    catch (JSONException jsonException) {
                        value = null;
                    }
                } else {
                    value = null;
                }
                if (value == null) {
                    ConfigResult fallbackConfig = ((ConfigHolder)this.secondary).getActiveConfig();
                    if (fallbackConfig != null) {
                        try {
                            fallbackValue = fallbackConfig.config.getString(parameterKey);
                        }
                        catch (JSONException jsonException) {
                            // a missing key leaves the fallback unset
                        }
                    }
                    if (fallbackValue != null) {
                        value = fallbackValue;
                    } else {
                        value = "";
                    }
                }
                int marker = RolloutRecord.marker;
                RolloutBuilder builder = new RolloutBuilder();
                if (rolloutId == null) {
                    throw new NullPointerException("Null rolloutId");
                }
                builder.rolloutId = rolloutId;
                String variantId = rollout.getString("variantId");
                if (variantId == null) {
                    throw new NullPointerException("Null variantId");
                }
                builder.variantId = variantId;
                if (parameterKey == null) {
                    throw new NullPointerException("Null parameterKey");
                }
                builder.parameterKey = parameterKey;
                builder.value = value;
                builder.timestamp = fetchTime;
                builder.flags |= 1;
                set.add(builder.build());
                i++;
            }
            catch (JSONException jsonException) {
                throw new ProcessException("Exception parsing rollouts metadata to create RolloutsState.", jsonException);
            }
        }
        return new RolloutsState(set);
    }

    public String digestKey(CacheKey key) {
        String digest;
        synchronized ((DigestCache)this.primary) {
            digest = (String)((DigestCache)this.primary).lookup(key);
        }
        if (digest == null) {
            DigestHasher digestHasher = (DigestHasher)((Builder)this.secondary).acquire();
            try {
                key.update(digestHasher.digest);
                byte[] bytes = digestHasher.digest.digest();
                char[] buffer = Util.hexBuffer;
                synchronized (buffer) {
                    for (int i = 0; i < bytes.length; i++) {
                        byte value = bytes[i];
                        int offset = i * 2;
                        char[] digits = Util.HEX_DIGITS;
                        buffer[offset] = digits[(value & 0xff) >>> 4];
                        buffer[offset + 1] = digits[value & 0xf];
                    }
                    digest = new String(buffer);
                }
            }
            finally {
                ((Builder)this.secondary).release(digestHasher);
            }
        }
        synchronized ((DigestCache)this.primary) {
            ((DigestCache)this.primary).store(key, digest);
            return digest;
        }
    }

    @Override
    public Object get() {
        ContextRegistry contextRegistry = (ContextRegistry)((Provider)this.primary).get();
        InstanceHolder instanceHolder = (InstanceHolder)((Provider)this.secondary).get();
        return new ServiceBundle(contextRegistry, instanceHolder);
    }

    public void enqueueWork(WorkSpecId workSpecId, int reason) {
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        WorkLauncher runnable = new WorkLauncher((TaskScheduler)this.primary, workSpecId, false, reason);
        ((WorkExecutor)this.secondary).execute(runnable);
    }
    */

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (Material ViewUtils window insets over InsetsCompat/InsetsDelegate)
    /*
    @Override
    public InsetsCompat onApplyWindowInsets(View view, InsetsCompat insetsCompat) {
        LayoutItem layoutItem = new LayoutItem();
        LayoutItem layoutItem2 = (LayoutItem)this.secondary;
        layoutItem.layoutRes = layoutItem2.layoutRes;
        layoutItem.columns = layoutItem2.columns;
        layoutItem.spacing = layoutItem2.spacing;
        return ((InsetsDelegate)this.primary).applyInsets(view, insetsCompat, layoutItem);
    }
    */

    /*
    @Override
    public void onFinish() {
        ToolPanel toolPanel = (ToolPanel)this.primary;
        if (toolPanel.getView() == null) {
            return;
        }
        ToolPanelCompanion companion = ToolPanel.TAG;
        toolPanel.getBinding().tabView.setSelected(true);
    }
    */

    public ConfigHelper() {
    }
}
