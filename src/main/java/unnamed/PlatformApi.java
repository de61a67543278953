/*
 * Static one-call wrappers over framework classes added in API level 29: WindowInsets.Builder,
 * HardwareRenderer with RenderNode and FrameRenderRequest, ImageReader with a usage mask, and
 * SSLSockets. The renderer helpers pair up: a request marked withWaitForPresent is later passed to
 * syncAndDraw, and drawBitmap records onto a RenderNode's RecordingCanvas.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.HardwareRenderer;
import android.graphics.Insets;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.media.ImageReader;
import android.net.ssl.SSLSockets;
import android.view.WindowInsets;

import javax.net.ssl.SSLSocket;

public abstract class PlatformApi {
    public static void prepare() {
    }

    public static void setTappableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    public static HardwareRenderer.FrameRenderRequest withWaitForPresent(HardwareRenderer.FrameRenderRequest frameRenderRequest) {
        // setWaitForPresent(true) makes a later syncAndDraw on this request block until the frame
        // has been presented.
        return frameRenderRequest.setWaitForPresent(true);
    }

    public static HardwareRenderer createRenderer() {
        return new HardwareRenderer();
    }

    public static RenderNode createBlurNode() {
        // The string is only the node's debug name.
        return new RenderNode("BlurEffect");
    }

    public static ImageReader newImageReader(int i, int i2) {
        // At most one image, in format 1. Usage 768 is the HardwareBuffer GPU sampled-image and
        // color-output bits, 256 + 512.
        return ImageReader.newInstance(i, i2, 1, 1, 768L);
    }

    public static WindowInsets.Builder newInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder newInsetsBuilderFrom(WindowInsets windowInsets) {
        return new WindowInsets.Builder(windowInsets);
    }

    public static void release() {
    }

    public static void syncAndDraw(HardwareRenderer.FrameRenderRequest frameRenderRequest) {
        frameRenderRequest.syncAndDraw();
    }

    public static void drawBitmap(RecordingCanvas recordingCanvas, Bitmap bitmap) {
        // Draws at the origin with no Paint, so the bitmap appears at its own size in the top-left
        // corner.
        recordingCanvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
    }

    public static void setMandatoryGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void enableSessionTickets(SSLSocket sSLSocket) {
        // Turns TLS session tickets on for the socket. SSLSockets rejects sockets not made by the
        // platform provider with IllegalArgumentException.
        SSLSockets.setUseSessionTickets(sSLSocket, true);
    }
}
