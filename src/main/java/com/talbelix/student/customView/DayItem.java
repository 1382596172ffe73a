/*
 * Draws one calendar day: the date text centred, with a filled blue circle and white text for
 * today and an orange dot along the bottom when the flag is set. onDraw reads dateBean without a
 * null check, so setData must come before the first draw. The width and height come from
 * onSizeChanged, and the context must be a ClassOnlineActivity or the constructor's cast throws.
 */
package com.talbelix.student.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.talbelix.student.R;
import com.talbelix.student.activity.ClassOnlineActivity;
import com.talbelix.student.bean.DateBean;

public class DayItem extends View {

    private Paint circlePaint;
    private Paint pointPaint;
    private int circleWidth;
    private int height;
    private int width;
    private TextPaint textPaint;
    private DateBean dateBean;
    private int radius;
    private int baseY;
    private  ClassOnlineActivity context;

    public DayItem(Context context) {
        this(context,null);
    }

    public DayItem(Context context, AttributeSet attrs) {
        this(context, attrs,-1);
    }

    public DayItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = (ClassOnlineActivity) context;
        init();
    }

    private void init() {
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(context.getResources().getDimension(R.dimen.pt_30));
        pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointPaint.setColor(Color.parseColor("#FEAE3C"));
        // The radius serves both as the dot's radius and as its stroke width.
        radius = (int) context.getResources().getDimension(R.dimen.pt_8);
        pointPaint.setStrokeWidth(radius);

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(Color.parseColor("#309cf5"));
        circleWidth = (int) context.getResources().getDimension(R.dimen.pt_3);
        circlePaint.setStrokeWidth(circleWidth);
        circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The dot's centre sits one radius above the bottom, so the dot touches the bottom edge.
        if (dateBean.isNeedFlag()) {
            //画出当天有计划的标记点
            canvas.drawCircle(width / 2, height - radius, radius, pointPaint);
        }
        // The circle radius is a quarter of the shorter side minus the stroke width; in a 100 by
        // 80 view with a 3-pixel stroke, that is 80*2/8 - 3 = 17.
        if (dateBean.isToday()) {
            // 当天,画出实心圆圈
            if(width>height){
                canvas.drawCircle(width / 2, height / 2, (height * 2 / 8 - circleWidth / 1), circlePaint);

            }else {
                canvas.drawCircle(width / 2, height / 2, (width * 2 / 8 - circleWidth / 1), circlePaint);
            }
        }
        if (dateBean.isToday()) {
            // 当天
            textPaint.setColor(Color.parseColor("#FFFFFF"));

        } else {
            //非当天
            textPaint.setColor(Color.parseColor("#000000"));
        }
        // Centres the text vertically, since ascent is negative. With ascent -28 and descent 8,
        // the term is -10, so the baseline sits at height/2 + 10.
        baseY = (int) (height / 2 - (textPaint.descent() + textPaint.ascent()) / 2);
        canvas.drawText(dateBean.getDate(), width / 2, baseY, textPaint);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Stored for onDraw, which draws relative to the current size.
        width = w;
        height = h;
    }


    /**
     * Calls no invalidate, so new data shows at the next redraw.
     */
    public void setData(DateBean dateBean) {
        this.dateBean = dateBean;
    }

    public DateBean getData() {
        return dateBean;
    }



}
