/*
 * Keeps the phone's picture folders and a face album of recent photos as observable state. load
 * reads the folders on the IO dispatcher, stores them in albums and publishes a copy; with faces
 * it then calls loadFaces, which runs detectFaces unless a detection is already active.
 * detectFaces first publishes the recent photos whose ids match stored face records, then runs the
 * face scan. Each photo the scan reports is queued in pendingPhotos, and a signal on batchEvents
 * makes a collector merge the queue and republish. getRecentPhotos reads albums, so the face album
 * stays empty until load has stored folders.
 */
package unnamed

import android.text.TextUtils
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PickerRepository {

    private val cache = Direction()
    private val faceDetector = FaceAlbumRepository(AppContext.get())

    private var detectionJob: Job? = null
    private var incrementalScanJob: Job? = null
    private var albums: ArrayList<MediaFolder> = ArrayList()

    // Signals that new face ids are waiting in pendingPhotos
    private val batchEvents = MutableSharedFlow<Unit>(1, 0, BufferOverflow.DROP_OLDEST)
    private val facesState = MutableStateFlow<List<GalleryItem>>(emptyList())
    val facePhotos: StateFlow<List<GalleryItem>> = facesState.asStateFlow()
    /**
     * Ids of recent photos shown as faces; rebuilt from stored records at the start of each run
     * and grown by applyBatch.
     */
    private val knownFaceIds = mutableSetOf<Long>()

    // The folders of the phone's pictures, as last loaded from the media store
    private val foldersState = MutableStateFlow<List<MediaFolder>>(emptyList())
    val folders: StateFlow<List<MediaFolder>> = foldersState.asStateFlow()
    private var folderJob: Job? = null

    // Face ids found by the running scan that are not yet published
    private val pendingPhotos = ArrayList<Long>()

    suspend fun detectFaces(dispatcher: CoroutineScope) {
        try {
            Logger.log(Log.INFO, TAG, "Starting face detection process...")

            // Extract photos from Recent folder
            val recentPhotos = getRecentPhotos()

            try {
                // the face records the last scans stored
                val storedFaces: List<FaceRecord> = withContext(Dispatchers.IO) {
                    @Suppress("UNCHECKED_CAST")
                    (faceDetector.faceDao.getAll() as List<FaceRecord>)
                }
                knownFaceIds.clear()
                knownFaceIds.addAll(storedFaces.map { it.id })
                // Filtering recentPhotos keeps the folder's order; for example, 1000 recent photos
                // with 40 stored ids publish those 40.
                facesState.value = recentPhotos.filter { it.id in knownFaceIds }.toList()
                Logger.log(
                    Log.INFO,
                    TAG,
                    "Loaded and updated ${knownFaceIds.size} existing face photos from database to StateFlow"
                )
            } catch (e: Exception) {
                Logger.error(TAG, "Failed to load initial face photos from database", e)
                knownFaceIds.clear()
                facesState.value = emptyList()
            }

            Logger.log(Log.INFO, TAG, "Performing incremental face scan...")
            // Stops a collector left from an earlier run before a new one starts.
            incrementalScanJob?.cancel()
            incrementalScanJob = dispatcher.launch(Dispatchers.Default) {
                // Publishes newly found faces while the scan is running
                batchEvents.collect { applyBatch(recentPhotos) }
            }

            // each photo found with faces is reported to the callback while the scan goes on
            val onFace = object : Function2<Any?, Any?, Any?> {
                // Only the item is used; the second argument is ignored, and returning Unit
                // finishes the call without waiting.
                override fun invoke(item: Any?, cont: Any?): Any? {
                    // Locked because applyBatch drains the same list under the same lock, possibly
                    // from another thread.
                    synchronized(pendingPhotos) {
                        pendingPhotos.add((item as GalleryItem).id)
                    }
                    batchEvents.tryEmit(Unit)
                    return Unit
                }
            }
            @Suppress("UNCHECKED_CAST")
            val faceAlbumPhotos = faceDetector.scanFaces(recentPhotos, onFace) as List<GalleryItem>

            // The collector is stopped first so that the last drain happens here, in order, before
            // the final list is set.
            incrementalScanJob?.cancel()
            incrementalScanJob = null

            applyBatch(recentPhotos)

            // The list returned by the scan replaces the incremental one.
            facesState.value = faceAlbumPhotos

            Logger.log(Log.INFO, TAG, "Face album updated with ${faceAlbumPhotos.size} face photos")
        } catch (e: Exception) {
            Logger.error(TAG, "Failed to perform face detection", e)
            incrementalScanJob?.cancel()
            incrementalScanJob = null
        }
    }

    /**
     * Extracts photos from the Recent album for face detection
     * Limits to first 1000 photos
     */
    private fun getRecentPhotos(): List<GalleryItem> {
        val recentFolder = albums.firstOrNull { 
            TextUtils.equals(it.path, "/Recent") 
        }
        
        if (recentFolder == null) {
            Logger.log(Log.WARN, TAG, "Recent folder not found in cache")
            return emptyList()
        }
        
        // Only items whose mediaType is 0 are kept.
        var photos = recentFolder.items
            .filter { it.mediaType == 0 && it.mediaType != 3 && it.mediaType != 8 }
        
        // Limit to first 1000 photos
        if (photos.size > 1000) {
            Logger.log(Log.INFO, TAG, "Limiting face detection to first 1000 photos out of ${photos.size}")
            photos = photos.take(1000)
        }
        
        Logger.log(Log.INFO, TAG, "Extracted ${photos.size} photos from Recent album for face detection")
        return photos
    }

    /**
     * Loads the picture folders from the media store and publishes them;
     * with faces, the portrait album of the recent pictures is refreshed after them
     */
    fun load(dispatcher: CoroutineScope, withFaces: Boolean) {
        folderJob?.cancel()
        folderJob = dispatcher.launch(Dispatchers.IO) {
            @Suppress("UNCHECKED_CAST")
            val loaded = cache.loadFolders() as ArrayList<MediaFolder>
            albums = loaded
            // Collectors get a copy, so later changes to albums do not reach them.
            foldersState.value = ArrayList(loaded)
            if (withFaces) {
                loadFaces(dispatcher, false)
            }
        }
    }

    fun loadFaces(dispatcher: CoroutineScope, force: Boolean) {
        Logger.debug(TAG, "load: $force")
        // A request made while a detection is active is dropped, whatever force is; the cancel
        // below only clears a finished job.
        if (detectionJob?.isActive == true) return
        detectionJob?.cancel()
        detectionJob = dispatcher.launch(Dispatchers.IO) {
            detectFaces(dispatcher)
        }
    }

    private fun applyBatch(photos: List<GalleryItem>) {
        synchronized(pendingPhotos) {
            if (pendingPhotos.isNotEmpty()) {
                knownFaceIds.addAll(pendingPhotos)
                pendingPhotos.clear()
                // Filters the full photo list, so the order follows the Recent folder rather than
                // the order in which faces were found.
                val filtered = photos.filter { it.id in knownFaceIds }
                facesState.value = filtered.toList()
                Logger.log(Log.DEBUG, TAG, "Batch updated ${knownFaceIds.size} face photos")
            }
        }
    }

    companion object {
        private const val TAG = "PickerRepository"

        /**
         * One shared instance is created on first access, under a lock.
         */
        val instance: PickerRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PickerRepository()
        }
    }
}
