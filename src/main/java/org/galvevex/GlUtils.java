package org.galvevex;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * GL helpers (textures, programs, vertex buffers) and the CPU path that applies a filter to a
 * bitmap from the same colour matrix the GL filter uses.
 */
public class GlUtils {
    public static final int NO_TEXTURE = -1;
    /** Full-surface quad as a triangle strip: bottom-left, bottom-right, top-left, top-right. */
    public static final float[] CUBE = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    /** Texture coordinates that show a bitmap texture (row 0 at t = 0) upright on CUBE. */
    public static final float[] TEXTURE = {0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f};

    private static RenderMode renderMode = RenderMode.IMAGE;

    public static void setRenderMode(RenderMode mode) {
        renderMode = mode;
    }

    /**
     * Uploads the bitmap into usedTexId, or into a new texture when usedTexId is NO_TEXTURE, and
     * returns the texture id. Must run on the GL thread.
     */
    public static int loadTexture(Bitmap bitmap, int usedTexId) {
        int[] textures = {usedTexId};
        if (usedTexId == NO_TEXTURE) {
            GLES20.glGenTextures(1, textures, 0);
        }
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        return textures[0];
    }

    public static int loadProgram(String vertexSource, String fragmentSource) {
        int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        int fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);
        return program;
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    public static FloatBuffer toBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    /**
     * TEXTURE turned by rotation (a multiple of 90 degrees) and mirrored as asked.
     */
    public static float[] textureCoords(int rotation, boolean flipHorizontal, boolean flipVertical) {
        float[] coords = new float[8];
        // Turning the image by 90 degrees moves each corner's coordinates one corner on, in the
        // order bottom-left, top-left, top-right, bottom-right.
        int[] corners = {0, 2, 3, 1};
        int steps = ((rotation / 90) % 4 + 4) % 4;
        for (int i = 0; i < 4; i++) {
            int from = corners[i];
            int to = corners[(i + steps) % 4];
            coords[to * 2] = flipHorizontal ? 1f - TEXTURE[from * 2] : TEXTURE[from * 2];
            coords[to * 2 + 1] = flipVertical ? 1f - TEXTURE[from * 2 + 1] : TEXTURE[from * 2 + 1];
        }
        return coords;
    }

    /**
     * Computes the filtered bitmap on the CPU from the filter type's colour matrix and hands it to
     * the callback: the source is drawn at width x height, turned by rotation and mirrored as
     * asked. NULL gives an unfiltered copy.
     */
    public static void saveBitmap(Bitmap bitmap, int rotation, int width, int height, boolean flipHorizontal,
                                  boolean flipVertical, FilterType filterType, BitmapCallback callback) {
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        if (filterType.colorMatrix != null) {
            paint.setColorFilter(new ColorMatrixColorFilter(filterType.colorMatrix));
        }
        Matrix matrix = new Matrix();
        matrix.setScale(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
        matrix.postScale(flipHorizontal ? -1f : 1f, flipVertical ? -1f : 1f, width / 2f, height / 2f);
        matrix.postRotate(rotation, width / 2f, height / 2f);
        canvas.drawBitmap(bitmap, matrix, paint);
        callback.onBitmapReady(result);
    }

    /**
     * Makes one frame buffer with a width x height RGBA texture as its colour attachment, into the
     * one-element arrays given.
     */
    public static void createFrameBuffer(int[] frameBuffer, int[] texture, int width, int height) {
        GLES20.glGenFramebuffers(1, frameBuffer, 0);
        GLES20.glGenTextures(1, texture, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture[0]);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, texture[0], 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }
}
