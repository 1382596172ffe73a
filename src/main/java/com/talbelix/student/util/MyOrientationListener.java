/*
 * Reports the device's heading from the orientation sensor to one OnOrientationListener. start
 * looks up the sensor and registers this object, onSensorChanged filters the readings and forwards
 * them, and stop unregisters. The listener can be set before or after start.
 */
package com.talbelix.student.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 手机朝向监听（地图上“我的位置”箭头的方向）：start() 后读取方向传感器，
 * 朝向变化超过 1° 时回调 OnOrientationListener.onOrientationChanged(角度)；stop() 停止。
 */
public class MyOrientationListener implements SensorEventListener {

    private final Context mContext;
    private SensorManager mSensorManager;
    private Sensor mSensor;
    /**
     * Holds the previous event's heading and starts at 0, so the first reading is reported only if
     * it is more than a degree from 0.
     */
    private float lastX;
    private OnOrientationListener mOnOrientationListener;

    public interface OnOrientationListener {
        void onOrientationChanged(float x);
    }

    public MyOrientationListener(Context context) {
        this.mContext = context;
    }

    @SuppressWarnings("deprecation")
    public void start() {
        mSensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        if (mSensorManager != null) {
            // Null on devices without this sensor, in which case nothing is registered and no
            // heading is ever reported.
            mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        }
        if (mSensor != null) {
            mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stop() {
        if (mSensorManager != null) {
            // Before start the manager is null, and this does nothing.
            mSensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            float x = event.values[SensorManager.DATA_X];
            // The change is measured against the previous event, not the last reported one, so
            // slow turning in steps under 1° is never reported. Crossing north from 359 to 1
            // counts as a 358° change.
            if (Math.abs(x - lastX) > 1.0) {
                if (mOnOrientationListener != null) {
                    mOnOrientationListener.onOrientationChanged(x);
                }
            }
            lastX = x;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public void setOnOrientationListener(OnOrientationListener listener) {
        mOnOrientationListener = listener;
    }
}
