package com.talbelix.student.module.community.publish.features.record.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Drawn over the camera preview by CameraPreviewLayout: a thin frame and a 3 x 3 grid that mark
 * the square part of the picture that is kept.
 */
public class CameraPreviewMaskView extends View {

    /**
     * One paint serves both the frame and the grid: half-transparent white (alpha 0x80), stroked.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CameraPreviewMaskView(Context context) {
        this(context, null);
    }

    public CameraPreviewMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#80ffffff"));
        // One dp in pixels, so the line looks equally thin on every screen; for example, 3 px at
        // density 3.
        paint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        paint.setStyle(Paint.Style.STROKE);
        // Set here so the view fills its parent even when it is added without layout params.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // The kept square is centred in this view, whose height is the full preview height.
        int side = Math.min(width, height);
        // For example, a 1080 x 1920 view gives side 1080, left 0 and top 420.
        float left = (width - side) / 2f;
        float top = (height - side) / 2f;
        canvas.drawRect(left, top, left + side, top + side, paint);
        // i = 1 and 2 draw the two inner lines each way; drawRect has already drawn the outer
        // edges.
        for (int i = 1; i < 3; i++) {
            float x = left + side * i / 3f;
            float y = top + side * i / 3f;
            canvas.drawLine(x, top, x, top + side, paint);
            canvas.drawLine(left, y, left + side, y, paint);
        }
    }
}
