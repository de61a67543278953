/*
 * Combines several unrelated jobs that share four public fields, whose meaning depends on the
 * caller. As an install referrer client, connect checks the client state, resolves and
 * version-checks the store's referrer service, then binds to it through a
 * ReferrerServiceConnection; getInstallReferrer then queries the bound binder, and closeConnection
 * treats the state as a counter. fromJson fills the fields from a JSON object, with parsed colors
 * kept in mService. onCropTouch reuses the same fields as drag state for a CropEditorView
 * (edge-flag mask, start bounds, last touch point, view), with isNearEdge, getHandleRadius and
 * clampDelta as helpers. onTick copies the fields into a MainActivity and runs its setup.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.MotionEvent;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import photoeditor.ai.photo.editor.photoeditorpro.activity.MainActivity;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.crop.CropEditorView;

/**
 * Shared holder whose four fields serve several roles: the install referrer service connection,
 * crop edge dragging, gradient settings parsed from JSON and a main activity callback.
 */
public final class CompositeHandler implements TickListener {
    /**
     * Together with the component name and package below, this pins the bind intent to one
     * explicit service, so no other app's service can match it.
     */
    static final String INSTALL_REFERRER_SERVICE_ACTION =
            "com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE";

    static final String INSTALL_REFERRER_SERVICE_COMPONENT_NAME =
            "com.google.android.finsky.externalreferrer.GetInstallReferrerService";

    static final String PLAY_STORE_PACKAGE_NAME = "com.android.vending";

    /**
     * Connection states kept in mClientState by connect and getInstallReferrer; onCropTouch reuses
     * the same field as an edge bit mask and closeConnection as a counter.
     */
    private static final int STATE_DISCONNECTED = 0;
    private static final int STATE_CONNECTING = 1;
    private static final int STATE_CONNECTED = 2;
    private static final int STATE_CLOSED = 3;

    /**
     * Lowest versionCode of the store package that connect accepts; anything lower is reported as
     * incompatible.
     */
    private static final int FINSKY_VERSION_CODE_IRF_AVAILABLE = 80837300;

    // Bit flags for the crop edges being dragged
    private static final int FLAG_LEFT = 0x1;
    /**
     * Each flag sits in its own hex digit, so they OR together without overlap and
     * Integer.bitCount gives the number of edges held: left plus top is 0x11, bitCount 2, which
     * onCropTouch treats as a corner.
     */
    private static final int FLAG_TOP = 0x10;
    private static final int FLAG_RIGHT = 0x100;
    private static final int FLAG_BOTTOM = 0x1000;

    /**
     * Holds the bound ReferrerServiceBinder for the referrer client, the parsed color int array
     * from fromJson, or the last applied touch PointF in onCropTouch.
     */
    public Object mService;
    /**
     * Holds the ReferrerServiceConnection set by connect, a String from fromJson, or the
     * CropEditorView that isNearEdge and getHandleRadius read.
     */
    public Object mServiceConnection;
    /**
     * Connection state, use counter for closeConnection, or the mask of crop edges being dragged;
     * 0 also means no edges held.
     */
    public int mClientState = STATE_DISCONNECTED;
    /**
     * Holds the application context, a GradientDrawable.Orientation from fromJson, or the crop
     * bounds captured at touch down; onTick and closeConnection use it in yet other ways.
     */
    public Object mApplicationContext;

    @Override
    public void onTick() {
        // Requires mApplicationContext to hold a MainActivity and mService and mServiceConnection
        // to hold Strings or null, otherwise these casts throw ClassCastException.
        final MainActivity activity = (MainActivity) mApplicationContext;
        activity.resultCode = mClientState;
        activity.resultValue = (String) mService;
        activity.resultExtra = (String) mServiceConnection;
        // The flag is set before MainActivitySetup.run so it is already in place while setup
        // executes; nothing here ever clears it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            AppState.tiramisuOrAbove = true;
        }
        MainActivitySetup.run(activity);
    }

    public CompositeHandler(Context context) {
        // Keeps the application context instead of the passed one, so the client holds no
        // reference to a shorter-lived context; connect and getInstallReferrer cast it back to
        // Context.
        mApplicationContext = context.getApplicationContext();
    }

    /**
     * Starts connection to Play Store's Referrer Service.
     *
     * @param listener notified once when the setup completed or failed
     */
    public void connect(ReferrerSetupCallback listener) {
        // All three must hold for the shortcut: state connected, a binder and a connection object;
        // then 0 is reported at once without binding again.
        if (mClientState == STATE_CONNECTED && mService != null && mServiceConnection != null) {
            Strings.logVerbose("Service connection is valid. No need to re-initialize.");
            
            listener.onSetupFinished(0);
            
            return;
        }

        // A second connect while a bind is pending reports 3 and leaves the pending attempt
        // untouched.
        if (mClientState == STATE_CONNECTING) {
            Strings.logWarn(
                    "Client is already in the process of connecting to the service.");
            
            listener.onSetupFinished(3);
            
            return;
        }

        // A client in STATE_CLOSED is never rebound; every later connect on it reports 3.
        if (mClientState == STATE_CLOSED) {
            Strings.logWarn(
                    "Client was already closed and can't be reused. Please create another"
                            + " instance.");
            
            listener.onSetupFinished(3);
            
            return;
        }

        Strings.logVerbose("Starting install referrer service setup.");

        // The explicit component means only that class in the store package can resolve, so an
        // empty query result means the service is absent.
        Intent intent = new Intent(INSTALL_REFERRER_SERVICE_ACTION);
        intent.setComponent(
                new ComponentName(PLAY_STORE_PACKAGE_NAME, INSTALL_REFERRER_SERVICE_COMPONENT_NAME));

        Context context = (Context) mApplicationContext;
        PackageManager pm = context.getPackageManager();
        // An empty or null result falls to the else branch below, which reports 2; only the first
        // match is examined.
        final List<ResolveInfo> resolveInfos = pm.queryIntentServices(intent, 0);
        if (resolveInfos != null && !resolveInfos.isEmpty()) {
            ServiceInfo serviceInfo = resolveInfos.get(0).serviceInfo;
            if (serviceInfo == null) {
                mClientState = STATE_DISCONNECTED;
                
                Strings.logVerbose("Install Referrer service unavailable on device.");
                
                listener.onSetupFinished(2);
                
                return;
            }

            final String packageName = serviceInfo.packageName;
            final String className = serviceInfo.name;
            // Only a Play Store that is new enough to host the referrer service is accepted.
            boolean compatible = false;
            // Accepts only a service from the store package that has a class name and whose
            // installed versionCode is at least the minimum; a NameNotFoundException counts as
            // incompatible and also reports 2.
            if (PLAY_STORE_PACKAGE_NAME.equals(packageName) && className != null) {
                PackageManager packageManager = context.getPackageManager();
                try {
                    compatible = packageManager.getPackageInfo(PLAY_STORE_PACKAGE_NAME, PackageManager.GET_META_DATA).versionCode
                            >= FINSKY_VERSION_CODE_IRF_AVAILABLE;
                } catch (PackageManager.NameNotFoundException e) {
                    compatible = false;
                }
            }
            if (!compatible) {
                Strings.logWarn(
                        "Play Store missing or incompatible. Version 8.3.73 or later required.");
                mClientState = STATE_DISCONNECTED;
                
                listener.onSetupFinished(2);
                
                return;
            }

        } else {
            mClientState = STATE_DISCONNECTED;
            Strings.logVerbose("Install Referrer service unavailable on device.");
            
            listener.onSetupFinished(2);
            
            return;
        }

        // A fresh copy of the checked intent is bound, so the same explicit action and component
        // are used.
        Intent serviceIntent = new Intent(intent);
        ReferrerServiceConnection serviceConnection = new ReferrerServiceConnection(this, listener);
        // Stored before bindService so the field is already non-null when connect and
        // getInstallReferrer check it for a valid connection.
        mServiceConnection = serviceConnection;
        boolean connected;
        try {
            // BIND_AUTO_CREATE starts the service if it is not running; a SecurityException from
            // the system is reported as 4 and leaves the client disconnected.
            connected = context.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        } catch (SecurityException e) {
            Strings.logWarn("No permission to connect to service.");
            mClientState = STATE_DISCONNECTED;
            
            listener.onSetupFinished(4);
            
            return;
        }
        // True only means the system accepted the bind request; connect returns without calling
        // the listener, so any later report comes from the connection object, which received both
        // this client and the listener.
        if (connected) {
            Strings.logVerbose("Service was bonded successfully.");
            return;
        }
        // A false result means the bind was refused; the client goes back to disconnected and
        // reports 1.
        Strings.logWarn("Connection to service is blocked.");
        mClientState = STATE_DISCONNECTED;
        
        listener.onSetupFinished(1);
        
    }

    /**
     * Releases one reference; when the last one is released the handler thread is quit.
     */
    public void closeConnection() {
        // Locks on whatever object mApplicationContext holds, so only callers locking that same
        // object are serialized with this method.
        synchronized (mApplicationContext) {
            // The count must be above zero before the decrement.
            Matrices.checkState(mClientState > STATE_DISCONNECTED);

            // Predecrement: a count of 1 reaches 0 here and triggers teardown, while higher counts
            // only drop by one, e.g. 2 becomes 1 and nothing is released.
            if (--mClientState == STATE_DISCONNECTED) {
                // Requires mServiceConnection to be a HandlerThread at this point; after both
                // fields are nulled, getInstallReferrer throws IllegalStateException until a new
                // setup.
                if (mServiceConnection != null) {
                    ((HandlerThread)mServiceConnection).quit();
                    mServiceConnection = null;
                    mService = null;
                }

            }
        }
    }

    /**
     * Returns the referrer details from the Play Store service if the setup was successful.
     *
     * @throws IllegalStateException if a connection is not established.
     * @throws RemoteException if the service call is unsuccessful.
     */
    public MultiTypeHolder getInstallReferrer() throws RemoteException {
        // Any of the three conditions failing means no usable binder, so the call throws instead
        // of reaching the service.
        if (mClientState != STATE_CONNECTED || mService == null || mServiceConnection == null) {
            throw new IllegalStateException(
                    "Service not connected. Please start a connection before using the service.");
        }

        Bundle extrasBundle = new Bundle();
        // The request carries only this app's own package name under the "package_name" key.
        extrasBundle.putString("package_name", ((Context) mApplicationContext).getPackageName());

        try {
            Bundle responseBundle = ((ReferrerServiceBinder)mService).getReferrerBundle(extrasBundle);
            return new MultiTypeHolder(responseBundle, 25);
        } catch (RemoteException e) {
            Strings.logWarn("RemoteException getting install referrer information");
            // A failed remote call drops the client to disconnected, so a later getInstallReferrer
            // throws IllegalStateException and connect will bind again; the exception is rethrown
            // to the caller.
            mClientState = STATE_DISCONNECTED;
            throw e;
        }
    }

    /**
     * Returns null for null input; otherwise builds a handler with the no-argument constructor,
     * and because opt getters return 0 or an empty string for absent keys, missing fields never
     * throw.
     */
    public static CompositeHandler fromJson(JSONObject jsonObject) {
		if (jsonObject == null) {
			return null;
		}
		CompositeHandler newObject = new CompositeHandler();
		newObject.mClientState = jsonObject.optInt(Strings.decode("", ""));
		String strColor = jsonObject.optString(Strings.decode("", ""));
		FeedbackUtils.withFileScheme(jsonObject.optString(Strings.decode("", "")));
		newObject.mServiceConnection = jsonObject.optString(Strings.decode("", ""));
		// The int indexes GradientDrawable.Orientation.values(): an absent key gives 0, the first
		// constant, and an index outside the range throws ArrayIndexOutOfBoundsException, which is
		// not caught here.
		newObject.mApplicationContext = (GradientDrawable.Orientation.values())[jsonObject.optInt(Strings.decode("", ""))];
		JSONArray arr = jsonObject.optJSONArray(Strings.decode("", ""));
			
		// Color.parseColor throws IllegalArgumentException on an unknown color string; the catch
		// prints it and the object is still returned, so a bad single color leaves mService null,
		// and a bad array entry leaves that entry and all later ones at 0.
		try {
			if (!TextUtils.isEmpty(strColor)) Color.parseColor(strColor);
			if (arr != null) {
				int len = arr.length();
				// The int array has the JSON array's length, one parsed color per index.
				newObject.mService = (new int[len]);
				for (int i = 0; i < len; i++) {
					((int[]) newObject.mService)[i] = (Color.parseColor(arr.optString(i)));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
			
		return newObject;
	}

    /**
     * Leaves every object field null and mClientState at STATE_DISCONNECTED (0), which onCropTouch
     * also reads as no edges held.
     */
    public CompositeHandler() {	}

    /**
     * Handles dragging of the crop frame edges. Uses mApplicationContext as the crop bounds at
     * touch down, mService as the last touch point and mServiceConnection as the view.
     */
    public static void onCropTouch(CompositeHandler p, MotionEvent event) {
        int action = event.getAction();
        RectF originalCropBounds = (RectF) p.mApplicationContext;
        PointF touchPoint = (PointF) p.mService;
        CropEditorView cropEditorView = (CropEditorView) p.mServiceConnection;


        // On touch down the frame is only tested for edge hits, and only when the border is shown;
        // nothing moves yet.
        if (action == MotionEvent.ACTION_DOWN) {
            // Find which edges are under the finger
            if (cropEditorView.showBorder) {
                float x = event.getX();
                float y = event.getY();
                RectF cropBounds = cropEditorView.cropBounds;
                float cornerTouchSize = cropEditorView.cornerTouchSize;
                // Left or right counts only when y lies within the frame's vertical span widened
                // by cornerTouchSize on both ends, e.g. top 100, bottom 300, size 20 gives 80 < y
                // < 320; left wins when both edges are near, as on a very narrow frame.
                if (y > cropBounds.top - cornerTouchSize && y < cropBounds.bottom + cornerTouchSize) {
                    if (p.isNearEdge(x, cropBounds.left)) p.mClientState |= FLAG_LEFT;
                    else if (p.isNearEdge(x, cropBounds.right)) p.mClientState |= FLAG_RIGHT;
                }
                // Same test for top and bottom; a touch near a corner sets one horizontal and one
                // vertical flag, giving bitCount 2.
                if (x > cropBounds.left - cornerTouchSize && x < cropBounds.right + cornerTouchSize) {
                    if (p.isNearEdge(y, cropBounds.top)) p.mClientState |= FLAG_TOP;
                    else if (p.isNearEdge(y, cropBounds.bottom)) p.mClientState |= FLAG_BOTTOM;
                }
                // Only a hit enters RESIZING; the down position and the starting bounds are saved
                // so moves can measure offsets and the up handler can tell which edges changed.
                if (p.mClientState != 0) {
                    cropEditorView.touchMode = CropState.RESIZING;
                    touchPoint.set(event.getX(), event.getY());
                    originalCropBounds.set(cropBounds);
                }
            }
            return;
        }

        // Moves and ups are ignored unless a down started a resize.
        if (cropEditorView.touchMode != CropState.RESIZING)
            return;

        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (event.getActionIndex() != 0) return;
            // Marks the view for refresh before any bounds are changed.
            cropEditorView.needsRefresh = true;

            // Offset since the last applied point, not since the down: touchPoint advances only by
            // the delta actually applied, so any clamped-off part of the drag shows up again in
            // the next dx and dy.
            float dx = event.getX() - touchPoint.x;
            float dy = event.getY() - touchPoint.y;

            RectF mappedBounds = cropEditorView.mappedBounds;
            RectF imgRect = cropEditorView.imageBounds;
            Matrix invM = cropEditorView.inverseMatrix;
            Matrix matrix = cropEditorView.imageMatrix;
            RectF cropBounds = cropEditorView.cropBounds;
            Rect layoutBounds = cropEditorView.layoutBounds;

            PointF delta = cropEditorView.touchOffset;

            // A ratio applies only when both aspect values are nonzero; otherwise each edge moves
            // freely.
            if (cropEditorView.aspectX != 0 && cropEditorView.aspectY != 0) {
                // Make sure the selection has a correct aspect ratio
                if (Integer.bitCount(p.mClientState) == 1) {
                    // Edge selection
                    if (cropEditorView.aspectX != 0 && cropEditorView.aspectY != 0) {
                        // The handle radius acts as the minimum frame size: clampDelta(width,
                        // -radius) is the most the frame may shrink, e.g. width 300 and radius 40
                        // allow 260.
                        int touchEdgeRadius = p.getHandleRadius();

                        delta.set(dx, dy);

                        // Changes go into scratchBounds first, so cropBounds is only overwritten
                        // once the candidate passes the image check.
                        RectF newCropBounds = cropEditorView.scratchBounds;
                        newCropBounds.set(cropBounds);

                        // One horizontal edge moves, and the height follows at the ratio, split
                        // between top and bottom.
                        if (p.mClientState == FLAG_LEFT || p.mClientState == FLAG_RIGHT) {
                            // Horizontal drag; the vertical size follows and is split above and below
                            float maxChange;
                            if (p.mClientState == FLAG_LEFT) {
                                // Negating dx for the left edge makes positive mean growth for
                                // both edges; the sign is restored before the edge is moved.
                                dx *= -1.0f;
                                // Growth is limited by the room to the layout edge, shrinking by
                                // the width minus the handle radius.
                                maxChange = dx >= 0 ?
                                        cropBounds.left - layoutBounds.left :
                                        clampDelta(cropBounds.right - cropBounds.left, -touchEdgeRadius);
                            } else {
                                maxChange = dx >= 0 ?
                                        layoutBounds.right - cropBounds.right :
                                        clampDelta(cropBounds.right - cropBounds.left, -touchEdgeRadius);
                            }

                            float spaceBefore, spaceAfter;
                            // When growing, the matching height change must fit in the room above
                            // plus below; when shrinking, half the shrinkable height is offered on
                            // each side.
                            if (dx > 0) {
                                spaceBefore = cropBounds.top - layoutBounds.top;
                                spaceAfter = layoutBounds.bottom - cropBounds.bottom;
                            } else {
                                spaceBefore = clampDelta(cropBounds.bottom - cropBounds.top, -touchEdgeRadius) / 2.0f;
                                spaceAfter = spaceBefore;
                            }

                            // The width change whose matching height change uses all the available
                            // vertical room, capped by maxChange, e.g. ratio 4:3 with 30 + 30 of
                            // room allows 60 / 3 * 4 = 80.
                            float limit = Math.min((spaceBefore + spaceAfter) / cropEditorView.aspectY * cropEditorView.aspectX, maxChange);
                            if (Math.abs(dx) > limit)
                                dx = limit * (dx > 0 ? 1 : -1);

                            // Height change that keeps the ratio for the clamped width change,
                            // e.g. |dx| 40 at 4:3 gives span 30 and half 15.
                            float span = Math.abs(dx) / cropEditorView.aspectX * cropEditorView.aspectY;
                            float half = span / 2.0f;
                            float topShift, bottomShift;
                            // Splits evenly when half fits on both sides, else fills the smaller
                            // side and puts the rest on the other, e.g. span 30 with 5 above and
                            // 50 below gives top 5, bottom 25.
                            if (half <= spaceBefore && half <= spaceAfter) {
                                topShift = half;
                                bottomShift = half;
                            } else if (spaceBefore < spaceAfter) {
                                topShift = spaceBefore;
                                bottomShift = span - spaceBefore;
                            } else {
                                topShift = span - spaceAfter;
                                bottomShift = spaceAfter;
                            }
                            // Growing moves the top up and the bottom down; shrinking moves the
                            // top down and the bottom up.
                            if (dx < 0) bottomShift *= -1.0f;
                            else topShift *= -1.0f;

                            if (p.mClientState == FLAG_LEFT) {
                                dx *= -1.0f;
                                newCropBounds.left += dx;
                            } else {
                                newCropBounds.right += dx;
                            }
                            newCropBounds.top += topShift;
                            newCropBounds.bottom += bottomShift;

                        }
                        else {
                            // Vertical drag; the horizontal size follows and is split left and right
                            float maxChange;
                            // Mirror of the horizontal case with the axes swapped: the width
                            // follows the height change and is split between left and right.
                            if (p.mClientState == FLAG_TOP) {
                                dy *= -1.0f;
                                maxChange = dy > 0 ?
                                        cropBounds.top - layoutBounds.top :
                                        clampDelta(cropBounds.bottom - cropBounds.top, -touchEdgeRadius);
                            } else {
                                maxChange = dy > 0 ?
                                        layoutBounds.bottom - cropBounds.bottom :
                                        clampDelta(cropBounds.bottom - cropBounds.top, -touchEdgeRadius);
                            }

                            float spaceBefore, spaceAfter;
                            if (dy > 0) {
                                spaceBefore = cropBounds.left - layoutBounds.left;
                                spaceAfter = layoutBounds.right - cropBounds.right;
                            } else {
                                spaceBefore = clampDelta(cropBounds.right - cropBounds.left, -touchEdgeRadius) / 2.0f;
                                spaceAfter = spaceBefore;
                            }

                            // Height change whose matching width change uses all horizontal room,
                            // capped by maxChange.
                            float limit = Math.min((spaceBefore + spaceAfter) / cropEditorView.aspectX * cropEditorView.aspectY, maxChange);
                            if (Math.abs(dy) > limit)
                                dy = limit * (dy > 0 ? 1 : -1);

                            float span = Math.abs(dy) / cropEditorView.aspectY * cropEditorView.aspectX;
                            float half = span / 2.0f;
                            float leftShift, rightShift;
                            if (half <= spaceBefore && half <= spaceAfter) {
                                leftShift = half;
                                rightShift = half;
                            } else if (spaceBefore < spaceAfter) {
                                leftShift = spaceBefore;
                                rightShift = span - spaceBefore;
                            } else {
                                leftShift = span - spaceAfter;
                                rightShift = spaceAfter;
                            }
                            if (dy < 0) rightShift *= -1.0f;
                            else leftShift *= -1.0f;

                            if (p.mClientState == FLAG_TOP) {
                                dy *= -1.0f;
                                newCropBounds.top += dy;
                            } else {
                                newCropBounds.bottom += dy;
                            }
                            newCropBounds.left += leftShift;
                            newCropBounds.right += rightShift;
                        }

                        // Apply the change
                        matrix.invert(invM);

                        // Maps the candidate frame into image coordinates through the inverse
                        // image matrix; only a frame wholly inside imageBounds is committed, with
                        // delta recording the applied move. When it is rejected, delta still holds
                        // the raw drag set earlier, so touchPoint follows the finger while the
                        // frame stays put.
                        invM.mapRect(mappedBounds, newCropBounds);
                        if (imgRect.contains(mappedBounds)) {
                            cropBounds.set(newCropBounds);
                            delta.x = dx;
                            delta.y = dy;
                            cropEditorView.updateCropInfo();
                        } else if (cropEditorView.isTransformed())
                            cropEditorView.updateCropInfo();

                    } else {
                        delta = null;
                    }
                }
                else {
                    // Corner selection - keep aspect ratio
                    RectF newFreeCropBounds = cropEditorView.scratchBounds;
                    // A corner drag moves two edges at once, and their changes are tied together
                    // by the ratio.
                    newFreeCropBounds.set(cropBounds);

                    int touchEdgeRadius = p.getHandleRadius();

                    // Drag the edge and apply aspect ratio
                    delta.set(dx, dy);

                    // Flipped for top and left so positive means growth for every corner.
                    float dY = (p.mClientState & FLAG_TOP) != 0 ? dy * -1 : dy;
                    float dX = (p.mClientState & FLAG_LEFT) != 0 ? dx * -1 : dx;

                    // Unit vector along the ratio's diagonal, e.g. 4:3 gives r 5, u0 0.8, v0 0.6.
                    float r = (float) Math.sqrt((double) (cropEditorView.aspectX * cropEditorView.aspectX) + cropEditorView.aspectY * cropEditorView.aspectY);

                    float u0 = cropEditorView.aspectX / r;
                    float v0 = cropEditorView.aspectY / r;

                    // Project the drag onto the aspect ratio diagonal
                    float k = v0 * dY + u0 * dX;
                    // Projecting the drag onto that diagonal keeps dx:dy at aspectX:aspectY, e.g.
                    // 4:3 with dX 10, dY 0 gives k 8, dx 6.4, dy 4.8.
                    dx = u0 * k;
                    dy = k * v0;

                    // Limit dx, dy so as to stay inside the layout
                    float dxMax = dx <= 0 ?
                            clampDelta(cropBounds.right - cropBounds.left, -touchEdgeRadius) :
                            (p.mClientState & FLAG_LEFT) != 0 ?
                                    cropBounds.left - layoutBounds.left :
                                    layoutBounds.right - cropBounds.right;

                    // As with dxMax above, shrinking is limited by the size minus the handle
                    // radius and growth by the room to the layout edge on the dragged side.
                    float dyMax = dy <= 0 ?
                            clampDelta(cropBounds.bottom - cropBounds.top, -touchEdgeRadius) :
                            (p.mClientState & FLAG_TOP) != 0 ?
                                    cropBounds.top - layoutBounds.top :
                                    layoutBounds.bottom - cropBounds.bottom;

                    // Clamping one axis recomputes the other from the ratio, e.g. 4:3 with dx 40
                    // and dxMax 20 gives dx 20, dy 15; y is checked after x so both limits hold at
                    // the end.
                    if (Math.abs(dx) > dxMax) {
                        dx = dxMax * (dx > 0 ? 1 : -1);
                        dy = dx / cropEditorView.aspectX * cropEditorView.aspectY;
                    }
                    if (Math.abs(dy) > dyMax) {
                        dy = dyMax * (dy > 0 ? 1 : -1);
                        dx = dy / cropEditorView.aspectY * cropEditorView.aspectX;
                    }

                    // Top and left deltas are negated back to view direction before being added to
                    // their edges.
                    if ((p.mClientState & FLAG_TOP) != 0) {
                        dy *= -1.0f;
                        newFreeCropBounds.top += dy;
                    }
                    else if ((p.mClientState & FLAG_BOTTOM) != 0) {
                        newFreeCropBounds.bottom += dy;
                    }
                    if ((p.mClientState & FLAG_LEFT) != 0) {
                        dx *= -1.0f;
                        newFreeCropBounds.left += dx;
                    }
                    else if ((p.mClientState & FLAG_RIGHT) != 0) {
                        newFreeCropBounds.right += dx;
                    }

                    matrix.invert(invM);

                    invM.mapRect(mappedBounds, newFreeCropBounds);
                    // Unlike the single-edge case, a transformed view accepts the corner move even
                    // when it reaches outside the image.
                    if (imgRect.contains(mappedBounds) || cropEditorView.isTransformed()) {
                        cropBounds.set(newFreeCropBounds);
                        delta.x = dx;
                        delta.y = dy;
                        cropEditorView.updateCropInfo();
                    }


                }
            }
            else {
                // Free edge selection
                delta.set(dx, dy);

                // The image rectangle in view coordinates, used to stop free edges at the image
                // border.
                RectF imageIntRect = cropEditorView.tempRect;
                matrix.mapRect(imageIntRect, imgRect);

                int touchEdgeRadius = p.getHandleRadius();

                {
                    // dx is kept between minus the room to the layout's left edge and the largest
                    // allowed shrink, e.g. left 50 at layout 0 gives -50, width 200 with radius 40
                    // gives 160.
                    if ((p.mClientState & FLAG_LEFT) != 0) {
                        float dxMax0 = layoutBounds.left - cropBounds.left;
                        float dxMax = clampDelta(cropBounds.right - cropBounds.left, -touchEdgeRadius);
                        if (dx < dxMax0) dx = dxMax0;
                        else if (dx > dxMax) dx = dxMax;

                        // Past the image's left edge on an untransformed view, dx is recomputed to
                        // reach that edge and the right edge moves by the same dx, so the whole
                        // frame shifts and its left sits on the image edge.
                        if (cropBounds.left + dx < imageIntRect.left && !cropEditorView.isTransformed()) {
                            dx = imageIntRect.left - cropBounds.left;
                            cropBounds.right += dx;
                        }

                        cropBounds.left += dx;
                    }
                    else if ((p.mClientState & FLAG_RIGHT) != 0) {
                        float dxMax0 = layoutBounds.right - cropBounds.right;
                        // dim here is minus the width, so adding the radius gives the most
                        // negative allowed dx, e.g. width 200, radius 40 gives -160.
                        float dxMax = clampDelta(cropBounds.left - cropBounds.right, touchEdgeRadius);
                        if (dx > dxMax0) dx = dxMax0;
                        else if (dx < dxMax) dx = dxMax;

                        if (cropBounds.right + dx > imageIntRect.right && !cropEditorView.isTransformed()) {
                            dx = imageIntRect.right - cropBounds.right;
                            cropBounds.left += dx;
                        }

                        cropBounds.right += dx;
                    }

                    // Top and bottom follow the same clamping and snapping as left and right, on
                    // the y axis.
                    if ((p.mClientState & FLAG_TOP) != 0) {
                        float dyMax0 = layoutBounds.top - cropBounds.top;
                        float dyMax = clampDelta(cropBounds.bottom - cropBounds.top, -touchEdgeRadius);
                        if (dy < dyMax0) dy = dyMax0;
                        else if (dy > dyMax) dy = dyMax;

                        if (cropBounds.top + dy < imageIntRect.top && !cropEditorView.isTransformed()) {
                            dy = imageIntRect.top - cropBounds.top;
                            cropBounds.bottom += dy;
                        }

                        cropBounds.top += dy;
                    }
                    else if ((p.mClientState & FLAG_BOTTOM) != 0) {
                        float dyMax0 = layoutBounds.bottom - cropBounds.bottom;
                        // As for the right edge, the negative height plus the radius gives the
                        // largest upward shrink.
                        float dyMax = clampDelta(cropBounds.top - cropBounds.bottom, touchEdgeRadius);
                        if (dy > dyMax0) dy = dyMax0;
                        else if (dy < dyMax) dy = dyMax;

                        if (cropBounds.bottom + dy > imageIntRect.bottom && !cropEditorView.isTransformed()) {
                            dy = imageIntRect.bottom - cropBounds.bottom;
                            cropBounds.top += dy;
                        }

                        cropBounds.bottom += dy;
                    }

                }

                // Free edges write cropBounds directly, with no containment check beyond snapping
                // to the image edges.
                cropEditorView.updateCropInfo();


            }

            // Advancing by the applied delta rather than the raw pointer keeps later offsets
            // measured from where the frame actually is.
            touchPoint.x += delta.x;
            touchPoint.y += delta.y;

            cropEditorView.invalidate();

        }

        else if (event.getAction() == MotionEvent.ACTION_UP ||
                event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0) {
            // Ends the resize on ACTION_UP or when the first pointer lifts; && binds tighter than
            // ||, so the index check applies only to POINTER_UP. edges records which sides
            // actually moved since the down.
            int edges = 0;

            if (originalCropBounds.left != cropEditorView.cropBounds.left) edges |= FLAG_LEFT;
            if (originalCropBounds.right != cropEditorView.cropBounds.right) edges |= FLAG_RIGHT;
            if (originalCropBounds.top != cropEditorView.cropBounds.top) edges |= FLAG_TOP;
            if (originalCropBounds.bottom != cropEditorView.cropBounds.bottom) edges |= FLAG_BOTTOM;

            // Clearing the mask is required because the next down only ORs flags in.
            p.mClientState = 0;
            cropEditorView.touchMode = CropState.IDLE;

            // A transformed view hands the finished frame to applyCropTransform instead of
            // adjusting the image matrix here.
            if (cropEditorView.isTransformed()) {
                cropEditorView.applyCropTransform(true);

            }
            else {
                RectF imgRect = cropEditorView.imageBounds;
                RectF cropBounds = cropEditorView.cropBounds;

                Matrix invM = cropEditorView.inverseMatrix;
                RectF newCropBounds = cropEditorView.mappedBounds;

                Matrix matrix = cropEditorView.imageMatrix;
                PointF offset = cropEditorView.touchOffset;

                matrix.invert(invM);

                invM.mapRect(newCropBounds, cropBounds);
                // A frame reaching past the image is fixed by moving or scaling the image under
                // it.
                if (!imgRect.contains(newCropBounds)) {
                    // Out of image's bounds
                    int hEdges = edges & (FLAG_LEFT | FLAG_RIGHT);
                    int vEdges = edges & (FLAG_TOP | FLAG_BOTTOM);
                    // When only horizontal edges moved and the image is wider than the frame,
                    // translating by calcOverflowOffset is enough; the next branch is the vertical
                    // counterpart.
                    if ((vEdges == 0) && imgRect.width() > newCropBounds.width()) {
                        // Translate image to fill crop frame
                        CropEditorView.calcOverflowOffset(imgRect, newCropBounds, offset);
                        matrix.preTranslate(offset.x, offset.y);
                    }
                    else if ((hEdges == 0) && imgRect.height() > newCropBounds.height()) {
                        // Translate image to fill crop frame
                        CropEditorView.calcOverflowOffset(imgRect, newCropBounds, offset);
                        matrix.preTranslate(offset.x, offset.y);
                    }
                    else {
                        // Scale to fit crop frame, anchored at the edge opposite the dragged one
                        float coverScale = CropEditorView.calcCoverScale(imgRect, newCropBounds);
                        // Uniform scale so the image covers the frame.
                        float scaleX = coverScale, scaleY = coverScale;
                        float cx, cy;
                        int xEdges = Integer.bitCount(hEdges);
                        int yEdges = Integer.bitCount(vEdges);
                        // The pivot is the edge opposite a single dragged edge, so that edge stays
                        // put; with zero or two edges on an axis it is the center, e.g. only left
                        // dragged pivots on the right edge.
                        if (xEdges == 1) cx = hEdges == FLAG_LEFT ? newCropBounds.right : newCropBounds.left;
                        else cx = newCropBounds.centerX();
                        if (yEdges == 1) cy = vEdges == FLAG_TOP ? newCropBounds.bottom : newCropBounds.top;
                        else cy = newCropBounds.centerY();
                        matrix.preScale(scaleX, scaleY, cx, cy);
                    }
                }

                // The refresh is scheduled rather than invalidated directly, after the matrix
                // change.
                cropEditorView.scheduleRefresh();
            }
            return;
        }

    }

    public boolean isNearEdge(float value, float edge) {
        // Open interval of cornerTouchSize around the edge, e.g. edge 100 and size 20 match 80 <
        // value < 120.
        int touchEdgeRadius = ((CropEditorView) mServiceConnection).cornerTouchSize;
        return value > edge - touchEdgeRadius && value < edge + touchEdgeRadius;
    }

    public int getHandleRadius() {
        CropEditorView cropEditorView = (CropEditorView) mServiceConnection;
        // The minimum crop size scaled by the image matrix and rounded, but never below
        // edgeTouchSize, e.g. minCropSize 50 at scale 2 gives 100.
        return Math.max((int) (cropEditorView.imageMatrix.mapRadius(cropEditorView.minCropSize) + 0.5f), cropEditorView.edgeTouchSize);
    }

    /** Adds delta to dim, returning 0 if the sign would flip. */
    public static float clampDelta(float dim, float delta) {
        float dDim = dim + delta;
        // A sign flip means the delta would pass through zero size, e.g. dim 30 with delta -40
        // gives 0 while dim 300 gives 260; dim 0 returns the delta unchanged because the product
        // is 0.
        if (dim * dDim < 0) return 0;
        return dDim;
    }
}
