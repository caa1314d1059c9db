/*
 * Draws a page-curl effect: the current page stays flat outside a folded corner region, the next
 * page shows through the folded-away area, and the flap's back is the current page mirrored across
 * the fold line and faded by a colour filter, with gradient shadows along the fold and along the
 * flap edges. onDraw recomputes all geometry from touchPoint through calculatePoints on every
 * frame. It then runs the draw steps in a fixed order, because they share pagePath, clipPath and
 * foldAngle. touchPoint is moved by its own Scroller in computeScroll, and the two page bitmaps
 * come from setPages.
 */
package com.hw.cbread.bookshelf.readbook1;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Region;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Scroller;

/**
 * Page Curl Effect View
 */

public class PageWidget extends ReadPageView {

    /**
     * Page size used for the fold limits. diagonal is derived once from these defaults at field
     * initialisation (about 1468.6 px for 720 x 1280), so it would not follow a later change to
     * them.
     */
    private int viewWidth = 720;
    private int viewHeight = 1280;

    /** 书页翻起或平放时的实际参考X坐标 */
    private int originX = 0;
    /** 书页翻起或平放时的实际参考Y坐标 */
    private int originY = 0;

    /**
     * Picks which side each shadow gradient is laid on. It is false by default and is not assigned
     * in this class.
     */
    boolean isTurningForward;
    /** 内部存储当前页内容的Bitmap对象 */
    Bitmap currentPage = null;
    /** 内部存储下一页内容的Bitmap对象 */
    Bitmap nextPage = null;

    /**
     * Where the page corner is dragged to. calculatePoints may pull it back toward the origin so
     * that the fold stays within the page width.
     */
    PointF touchPoint = new PointF();
    /**
     * cornerPoint, controlPoint1, bezierEnd1 and bezierVertex1 describe the fold curve on the edge
     * y = originY. cornerOpposite, controlPoint2, bezierEnd2 and bezierVertex2 describe the curve
     * on the edge x = originX. calculatePoints rewrites all of them each frame, and getCrossPoint
     * replaces the two bezierEnd objects outright.
     */
    PointF cornerPoint = new PointF();
    PointF controlPoint1 = new PointF();
    PointF bezierVertex1 = new PointF();
    PointF bezierEnd1 = new PointF();
    PointF cornerOpposite = new PointF();
    PointF controlPoint2 = new PointF();
    PointF bezierVertex2 = new PointF();
    PointF bezierEnd2 = new PointF();

    /**
     * midX and midY hold the midpoint of touchPoint and the origin, and dragDistance holds their
     * distance. foldAngle is written by drawFoldShadow and read again by drawReflectedPage.
     */
    float midX;
    float midY;
    float dragDistance;
    float diagonal = (float)Math.hypot(viewWidth, viewHeight);
    float foldAngle;

    private Path pagePath = new Path();
    private Path clipPath = new Path();

    Paint shadowPaint;
    ColorMatrixColorFilter colorFilter;
    Matrix reflectMatrix;
    /**
     * Row-major 3x3 matrix for reflectMatrix. drawReflectedPage fills only indexes 0, 1, 3 and 4,
     * so the translation stays 0 and the last row stays identity.
     */
    float[] reflectValues = {0, 0, 0, 0, 0, 0, 0, 0, 1.0f};

    int[] frontShadowColors;
    int[] backShadowColors;
    GradientDrawable leftFoldShadow;
    GradientDrawable rightFoldShadow;
    GradientDrawable topFoldShadow;
    GradientDrawable bottomFoldShadow;
    GradientDrawable pageShadowLeft;
    GradientDrawable pageShadowRight;
    GradientDrawable backShadowLeft;
    GradientDrawable backShadowRight;

    /**
     * Animates touchPoint itself, separately from the base class scroller, which scrolls the whole
     * view.
     */
    Scroller scroller2;

    public PageWidget(Context context, AttributeSet attrs) {
        super(context, attrs);

        initDrawables();

        shadowPaint = new Paint();
        shadowPaint.setStyle(Paint.Style.FILL);

        // Each colour channel becomes 0.55 * value + 80, and alpha is scaled by 0.2. For example,
        // red 200 becomes 190, black 0 becomes 80, and opaque 255 alpha becomes 51, giving a
        // washed-out, translucent page back.
        ColorMatrix colorMatrix = new ColorMatrix();
        float c = 0.55f;
        float b = 80;
        float y = 0.2f;
        float m[] = new float[] { c, 0, 0, 0, b, 0, c, 0, 0, b, 0, 0, c, 0, b,
                0, 0, 0, y, 0 };
        colorMatrix.set(m);
        colorFilter = new ColorMatrixColorFilter(colorMatrix);

        reflectMatrix = new Matrix();

        scroller2 = new Scroller(getContext());

        // Starting at 0.01 rather than 0 keeps originX - midX and originY - midY nonzero, so the
        // first calculatePoints does not divide by zero.
        touchPoint.x = 0.01f;
        touchPoint.y = 0.01f;
    }

    /**
     * Draws the next page inside the region the fold has uncovered: the polygon corner, vertex1,
     * vertex2, opposite corner and origin, intersected with pagePath. It then draws a gradient
     * strip along the fold. It needs pagePath from drawUnderPage, and it sets foldAngle for
     * drawReflectedPage.
     */
    private void drawFoldShadow(Canvas canvas, Bitmap pageImage) {
        clipPath.reset();
        clipPath.moveTo(cornerPoint.x, cornerPoint.y);
        clipPath.lineTo(bezierVertex1.x, bezierVertex1.y);
        clipPath.lineTo(bezierVertex2.x, bezierVertex2.y);
        clipPath.lineTo(cornerOpposite.x, cornerOpposite.y);
        clipPath.lineTo(originX, originY);
        clipPath.close();

        double angle = 0;
            // Angle of the fold as seen from the origin, using the horizontal reach of
            // controlPoint1 against the vertical reach of controlPoint2. The canvas is later
            // rotated by this angle so that an upright strip lines up with the fold.
            angle = Math.atan2(controlPoint1.x - originX, controlPoint2.y
                    - originY);

        foldAngle = (float)Math.toDegrees(angle);

        int leftX;
        int rightX;
        GradientDrawable shadow;
            // The strip width is a quarter of the drag length. For a touch at (200,100),
            // dragDistance is about 223.6, so the strip is about 55 px wide, on the right of
            // cornerPoint or on its left.
            if (isTurningForward) {
                leftX = (int)(cornerPoint.x);
                rightX = (int)(cornerPoint.x + dragDistance / 4);
                shadow = backShadowRight;
            } else {
                leftX = (int)(cornerPoint.x - dragDistance / 4);
                rightX = (int)cornerPoint.x;
                shadow = backShadowLeft;
            }

        canvas.save();
        canvas.clipPath(pagePath);
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.drawBitmap(pageImage, 0, 0, null);
        // Rotating after the bitmap is drawn affects only the shadow. The strip is diagonal long,
        // so it covers the whole fold at any angle.
        canvas.rotate(foldAngle, cornerPoint.x, cornerPoint.y);
        shadow.setBounds(leftX, (int)cornerPoint.y, rightX, (int)(cornerPoint.y + diagonal));
        shadow.draw(canvas);
        canvas.restore();
    }



    /**
     * Rebuilds the shared pagePath: two quadratic curves from cornerPoint through touchPoint to
     * cornerOpposite, closed through the origin. It then draws the current page everywhere outside
     * that area. The path argument is the same object as the field when called from onDraw.
     */
    private void drawUnderPage(Canvas canvas, Bitmap pageImage, Path pagePath) {
        this.pagePath.reset();
        this.pagePath.moveTo(cornerPoint.x, cornerPoint.y);
        this.pagePath.quadTo(controlPoint1.x, controlPoint1.y,
                bezierEnd1.x, bezierEnd1.y);
        this.pagePath.lineTo(touchPoint.x, touchPoint.y);
        this.pagePath.lineTo(bezierEnd2.x, bezierEnd2.y);
        this.pagePath.quadTo(controlPoint2.x, controlPoint2.y,
                cornerOpposite.x, cornerOpposite.y);
        this.pagePath.lineTo(originX, originY);
        this.pagePath.close();

        canvas.save();
        // XOR against the full-canvas clip leaves only what lies outside the curl area.
        canvas.clipPath(pagePath, Region.Op.XOR);
        canvas.drawBitmap(pageImage, 0, 0, null);
        canvas.restore();
    }

    /**
     * Draws the back of the flap: the current page mirrored across the fold line and faded by
     * colorFilter, clipped to the flap polygon inside pagePath. It then draws a shadow strip along
     * the fold, rotated by the foldAngle that drawFoldShadow left.
     */
    private void drawReflectedPage(Canvas canvas, Bitmap pageImage) {
        // The int cast applies before the division. With cornerPoint.x 187.5 and controlPoint1.x
        // 125, (int)312.5 / 2 = 156 and 156 - 125 = 31. The vertical term, with 375 and 250, gives
        // 312 - 250 = 62, so controlDelta is 31 px.
        float controlDelta = Math.min(Math.abs((int)(cornerPoint.x + controlPoint1.x) / 2 - controlPoint1.x),
                 Math.abs((int)(cornerOpposite.y + controlPoint2.y) / 2 - controlPoint2.y));

        clipPath.reset();
        clipPath.moveTo(bezierVertex2.x, bezierVertex2.y);
        clipPath.lineTo(bezierVertex1.x, bezierVertex1.y);
        clipPath.lineTo(bezierEnd1.x, bezierEnd1.y);
        clipPath.lineTo(touchPoint.x, touchPoint.y);
        clipPath.lineTo(bezierEnd2.x, bezierEnd2.y);
        clipPath.close();

        int gradientLeft;
        int gradientRight;
        GradientDrawable shadowDrawable;
        if (isTurningForward) {
            gradientLeft = (int)(cornerPoint.x - 1);
            gradientRight = (int)(controlDelta + cornerPoint.x + 1);
            shadowDrawable = pageShadowRight;
        } else {
            gradientLeft = (int)(cornerPoint.x - controlDelta - 1);
            gradientRight = (int)(cornerPoint.x + 1);
            shadowDrawable = pageShadowLeft;
        }

        canvas.save();
        canvas.clipPath(pagePath);
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        shadowPaint.setColorFilter(colorFilter);

        // (nx, ny) is the unit direction of the fold line from controlPoint1 to controlPoint2. The
        // 2x2 block [1-2ny², 2nxny; 2nxny, 1-2nx²] mirrors across that direction. For example, nx
        // 0 and ny 1 gives [-1, 0; 0, 1], a horizontal flip.
        float ny = (controlPoint2.y - originY);
        float nx = (originX - controlPoint1.x);
        float mod = (float)Math.hypot(nx, ny);
        nx = nx / mod;
        ny = ny / mod;

        reflectValues[0] = 1-2*ny*ny;
        reflectValues[1] = (2*nx)*ny;

        reflectValues[3] = reflectValues[1];
        reflectValues[4] = 1-2*nx*nx;

        reflectMatrix.reset();
        reflectMatrix.setValues(reflectValues);

        // Moving controlPoint1 to the origin before reflecting and back afterwards makes the
        // mirror line pass through controlPoint1, a point on the fold.
        reflectMatrix.preTranslate(-controlPoint1.x, -controlPoint1.y);
        reflectMatrix.postTranslate(controlPoint1.x, controlPoint1.y);
        canvas.drawBitmap(pageImage, reflectMatrix, shadowPaint);

        // Cleared so the shared paint does not fade later draws.
        shadowPaint.setColorFilter(null);
        canvas.rotate(foldAngle, cornerPoint.x, cornerPoint.y);
        shadowDrawable.setBounds(gradientLeft, (int)cornerPoint.y, gradientRight, (int)(cornerPoint.y + diagonal));
        shadowDrawable.draw(canvas);
        canvas.restore();
    }

    /**
     * Derives every fold point from touchPoint. controlPoint1 and controlPoint2 are where the
     * perpendicular bisector of the origin–touch segment crosses the two page edges, so each is
     * equally far from the origin and from the touch.
     */
    private void calculatePoints() {
        midX = (touchPoint.x + originX) / 2;
        midY = (touchPoint.y + originY) / 2;

        // With the origin at (0,0) and the touch at (200,100), mid is (100,50), controlPoint1.x =
        // 100 + 2500/100 = 125 and controlPoint2.y = 50 + 10000/50 = 250. Both (125,0) and (0,250)
        // are equidistant from the two points.
        controlPoint1.x = midX - (originY - midY) * (originY - midY) / (originX - midX);
        controlPoint1.y = originY;
        controlPoint2.x = originX;
        controlPoint2.y = midY - (originX - midX) * (originX - midX) / (originY - midY);

        // Extends one and a half times the control distance from the origin. In the example, 125 +
        // 62.5 = 187.5.
        cornerPoint.x = controlPoint1.x - (originX - controlPoint1.x) / 2;
        cornerPoint.y = originY;

        // If the fold corner would leave the page while the touch is inside it, the touch is
        // pulled toward the origin along the same ray and all points are recomputed. A negative
        // corner x is first mirrored to viewWidth minus that value.
        if (touchPoint.x > 0 && touchPoint.x < viewWidth) {
            if (cornerPoint.x < 0 || cornerPoint.x > viewWidth) {
                if (cornerPoint.x < 0)
                    cornerPoint.x = viewWidth - cornerPoint.x;

                // Every point scales linearly with the touch along its ray, so scaling by
                // viewWidth / cornerPoint.x brings the corner onto the page edge. For
                // cornerPoint.x 900 on a 720 width, the touch moves to 0.8 of its distance, in
                // both x and y.
                float f1 = Math.abs(originX - touchPoint.x);
                float f2 = viewWidth * f1 / cornerPoint.x;
                touchPoint.x = Math.abs(originX - f2);
                float f3 = Math.abs(originX - touchPoint.x) * Math.abs(originY - touchPoint.y) / f1;
                touchPoint.y = Math.abs(originY - f3);

                midX = (touchPoint.x + originX) / 2;
                midY = (touchPoint.y + originY) / 2;

                controlPoint1.x = midX - (originY - midY) * (originY - midY) / (originX - midX);
                controlPoint1.y = originY;
                controlPoint2.x = originX;
                controlPoint2.y = midY - (originX - midX) * (originX - midX) / (originY - midY);
                cornerPoint.x = controlPoint1.x - (originX - controlPoint1.x) / 2;
            }
        }

        cornerOpposite.x = originX;
        // Same one-and-a-half extension on the vertical edge: 250 + 125 = 375 in the example.
        cornerOpposite.y = controlPoint2.y - (originY - controlPoint2.y) / 2;

        dragDistance = (float)Math.hypot(touchPoint.x - originX, touchPoint.y - originY);

        // Each curve ends where the line from the touch to its control point meets the line
        // joining the two fold corners.
        bezierEnd1 = getCrossPoint(touchPoint, controlPoint1, cornerPoint, cornerOpposite);
        bezierEnd2 = getCrossPoint(touchPoint, controlPoint2, cornerPoint, cornerOpposite);

        // (start + 2·control + end) / 4 is the quadratic Bézier point at t = 0.5, the middle of
        // each fold curve.
        bezierVertex1.x = (cornerPoint.x + 2 * controlPoint1.x + bezierEnd1.x) / 4;
        bezierVertex1.y = (2 * controlPoint1.y + cornerPoint.y + bezierEnd1.y) / 4;
        bezierVertex2.x = (cornerOpposite.x + 2 * controlPoint2.x + bezierEnd2.x) / 4;
        bezierVertex2.y = (2 * controlPoint2.y + cornerOpposite.y + bezierEnd2.y) / 4;
    }

    /**
     * In shadowColors the first entry has zero alpha, so the page shadow runs from transparent to
     * alpha 0xB0. The back and fold shadows run from alpha 0xFF or 0x80 down to transparent, in
     * the direction named by each orientation.
     */
    private void initDrawables() {
        int[] shadowColors = new int[]{0x333333, 0xB0333333};
        pageShadowLeft = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, shadowColors);
        pageShadowLeft.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        pageShadowRight = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, shadowColors);
        pageShadowRight.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        backShadowColors = new int[]{0xFF111111, 0x00111111};
        backShadowLeft = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, backShadowColors);
        backShadowLeft.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        backShadowRight = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, backShadowColors);
        backShadowRight.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        frontShadowColors = new int[]{0x80111111, 0x00111111};
        leftFoldShadow = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, frontShadowColors);
        leftFoldShadow.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        rightFoldShadow = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, frontShadowColors);
        rightFoldShadow.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        topFoldShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, frontShadowColors);
        topFoldShadow.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        bottomFoldShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, frontShadowColors);
        bottomFoldShadow.setGradientType(GradientDrawable.LINEAR_GRADIENT);
    }
    /**
     * Intersects the line through p1 and p2 with the line through p3 and p4, using slope-intercept
     * form. param1 and param2 are the y-intercepts, (x1·y2 - x2·y1) / (x1 - x2). Float division
     * means equal x values or equal slopes give Infinity or NaN rather than an exception.
     */
    public PointF getCrossPoint(PointF p1, PointF p2, PointF p3, PointF p4) {
        PointF crossPoint = new PointF();

        float m1 = (p2.y - p1.y) / (p2.x - p1.x);
        float param1 = (p1.x * p2.y - p2.x * p1.y) / (p1.x - p2.x);
        float m2 = (p4.y - p3.y) / (p4.x - p3.x);
        float param2 = (p3.x * p4.y - p4.x * p3.y) / (p3.x - p4.x);

        // Solves m1·x + param1 = m2·x + param2 for x.
        crossPoint.x = (param2 - param1) / (m1 - m2);
        crossPoint.y = m1 * crossPoint.x + param1;

        return crossPoint;
    }

    /**
     * This version does not call the base version, so the base class page bitmaps are left
     * unchanged by it.
     */
    @Override
    public void setPages(Bitmap currentPage, Bitmap nextPage) {
        this.currentPage = currentPage;
        this.nextPage = nextPage;
    }

    /**
     * 绘制翻起页的阴影
     *
     * @param canvas 画布对象
     */
    public void drawCurlShadows(Canvas canvas) {
        // Both shadow triangles share a point 35.35 px from the touch, at an angle derived from
        // the touch–controlPoint1 edge, so the shadows extend just past the flap tip.
        double angle1;
        if (isTurningForward) {
            angle1 = (Math.PI / 4 - Math.atan2(controlPoint1.y
                    - touchPoint.y, touchPoint.x - controlPoint1.x));
        } else {
            angle1 = (Math.PI / 4 - Math.atan2(touchPoint.y
                    - controlPoint1.y, touchPoint.x - controlPoint1.x));
        }

        double displacement = 35.35;
        float edgeX = (float)(touchPoint.x + displacement * Math.cos(angle1));
        float edgeY;
            if (isTurningForward) {
                edgeY = (float)(touchPoint.y + displacement * Math.sin(angle1));
            } else {
                edgeY = (float)(touchPoint.y - displacement * Math.sin(angle1));
            }

        // The first triangle lies along the flap edge toward controlPoint1. XOR with pagePath
        // keeps it outside the curl, so the shadow falls on the flat page.
        clipPath.reset();
        clipPath.moveTo(edgeX, edgeY);
        clipPath.lineTo(touchPoint.x, touchPoint.y);
        clipPath.lineTo(controlPoint1.x, controlPoint1.y);
        clipPath.lineTo(cornerPoint.x, cornerPoint.y);
        clipPath.close();

        canvas.save();
        canvas.clipPath(pagePath, Region.Op.XOR);
        canvas.clipPath(clipPath, Region.Op.INTERSECT);

        double angle2 = Math.atan2(touchPoint.x - controlPoint1.x, controlPoint1.y - touchPoint.y);

        int leftZ;
        int rightZ;
        GradientDrawable shadow;
        if (isTurningForward) {
            leftZ = (int)controlPoint1.x;
            rightZ = (int)controlPoint1.x + 25;
            shadow = leftFoldShadow;
        } else {
            leftZ = (int)(controlPoint1.x - 25);
            rightZ = (int)controlPoint1.x + 1;
            shadow = rightFoldShadow;
        }

        // Rotates so the 25 px strip, laid upright from controlPoint1 upward by diagonal, lies
        // along the line from controlPoint1 to the touch.
        canvas.rotate((float)Math.toDegrees(angle2), controlPoint1.x, controlPoint1.y);
        shadow.setBounds(leftZ, (int)(controlPoint1.y - diagonal), rightZ, (int)controlPoint1.y);
        shadow.draw(canvas);
        canvas.restore();

        clipPath.reset();
        clipPath.moveTo(edgeX, edgeY);
        clipPath.lineTo(touchPoint.x, touchPoint.y);
        clipPath.lineTo(controlPoint2.x, controlPoint2.y);
        clipPath.lineTo(cornerOpposite.x, cornerOpposite.y);
        clipPath.close();

        canvas.save();
        canvas.clipPath(pagePath, Region.Op.XOR);
        canvas.clipPath(clipPath, Region.Op.INTERSECT);

        int leftZ2, rightZ2;
        GradientDrawable shadow2;
        if (isTurningForward) {
            leftZ2 = (int)controlPoint2.y;
            rightZ2 = (int)(controlPoint2.y + 25);
            shadow2 = topFoldShadow;
        } else {
            leftZ2 = (int)(controlPoint2.y - 25);
            rightZ2 = (int)(controlPoint2.y + 1);
            shadow2 = bottomFoldShadow;
        }

            angle2 = Math.atan2(controlPoint2.y - touchPoint.y, controlPoint2.x - touchPoint.x);

        canvas.rotate((float)Math.toDegrees(angle2), controlPoint2.x, controlPoint2.y);

        // degrees holds a distance, not an angle: from the canvas origin to controlPoint2, with y
        // shifted by viewHeight when controlPoint2 is above the page. When it exceeds diagonal,
        // the strip is moved left by it so it stays near the touch.
        float fY = 0.0f;
        fY = controlPoint2.y;
        if (controlPoint2.y < 0)
            fY = controlPoint2.y - viewHeight;

        int degrees = (int)Math.hypot(controlPoint2.x, fY);

           if (degrees > diagonal){
               shadow2.setBounds(((int)(controlPoint2.x - 25) - degrees), leftZ2, ((int)(controlPoint2.x + diagonal) - degrees), rightZ2);
           } else {
               shadow2.setBounds((int)(controlPoint2.x - diagonal), leftZ2,
                       (int)(controlPoint2.x), rightZ2);
           }
        shadow2.draw(canvas);

        canvas.restore();
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller2.computeScrollOffset()) {

            float x = scroller2.getCurrX();
            float y = scroller2.getCurrY();

            touchPoint.x = x;
            touchPoint.y = y;

            postInvalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFFAAAAAA);
        calculatePoints();

        drawUnderPage(canvas, currentPage, pagePath);
        drawFoldShadow(canvas, nextPage);
        drawCurlShadows(canvas);
        drawReflectedPage(canvas, currentPage);
    }
}
