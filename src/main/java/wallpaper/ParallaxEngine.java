/*
 * Draws a three-layer parallax wallpaper in which the two upper layers slide in opposite
 * directions as the gyroscope reports rotation. The constructors load the background, midground
 * and foreground bitmaps through GalleryImageSaver and look up the default gyroscope.
 * onVisibilityChanged registers this engine as the sensor listener while the wallpaper is shown
 * and unregisters it when hidden, and onDestroy unregisters it again. Each gyroscope event updates
 * a smoothed reading, recomputes offsetX and offsetY and redraws through drawFrame, which reads
 * those offsets. The variant field only picks between switch branches whose bodies are identical.
 */
package wallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import app.logging.GalleryImageSaver;

import com.example.appboilerplate.services.ParallaxWallpaperService;
import com.example.appboilerplate.services.ParallaxWallpaperService2;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;
import com.dorberia.pentabitessentials.logs_manager.b_2;

/**
 * The engine is its own SensorEventListener, so the same object is passed to registerListener and
 * unregisterListener.
 */
public final class ParallaxEngine extends WallpaperService.Engine implements SensorEventListener {

    /**
     * Set to 0 by the constructor taking ParallaxWallpaperService and to 1 by the one taking
     * ParallaxWallpaperService2. Every switch on it does the same work in case 0 and default.
     */
    public final int variant;

    /**
     * service.super() is needed because WallpaperService.Engine is an inner class, so each engine
     * is bound to the service that created it. The gyroscope is looked up only when a
     * SensorManager is returned, so gyroscope can stay null.
     */
    public ParallaxEngine(ParallaxWallpaperService service, ParallaxWallpaperService service2) {
        service.super();
        this.variant = 0;
        GalleryImageSaver.getInstance();
        this.backgroundBitmap = GalleryImageSaver.loadTempImage("bg");
        GalleryImageSaver.getInstance();
        this.midgroundBitmap = GalleryImageSaver.loadTempImage("mg");
        GalleryImageSaver.getInstance();
        this.foregroundBitmap = GalleryImageSaver.loadTempImage("fg");
        SensorManager sensorManager = (SensorManager) service.getSystemService("sensor");
        this.sensorManager = sensorManager;
        if (sensorManager != null) {
            // Type 4 is Sensor.TYPE_GYROSCOPE. getDefaultSensor returns null when the device has
            // none, which onVisibilityChanged checks before registering.
            this.gyroscope = sensorManager.getDefaultSensor(4);
        }
    }

    public ParallaxEngine(ParallaxWallpaperService2 service, ParallaxWallpaperService2 service2) {
        service.super();
        this.variant = 1;
        GalleryImageSaver.getInstance();
        this.backgroundBitmap = GalleryImageSaver.loadTempImage("bg");
        GalleryImageSaver.getInstance();
        this.midgroundBitmap = GalleryImageSaver.loadTempImage("mg");
        GalleryImageSaver.getInstance();
        this.foregroundBitmap = GalleryImageSaver.loadTempImage("fg");
        SensorManager sensorManager = (SensorManager) service.getSystemService("sensor");
        this.sensorManager = sensorManager;
        if (sensorManager != null) {
            this.gyroscope = sensorManager.getDefaultSensor(4);
        }
    }

    /**
     * Running low-pass state carried from one sensor event to the next, starting at zero.
     */
    public final float[] filteredGravity = new float[3];
    public final Bitmap backgroundBitmap;
    public final Bitmap midgroundBitmap;
    public final Bitmap foregroundBitmap;
    public final SensorManager sensorManager;
    public Sensor gyroscope;
    /**
     * Written by onSensorChanged and read by drawFrame. Both start at 0, so a frame drawn before
     * any sensor event places all three layers at the origin.
     */
    public float offsetX;
    public float offsetY;

    /**
     * The background stays at (0,0), the midground is shifted by (-offsetX, -offsetY) and the
     * foreground by (offsetX, offsetY), so the two layers move as mirror images. Later draws cover
     * earlier ones, so the draw order sets the stacking.
     */
    public final void drawFrame() {
        switch (variant) {
            case 0: {
                SurfaceHolder surfaceHolder = getSurfaceHolder();
                Canvas canvas = null;
                try {
                    // lockCanvas returns null when the surface is not ready, and drawing is then
                    // skipped for this frame.
                    canvas = surfaceHolder.lockCanvas();
                    if (canvas != null) {
                        canvas.drawBitmap(backgroundBitmap, 0.0f, 0.0f, null);
                        canvas.drawBitmap(this.midgroundBitmap, -offsetX, -offsetY, null);
                        canvas.drawBitmap(foregroundBitmap, offsetX, offsetY, null);
                    }
                } catch (Exception e) {
                    // A drawing failure is printed and swallowed rather than propagated, and the
                    // finally block still runs.
                    e.printStackTrace();
                } finally {
                    // Posting only a canvas that was actually locked keeps the surface from
                    // staying locked after an exception, which would block later frames.
                    if (canvas != null) {
                        surfaceHolder.unlockCanvasAndPost(canvas);
                    }
                }
                return;
            }
            default: {
                SurfaceHolder surfaceHolder = getSurfaceHolder();
                Canvas canvas = null;
                try {
                    canvas = surfaceHolder.lockCanvas();
                    if (canvas != null) {
                        canvas.drawBitmap(backgroundBitmap, 0.0f, 0.0f, null);
                        canvas.drawBitmap(this.midgroundBitmap, -offsetX, -offsetY, null);
                        canvas.drawBitmap(foregroundBitmap, offsetX, offsetY, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (canvas != null) {
                        surfaceHolder.unlockCanvasAndPost(canvas);
                    }
                }
                return;
            }
        }
    }

    private final void handleOffsets(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixels, int yPixels) {
    }

    private final void handleOffsetsUpdate(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixels, int yPixels) {
    }

    private final void handleSensorAccuracy(Sensor sensor, int accuracy) {
    }

    private final void handleSensorEvent(Sensor sensor, int accuracy) {
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Turns on touch event delivery in addition to the base setup.
     */
    @Override
    public void onCreate(SurfaceHolder surfaceHolder) {
        switch (variant) {
            case 0:
                super.onCreate(surfaceHolder);
                setTouchEventsEnabled(true);
                break;
            default:
                super.onCreate(surfaceHolder);
                setTouchEventsEnabled(true);
                break;
        }
    }

    /**
     * Unregistering here stops gyroscope callbacks from reaching an engine that has been
     * destroyed.
     */
    @Override
    public void onDestroy() {
        switch (variant) {
            case 0:
                super.onDestroy();
                SensorManager sensorManager = this.sensorManager;
                if (sensorManager != null) {
                    sensorManager.unregisterListener(this);
                    break;
                }
                break;
            default:
                super.onDestroy();
                SensorManager sensorManager2 = this.sensorManager;
                if (sensorManager2 != null) {
                    sensorManager2.unregisterListener(this);
                    break;
                }
                break;
        }
    }

    /**
     * Launcher scroll offsets are ignored, so layer positions come only from the gyroscope.
     */
    @Override
    public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixels, int yPixels) {
    }

    /**
     * Only gyroscope events move the layers and trigger a redraw. Other sensor types are passed to
     * b_2.c with their type number and draw nothing.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        switch (variant) {
            case 0:
                if (event.sensor.getType() == 4) {
                    if (event.sensor.getType() == 4) {
                        // Low-pass filter over the gyroscope readings
                        float smoothing = 0.8f;
                        // Each axis keeps 80% of its previous filtered value and takes 20% of the
                        // new reading. For example, with filteredGravity[1] at 0 and values[1] =
                        // 1.0, filteredGravity[1] becomes 0.2.
                        filteredGravity[0] = (filteredGravity[0] * smoothing) + (event.values[0] * (1.0f - smoothing));
                        filteredGravity[1] = (filteredGravity[1] * smoothing) + (event.values[1] * (1.0f - smoothing));
                        filteredGravity[2] = (filteredGravity[2] * smoothing) + (event.values[2] * (1.0f - smoothing));
                        float sensitivity = 105.0f;
                        // offsetX is taken from axis 1 and offsetY from axis 0. Continuing the
                        // example, offsetX = 1.0 - 0.2 * 105 = -20, so the midground is drawn at x
                        // = 20 and the foreground at x = -20.
                        offsetX = event.values[1] - (filteredGravity[1] * sensitivity);
                        offsetY = event.values[0] - (filteredGravity[0] * sensitivity);
                    }
                    // The wallpaper redraws on every gyroscope event, so the frame rate follows
                    // the sensor delivery rate chosen at registration.
                    drawFrame();
                    break;
                } else {
                    b_2.a();
                    b_2.c(AppsKitSDKLogType.INFO, "In onSensorChanged else : sensor  types -> " + event.sensor.getType());
                    break;
                }
            default:
                if (event.sensor.getType() == 4) {
                    if (event.sensor.getType() == 4) {
                        // Low-pass filter over the gyroscope readings
                        float smoothing = 0.8f;
                        filteredGravity[0] = (filteredGravity[0] * smoothing) + (event.values[0] * (1.0f - smoothing));
                        filteredGravity[1] = (filteredGravity[1] * smoothing) + (event.values[1] * (1.0f - smoothing));
                        filteredGravity[2] = (filteredGravity[2] * smoothing) + (event.values[2] * (1.0f - smoothing));
                        float sensitivity = 105.0f;
                        offsetX = event.values[1] - (filteredGravity[1] * sensitivity);
                        offsetY = event.values[0] - (filteredGravity[0] * sensitivity);
                    }
                    drawFrame();
                    break;
                } else {
                    b_2.a();
                    b_2.c(AppsKitSDKLogType.INFO, "In onSensorChanged else : sensor  types -> " + event.sensor.getType());
                    break;
                }
        }
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        switch (variant) {
            case 0:
                SensorManager sensorManager = this.sensorManager;
                if (isVisible) {
                    if (sensorManager != null) {
                        Sensor sensor = this.gyroscope;
                        if (sensor != null) {
                            // Rate 3 is SensorManager.SENSOR_DELAY_NORMAL.
                            sensorManager.registerListener(this, sensor, 3);
                        }
                    }
                    // Drawing once right away shows the layers before the first gyroscope event,
                    // or at all when no gyroscope is present.
                    drawFrame();
                    break;
                } else if (sensorManager != null) {
                    sensorManager.unregisterListener(this);
                    break;
                }
                break;
            default:
                SensorManager sensorManager2 = this.sensorManager;
                if (isVisible) {
                    if (sensorManager2 != null) {
                        Sensor sensor2 = this.gyroscope;
                        if (sensor2 != null) {
                            sensorManager2.registerListener(this, sensor2, 3);
                        }
                    }
                    drawFrame();
                    break;
                } else if (sensorManager2 != null) {
                    sensorManager2.unregisterListener(this);
                    break;
                }
                break;
        }
    }
}
