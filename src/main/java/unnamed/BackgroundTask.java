package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.os.Trace;

import io.flutter.embedding.engine.FlutterJNI;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;

public final class BackgroundTask implements Callable {
    public final int kind;
    public final Object source;
    public Object argument;

    public BackgroundTask(int kind, Object source, Object arg) {
        this.kind = kind;
        this.source = source;
        this.argument = arg;
    }

    public BackgroundTask(BackgroundTask2 callable) {
        this.kind = 0;
        this.source = callable;
    }

    @Override
    public final Object call() throws Exception {
        switch (kind) {
            case 0: {
                // Runs the task body at background priority
                BackgroundTask2 job = (BackgroundTask2) source;
                android.os.Process.setThreadPriority(10);
                Object[] args = (Object[]) argument;
                return job.doInBackground(args);
            }
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 1: Flutter FlutterLoader init task; nothing in the app constructs kind 1)
            /*
            case 1: {
                // Loads the Flutter engine library and resolves the app's directories
                Context context = (Context) argument;
                LoaderState result = (LoaderState) source;
                Tracing.beginSection(TraceNameFormatter.format("FlutterLoader initTask"));
                final FlutterJNI flutterJNI = result.flutterJNI;
                LoaderResult loaderResult;
                try {
                    try {
                        flutterJNI.loadLibrary();
                    } catch (UnsatisfiedLinkError e) {
                        if (e.toString().contains("couldn't find \"libflutter.so\"") || e.toString().contains("dlopen failed: library \"libflutter.so\" not found")) {
                            final String str = System.getProperty("os.arch");
                            final String str2 = (String) result.info.nativeLibraryDir;
                            final File file2 = new File(str2);
                            String[] list2 = file2.list();

                            StringBuilder sb2 = new StringBuilder();
                            sb2.append("Could not load libflutter.so this is possibly because the application is running on an architecture that Flutter Android does not support (e.g. x86) see https://docs.flutter.dev/deployment/android#what-are-the-supported-target-architectures for more detail.\nApp is using cpu architecture: ");
                            sb2.append(str);
                            sb2.append(", and the native libraries directory (with path ");
                            sb2.append(file2.getAbsolutePath());
                            sb2.append(") contains the following files: ");
                            sb2.append(Arrays.toString(list2));
                            throw new UnsupportedOperationException(sb2.toString(), e);
                        }
                        throw e;
                    }
                    flutterJNI.updateRefreshRate();
                    result.executor.execute(new ActionRunnable2(this, 25));
                    File fd = context.getFilesDir();
                    if (fd == null) {
                        String pth = context.getDataDir().getPath();
                        fd = new File(pth, "files");
                    }
                    String p = fd.getPath();
                    File dr = context.getCodeCacheDir();
                    if (dr == null) {
                        dr = context.getCacheDir();
                    }
                    if (dr == null) {
                        String pth = context.getDataDir().getPath();
                        dr = new File(pth, "cache");
                    }
                    String pth = dr.getPath();

                    File flutterDir = context.getDir("flutter", 0);
                    if (flutterDir == null) {
                        String pth2 = context.getDataDir().getPath();
                        flutterDir = new File(pth2, "app_flutter");
                    }
                    flutterDir.getPath();
                    loaderResult = new LoaderResult(p, pth);
                } catch (Throwable t) {
                    try {
                        Trace.endSection();
                    } catch (Throwable suppressed) {
                        t.addSuppressed(suppressed);
                    }
                    throw t;
                }
                Trace.endSection();
                return loaderResult;
            }
            */
            case 2: {
                // Touches the file, then trims the cache directory down to its size limit
                DiskCache cache = (DiskCache) source;
                File file = (File) argument;
                if (file.exists()) {
                    long now = System.currentTimeMillis();
                    if (!file.setLastModified(now)) {
                        long len = file.length();
                        if (len == 0) {
                            if (file.delete() && file.createNewFile()) {

                            } else {
                                String message = "Error recreate zero-size file " + file;
                                throw new IOException(message);
                            }
                        } else {
                            RandomAccessFile accessFile = new RandomAccessFile(file, "rwd");
                            long lastPosition = len - 1L;
                            accessFile.seek(lastPosition);
                            byte b = accessFile.readByte();
                            accessFile.seek(lastPosition);
                            accessFile.write(b);
                            accessFile.close();
                        }
                        if (file.lastModified() < now) {
                            Date date = new Date(file.lastModified());
                            String path = file.getAbsolutePath();
                            DiskCache.LOG.warn("Last modified date " + date + " is not set for file " + path);
                        }
                    }
                }
                File dir = file.getParentFile();
                List<File> files = new LinkedList<>();
                File[] listed = dir.listFiles();
                if (listed != null) {
                    files = Arrays.asList(listed);
                    Collections.sort(files, (first, second) -> Long.compare(first.lastModified(), second.lastModified()));
                }
                long totalSize = 0;
                for(File f1: files) {
                    totalSize+=f1.length();
                }
                for(File f1: files) {
                    long fLen = f1.length();
                    if(totalSize > cache.maxSize) {
                        boolean isDeleted = f1.delete();
                        if (isDeleted) {
                            totalSize-=fLen;
                            DiskCache.LOG.warn("Cache file " + f1 + " is deleted because it exceeds cache limit");
                            continue;
                        }
                        DiskCache.LOG.debug("Error deleting file " + f1 + " for trimming cache");
                    }
                }
                return null;
            }
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (other kinds: WorkManager/Room boolean query (RoomSQLiteQuery); nothing in the app constructs them)
            /*
            default: {
                // Runs the query and reads its first column as a boolean
                DatabaseConnector c = (DatabaseConnector) source;
                PooledStatementBindings b = (PooledStatementBindings) argument;
                Cursor cu = MiscUtils.queryCursor(c.database, b);
                try {
                    if(cu.moveToFirst())
                        return cu.getInt(0) != 0;
                    return Boolean.FALSE;
                } finally {
                    cu.close();
                }
            }
            */
        }
        throw new IllegalStateException();
    }

    @Override
    public void finalize() throws Throwable {
        switch (kind) {
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 3: Room RoomSQLiteQuery release, WorkManager/Room internal; nothing constructs kind 3)
            /*
            case 3: {
                ((PooledStatementBindings) this.argument).release();
                break;
            }
            */
            default: super.finalize();
        }
    }
}
