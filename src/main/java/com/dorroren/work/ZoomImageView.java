/*
 * Lets the image be scaled with two fingers by building a matrix from successive pinch steps.
 */
package com.dorroren.work;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/***
 * 可以双指缩放的图片
 */
public class ZoomImageView extends ImageView {

	private Matrix matrix = new Matrix();
	private ScaleGestureDetector detector;

	public ZoomImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// setImageMatrix only takes effect with ScaleType.MATRIX.
		setScaleType(ScaleType.MATRIX);
		detector = new ScaleGestureDetector(context,
				new ScaleGestureDetector.SimpleOnScaleGestureListener() {
					@Override
					public boolean onScale(ScaleGestureDetector d) {
						// Each step's factor is relative to the last and is applied about the
						// fingers' midpoint, so steps compound: 1.1 then 1.1 gives 1.21.
						matrix.postScale(d.getScaleFactor(), d.getScaleFactor(),
								d.getFocusX(), d.getFocusY());
						setImageMatrix(matrix);
						return true;
					}
				});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		detector.onTouchEvent(event);
		// Returning true claims the down event, without which the view gets none of the gesture's
		// later moves.
		return true;
	}

}
