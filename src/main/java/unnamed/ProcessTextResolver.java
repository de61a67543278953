/*
 * Finds the activities that can handle plain-text PROCESS_TEXT intents and returns their class
 * names mapped to display labels. The constructor takes the package manager from the bridge and
 * registers this object as the bridge's handler. The query result is cached on the first
 * getProcessTextLabels call, while the labels are reloaded from the package manager on each call.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import java.util.HashMap;
import java.util.Set;

public final class ProcessTextResolver implements FrameListener {
    public HashMap cache;
    public final PackageManager packageManager;

    public ProcessTextResolver(ProcessTextBridge bridge) {
        new HashMap();
        this.packageManager = (PackageManager) bridge.packageManager;
        bridge.handler = this;
    }

    public final HashMap getProcessTextLabels() {
        PackageManager packageManager = this.packageManager;
        // The query runs only once, so apps installed or removed later are not seen by this
        // instance.
        if (this.cache == null) {
            this.cache = new HashMap();
            Intent type = new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain");
            for (ResolveInfo resolveInfo : (Build.VERSION.SDK_INT >= 33 ? packageManager.queryIntentActivities(type, ResolveFlagsHelper.resolveInfoFlags()) : packageManager.queryIntentActivities(type, 0))) {
                String name = resolveInfo.activityInfo.name;
                resolveInfo.loadLabel(packageManager).toString();
                // Keyed by activity class name, so two matches with the same class name leave only
                // the last one.
                this.cache.put(name, resolveInfo);
            }
        }
        HashMap hashMap = new HashMap();
        for (String str : (Set<String>) this.cache.keySet()) {
            hashMap.put(str, ((ResolveInfo) this.cache.get(str)).loadLabel(packageManager).toString());
        }
        return hashMap;
    }

    @Override
    public final void onFrame(PatternHolder patternHolder) {
    }
}
