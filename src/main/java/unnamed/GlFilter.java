/*
 * Runs one shader pass over a four-vertex quad, either into whatever frame buffer is bound or into
 * an off-screen texture that the next pass reads. init, called on the GL thread, links the program
 * once and looks up its attribute and uniform locations. draw then makes the program current and
 * runs any queued uniform tasks. It binds the vertex data and the input texture on unit 0, then
 * calls the subclass hooks in a fixed order. The processFrame variants wrap draw in the pass's own
 * frame buffer or in the next buffer of a shared GlFrame, and return the texture to feed forward.
 * destroy frees the buffers and the program, and draw refuses to run until init is called again.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLES20;

import java.nio.FloatBuffer;
import java.util.LinkedList;

/**
 * One OpenGL ES 2 pass of the photo pipeline: a shader program drawn over a textured quad, either to the current
 * target (draw / drawFrame) or into its own frame buffer, whose texture feeds the next pass (processFrame).
 * Subclasses look up their uniforms in onInit and set them in onPreDraw.
 */
public class GlFilter {
    /**
     * onInit looks up exactly these attribute and uniform names. A custom vertex shader must keep
     * position and inputTextureCoordinate for its vertices, but it may drop transformMatrix,
     * because draw skips the matrix when that location is -1.
     */
    public static final String DEFAULT_VERTEX_SHADER =
            "attribute vec4 position;\n"
            + "attribute vec4 inputTextureCoordinate;\n"
            + "uniform mat4 transformMatrix;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main() {\n"
            + "    gl_Position = transformMatrix * position;\n"
            + "    textureCoordinate = inputTextureCoordinate.xy;\n"
            + "}";
    /**
     * Copies the input texture as it is, so a pass built with a null fragment shader draws its
     * input unchanged.
     */
    public static final String DEFAULT_FRAGMENT_SHADER =
            "precision mediump float;\n"
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "void main() {\n"
            + "    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n"
            + "}";

    public final Context context;
    /** The tag the pass logs under. */
    public String tag;
    public final String vertexShader;
    public final String fragmentShader;
    /**
     * Uniform updates can be queued from any thread and are drained on the GL thread at the start
     * of each draw; the list itself serves as the lock.
     */
    private final LinkedList<Runnable> pendingDraws = new LinkedList<>();

    public int programId;
    public int attribPosition;
    public int attribTextureCoordinate;
    public int uniformTexture;
    public int uniformMatrix;
    /** Model-view-projection matrix of the quad (the pan/zoom of the view). */
    public float[] matrix = new float[16];
    public boolean initialized;
    public boolean enabled = true;
    /** Quarter turns of the input's texture coordinates. */
    public int rotation;
    public int inputWidth;
    public int inputHeight;
    public int outputWidth;
    public int outputHeight;
    /**
     * Holds one element while the pass has its own buffer, and null otherwise; while it is null,
     * processFrame passes its input through.
     */
    public int[] frameBuffers;
    public int[] frameTextures;

    public GlFilter(Context context, String vertexShader, String fragmentShader) {
        this.context = context;
        this.vertexShader = vertexShader != null ? vertexShader : DEFAULT_VERTEX_SHADER;
        this.fragmentShader = fragmentShader != null ? fragmentShader : DEFAULT_FRAGMENT_SHADER;
        // Starting from identity means the quad fills the target untransformed until a caller
        // changes matrix.
        android.opengl.Matrix.setIdentityM(matrix, 0);
    }

    /** Builds the program on the GL thread. */
    public final void init() {
        // A second call does nothing, so the program is linked once per initialized life. After
        // destroy clears the flag, init builds a fresh program.
        if (initialized) return;
        onInit();
        initialized = true;
        onInitialized();
    }

    public void onInit() {
        // linkProgram gives 0 when compiling or linking fails, and that 0 is what gets stored
        // here.
        programId = linkProgram(vertexShader, fragmentShader);
        attribPosition = GLES20.glGetAttribLocation(programId, "position");
        attribTextureCoordinate = GLES20.glGetAttribLocation(programId, "inputTextureCoordinate");
        uniformTexture = GLES20.glGetUniformLocation(programId, "inputImageTexture");
        uniformMatrix = GLES20.glGetUniformLocation(programId, "transformMatrix");
        initialized = true;
    }

    public void onInitialized() {
    }

    public static int linkProgram(String vertexSource, String fragmentSource) {
        int vertex = GlUtils.compileShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        int fragment = GlUtils.compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        // If either shader failed to compile, no program is created and 0 is returned.
        if (vertex == 0 || fragment == 0) return 0;
        int programId = GLES20.glCreateProgram();
        GLES20.glAttachShader(programId, vertex);
        GLES20.glAttachShader(programId, fragment);
        GLES20.glLinkProgram(programId);
        int[] status = new int[1];
        GLES20.glGetProgramiv(programId, GLES20.GL_LINK_STATUS, status, 0);
        // Deleting the shaders right after linking only marks them for deletion; GL keeps them
        // while they are attached and frees them along with the program.
        GLES20.glDeleteShader(vertex);
        GLES20.glDeleteShader(fragment);
        if (status[0] == 0) {
            GLES20.glDeleteProgram(programId);
            return 0;
        }
        return programId;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** Runs the task on the GL thread right before the next draw of this pass. */
    public void runOnDraw(Runnable runnable) {
        synchronized (pendingDraws) {
            pendingDraws.addLast(runnable);
        }
    }

    protected void runPendingOnDrawTasks() {
        // Each task is taken under the lock but run outside it, so a task may queue another one,
        // which this same loop runs before the draw.
        while (true) {
            Runnable task;
            synchronized (pendingDraws) {
                task = pendingDraws.poll();
            }
            if (task == null) return;
            task.run();
        }
    }

    /** Draws the pass with the texture to the current target; false if nothing was drawn. */
    public boolean draw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        // -1 marks "no texture". Returning false lets processFrame hand its input through instead
        // of an empty buffer.
        if (!initialized || textureId == -1) return false;
        // The program becomes current before the queued tasks run, so the uniforms they set land
        // on this program.
        GLES20.glUseProgram(programId);
        runPendingOnDrawTasks();
        cubeBuffer.position(0);
        GLES20.glVertexAttribPointer(attribPosition, 2, GLES20.GL_FLOAT, false, 0, cubeBuffer);
        GLES20.glEnableVertexAttribArray(attribPosition);
        textureBuffer.position(0);
        GLES20.glVertexAttribPointer(attribTextureCoordinate, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        GLES20.glEnableVertexAttribArray(attribTextureCoordinate);
        // The location is -1 when the vertex shader has no transformMatrix uniform.
        if (uniformMatrix >= 0) {
            GLES20.glUniformMatrix4fv(uniformMatrix, 1, false, matrix, 0);
        }
        // The input always sits on unit 0, so subclasses that bind extra textures use unit 1 or
        // higher, for example through bindTexture.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glUniform1i(uniformTexture, 0);
        // The hooks run in this order: onPreDraw sets per-pass uniforms, onDrawArraysPre binds
        // extra attributes or textures, drawElements issues the draw, and onDraw runs after it
        // while the attributes are still enabled.
        onPreDraw();
        onDrawArraysPre();
        drawElements();
        onDraw();
        GLES20.glDisableVertexAttribArray(attribPosition);
        GLES20.glDisableVertexAttribArray(attribTextureCoordinate);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        return true;
    }

    public boolean drawFrame(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        return draw(textureId, cubeBuffer, textureBuffer);
    }

    /** Draws the pass into its own frame buffer and gives back that buffer's texture (the input if it has none). */
    public int processFrame(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        // With no buffer of its own (no size set yet, or a non-positive one) or before init, the
        // pass is skipped and the input texture flows on unchanged.
        if (frameBuffers == null || !initialized) return textureId;
        // The viewport is still at the output size when this returns, so a caller that draws to
        // the screen next must set its own.
        GLES20.glViewport(0, 0, outputWidth, outputHeight);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffers[0]);
        // Clearing to transparent black leaves nothing of the previous frame where the quad does
        // not cover.
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        boolean drawn = draw(textureId, cubeBuffer, textureBuffer);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        // If the draw fails, the input is returned instead of the buffer that was just cleared.
        return drawn ? frameTextures[0] : textureId;
    }

    public int renderToTexture(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        return processFrame(textureId, cubeBuffer, textureBuffer);
    }

    /** Draws the pass into the next buffer of the shared frame chain and gives back its texture. */
    public int processFrame(GlFrame frame, int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        // Without a shared chain, the pass falls back to its own buffer.
        if (frame == null || !initialized) return processFrame(textureId, cubeBuffer, textureBuffer);
        // next makes the chain's two buffers at this pass's output size, but only when it has
        // none, and then alternates between them. The first pass writes buffer 0, the second reads
        // that texture and writes buffer 1, and the third writes buffer 0 again.
        int index = frame.next(outputWidth, outputHeight);
        if (index < 0) return textureId;
        // The viewport comes from the chain's size, not from outputWidth, because the buffers keep
        // the size they were made at.
        GLES20.glViewport(0, 0, frame.width, frame.height);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frame.frameBuffers[index]);
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        boolean drawn = draw(textureId, cubeBuffer, textureBuffer);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        return drawn ? frame.frameTextures[index] : textureId;
    }

    public int drawWithState(GlFrame frame, int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        return processFrame(frame, textureId, cubeBuffer, textureBuffer);
    }

    public void onPreDraw() {
    }

    public void onDrawArraysPre() {
    }

    /** The draw call of the pass: the quad as a triangle strip (passes with a mesh of their own draw it instead). */
    public void drawElements() {
        // Four vertices, each two floats from cubeBuffer as pointed to in draw; the strip covers
        // the quad with two triangles.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    public void onDraw() {
    }

    public void setInputSize(int width, int height) {
        onInputSizeChanged(width, height);
    }

    public void onInputSizeChanged(int width, int height) {
        inputWidth = width;
        inputHeight = height;
    }

    public void setOutputSize(int width, int height) {
        onOutputSizeChanged(width, height);
    }

    public void onOutputSizeChanged(int width, int height) {
        outputWidth = width;
        outputHeight = height;
    }

    /** The pass renders at this size into its own frame buffer. */
    public void onDisplaySizeChanged(int width, int height) {
        // The output size is recorded first so that processFrame's viewport matches the new
        // buffer.
        onOutputSizeChanged(width, height);
        createFrameBuffer(width, height);
    }

    public void onSizeChanged(int width, int height) {
        onDisplaySizeChanged(width, height);
    }

    public void updateFrame(int width, int height, boolean force) {
        // For example, a second call with the same 1080 by 1920 while a buffer exists does
        // nothing, but a new size, a missing buffer or force rebuilds it.
        if (force || frameBuffers == null || width != outputWidth || height != outputHeight) {
            onSizeChanged(width, height);
        }
    }

    public void createFrameBuffer(int width, int height) {
        // The old buffer is freed first, so a non-positive size leaves the pass with none, and it
        // then passes its input through.
        destroyFrameBuffer();
        if (width <= 0 || height <= 0) return;
        frameBuffers = new int[1];
        frameTextures = new int[1];
        GlFrame.createBuffer(frameBuffers, frameTextures, 0, width, height);
    }

    public void destroyFrameBuffer() {
        if (frameTextures != null) {
            GLES20.glDeleteTextures(1, frameTextures, 0);
            frameTextures = null;
        }
        if (frameBuffers != null) {
            GLES20.glDeleteFramebuffers(1, frameBuffers, 0);
            frameBuffers = null;
        }
    }

    public void destroy() {
        // Clearing the flag first makes every later draw return false, and it lets init build the
        // pass again.
        initialized = false;
        destroyFrameBuffer();
        if (programId != 0) {
            GLES20.glDeleteProgram(programId);
            programId = 0;
        }
        // onDestroy runs after the base buffer and program are gone, so subclasses can free their
        // own textures there.
        onDestroy();
    }

    public void onDestroy() {
    }

    public void release() {
        destroy();
    }

    public void releaseTextures() {
    }

    /**
     * This takes the location first, while setFloat takes the value first.
     */
    public void setUniform(int location, float value) {
        setFloat(value, location);
    }

    public void setFloat(float value, int location) {
        // The write waits for the next draw on the GL thread; after that the value stays in the
        // program until it is set again.
        runOnDraw(() -> {
            GLES20.glUseProgram(programId);
            GLES20.glUniform1f(location, value);
        });
    }

    public void setUniformFloat(float value, int location) {
        setFloat(value, location);
    }

    public void setFloatUniform(float value, int location) {
        setFloat(value, location);
    }

    public void setVec3Uniform(int location, float[] value) {
        // The array is captured, not copied, so changing it before the next draw changes what is
        // sent.
        runOnDraw(() -> {
            GLES20.glUseProgram(programId);
            GLES20.glUniform3fv(location, 1, value, 0);
        });
    }

    public void setInteger(int location, int value) {
        runOnDraw(() -> {
            GLES20.glUseProgram(programId);
            GLES20.glUniform1i(location, value);
        });
    }

    public void setFloatVec2(int location, float[] value) {
        runOnDraw(() -> {
            GLES20.glUseProgram(programId);
            GLES20.glUniform2fv(location, 1, value, 0);
        });
    }

    /** Binds a texture to a texture unit and points the sampler uniform at it. */
    public void bindTexture(int location, int textureId, int unit) {
        // The uniform write goes to the current program, so this only takes effect between
        // glUseProgram and the draw call, for example from onDrawArraysPre.
        if (textureId == -1) return;
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + unit);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glUniform1i(location, unit);
    }
}
