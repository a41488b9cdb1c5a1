/*
 * Runs a matching exercise: items from one list fill a left column and items from another fill a
 * right column, and the learner links pairs by pressing an item and dragging to, or pressing, an
 * item in the other column. This layout takes every touch, hit-tests the columns and judges each
 * pair by the views' tags. A correct pair adds a lasting line, and a wrong one draws a red line
 * that fades. setItems must run before any touch can select anything. Results go to the base
 * layout's listeners: a score once every left item is matched, a zero for each wrong pair, and a
 * completion signal otherwise.
 */
package com.syvelio.treector.views.action.line

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.syvelio.treector.R
import com.syvelio.treector.business.lesson.data.PickItemListItem
import com.syvelio.treector.business.lesson.data.ShowItemListItem
import com.syvelio.treector.views.action.BaseActionLayout

import app.util.ImageLoader
import app.util.Logger
import app.util2.dpToPxAdaptive
import app.view.callback.touch.TouchHitFinder

class ConnectionLineLayout : BaseActionLayout {

    /**
     * Completion is counted against the left list only: with three left items, the score is
     * reported on the third correct pair. New views are appended to whatever the columns already
     * hold.
     */
    fun setItems(leftItems: List<PickItemListItem>?, rightItems: List<ShowItemListItem>?) {
        // 总匹配对数 = 左侧（pickItemList）长度
        totalCount = leftItems?.size ?: 0
        addItemViews(leftItems, rightItems)
    }

    private var leftContainer: LinearLayout? = null
    private var rightContainer: LinearLayout? = null

    /**
     * Stays -1 until setItems runs, so no match count can equal it before then.
     */
    private var totalCount = -1

    /**
     * Start item of the current gesture. It is null when the press began on nothing or on a
     * matched item, which makes handleTouchUp ignore the gesture.
     */
    private var firstView: ConnectionLineView? = null
    /**
     * The highlighted item, kept across gestures so that a tap on one item and a later tap in the
     * other column still form a pair.
     */
    private var selectedView: ConnectionLineView? = null
    private var matchCount = 0

    private var fadeAnimator: ValueAnimator? = null

    private var correctPaint: Paint? = null
    /**
     * Collects every correct line and is never reset, so matched pairs stay drawn.
     */
    private var correctPath = Path()


    private var wrongPaint: Paint? = null

    private var wrongPath = Path()

    /**
     * startPoint is set when an item is selected, and endPoint when a gesture ends on the other
     * column.
     */
    private var startPoint = PointF()
    private var endPoint = PointF()

    constructor(context: Context) : super(context) { initViews() }
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) { initViews() }
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) { initViews() }

    private fun initViews() {
        LayoutInflater.from(context).inflate(R.layout.layout_connection_line, this, true)
        leftContainer = findViewById(R.id.line_left_ll)
        rightContainer = findViewById(R.id.line_right_ll)
        // 初始化绘制画笔
        setWillNotDraw(false)
        correctPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = dpToPxAdaptive(2f)

            // 拐角弧度
            pathEffect = CornerPathEffect(300f)
            strokeCap = Paint.Cap.ROUND
            color = Color.parseColor("#7BCDFB")
            style = Paint.Style.STROKE
        }
        wrongPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = dpToPxAdaptive(2f)

            // 拐角弧度
            pathEffect = CornerPathEffect(300f)
            strokeCap = Paint.Cap.ROUND
            color = Color.RED
            style = Paint.Style.STROKE
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            return true
        }
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                handleTouchDown(event)
                true
            }

            // MOVE is handled like UP, so a pair is judged as soon as the finger crosses a valid
            // item in the other column, not only on release.
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_MOVE,
            -> {
                handleTouchUp(event)
                true
            }

            else -> true
        }
    }

    /**
     * Ignores gestures with no start item, and gestures that end on nothing, on a matched item, on
     * the start item itself or in the same column. Because MOVE lands here too, the same-item
     * check keeps the selecting press from being judged against itself.
     */
    private fun handleTouchUp(e: MotionEvent) {
        val startView = firstView ?: return

        val endView = findViewAt(e) ?: return

        if (endView.answerView != null){
            return
        }
        if (endView == startView){
            return
        }

        if (endView.isLeft() == startView.isLeft()){
            return
        }

        endView.getGlobalVisibleRect(Rect())

        endPoint = getAnchorPoint(endView)

        // answerView links both views, which blocks them from any further pairing. Clearing
        // firstView makes the rest of the drag do nothing.
        if (isMatchingPair(startView, endView)) {
            drawLine(1)
            endView.answerView = startView
            startView.answerView = endView
            clearSelection()
            matchCount++
            if (matchCount == totalCount) {
                scoreResultListener?.onItemSelected(getGameScore(), null)
            } else {
                chooseOtherListener?.onComplete()
            }
        } else {
            drawLine(-1)
            clearSelection()
            failCount++
            scoreResultListener?.onItemSelected(0, null)
        }
    }



    /**
     * Every press first clears any red line. Traced cases: a press on an item with nothing
     * selected selects it and sets startPoint. A press in the other column, or on blank space,
     * while an item is selected makes that item the start, so the release decides the pair. A
     * press on another item in the same column moves the highlight to it.
     */
    private fun handleTouchDown(e: MotionEvent) {
        drawLine(0)
        val touchedView = findViewAt(e)
        firstView = touchedView

        // A matched item starts no line: nothing is judged until the next DOWN.
        if (touchedView?.answerView != null){
            firstView = null
            return
        }

        // 已有选中项时，点在另一侧或空白处仍以原选中项为起点
        if (selectedView!=null){
            if (selectedView?.isLeft() != firstView?.isLeft()){
                firstView = selectedView
                return
            }
        }

        // Also true when both are null, so a press on blank space with nothing selected stops
        // here.
        if (selectedView == firstView){
            return
        }
        selectedView?.isSelected = false

        firstView?.apply {

            getGlobalVisibleRect(Rect())

            startPoint = getAnchorPoint(this)

            isSelected = true
        }


        selectedView = firstView
    }

    /**
     * x is the inner edge of the item's column, so lines run in the gap between columns. y is the
     * item's middle in this layout's coordinates, where the lines are drawn: bottom 400, height 75
     * gives 400 - 37 = 363, using integer division.
     */
    private fun getAnchorPoint(v: ConnectionLineView): PointF {
        val parentPoint = PointF()
        val rect = Rect()
        v.getDrawingRect(rect)
        offsetDescendantRectToMyCoords(v, rect)
        if (v.isLeft()) {
            parentPoint.x = (leftContainer?.right ?: 0).toFloat()
        } else {
            parentPoint.x = (rightContainer?.left ?: 0).toFloat()
        }
        parentPoint.y = (rect.bottom - (v.height / 2)).toFloat()
        return parentPoint
    }

    /**
     * Half of this layout's width decides the column: with width 1000, a touch at x 500 searches
     * the left column and one at 501 searches the right. The hit test uses screen coordinates.
     * setLeft records the column on the view, and isLeft() reads that record.
     */
    private fun findViewAt(e: MotionEvent): ConnectionLineView? {
        val isLeft = e.x <= width / 2

        return if (isLeft) {
            val v = TouchHitFinder.findChildAt(leftContainer ?: return null, e.rawX, e.rawY) ?: return null
            v.setLeft(true)
            v
        } else {
            val v = TouchHitFinder.findChildAt(rightContainer ?: return null, e.rawX, e.rawY) ?: return null
            v.setLeft(false)
            v
        }
    }

    /**
     * Matches only when one tag is an IntArray that contains the other tag, an Int. Tags [2, 4]
     * and 4 match, while [2, 4] and 3, or two Ints, do not.
     */
    private fun isMatchingPair(v1: ConnectionLineView?, v2: ConnectionLineView?): Boolean {
        val t1 = v1?.tag
        val t2 = v2?.tag

        return when {
            t1 is IntArray && t2 is Int -> t1.contains(t2)
            t2 is IntArray && t1 is Int -> t2.contains(t1)
            else -> false
        }
    }

    /**
     * The !! holds because this is called only from handleTouchUp, after firstView was found
     * non-null.
     */
    private fun clearSelection() {
        firstView!!.isSelected = false
        firstView = null
        selectedView = null
    }

    /**
     * Type 0 only clears the red line, 1 appends to the lasting path, and -1 replaces the red line
     * and starts its fade. The inset pulls both ends inward whichever way the line runs. If 5 dp
     * is 5 px, start x 300 and end x 700 give 305 to 695, and a drag from 700 to 300 gives 695 to
     * 305.
     */
    private fun drawLine(type: Int) {
        resetLines()
        val inset = dpToPxAdaptive(if (startPoint.x < endPoint.x) 5f else -5f)
        when(type){
            1->{
                correctPath.moveTo(startPoint.x + inset, startPoint.y)
                correctPath.lineTo(endPoint.x - inset, endPoint.y)
                invalidate()
            }
            -1->{
                wrongPath.moveTo(startPoint.x + inset, startPoint.y)
                wrongPath.lineTo(endPoint.x - inset, endPoint.y)
                startFadeAnimation()
            }
        }
    }

    /**
     * The red paint's alpha is shared by every wrong line, and each fade sets it back from 150.
     */
    private fun onAlphaUpdate(layout: ConnectionLineLayout, animator: ValueAnimator) {
        Logger.log("startAlphaAnim=====>${animator.animatedValue}")
        layout.wrongPaint?.alpha = animator.animatedValue as Int
        layout.invalidate()
    }
    /**
     * Alpha falls from 150 to 0 over 1.5 s. The faded line stays in wrongPath until the next
     * reset.
     */
    private fun startFadeAnimation() {
        fadeAnimator =
            ValueAnimator
                .ofInt(150, 0)
                .apply {
                    duration = 1500L
                    addUpdateListener { animator ->
                        onAlphaUpdate(this@ConnectionLineLayout, animator)
                    }
                }.also { it.start() }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas?.drawPath(correctPath, correctPaint!!)
        canvas?.drawPath(wrongPath, wrongPaint!!)
    }

    /**
     * Keeps every touch from the item views, so all handling lives in onTouchEvent.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }


    /**
     * Always stops the fade and drops its listeners. Without isForce it also clears the red line
     * and redraws. Correct lines are kept either way.
     */
    fun resetLines(isForce: Boolean = false) {
        fadeAnimator?.also {
            it.cancel()
            it.removeAllListeners()
            it.removeAllUpdateListeners()
        }

        if (!isForce) {
            wrongPath.reset()
            invalidate()
        }
    }
    /**
     * Each item becomes a 75 by 75 dp view with an 18 dp top margin. Its tag is what
     * isMatchingPair compares, so the tag fields must keep the IntArray or Int forms checked
     * there.
     */
    private fun addItemViews(leftItems: List<PickItemListItem>?, rightItems: List<ShowItemListItem>?) {
        // 遍历左侧列表
        leftItems?.forEach { item ->
            // 创建 ConnectionLineView
            val view = ConnectionLineView(context)

            // 使用 ImageLoader 加载图片
            ImageLoader.getInstance().loadImage(context, item.img, view)

            // 设置 LayoutParams
            val params = FrameLayout.LayoutParams(
                dpToPxAdaptive(75f).toInt(),
                dpToPxAdaptive(75f).toInt()
            ).apply {
                topMargin = dpToPxAdaptive(18f).toInt()
            }
            view.layoutParams = params

            // 设置 tag
            view.tag = item.answerIndex
            // 添加到左侧容器
            leftContainer?.addView(view)
        }

        // 遍历右侧列表
        rightItems?.forEach { item ->
            // 创建 ConnectionLineView
            val view = ConnectionLineView(context)

            // 使用 ImageLoader 加载图片
            ImageLoader.getInstance().loadImage(context, item.img, view)

            // 设置 LayoutParams
            val params = FrameLayout.LayoutParams(
                dpToPxAdaptive(75f).toInt(),
                dpToPxAdaptive(75f).toInt()
            ).apply {
                topMargin = dpToPxAdaptive(18f).toInt()
            }
            view.layoutParams = params

            // 设置 tag
            view.tag = item.index

            // 添加到右侧容器
            rightContainer?.addView(view)
        }
    }

    /**
     * Forced mode stops the fade so its listener stops invalidating this view after detach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        resetLines(true)
    }
}
