/*
 * Shares one caching proxy among all requests for a single URL. Concurrent requests reuse one
 * DownloadTask that caches to a file named by the URL's hash in the configured cache directory. A
 * client counter shuts the task down when the last request ends. processRequest creates or reuses
 * the task and counts the client under the object's lock, serves outside the lock, then always
 * calls release.
 */
package unnamed;

import java.io.File;
import java.net.Socket;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class ProxyCache {
    /**
     * Number of requests currently being served. It is changed only under this object's lock.
     */
    public final AtomicInteger clientCount = new AtomicInteger(0);
    public final FileEventRelay listeners;
    public final ProxyConfig config;
    public volatile DownloadTask proxy;
    public final String url;

    public ProxyCache(String str, ProxyConfig proxyConfig) {
        CopyOnWriteArrayList copyOnWriteArrayList = new CopyOnWriteArrayList();
        str.getClass();
        this.url = str;
        proxyConfig.getClass();
        this.config = proxyConfig;
        this.listeners = new FileEventRelay(str, copyOnWriteArrayList);
    }

    public final synchronized void release() {
        int remaining = this.clientCount.decrementAndGet();
        if (remaining <= 0) {
            // Reached at count 0, after the last active request, and the next processRequest then
            // builds a fresh task.
            this.proxy.shutdown();
            this.proxy = null;
        }
    }

    public final DownloadTask createProxy() {
        Object lock = ProxyRequestInfo.LOCK;
        SourceFactory sourceFactory = (SourceFactory) this.config.sourceFactory;
        PlatformCompat platform = (PlatformCompat) this.config.platform;
        ProxyRequestInfo proxyRequestInfo = new ProxyRequestInfo(this.url, sourceFactory, platform);
        String md5 = Md5Util.hashedFileName(this.url);
        File file = new File((File) this.config.cacheDir, md5);
        Builder httpUrlHandler = new Builder(file, (DiskCache) this.config.diskCache);
        DownloadTask httpProxyCacheServerClients = new DownloadTask(proxyRequestInfo, httpUrlHandler);
        httpProxyCacheServerClients.cacheListener = this.listeners;
        return httpProxyCacheServerClients;
    }

    public final void processRequest(HttpRequest cacheRequest, Socket socket) {
        synchronized (this) {
            // Counting in the same lock as creation stops release from shutting down a task
            // between its creation and its use.
            this.proxy = this.proxy == null ? createProxy() : this.proxy;
            this.clientCount.incrementAndGet();
        }
        try {
            this.proxy.processRequest(cacheRequest, socket);
        } finally {
            // The finally block matches every increment with a decrement, even when serving
            // throws.
            release();
        }
    }
}
