package unnamed

import kotlin.Pair
import kotlin.jvm.internal.Lambda
import android.os.Build
import java.io.File
import java.io.IOException
import java.net.URI
import java.net.URL
import java.security.cert.X509Certificate
import java.util.ArrayList
import java.util.Collections

class DeferredTask(payload: Any, kind: Int) : Lambda<Any>(0), Function0<Any> {
    val kind: Int
    val payload: Any
    override operator fun invoke(): Any {
        val target = payload
        return when (kind) {
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 0: WorkManager rescheduling in a transaction)
            /*
            0 -> {
                val workManager = target as WorkManagerImpl
                val database = workManager.workDatabase
                val task = TaskRunnable3(12, database, workManager)
                database.runInTransaction(ActivityRunnable(task, 7))
                WorkSchedulers.scheduleWorkers(workManager.configuration, workManager.workDatabase, workManager.workers)
                Unit
            }
            */

            2 -> (target as DeferredTask).invoke()
            1 -> target
            4 -> target as PhotoToolbarFragment
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 3: androidx.window split support query)
            /*
            3 -> {
                val spec = target as ColorSpec
                if (spec.backend != null) {
                    if (Build.VERSION.SDK_INT >= 31) {
                        PlatformCompatUtils.querySplitSupport(spec.context)
                    } else LoggerFactory.supported
                } else LoggerFactory.unsupported
            }
            */

            6 -> target as OpacityToolFragment
            5 -> (target as DeferredTask).invoke()
            8 -> target
            7 -> (target as DeferredTask).invoke()
            9 -> (target as DeferredTask).invoke()
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 10: OkHttp Handshake peer certificates)
            /*
            10 -> {
                val chain: CertificateChain? = (target as CertificateHolder).certificateChain
                val certificates = chain!!.certificates()
                val capacity = CollectionHelper.sizeOrDefault(certificates, 10)
                val result = ArrayList<X509Certificate>(capacity)
                for (certificate in certificates) {
                    result.add(certificate as X509Certificate)
                }
                result
            }
            */

            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 11: okio ResourceFileSystem class-path roots)
            /*
            11 -> {
                val context = target as ClassLoaderContext
                val classLoader = context.classLoader
                val resources = classLoader.getResources("")
                val rootUrls: ArrayList<URL?> = Collections.list(resources)
                val fileRoots = ArrayList<Pair<Any, Any>>()
                val count = rootUrls.size
                var index = 0
                val fileSystem = context.fileSystem
                while (index < count) {
                    val url = rootUrls[index]
                    index++
                    url!!
                    val root: Pair<Any, Any>?
                    if (url.protocol != "file") {
                        root = null
                    } else {
                        val uri = url.toURI()
                        val path = fileSource(File(uri))
                        root = Pair(fileSystem, path)
                    }
                    if (root != null) {
                        fileRoots.add(root)
                    }
                }
                val manifests = classLoader.getResources("META-INF/MANIFEST.MF")
                val manifestUrls: ArrayList<URL?> = Collections.list(manifests)
                val jarRoots = ArrayList<Pair<Any, Any>>()
                for (url in manifestUrls) {
                    url!!
                    val urlString = url.toString()
                    val root: Pair<Any, Any>?
                    if (StringUtils.startsWith(urlString, "jar:file:", false)) {
                        val separatorIndex = StringSearch.find(
                            6, urlString, "!"
                        )
                        if (separatorIndex == -1) {
                            root = null
                        } else {
                            val substring = urlString.substring(4, separatorIndex)
                            val jarUri = URI.create(substring)
                            val zipPath = fileSource(File(jarUri))
                            val handle = fileSystem.openHandle(zipPath)
                            val zipSystem = handle.use {
                                // Locate the end of central directory record, scanning backwards over a possible comment
                                var scanOffset = handle.size() - 22
                                if (scanOffset < 0L) {
                                    throw IOException("not a zip: size=" + handle.size())
                                }
                                val stopOffset = Math.max(scanOffset - 65536L, 0L)
                                var eocdOffset = 0L
                                var commentLength = 0
                                lateinit var record: CentralDirectoryRecord
                                while (true) {
                                    val source = SourceBuffers.buffer(handle.source(scanOffset))
                                    try {
                                        if (source.readIntLe() == 101010256) {
                                            val diskNumber = source.readShortLe().toInt() and 0xffff
                                            val diskWithCentralDirectory = source.readShortLe().toInt() and 0xffff
                                            val entryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                            val totalEntryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                            if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDirectory != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            source.skip(4L)
                                            val centralDirectoryOffset = source.readIntLe().toLong() and 0xffffffffL
                                            commentLength = source.readShortLe().toInt() and 0xffff
                                            record = CentralDirectoryRecord(entryCount, centralDirectoryOffset, commentLength)
                                            source.readUtf8(commentLength)
                                            eocdOffset = scanOffset
                                            break
                                        }
                                    } finally {
                                        source.close()
                                    }
                                    scanOffset -= 1L
                                    if (scanOffset < stopOffset) {
                                        throw IOException("not a zip: end of central directory signature not found")
                                    }
                                }
                                // A zip64 locator may precede the record and point to the zip64 record
                                val locatorOffset = eocdOffset - 20
                                if (locatorOffset > 0L) {
                                    SourceBuffers.buffer(handle.source(locatorOffset)).use { locator ->
                                        if (locator.readIntLe() == 117853008) {
                                            val diskWithRecord = locator.readIntLe()
                                            val zip64RecordOffset = locator.readLongLe()
                                            if (locator.readIntLe() != 1 || diskWithRecord != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            SourceBuffers.buffer(handle.source(zip64RecordOffset)).use { zip64Source ->
                                                val signature = zip64Source.readIntLe()
                                                if (signature != 101075792) {
                                                    throw IOException(
                                                        "bad zip: expected " + CommonUtils.hex(101075792)
                                                                + " but was " + CommonUtils.hex(signature)
                                                    )
                                                }
                                                zip64Source.skip(12L)
                                                val diskNumber = zip64Source.readIntLe()
                                                val diskWithCentralDirectory = zip64Source.readIntLe()
                                                val entryCount = zip64Source.readLongLe()
                                                if (entryCount != zip64Source.readLongLe() || diskNumber != 0 || diskWithCentralDirectory != 0) {
                                                    throw IOException("unsupported zip: spanned")
                                                }
                                                zip64Source.skip(8L)
                                                val centralDirectoryOffset = zip64Source.readLongLe()
                                                record = CentralDirectoryRecord(entryCount, centralDirectoryOffset, commentLength)
                                            }
                                        }
                                    }
                                }
                                // Read the central directory entries that pass the filter
                                val directoryOffset = record.centralDirectoryOffset
                                val entries = ArrayList<ZipFileEntry>()
                                SourceBuffers.buffer(handle.source(directoryOffset)).use { directory ->
                                    val entryCount = record.entryCount
                                    var entryIndex = 0L
                                    while (entryIndex < entryCount) {
                                        val entry = CommonUtils.readEntry(directory)
                                        if (entry.offset >= directoryOffset) {
                                            throw IOException("bad zip: local file header offset >= central directory offset")
                                        }
                                        if (EntryFilter.keep(entry.canonicalPath)) {
                                            entries.add(entry)
                                        }
                                        entryIndex += 1L
                                    }
                                }
                                val index = CommonUtils.buildIndex(entries)
                                ZipClasspath(zipPath, fileSystem, index)
                            }
                            root = Pair(zipSystem, ClassLoaderContext.root)
                        }
                    } else root = null
                    if (root != null) {
                        jarRoots.add(root)
                    }
                }
                ListUtils2.concat(fileRoots, jarRoots)
            }
            */

            else -> arrayOfNulls<Any>((target as Array<*>).size)
        }
    }

    init {
        this.kind = kind
        this.payload = payload
    }
}
