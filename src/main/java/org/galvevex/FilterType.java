package org.galvevex;

import com.bcorn.cermera.bctor.R;

/**
 * The photo filters with their strip icon and title. Each effect is a 4x5 colour matrix in
 * ColorMatrix layout (rows R, G, B, A; the fifth column is an offset on the 0-255 scale), used
 * both by the GL filter and by the CPU path in GlUtils. NULL ("None") is no filter.
 */
public enum FilterType {
    NULL(R.drawable.lv, "None", null),
    MONO(R.drawable.filter_mono, "Mono", new float[]{
            0.299f, 0.587f, 0.114f, 0, 0,
            0.299f, 0.587f, 0.114f, 0, 0,
            0.299f, 0.587f, 0.114f, 0, 0,
            0, 0, 0, 1, 0}),
    SEPIA(R.drawable.filter_sepia, "Sepia", new float[]{
            0.393f, 0.769f, 0.189f, 0, 0,
            0.349f, 0.686f, 0.168f, 0, 0,
            0.272f, 0.534f, 0.131f, 0, 0,
            0, 0, 0, 1, 0}),
    WARM(R.drawable.filter_warm, "Warm", new float[]{
            1.1f, 0, 0, 0, 10,
            0, 1.0f, 0, 0, 5,
            0, 0, 0.85f, 0, 0,
            0, 0, 0, 1, 0}),
    COOL(R.drawable.filter_cool, "Cool", new float[]{
            0.85f, 0, 0, 0, 0,
            0, 1.0f, 0, 0, 5,
            0, 0, 1.1f, 0, 15,
            0, 0, 0, 1, 0}),
    VIVID(R.drawable.filter_vivid, "Vivid", new float[]{
            1.3935f, -0.3575f, -0.036f, 0, 0,
            -0.1065f, 1.1425f, -0.036f, 0, 0,
            -0.1065f, -0.3575f, 1.464f, 0, 0,
            0, 0, 0, 1, 0}),
    INVERT(R.drawable.filter_invert, "Invert", new float[]{
            -1, 0, 0, 0, 255,
            0, -1, 0, 0, 255,
            0, 0, -1, 0, 255,
            0, 0, 0, 1, 0});

    public final int iconId;
    public final String title;
    public final float[] colorMatrix;

    FilterType(int iconId, String title, float[] colorMatrix) {
        this.iconId = iconId;
        this.title = title;
        this.colorMatrix = colorMatrix;
    }
}
