/*
 * Custom view that paints finger strokes into its own offscreen bitmap and shows that bitmap on
 * every draw. onSizeChanged creates the bitmap and its canvas once. onTouchEvent then draws each
 * stroke segment into that canvas and asks for a redraw, while onDraw only copies the bitmap to
 * the screen. Before each new stroke, a copy of the bitmap is pushed onto undoStack, and when a
 * stroke ends the listener activity records the drawing and refreshes its undo and redo buttons.
 * While drawing is off, every touch is handed to stickerView, which must be assigned first.
 */
package com.example.appboilerplate.customviews

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.example.appboilerplate.ai_module.AITextStckerActivity
import com.xiaopo.flying.sticker.StickerView
import listeners.DrawingListener

class SimpleDrawingView(context: Context, attrs: AttributeSet) : View(context, attrs, 0) {
    @JvmField var bitmap: Bitmap? = null
    @JvmField var canvas: Canvas? = null
    private var path = Path()
    private var bitmapPaint = Paint(Paint.DITHER_FLAG)
    private var brushPaint = Paint()
    var brushColor: Int? = Color.WHITE
        private set
    @JvmField var undoStack = ArrayList<Bitmap>()
    @JvmField var redoStack = ArrayList<Bitmap>()
    private var drawEnabled = false
    lateinit var stickerView: StickerView
    private val strokePath = Path()


    var listener: DrawingListener?= null

    /**
     * When true, the next ACTION_DOWN skips the undo snapshot and clears the flag, so a stroke can
     * begin without adding a new undo entry.
     */
    @JvmField var lastTouchDown = false
    @JvmField var touchDown = false
    init {
        brushPaint.isAntiAlias = true
        brushPaint.color = brushColor!!
        brushPaint.style = Paint.Style.STROKE
        brushPaint.strokeJoin = Paint.Join.ROUND
        brushPaint.strokeCap = Paint.Cap.ROUND
        brushPaint.strokeWidth =20f
    }
    fun setEraserMode(enabled: Boolean){
        if(enabled){
            // CLEAR mode makes strokes wipe bitmap pixels to transparent instead of painting a
            // color; turning it off restores brushColor.
            brushPaint.color = ContextCompat.getColor(context, android.R.color.transparent)
            brushPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

        }else{
            brushPaint.color = brushColor!!
            brushPaint.xfermode = null
        }
        invalidate()
    }
    fun getPencilEraserSize(): Int{
        return brushPaint.strokeWidth.toInt()
    }
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Throws if onSizeChanged has not yet created the bitmap.
        canvas.drawBitmap(bitmap!!, 0f, 0f, bitmapPaint)
        canvas.drawPath(strokePath, brushPaint)
    }
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The bitmap is made only once, so later size changes keep the first size; a height of 0
        // or less becomes 100.
        if (bitmap == null) {
            val newHeight = if (h > 0) h else 100 // Default height if h is invalid
            bitmap = Bitmap.createBitmap(w , newHeight, Bitmap.Config.ARGB_8888)
            canvas = Canvas(bitmap!!)
        }
    }
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!drawEnabled) {
            // Pass event to StickerView
            return stickerView.onTouchEvent(event)
        }
        val x = event.x
        val y = event.y
        // Actions other than down, move and up, such as cancel, are not consumed and trigger no
        // redraw.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDown = true
                // Keep a copy of the drawing as it was before this stroke
                if (!lastTouchDown) {
                    undoStack.add(bitmap!!.copy(bitmap!!.config!!, bitmap!!.isMutable))
                } else {
                    lastTouchDown = false
                }
                path.moveTo(x, y)
            }
            MotionEvent.ACTION_MOVE -> {
                // Each move draws only the segment from the last point to this one straight into
                // the bitmap, then restarts the path at this point; round caps hide the joins
                // between segments.
                path.lineTo(x, y)
                canvas!!.drawPath(path, brushPaint)
                path.reset()
                path.moveTo(x, y)
            }
            MotionEvent.ACTION_UP -> {
                canvas!!.drawPath(path, brushPaint)
                path.reset()
                val drawingListener = listener
                if(drawingListener !=null){
                    // Any non-null listener is cast to AITextStckerActivity, so a listener of
                    // another type throws ClassCastException here.
                    val activity = drawingListener as AITextStckerActivity
                    activity.stickerHelper!!.recordDrawing(activity.binding.drawingView)
                    activity.binding.undo.isEnabled = activity.stickerHelper?.canUndo() == true
                    activity.binding.redo.isEnabled = activity.stickerHelper?.canRedo() == true
                }
            }
            else -> return false
        }
        postInvalidate()
        return true
    }
    fun setColor(color: Int?) {
        brushColor = color
        // The color must be non-null. In eraser mode the new color is set but the CLEAR mode
        // stays, so strokes keep erasing.
        brushPaint.color = color!!
    }
    fun setIsDraw(isDraw: Boolean?) {
        drawEnabled = isDraw!!
    }
    fun setPencilSize(size: Int){
        brushPaint.strokeWidth = size.toFloat()
    }
}
