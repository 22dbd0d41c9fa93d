package org.galvevex;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

/**
 * GL filter that draws a texture through its filter type's colour matrix; with no type (NULL) it
 * draws the texture as it is. The GL calls must run on the GL thread.
 */
public class BaseImageFilter {
    private static final String VERTEX_SHADER = ""
            + "attribute vec4 position;\n"
            + "attribute vec2 inputTextureCoordinate;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main() {\n"
            + "    gl_Position = position;\n"
            + "    textureCoordinate = inputTextureCoordinate;\n"
            + "}";
    private static final String FRAGMENT_SHADER = ""
            + "precision mediump float;\n"
            + "varying vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform mat4 colorMatrix;\n"
            + "uniform vec4 colorOffset;\n"
            + "void main() {\n"
            + "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    gl_FragColor = clamp(colorMatrix * color + colorOffset, 0.0, 1.0);\n"
            + "}";
    /** Copies a texture into the framebuffer keeping its row order. */
    private static final float[] COPY_TEXTURE = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    private final FilterType filterType;
    private final float[] matrix = new float[16];
    private final float[] offset = new float[4];
    private int program;
    private int displayWidth, displayHeight, inputWidth, inputHeight;
    private int[] frameBuffers;
    private int[] frameBufferTextures;

    public BaseImageFilter() {
        this(FilterType.NULL);
    }

    public BaseImageFilter(FilterType filterType) {
        this.filterType = filterType;
        float[] cm = filterType.colorMatrix != null ? filterType.colorMatrix
                : new float[]{1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0};
        // ColorMatrix rows to a column-major mat4; offsets go from the 0-255 scale to 0-1.
        for (int row = 0; row < 4; row++) {
            for (int col = 0; col < 4; col++) {
                matrix[col * 4 + row] = cm[row * 5 + col];
            }
            offset[row] = cm[row * 5 + 4] / 255f;
        }
    }

    public FilterType getFilterType() {
        return filterType;
    }

    public void init() {
        program = GlUtils.loadProgram(VERTEX_SHADER, FRAGMENT_SHADER);
    }

    public void destroy() {
        destroyFrameBuffers();
        GLES20.glDeleteProgram(program);
        program = 0;
    }

    public void onDisplaySizeChanged(int width, int height) {
        displayWidth = width;
        displayHeight = height;
    }

    public void onInputSizeChanged(int width, int height) {
        inputWidth = width;
        inputHeight = height;
    }

    public void draw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        GLES20.glUseProgram(program);
        int position = GLES20.glGetAttribLocation(program, "position");
        int coordinate = GLES20.glGetAttribLocation(program, "inputTextureCoordinate");
        cubeBuffer.position(0);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, cubeBuffer);
        GLES20.glEnableVertexAttribArray(position);
        textureBuffer.position(0);
        GLES20.glVertexAttribPointer(coordinate, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        GLES20.glEnableVertexAttribArray(coordinate);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "colorMatrix"), 1, false, matrix, 0);
        GLES20.glUniform4fv(GLES20.glGetUniformLocation(program, "colorOffset"), 1, offset, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "inputImageTexture"), 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(coordinate);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    /**
     * Draws the texture into this filter's framebuffer (input size) and returns the framebuffer's
     * texture; the rows keep their order, so the result is drawn like the source texture.
     */
    public int drawToTexture(int textureId) {
        if (frameBuffers == null) {
            return textureId;
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffers[0]);
        GLES20.glViewport(0, 0, inputWidth, inputHeight);
        draw(textureId, GlUtils.toBuffer(GlUtils.CUBE), GlUtils.toBuffer(COPY_TEXTURE));
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glViewport(0, 0, displayWidth, displayHeight);
        return frameBufferTextures[0];
    }

    public void initFrameBuffers() {
        destroyFrameBuffers();
        frameBuffers = new int[1];
        frameBufferTextures = new int[1];
        GlUtils.createFrameBuffer(frameBuffers, frameBufferTextures, inputWidth, inputHeight);
    }

    public void destroyFrameBuffers() {
        if (frameBuffers != null) {
            GLES20.glDeleteTextures(1, frameBufferTextures, 0);
            GLES20.glDeleteFramebuffers(1, frameBuffers, 0);
            frameBuffers = null;
            frameBufferTextures = null;
        }
    }
}
