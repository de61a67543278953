/*
 * Callbacks for a media source's load events, each given the window index and the id of the period
 * it belongs to. onLoadError also receives the IOException and whether the load was canceled, and
 * onLoadProgress receives a state integer.
 */
package unnamed;

import java.io.IOException;

public interface MediaSourceEventListener {
    void onUpstreamDiscarded(int windowIndex, KeyType mediaPeriodId, MediaLoadData mediaLoadData);

    void onLoadStarted(int windowIndex, KeyType mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData);

    void onLoadCompleted(int windowIndex, KeyType mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData);

    void onLoadError(int windowIndex, KeyType mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled);

    void onLoadProgress(int windowIndex, KeyType mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int state);
}
