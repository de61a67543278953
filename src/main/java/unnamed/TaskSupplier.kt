/*
 * Packs many unrelated zero-argument jobs into one Function0. The publicKey given at construction
 * picks the branch that invoke runs, and arg is cast to the type that branch expects, so a wrong
 * pairing throws ClassCastException. Branches build DAOs, helpers and adapters, read fragment
 * arguments, fetch draw matrices from editor views, or run UI steps such as opening the save
 * screen or hiding a shimmer. Value branches return their result or null when a view is absent or
 * fails, side-effect branches return Unit or null, and any key other than 0 to 28 goes to the
 * MainActivity branch.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import android.app.Application
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import photoeditor.ai.photo.editor.photoeditorpro.activity.CropImageActivity
import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageSaveActivity
import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageStitchActivity
import photoeditor.ai.photo.editor.photoeditorpro.activity.MainActivity
import photoeditor.ai.photo.editor.photoeditorpro.activity.gallery.data.FaceAlbumDatabase_Impl
import photoeditor.ai.photo.editor.photoeditorpro.activity.gallery.ui.GalleryMultiSelectGroupView
import photoeditor.ai.photo.editor.photoeditorpro.data.model.preset.AppDatabase_Impl
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.ImageEditViewGroup

/**
 * arg is the only input a branch gets. publicKey never changes, so one instance always runs the
 * same branch.
 */
class TaskSupplier(val arg: Any?, val publicKey: Int): Function0<Any?> {

    /**
     * Nothing is cached, so every call runs the branch again; for example, key 0 builds a new
     * AppDatabaseDao on each call.
     */
    override fun invoke(): Any? {
        when (publicKey) {
            0 -> return AppDatabaseDao(arg as RoomDatabase)
            // asList wraps the array instead of copying it, so later changes to the array show
            // through the returned list.
            1 -> return (arg as Array<Any?>).asList()
            2 -> {
                val cls = arg as ExitConfirmDialogFragment
                // A fragment with no arguments bundle yields false, and Bundle.getBoolean also
                // gives false when the key is absent.
                return cls.arguments?.getBoolean(EncodedStrings.decode("", "")) ?: false
            }
            // An in-memory database
            3 -> return SQLiteDatabase.create(null)
            4 -> {
                val activity = arg as CropImageActivity
                // The activity becomes the adapter's listener, so it receives the adapter's
                // callbacks.
                val adapter = AspectRatioAdapter(activity, true)
                adapter.listener = activity
                return adapter
            }
            // The safe call returns null when the fragment has no faceEditorView.
            5 -> return (arg as FaceEditFragment2).faceEditorView?.getDrawMatrix()
            6 -> {
                val v = arg as FaceBeautyFragment
                // The try covers both the view read and the matrix call, so a failure is logged
                // and returns null, the same result as a missing view.
                try {
                    val view = v.beautyView
                    return if (view != null) SurfaceUtils.drawMatrixOf(view) else null
                } catch (e: Exception) {
                    Logger.error(FaceBeautyFragment.TAG, EncodedStrings.decode("", ""), e)
                    return null
                }
            }
            7 -> {
                // not compiled: nothing constructs TaskSupplier(x, 7) and CompareFragment is not in the tree
                /*
                val v = arg as CompareFragment
                try {
                    val view = v.compareView
                    return if (view != null) view.getDrawMatrix() else null
                } catch (e: Exception) {
                    return null
                }
                */
                return null
            }
            // Unlike key 6, an exception here is swallowed without logging and gives null.
            8 -> {
                val a = arg as FaceliftFragment
                try {
                    val view = a.surfaceView
                    return if (view != null) SurfaceUtils.drawMatrixOf(view) else null
                } catch (e: Exception) {
                    return null
                }
            }
            // Same pattern for the GL texture view, with the error logged before null is returned.
            9 -> {
                val qg = arg as FilterEditFragment
                try {
                    val view = qg.glTextureView
                    return if (view != null) SurfaceUtils.drawMatrixOf(view) else null
                } catch (e: Exception) {
                    Logger.error(EncodedStrings.decode("", ""), EncodedStrings.decode("", ""), e)
                    return null
                }
            }
            10 -> {
                val jh = arg as ImpressionFragment
                try {
                    val view = jh.editorView
                    return if (view != null) view.getDrawMatrix() else null
                } catch (e: Exception) {
                    return null
                }
            }
            11 -> return (arg as AiCartoonFragment).faceEditorView?.getDrawMatrix()
            // Runs flushPendingTransition only for its effect and returns Unit rather than a
            // value.
            12 -> {
                (arg as BaseEditFragment2<*, *>).flushPendingTransition()
                return Unit
            }
            13 -> {
                val v = arg as FaceRefineFragment
                try {
                    val view = v.refineView
                    return if (view != null) view.getDrawMatrix() else null
                } catch (e: Exception) {
                    return null
                }
            }
            14 -> {
                val ei = arg as RemovalEditorFragment
                try {
                    val view = ei.editorView
                    return if (view != null) view.getDrawMatrix() else null
                } catch (e: Exception) {
                    return null
                }
            }
            15 -> {
                val qi = arg as RetakeFragment
                try {
                    val view = qi.retakeView
                    return if (view != null) view.getDrawMatrix() else null
                } catch (e: Exception) {
                    return null
                }
            }
            // The beauty effect filter is passed to SurfaceUtils.drawMatrixOf, and any exception
            // gives null.
            16 -> {
                val a = arg as FaceliftFragment2
                try {
                    val view = a.beautyEffectFilter
                    return if (view != null) SurfaceUtils.drawMatrixOf(view) else null
                } catch (e: Exception) {
                    return null
                }
            }
            17 -> {
                // Same lookup as key 2: no bundle or no key gives false.
                val cls = arg as AdjustFilterFragment
                return cls.arguments?.getBoolean(EncodedStrings.decode("", "")) ?: false
            }
            18 -> {
                // not compiled: nothing constructs TaskSupplier(x, 18) and BoxEditFragment is not in the tree
                /*
                val v = arg as BoxEditFragment
                val view = v.boxView
                if (view != null) {
                    view.onBoundingBoxChangeListener = null
                }
                v.cleanUp()
                return Unit
                */
                return null
            }
            // Builds a new FaceAlbumDao over the generated database each call; arg must be the
            // Room implementation class.
            19 -> return FaceAlbumDao(arg as FaceAlbumDatabase_Impl)
            20 -> {
                // not compiled: nothing constructs TaskSupplier(x, 20) and AppRegistry is not in the tree
                /*
                AppRegistry.instance.init(arg as Application)
                return Unit
                */
                return null
            }
            21 -> {
                /* the shrinker's inlined copy of Room's FrameworkSQLiteOpenHelperFactory.create (its classes are not reachable):
                val config = arg as OpenHelperConfig
                val helper: SQLiteOpenHelper
                if (config.name != null && config.useNoBackupDirectory) {
                    // Keep the database file in the no-backup directory
                    val noBackupFilesDir = config.context.noBackupFilesDir
                    val absolutePath = File(noBackupFilesDir, config.name).absolutePath
                    helper = OpenHelperFactory(
                        config.context,
                        absolutePath,
                        DbReference(19),
                        config.callback,
                        config.allowDataLossOnRecovery
                    )
                } else {
                    helper = OpenHelperFactory(
                        config.context,
                        config.name,
                        DbReference(19),
                        config.callback,
                        config.allowDataLossOnRecovery
                    )
                }
                helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
                return helper
                */
                val config = arg as SupportSQLiteOpenHelper.Configuration
                // FrameworkSQLiteOpenHelperFactory builds the helper from the configuration's
                // context, name and callback; the cast fails if arg is any other type.
                return FrameworkSQLiteOpenHelperFactory().create(config)
            }
            22 -> {
                val v = arg as GalleryMultiSelectGroupView
                val view = v.selectionListener
                // With no selection listener, nothing happens, but the branch still returns Unit.
                if (view != null) {
                    view.onExtraItemClick()
                }
                return Unit
            }
            23 -> {
                // not compiled: nothing constructs TaskSupplier(x, 23) and LabelFragment is not in the tree
                /*
                val cls = arg as LabelFragment
                return cls.arguments?.getString(EncodedStrings.decode("", ""))
                */
                return null
            }
            24 -> {
                // requireContext throws IllegalStateException if the fragment is not attached to a
                // context.
                val context = (arg as GalleryFragment).requireContext()
                // The shorter screen side is used, so the columns fit the narrow side whichever
                // way the screen is turned.
                val minSize = Math.min(
                    ViewUtils2.screenWidth(context).toDouble(),
                    ViewUtils2.getScreenHeight(context).toDouble()
                ).toInt()
                val spacing = ViewUtils2.dpToPx(context, 2.0f)
                // Example: a 1080 px short side, 6 px spacing and a span count of 4 give (1080 - 3
                // * 6) / 4, which is 1062 / 4.
                val spanCount = GalleryMultiSelectGroupView.GRID_SPAN_COUNT
                // Width of one column after the gaps between columns
                return (minSize - (spanCount - 1) * spacing) / spanCount
            }
            25 -> {
                // not compiled: nothing constructs TaskSupplier(x, 25) and ActivityUtils is not in the tree
                /*
                val v = arg as ImageEditViewGroup
                return ActivityUtils.from(v.context as AppCompatActivity)
                */
                return null
            }
            26 -> {
                val a = arg as ImageStitchActivity
                // RESUMED is the highest lifecycle state, so this runs only while the activity is
                // resumed and not finishing; otherwise nothing happens and null is returned.
                if (!a.isFinishing && a.lifecycle.currentState.compareTo(Lifecycle.State.RESUMED) >= 0) {
                    // Hides the loading overlay before the activity leaves the screen.
                    ViewUtils.setVisible(a.loadingOverlay, false)
                    val first: String
                    val second: String
                    // The analytics label pair depends on the stitch orientation; a null
                    // stitchDocument takes the else pair.
                    if (a.stitchDocument?.orientation == 1) {
                        first = ""
                        second = ""
                    } else {
                        first = ""
                        second = ""
                    }
                    ViewUtils2.logEvent(AnalyticsEvent2.EditSave_Stitch, EncodedStrings.decode(first, second))
                    val destIntent = Intent()
                    EditorManager.get().currentPage = null
                    // the photos being stitched, for the save page to draw the stitch of
                    @Suppress("UNCHECKED_CAST")
                    val uris = a.readImageList(null) as ArrayList<android.os.Parcelable>?
                    Logger.info(ImageStitchActivity.TAG, EncodedStrings.decode("", "") + uris)
                    // The list may be null if readImageList returns null; the extra is still put
                    // under that key.
                    destIntent.putParcelableArrayListExtra(EncodedStrings.decode("", ""), uris)
                    destIntent.setClass(a, ImageSaveActivity::class.java)
                    // Marks that a save has started; nothing here sets the flag back to false.
                    if (!SaveState.started) {
                        SaveState.started = true
                    }
                    a.startActivity(destIntent)
                    // finish runs after startActivity, so the stitch screen is removed and Back
                    // does not return to it.
                    a.finish()
                }
                // Returns null whether or not it navigated.
                return null
            }
            27 -> {
                val frag = arg as PromoDialogFragment
                val bundle = frag.arguments
                // Without an arguments bundle the index is 0, and getInt also gives 0 when the key
                // is missing.
                if (bundle == null) return 0
                val index = bundle.getInt(PromoDialogFragment.argsKey, 0)
                return index
            }
            28 -> {
                val a = arg as TemplateAdapter
                // Converts 4 dp to pixels for the adapter's context, so the shift scales with
                // screen density.
                return ShiftTransformation(ViewUtils2.dpToPx(a.context, 4.0f))
            }
            else -> {
                // Any unmatched key, negative values included, lands here and expects a
                // MainActivity.
                val mainActivity = arg as MainActivity
                val loadingManager = mainActivity.shimmerLayout
                // If there is no shimmer layout, nothing is stopped; otherwise the animation stops
                // and the effect is hidden, and Unit is returned either way.
                if (loadingManager != null) {
                    loadingManager.stopShimmer()
                    loadingManager.hideShimmer()
                }
                return Unit
            }
        }
    }
}
