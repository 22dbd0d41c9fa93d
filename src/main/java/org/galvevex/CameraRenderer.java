package org.galvevex;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.nio.FloatBuffer;

/**
 * Draws the camera's external (OES) texture over the view, turned and mirrored as the camera needs
 * and scaled to fill the view. With a filter in use the frame is first drawn upright into a
 * framebuffer, whose texture the filter then draws. All calls run on the GL thread.
 */
public class CameraRenderer {
    private static final String VERTEX_SHADER = ""
            + "attribute vec4 position;\n"
            + "attribute vec4 inputTextureCoordinate;\n"
            + "uniform mat4 textureTransform;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main() {\n"
            + "    gl_Position = position;\n"
            + "    textureCoordinate = (textureTransform * inputTextureCoordinate).xy;\n"
            + "}";
    private static final String FRAGMENT_SHADER = ""
            + "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;\n"
            + "varying vec2 textureCoordinate;\n"
            + "uniform samplerExternalOES inputImageTexture;\n"
            + "void main() {\n"
            + "    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n"
            + "}";
    /** Shows a framebuffer texture as it was drawn. */
    private static final float[] UPRIGHT_TEXTURE = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    private int program;
    private int previewWidth, previewHeight;
    private int viewWidth, viewHeight;
    private int rotation;
    private boolean mirror;
    private boolean filtered;
    private final FloatBuffer fullCube = GlUtils.toBuffer(GlUtils.CUBE);
    private final FloatBuffer uprightTexture = GlUtils.toBuffer(UPRIGHT_TEXTURE);
    private FloatBuffer cubeBuffer = GlUtils.toBuffer(GlUtils.CUBE);
    private FloatBuffer textureBuffer = GlUtils.toBuffer(UPRIGHT_TEXTURE);
    private int[] frameBuffer;
    private int[] frameTexture;

    /**
     * Builds the program in the current GL context; framebuffers of an earlier context are gone.
     */
    public void init() {
        program = GlUtils.loadProgram(VERTEX_SHADER, FRAGMENT_SHADER);
        frameBuffer = null;
        frameTexture = null;
    }

    /**
     * A new external texture for the camera's SurfaceTexture.
     */
    public int createTexture() {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textures[0]);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        return textures[0];
    }

    /**
     * The preview size as shown, that is after turning.
     */
    public void setPreviewSize(int width, int height) {
        previewWidth = width;
        previewHeight = height;
        destroyFrameBuffer();
        updateBuffers();
    }

    public void setViewSize(int width, int height) {
        viewWidth = width;
        viewHeight = height;
        updateBuffers();
    }

    /**
     * Clockwise turn of the camera image and whether it is mirrored first.
     */
    public void setTransform(int rotation, boolean mirror) {
        this.rotation = rotation;
        this.mirror = mirror;
        updateBuffers();
    }

    public void useFilter() {
        filtered = true;
    }

    public void useDefault() {
        filtered = false;
        destroyFrameBuffer();
    }

    private void updateBuffers() {
        float[] cube = GlUtils.CUBE.clone();
        if (previewWidth > 0 && previewHeight > 0 && viewWidth > 0 && viewHeight > 0) {
            // Fills the view keeping the preview's shape; what overhangs is cut off.
            float ratio = Math.max(viewWidth / (float) previewWidth, viewHeight / (float) previewHeight);
            float scaleX = previewWidth * ratio / viewWidth;
            float scaleY = previewHeight * ratio / viewHeight;
            for (int i = 0; i < cube.length; i += 2) {
                cube[i] *= scaleX;
                cube[i + 1] *= scaleY;
            }
        }
        cubeBuffer = GlUtils.toBuffer(cube);
        // The SurfaceTexture's matrix already shows the frame upright as the sensor sees it, so the
        // bitmap row flip of GlUtils' coordinates is undone.
        textureBuffer = GlUtils.toBuffer(GlUtils.textureCoords(rotation, mirror, true));
    }

    public void draw(int textureId, float[] textureTransform, BaseImageFilter filter) {
        if (filtered && filter != null && previewWidth > 0 && previewHeight > 0) {
            if (frameBuffer == null) {
                createFrameBuffer();
            }
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer[0]);
            GLES20.glViewport(0, 0, previewWidth, previewHeight);
            drawExternal(textureId, textureTransform, fullCube);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            GLES20.glViewport(0, 0, viewWidth, viewHeight);
            filter.draw(frameTexture[0], cubeBuffer, uprightTexture);
        } else {
            drawExternal(textureId, textureTransform, cubeBuffer);
        }
    }

    private void drawExternal(int textureId, float[] textureTransform, FloatBuffer cube) {
        GLES20.glUseProgram(program);
        int position = GLES20.glGetAttribLocation(program, "position");
        int coordinate = GLES20.glGetAttribLocation(program, "inputTextureCoordinate");
        cube.position(0);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, cube);
        GLES20.glEnableVertexAttribArray(position);
        textureBuffer.position(0);
        GLES20.glVertexAttribPointer(coordinate, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        GLES20.glEnableVertexAttribArray(coordinate);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "textureTransform"), 1, false, textureTransform, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "inputImageTexture"), 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(coordinate);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
    }

    private void createFrameBuffer() {
        frameBuffer = new int[1];
        frameTexture = new int[1];
        GlUtils.createFrameBuffer(frameBuffer, frameTexture, previewWidth, previewHeight);
    }

    private void destroyFrameBuffer() {
        if (frameBuffer != null) {
            GLES20.glDeleteTextures(1, frameTexture, 0);
            GLES20.glDeleteFramebuffers(1, frameBuffer, 0);
            frameBuffer = null;
            frameTexture = null;
        }
    }
}
