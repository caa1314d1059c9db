/*
 * Draws reward amounts as a line chart, with one colored polyline per RewardSeries across day
 * columns. It also draws a date axis, day labels, the overall max and min values, a marker under
 * the selected day, and value bubbles at that day's points. Data from setDataWithScales and the
 * height from onSizeChanged can arrive in either order. Whichever comes second runs computePoints,
 * which turns values into pixel points in seriesPoints and asks for a redraw. today starts as the
 * current day of month, and taps handled in isValidTouch change it to pick the highlighted column.
 */
package com.hw.cbread.creation.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Point;
import android.support.v4.view.ViewConfigurationCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 此view支持自定义时间序列，最多仅支持31天
 *
 */

public class RewardTrendView extends View {
    // ===========================================================
    // Constants
    // ===========================================================

    private static final String TAG = "RewardTrendView" ;
    // ===========================================================
    // Fields
    // ===========================================================

    /*** 横轴刻度 */
    private ArrayList<Integer>  scales;


    /**
     * Holds the position, value and series color of one series' point in the selected column.
     * drawBrokenLines collects these, and drawFloatTexts turns each one into a bubble.
     */
    private static class FloatTextInfo{
        private int pointX;
        private int pointY;
        private float value;
        private int color;

        FloatTextInfo(int x,int y,float val,int color){
            pointX = x;
            pointY = y;
            value = val;
            this.color = color;
        }

        int getPointX(){
            return  pointX;
        }

        int getPointY(){
            return  pointY;
        }

        float getValue(){
            return  value;
        }

        int getColor(){
            return  color;
        }
    }
    /**
     * 当日时间
     */
    private int today;
    /** X轴一日的格子宽度 */
    private float             columnWidth;
    /** 左右填满padding */
    private float             horizontalPadding;
    /** 文字画笔*/
    private Paint             textPaint;
    /** 网格画笔 */
    private Paint             gridPaint;
    /** 折线画笔 */
    private Paint             linePaint;
    /** 圆点画笔 */
    private Paint             dotPaint;
    /** 今日标识画笔 */
    private Paint             markerPaint;

    /**触摸距离阈值*/
    private int               touchSlop;

    /** 最大打赏金额*/
    private Float             maxReward     = 0F;
    /** 最小打赏金额*/
    private Float             minReward     = Float.MAX_VALUE;


    /** 坐标点 */
    private SparseArray<ArrayList<Point>> seriesPoints;
    /** 由于view的高度在onSizeChanged方法回调后触发 */
    private boolean           hasSize       = false;
    /** 由于打赏数据的赋值在onSizeChanged方法回调前触发 */
    private boolean           hasData       = false;

    /** 所有的打赏数据 */
    private ArrayList<RewardSeries> seriesList;

    //chart height
    private float             viewHeight;
    // ===========================================================
    // Constructors
    // ===========================================================

    public RewardTrendView(Context context) {
        super(context);
        initPaints(context);
    }

    public RewardTrendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public RewardTrendView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints(context);
    }

    /**
     * 画笔init
     */
    private void initPaints(Context context) {
        // touchSlop is the scaled paging slop. onTouchEvent compares against it to decide whether
        // the parent may take over a move.
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        //触摸距离阈值
        touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(viewConfiguration);
        //x轴 单位格宽
        columnWidth = dipToPx(30.0f);

        // This padding is added before the first column and after the last one, both when placing
        // points and when measuring.
        horizontalPadding = dipToPx(20.0f);

        // Day of month, 1 to 31. It is compared with column index plus 1, so it picks a column by
        // position, whatever numbers scales holds.
        today = Calendar.getInstance().get(Calendar.DATE);

        //文字画笔
        this.textPaint = new Paint();
        this.textPaint.setAntiAlias(true);
        this.textPaint.setTextAlign(Align.CENTER);
        this.textPaint.setStyle(Style.FILL);
        // textPaint is shared by drawDateText and drawValueLabels, and each of them sets its own
        // size before drawing.
        this.textPaint.setColor(0xff7E7E7E);
        this.textPaint.setTextSize(dipToPx(15.0f));

        //网格画笔
        this.gridPaint = new Paint();
        this.gridPaint.setAntiAlias(true);
        this.gridPaint.setStyle(Style.STROKE);
        this.gridPaint.setStrokeWidth(dipToPx(1.0f));
        this.gridPaint.setColor(0xffE2E2E2);
        this.gridPaint.setStrokeCap(Cap.ROUND);

        //折线画笔
        this.linePaint = new Paint();
        this.linePaint.setAntiAlias(true);
        this.linePaint.setStyle(Style.STROKE);
        this.linePaint.setStrokeWidth(dipToPx(1.5f));
        this.linePaint.setStrokeCap(Cap.ROUND);

        this.dotPaint = new Paint();
        this.dotPaint.setAntiAlias(true);
        this.dotPaint.setStyle(Style.FILL);
        this.dotPaint.setStrokeWidth(dipToPx(0.5f));
        this.dotPaint.setStrokeCap(Cap.ROUND);

        this.markerPaint = new Paint();
        this.markerPaint.setAntiAlias(true);
        this.markerPaint.setStyle(Style.STROKE);
        this.markerPaint.setStrokeWidth(dipToPx(1.5f));
        this.markerPaint.setColor(0xffFF00FF);
        this.markerPaint.setStrokeCap(Cap.ROUND);

    }

    //---------------------------方法块 ----------------------------
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.d(TAG,"onSizeChanged");

        // All vertical layout is a fraction of this height: points lie between 20% and 50% of it,
        // and the date axis sits at 80%.
        viewHeight = h;
        Log.d(TAG,"height:"+viewHeight);

        hasSize = true;
        // Data set before layout are only plotted now, once the height is known.
        if (this.hasData) {
            computePoints();
        }
    }

    /**
     * 默认一月时间
     * @param datas
     */
    public void setDatas(ArrayList<RewardSeries> datas) {
        this.setDataWithScales(datas,null);
    }

    /**
     * @param datas
     * @param scales
     */
    public void setDataWithScales(ArrayList<RewardSeries> datas,ArrayList<Integer>  scales){
        // Without scales, the columns are labeled 1 to 30. The loop stops before 31, so exactly 30
        // labels are made.
        if(scales==null){
            //默认时间
            this.scales =new ArrayList<>();
            for(int i=1;i<31;i++){
                this.scales.add(i);
            }
        }else{
            // The caller's list is stored as given, not copied.
            this.scales = scales;
        }

        this.seriesList = datas;
        this.hasData = true;
        // Before the first onSizeChanged, viewHeight is not yet set, so the points wait for it.
        if (this.hasSize) {
            this.computePoints();
        }
    }

    /** 计算坐标值点 */
    private void computePoints() {
        // maxReward and minReward are recomputed from the current data on every setData call.
        computeRange();
        // 上端点
        float minYCoordinate = viewHeight * 0.2f;
        // 下端点
        float maxYCoordinate = viewHeight * 0.5f;

        // Map keys are series indexes. drawBrokenLines uses them to find the matching RewardSeries
        // for its color and values.
        this.seriesPoints = new SparseArray<>();
        for (int i =0, size = this.seriesList.size(); i<size; i++) {
            //一条折线的点坐标集合
            ArrayList<Point> pointArrayList = new ArrayList<>();
            //获取一条折线上的数据
            ArrayList<Float> rewards = this.seriesList.get(i).getRewards();
            // Value k goes in column k+1 after the padding. At density 2 the padding is 40px and a
            // column is 60px, so index 0 lands at x 100 and index 2 at x 220.
            for (int valueIndex=0,len = rewards.size(); valueIndex<len; valueIndex++) {
                //x坐标
                int x = (int) (this.horizontalPadding + this.columnWidth * (valueIndex + 1));
                // y maps maxReward to 20% of the height and minReward to 50%, linearly in between.
                // With height 500, max 10 and min 0, a value of 5 gives (10-5)/10*150+100 = 175.
                Point point = new Point();
                point.x = x ;
                //线性内插值
                point.y = (int) ((this.maxReward - rewards.get(valueIndex)) / (this.maxReward - this.minReward)
                        * (maxYCoordinate - minYCoordinate) + minYCoordinate);
                //适配y坐标为0的情况
                if(point.y == 0){
                    // When every value is equal, max minus min is 0 and 0f/0f is NaN. Casting NaN
                    // to int gives 0, so the point is moved to the lower bound at 50% of the
                    // height.
                    point.y = (int) maxYCoordinate;
                }

                pointArrayList.add(point);
                Log.d("onRewardPoint", "x:" + point.x + " y:" + point.y);
            }
            this.seriesPoints.put(i, pointArrayList);
        }
        // 重绘图形
        this.invalidate();
    }

    /**
     * 计算y轴范围,最大最小值
     */
    private void computeRange() {
        // These starting values let any real value replace them. Because max starts at 0,
        // maxReward stays 0 when every value is negative. With no values at all, min stays
        // Float.MAX_VALUE.
        this.maxReward = 0F;
        this.minReward = Float.MAX_VALUE;
        for (RewardSeries rewardSeries : this.seriesList) {
            ArrayList<Float> data = rewardSeries.getRewards();
            for (int i = 0, datasLen = data.size(); i < datasLen; i++) {
                Float temp = data.get(i);
                if (temp > this.maxReward) {
                    this.maxReward = temp;
                }
                if (temp < this.minReward) {
                    this.minReward = temp;
                }
            }
        }
    }

    //----------------------------实现方法块--------------------------
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        int width ;
        int height ;

        // The width always fits 32 columns plus padding on both sides. For example, 60px columns
        // and 40px padding give 2000px.
        int chartWidth = (int) (columnWidth * 32+horizontalPadding*2);
        int chartHeight = dipToPx(250.0f);

        // An exact width smaller than the chart is replaced by the chart width. Any non-exact mode
        // ignores the size limit and also uses the chart width, so the view can end up wider than
        // its parent.
        if (widthMode == MeasureSpec.EXACTLY) {
            if (widthSpecSize> chartWidth) {
                width = widthSpecSize;
            } else {
                width = chartWidth;
            }

        }else{
            width = chartWidth;
        }

        // Height follows the same rule, with 250dp as the minimum.
        if (heightMode == MeasureSpec.EXACTLY) {
            if(heightSpecSize > chartHeight){
                height = heightSpecSize;
            }else {
                height = chartHeight;
            }
        } else {
            height = chartHeight;
        }

        this.setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until both data and size have produced points. Lines and their bubbles
        // are drawn last, so they sit over the axis and labels.
        if(scales!=null&&seriesPoints!=null&&scales.size()!=0&&seriesPoints.size()!=0){
            this.drawDateLine(canvas);
            this.drawDateText(canvas);
            this.drawValueLabels(canvas);
            this.drawBrokenLines(canvas);
        }

    }

    /**
     * 绘制y月份轴
     * @param canvas
     */
    private void drawDateLine(Canvas canvas){
        Log.d(TAG,"onDrawDateLine");
        int len = scales.size();
        // The axis sits at 80% of the height. It runs from the left edge to one column past the
        // last scale, plus the right padding.
        float y = viewHeight * 0.8f;
        float right = horizontalPadding + columnWidth* (len+1);
        float left = 0.0f;
        //横线
        canvas.drawLine(left, y, right + horizontalPadding, viewHeight* 0.8f, gridPaint);
        //标识线
        for(int i = 0;i<len;i++){
            // Tick x positions use the same column formula as the series points.
            float valueX = (int) (horizontalPadding + columnWidth * (i + 1));
            // Each tick goes 4dp down at its column's x, which is the same x that computePoints
            // and drawDateText use.
            canvas.drawLine(valueX,y,valueX,y+dipToPx(4),gridPaint);
        }
    }

    /**
     * 绘制月份文字
     * @param canvas
     */
    private void drawDateText(Canvas canvas){
        Log.d(TAG,"onDrawDateText");
        int len = scales.size();
        // textPaint is shared with drawValueLabels, so its size and style are set again on every
        // draw.
        textPaint.setTextSize(dipToPx(12.0f));
        textPaint.setStyle(Style.FILL);
        //文字高度
        float textHeight = textPaint.getTextSize();
        //月份放在y轴以下高度处
        float textY = viewHeight * 0.8f + textHeight + dipToPx(4) + dipToPx(5);
        // The label baseline sits below the axis by the text size, the 4dp tick and a 5dp gap. The
        // label at index today-1 gets the marker, which starts 6dp left of the label's center and
        // 5dp under its baseline.
        for(int i = 0;i<len;i++){
            int valueX = (int) (horizontalPadding + columnWidth * (i + 1));
            canvas.drawText(String.valueOf(scales.get(i)), valueX, textY, this.textPaint);
            if(i+1==today){
                this.drawTodayMarker(canvas,valueX-dipToPx(6),textY + dipToPx(5),textHeight);
            }
        }
    }

    /**
     * 在今日日期文字下方绘制标识线
     * @param fromX
     * @param fromY
     * @param textSize
     */
    private void drawTodayMarker(Canvas canvas,float fromX, float fromY,float textSize) {
        Log.d(TAG,"fromX:" + fromX + "fromY:"+fromY);
        Path p = new Path();
        p.moveTo(fromX, fromY);
        // The marker line is as long as the text size plus 1dp.
        p.lineTo(fromX + textSize + dipToPx(1), fromY);

        canvas.drawPath(p, this.markerPaint);
    }

    /**
     * 绘制纵坐标最大值和最小值(在图形的上下端)
     * @param canvas
     */
    private void drawValueLabels(Canvas canvas) {
        this.textPaint.setTextSize(dipToPx(15.0f));
        this.textPaint.setStyle(Style.FILL);
        float textSize = this.textPaint.getTextSize();
        // Labels sit 8dp right of the padding, at the same heights computePoints uses for max
        // (20%) and min (50%). Adding a quarter of the text size lowers each baseline toward that
        // line's level.
        float xPos = this.horizontalPadding+ dipToPx(8);

        canvas.drawText(String.valueOf(maxReward), xPos, viewHeight * 0.2f + textSize * 0.25f, this.textPaint);
        canvas.drawText(String.valueOf(minReward), xPos, viewHeight * 0.5f + textSize * 0.25f, this.textPaint);
    }

    /**
     *
     * @param canvas 所有折线根据点坐标画在画布上,多画笔用法
     */
    private void drawBrokenLines(Canvas canvas) {
        Log.d(TAG,"onDrawBrokenLine");
        // seriesPoints was built from seriesList, so its keys 0 to length-1 also index seriesList
        // here.
        if(this.seriesList==null){
            return;
        }

        Path path = new Path();
        //需要绘制的点坐标集合的数量
        int length = this.seriesPoints.size();
        //今日对应点的浮窗信息
        ArrayList<FloatTextInfo> floatTextInfo = new ArrayList<>();

        for(int index=0;index< length;index++){
            // One Path is reused and reset for each series. Each series sets its own color on the
            // line and dot paints.
            path.reset();
            //点坐标集合
            ArrayList<Point> points = this.seriesPoints.get(index);
            //设置第i条线的颜色
            this.linePaint.setColor(this.seriesList.get(index).getColor());
            //设置第i个点的颜色
            this.dotPaint.setColor(this.seriesList.get(index).getColor());
            int len = points.size();
            if (len > 0) {
                Point p = points.get(0);
                //依次连接各点
                path.moveTo(p.x, p.y);
                canvas.drawCircle(p.x, p.y, dipToPx(3), this.dotPaint);
                // Every point gets a 3dp dot. In each series the point at index today-1 is
                // recorded for a bubble: index 0 is checked here and the others inside the loop,
                // so each series adds at most one.
                if(today==1){
                    floatTextInfo.add(new FloatTextInfo(p.x,p.y,seriesList.get(index).getRewards().get(0),seriesList.get(index).getColor()));
                }
                for (int i = 1; i < len; i++) {
                    Point p1 = points.get(i);
                    path.lineTo(p1.x, p1.y);
                    canvas.drawCircle(p1.x, p1.y, dipToPx(3), this.dotPaint);
                    if(i+1==today){
                        floatTextInfo.add(new FloatTextInfo(p1.x,p1.y,seriesList.get(index).getRewards().get(i),seriesList.get(index).getColor()));
                    }
                }
            }
            canvas.drawPath(path, this.linePaint);
        }

        // Bubbles are drawn after all the lines, so no line covers them.
        drawFloatTexts(canvas,floatTextInfo);
    }

    /**
     * 打赏点浮窗文字
     * @param canvas
     * @param floatTextInfos
     */
    private void drawFloatTexts(Canvas canvas,ArrayList<FloatTextInfo>  floatTextInfos){
        int length = floatTextInfos.size();
        // With exactly two bubbles, the larger value goes above its point and the smaller one
        // below, which keeps them apart. On a tie, info_1 goes above. With any other count, every
        // bubble goes above. Each bubble starts 6dp from its point.
        if(length==2){
            FloatTextInfo info_0 = floatTextInfos.get(0);
            FloatTextInfo info_1 = floatTextInfos.get(1);

            if(info_0.getValue()>info_1.getValue()){
                drawFloatText(1, canvas, info_0.getColor(), info_0.getPointX(), info_0.getPointY() - dipToPx(6f), String.valueOf(info_0.getValue()));
                drawFloatText(2, canvas, info_1.getColor(), info_1.getPointX(), info_1.getPointY() +  dipToPx(6f), String.valueOf(info_1.getValue()));
            }else{
                drawFloatText(1, canvas, info_1.getColor(), info_1.getPointX(), info_1.getPointY() - dipToPx(6f), String.valueOf(info_1.getValue()));
                drawFloatText(2, canvas, info_0.getColor(), info_0.getPointX(), info_0.getPointY() +  dipToPx(6f), String.valueOf(info_0.getValue()));
            }
        }else{
            for(int i = 0;i<length;i++){
                FloatTextInfo info = floatTextInfos.get(i);
                drawFloatText(1, canvas, info.getColor(), info.getPointX(), info.getPointY() - dipToPx(6f), String.valueOf(info.getValue()));
            }
        }
    }

    /**
     * @param flag 上方或者下方
     * @param canvas
     * @param paintColor 画笔颜色
     * @param x
     * @param y
     * @param val
     */
    private void drawFloatText(int flag ,Canvas canvas,int paintColor,int x,int y,String val){
        //气泡画笔
        Paint paint = new Paint();
        // Paints are made fresh for each bubble: a fill in the series color, and white 13dp text
        // with the default left alignment.
        paint.setStyle(Style.FILL);
        paint.setColor(paintColor);
        paint.setStrokeWidth(dipToPx(1));
        paint.setStrokeCap(Cap.ROUND);
        //文字
        Paint textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(dipToPx(13));
        textPaint.setStrokeWidth(dipToPx(1));
        textPaint.setStyle(Style.FILL);

        // 1 draws the bubble above the point and 2 below it; any other flag draws nothing.
        switch (flag){
            case 1:
                drawBubbleAbove(canvas,paint,textPaint,x,y,val);
                break;
            case 2:
                drawBubbleBelow(canvas,paint,textPaint,x,y,val);
                break;

        }
    }

    /**
     * 绘制消息文字气泡
     * @param canvas
     * @param paint
     * @param x
     * @param y
     * @param val
     */
    private void drawBubbleAbove(Canvas canvas,Paint paint,Paint textPaint,int x,int y, String val){
        // Width is estimated as 6.5dp per character plus 2dp on each side. t is the distance from
        // the 10dp-wide tail base to each box edge. At density 1, "12.5" gives textW 28, actualW
        // 32 and t 11, so the box runs from x-16 to x+16.
        int textW= val.length()*dipToPx(6.5f);
        int paddingWidth= dipToPx(2.0f);
        int actualW = textW + paddingWidth*2;
        int t = (actualW - dipToPx(10f))/2;

        Path p = new Path();
        //第一点
        Point point = new Point(x,y);
        // The path starts at the tip and goes up-right 5dp, out to the right edge, up 17dp, across
        // to the left edge, down 17dp, and back in to close at the tip. The result is a tail
        // pointing down at (x, y).
        p.moveTo(point.x, point.y);
        point.x += dipToPx(5f);point.y -= dipToPx(5f);
        p.lineTo(point.x, point.y);

        point.x += t;
        p.lineTo(point.x, point.y);

        point.y -= dipToPx(17);
        p.lineTo(point.x, point.y);

        point.x -= actualW;
        p.lineTo(point.x, point.y);

        point.y += dipToPx(17);
        p.lineTo(point.x, point.y);

        point.x += t;
        p.lineTo(point.x, point.y);

        p.lineTo(x,y);
        canvas.drawPath(p, paint);

        //文字
        float textHeight = textPaint.getTextSize();
        // Text starts 1.5dp inside the box's left edge. At density 1 with 13px text, the baseline
        // is y-(12-9.1)/2-8, about y-9.45, inside the box that spans y-5 to y-22.
        float textX = x - actualW/2 + dipToPx(1.5f);
        float textY = y - (dipToPx(12)-0.7f* textHeight)/2 - dipToPx(7.5f);
        canvas.drawText(val, textX, textY, textPaint);

    }

    /**
     * Mirror of drawBubbleAbove. The tail points up to (x, y), the box runs from y+5dp to y+22dp,
     * and at density 1 the baseline is about y+1.45+17, or y+18.45.
     */
    private void drawBubbleBelow(Canvas canvas,Paint paint,Paint textPaint,int x,int y, String val){
        int textW= val.length()*dipToPx(6.5f);
        int paddingWidth= dipToPx(2.0f);
        int actualW = textW + paddingWidth*2;
        int t = (actualW - dipToPx(10f))/2;

        Path p = new Path();
        //第一点
        Point point = new Point(x,y);
        p.moveTo(point.x, point.y);
        point.x += dipToPx(5f);point.y += dipToPx(5f);
        p.lineTo(point.x, point.y);

        point.x += t;
        p.lineTo(point.x, point.y);

        point.y += dipToPx(17);
        p.lineTo(point.x, point.y);

        point.x -= actualW;
        p.lineTo(point.x, point.y);

        point.y -= dipToPx(17);
        p.lineTo(point.x, point.y);

        point.x += t;
        p.lineTo(point.x, point.y);

        p.lineTo(x,y);
        canvas.drawPath(p, paint);

        //文字
        float textHeight = textPaint.getTextSize();
        float textX = x - actualW/2  + dipToPx(1.5f);
        float textY = (dipToPx(12)-0.7f* textHeight)/2 + y  + dipToPx(17);
        Log.d(TAG,"y: " + y +"Y:"+ textY);
        canvas.drawText(val, textX, textY, textPaint);

    }

    //----------------------------------事件处理------------------------------------
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.d(TAG,"onTouchEvent");
        // lastX is a local variable set to 0 on each call, so on a MOVE xDiff is simply the
        // event's own x. The parent is blocked from intercepting while x is under touchSlop and
        // allowed once x reaches it.
        float lastX = 0.0f;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming the gesture on DOWN stops a scrolling parent from taking the tap away.
                getParent().requestDisallowInterceptTouchEvent(true);
                Log.d(TAG,"onTouchEvent-DOWN");
                lastX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float eventX = event.getX();

                float xDiff = (eventX - lastX);
                if (xDiff<touchSlop) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }else{
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                Log.d(TAG,"onTouchEvent-MOVE");


                break;
            case MotionEvent.ACTION_UP:
                Log.d(TAG,"onTouchEvent-UP");
                // The tap is handled before the parent is released. Returning true for every
                // action keeps the rest of the gesture coming to this view.
                handleTouchUp(event);
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        return true;
    }

    private void handleTouchUp(MotionEvent e){
        // isValidTouch also changes today as a side effect, and the redraw then shows the new
        // marker and bubbles.
        boolean validTouch = isValidTouch(e.getX(), e.getY());
        if (validTouch) {
            this.invalidate();
        }
    }


    /**
     * x,y合法性
     * @param x
     * @param y
     * @return
     */
    private boolean isValidTouch(float x,float y){
        Log.d(TAG,"isValidateTouch");
        // Before computePoints has run there is nothing to hit.
        if (seriesPoints == null) {
            return false;
        }
        int length = seriesPoints.size();
        for(int i= 0;i<length;i++){
            ArrayList<Point> points = this.seriesPoints.get(i);
            int len = points.size();
            for (int j = 0; j < len; j++) {
                // A hit is any point within 16dp (twice the 8dp margin) on both axes. Series and
                // points are scanned in order, the first hit wins, and it selects column j+1.
                if(x> points.get(j).x - dipToPx(8f)*2&&x<points.get(j).x + dipToPx(8f)*2
                        &&y> points.get(j).y - dipToPx(8f)*2&&y<points.get(j).y + dipToPx(8f)*2){

                    today = j+1;
                    Log.d(TAG,"isValidateTouch : true");
                   return true;
                }
            }
        }

        // If no point was hit, a tap can still land in the label band, from 3dp above the axis to
        // 33dp below it, within 8dp of a column. Columns come from series 0's points, so only as
        // many labels as that series has values can be picked.
        float monthMinTouchY = viewHeight* 0.8f - dipToPx(3f);
        float monthMaxTouchY = viewHeight * 0.8f + dipToPx(33f);
        ArrayList<Point> points = this.seriesPoints.get(0);
        int len = points.size();
        if (y > monthMinTouchY && y < monthMaxTouchY) {
            for(int j = 0;j<len;j++){
                Log.v(TAG,"validateTouch: validTouchX:"+points.get(j).x);
                if(x < points.get(j).x + dipToPx(8f) && x > points.get(j).x - dipToPx(8f) ){
                    Log.v(TAG,"validateTouch: "+(j+1));
                    today = j+1;
                    return true;
                }
            }
        }


        return false;
    }

    //-------------------单位转换-----------------------
    private int dipToPx(float dip) {
        // Scales by screen density, then adds or subtracts 0.5 before truncating, which rounds
        // half away from zero. For example, 6.5dp at density 1.5 is 9.75, plus 0.5 is 10.25,
        // giving 10px.
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) ((density * dip) + 0.5f * (dip >= 0 ? 1 : -1));
    }
}
