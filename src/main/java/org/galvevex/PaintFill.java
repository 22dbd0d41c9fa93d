/*
 * Describes how a shape is filled, as a solid color or a mirrored bitmap, and writes that onto a
 * Paint in applyTo. The constructor sets the fill type and setColor or setBitmap switches it, each
 * leaving the other field's value in place; copy reproduces the current type and tile modes and
 * shares the same Bitmap object.
 */
package org.galvevex;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

public class PaintFill
{
	private Bitmap bitmap;
	private int color;
	private FillType fillType;
	private Shader.TileMode tileModeX = Shader.TileMode.MIRROR;
	private Shader.TileMode tileModeY = Shader.TileMode.MIRROR;

	public PaintFill(int color)
	{
		this.fillType = FillType.COLOR;
		this.color = color;
	}

	public PaintFill(Bitmap bitmap)
	{
		this.fillType = FillType.BITMAP;
		this.bitmap = bitmap;
	}

	public PaintFill copy()
	{
		PaintFill fill;
		if (this.fillType == FillType.COLOR)
		{
			fill = new PaintFill(this.color);
		}
		else
		{
			fill = new PaintFill(this.bitmap);
		}
		fill.tileModeX = this.tileModeX;
		fill.tileModeY = this.tileModeY;
		return fill;
	}

	public int getColor()
	{
		return this.color;
	}

	public void setColor(int color)
	{
		this.fillType = FillType.COLOR;
		this.color = color;
	}

	public void setBitmap(Bitmap bitmap)
	{
		this.fillType = FillType.BITMAP;
		this.bitmap = bitmap;
	}

	public void applyTo(Paint paint, Matrix matrix)
	{
		if (this.fillType == FillType.COLOR)
		{
			paint.setColor(this.color);
			paint.setShader(null);
		}
		else if (this.fillType == FillType.BITMAP)
		{
			// A new shader is built on every call with the caller's matrix as its local transform;
			// the paint's color is left as it was.
			BitmapShader shader = new BitmapShader(this.bitmap, this.tileModeX, this.tileModeY);
			shader.setLocalMatrix(matrix);
			paint.setShader(shader);
		}
	}
}
