/*
 * A page-curl view that draws one animated turn of the current page onto the next one, plus a
 * text-selection highlight over the page. Touch handlers and startAnimation move touchPoint and a
 * Scroller. computeScroll copies the scroller position back into touchPoint, and each onDraw
 * rebuilds the fold geometry from touchPoint and the chosen corner. onDraw must run
 * calcBezierPoints, then drawCurvedPage (which builds pageClipPath), then drawFoldShade (which
 * sets foldAngle), before drawPageShadow and drawBackPage read those values. When either
 * ReadBookActivity copy flag is set, the bitmaps are drawn flat and the selection code uses
 * PageFactory line positions together with the static lastTouchX/lastTouchY.
 */
package com.hw.cbread.bookshelf.readbook1;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Region;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Scroller;

import com.hw.cbread.R;

import java.util.ArrayList;

/**
 * All geometry is in the screen size read from preferences, not the view's measured size, and it
 * is recomputed from scratch on every draw.
 */
public class TurnPageWidgetView extends ReadPageView {
	private String tag = "TurnPageWidgetView";

	boolean isAnimating2 = false;

	/**
	 * Set by setTouchCorner: true for the bottom-left and top-right corners, false for the other
	 * two. It picks which mirrored gradient and which side offsets each shadow uses.
	 */
	public static boolean turnFromRight = false;
	/**
	 * Static, so other code can read the last raw touch. handleTouch2 updates it on down, move and
	 * scroll, and the copy-selection drawing compares it with line and column coordinates.
	 */
	public static float lastTouchX = 0;
	public static float lastTouchY = 0;
	public static ArrayList<float[][][][]> pageBlockCache = new ArrayList<float[][][][]>();

	/**
	 * Defaults apply only until a constructor replaces them with the stored
	 * "screenWidth"/"screenHeight" values.
	 */
	private int screenWidth2 = 480;
	private int screenHeight2 = 800;

	/**
	 * Always exactly 0 or screenWidth2 (cornerY: 0 or screenHeight2) after setTouchCorner, so the
	 * dragged corner is one of the four screen corners.
	 */
	public int cornerX = 0; // 拖动角坐标
	public int cornerY = 0;

	private Bitmap curPageBitmap = null;
	private Bitmap nextPageBitmap = null;

	/**
	 * The moving tip of the folded corner. Touch handlers and computeScroll write it, and
	 * calcBezierPoints may pull it back toward the corner when the fold would leave the screen.
	 */
	public PointF touchPoint = new PointF();

	/**
	 * These four points lie on or near the horizontal edge y == cornerY: the curve start, the fold
	 * line's edge crossing, the curve midpoint and the curve end on the touch side.
	 */
	PointF startPoint = new PointF();
	PointF controlPoint = new PointF();
	PointF controlVertex1 = new PointF();
	PointF middlePoint1 = new PointF();

	/**
	 * These four mirror the previous set on the vertical edge x == cornerX: curve end, fold
	 * crossing, curve midpoint and curve end on the touch side.
	 */
	PointF endPoint = new PointF();
	PointF cornerPoint = new PointF();
	PointF controlVertex2 = new PointF();
	PointF middlePoint2 = new PointF();

	/**
	 * Row-major 3x3 values for Matrix.setValues. drawBackPage overwrites entries 0, 1, 3 and 4
	 * each frame with a reflection, while translation stays 0 and the last entry stays 1.
	 */
	float[] foldMatrixValues = { 0, 0, 0, 0, 0, 0, 0, 0, 1 }; // 创建翻阅变形矩阵

	Canvas drawCanvas;

	public Paint shadowPaint;
	public Paint pagePaint;

	Paint bitmapPaint; // Bitmap的画笔
	Paint highlightPaint;
	Paint iconPaint;

	GradientDrawable backShadowLeft, frontShadowLeft, backShadowRight,
			frontShadowRight; // 光影
	GradientDrawable topShadow, bottomShadow;
	GradientDrawable cornerShadowRight, cornerShadowLeft;

	private Path pageClipPath; // 页面裁剪路径
	private Path foldPath; // 翻页区域路径

	public Scroller scroller3;

	/**
	 * Each pair fades from a dark colour to the same colour with zero alpha. The dark set starts
	 * fully opaque and the light set at half alpha (0x80).
	 */
	int[] gradientColorsDark = { 0xff111111, 0x111111 };
	int[] gradientColorsLight = { 0x80111111, 0x111111 };
	ColorMatrixColorFilter shadowColorFilter; // 阴影颜色过滤器

	float foldAngle; // 翻页角度
	float touchToCornerDis; // 触摸点到角到距离
	/**
	 * Set by the two-argument constructor from the stored screen size. Used as the long side of
	 * every shadow strip so the strip spans the page at any rotation.
	 */
	float screenDiagonal; // 屏幕对角线距离
	/**
	 * Midpoint of touchPoint and the corner. The fold line is the perpendicular bisector through
	 * it.
	 */
	float midX, midY; // 中点坐标
	Matrix foldMatrix; // 变形矩阵

	// 复制选区的行列索引及图标坐标
	public int startLine, endLine, startColumn, endColumn;
	/**
	 * Where the handle bitmaps were last drawn. Each is offset from the glyph x by -25, and the
	 * start handle is 50 px above the line top.
	 */
	public float startIconX, startIconY, endIconX, endIconY;
	public boolean isDraggingStart = false;
	public boolean isDraggingEnd = false;
	/**
	 * Alpha 183 over a grey fill, so the page text stays visible under the highlight.
	 */
	public int shadowColor = Color.argb(183,183,183,153);
	public boolean isCopy = false;
	public boolean isChangeCopyArea = false;

	private SharedPreferences preferences2;

	// 自定义构造函数
	public TurnPageWidgetView(Context context) {
		// Screen size comes from the private "cbread_preferences" store and falls back to 480x800
		// when the keys are missing. This constructor leaves screenDiagonal at its default.
		super(context);
		preferences2 = context.getSharedPreferences("cbread_preferences",
				Context.MODE_PRIVATE);
		screenWidth2 = preferences2.getInt("screenWidth", 480);
		screenHeight2 = preferences2.getInt("screenHeight", 800);
		initialize(); // 初始化
	}

	public TurnPageWidgetView(Context context, AttributeSet attrs) {
		super(context, attrs);
		preferences2 = context.getSharedPreferences("cbread_preferences",
				Context.MODE_PRIVATE);
		screenWidth2 = preferences2.getInt("screenWidth", 480);
		screenHeight2 = preferences2.getInt("screenHeight", 800);
		// With the 480x800 fallback this is hypot(480, 800) ≈ 932.9.
		screenDiagonal = (float) Math.hypot(screenWidth2, screenHeight2);
		initialize(); // 初始化
	}

	// 初始化
	private void initialize() {
		// Both paths are reused every frame and reset before being rebuilt, so no path is
		// allocated while drawing.
		pageClipPath = new Path(); // 创建页面裁剪路径
		foldPath = new Path(); // 创建翻阅的页面区域路径

		initGradients();

		bitmapPaint = new Paint(); // Bitmap画笔
		bitmapPaint.setStyle(Paint.Style.FILL); // 画笔风格,填充
		shadowPaint = new Paint();
		pagePaint = new Paint();

		// 颜色变化过滤器,4*5的颜色矩阵,第一行控制红色,第二行控制绿色,第三行控制蓝色,第四行控制透明度
		ColorMatrix shadowColorMatrix = new ColorMatrix();
		// Each colour channel becomes 0.55*c + 80 and alpha becomes 0.2*a. White 255 maps to about
		// 220, black to 80 and full alpha to 51, which gives the page's back a washed-out,
		// see-through look.
		shadowColorMatrix.set(new float[] { 0.55f, 0, 0, 0, 80.0f, 0, 0.55f,
				0, 0, 80.0f, 0, 0, 0.55f, 0, 80.0f, 0, 0, 0, 0.2f, 0 }); // 翻阅时阴影变化
		shadowColorFilter = new ColorMatrixColorFilter(shadowColorMatrix);

		foldMatrix = new Matrix(); // 变形矩阵
		scroller3 = new Scroller(this.getContext());

		// 这个必须设置为非零
		this.touchPoint.x = 0.01f;
		this.touchPoint.y = 0.01f;
	}

	/*
	 * 计算贝塞尔曲线的各点
	 */
	private void calcBezierPoints() {
		// 中点用来定折线
		midX = (touchPoint.x + cornerX) / 2;
		// Worked example for the corner (480,800) and touch (400,700): mid = (440,750).
		// controlPoint.x = 440 - 50²/40 = 377.5 and cornerPoint.y = 750 - 40²/50 = 718.
		// startPoint.x = 377.5 - 102.5/2 = 326.25 and endPoint.y = 718 - 82/2 = 677.
		midY = (touchPoint.y + cornerY) / 2;

		// 以下求曲线控制点的起点坐标，和背面两个"角"的坐标
		controlPoint.x = midX - (cornerY - midY) * (cornerY - midY)
				/ (cornerX - midX);
		// controlPoint is where the fold bisector meets the edge y == cornerY. Its x comes from
		// requiring (x - midX, cornerY - midY) to be perpendicular to (cornerX - midX, cornerY -
		// midY).
		controlPoint.y = cornerY;

		// cornerPoint is the matching crossing of the bisector with the edge x == cornerX.
		cornerPoint.x = cornerX;
		cornerPoint.y = midY - (cornerX - midX) * (cornerX - midX)
				/ (cornerY - midY);

		// 以下调整控制点的起始坐标
		startPoint.x = controlPoint.x - (cornerX - controlPoint.x) / 2;
		// startPoint sits beyond controlPoint, away from the corner, by half the corner-to-control
		// distance, so the curve starts before the fold line reaches the edge.
		startPoint.y = cornerY;
		// The clamp runs only while the touch x lies strictly inside the screen. An animation that
		// carries the corner past an edge is left unclamped.
		if (touchPoint.x > 0 && touchPoint.x < screenWidth2) {
			// 调整手指活动区域
			if (startPoint.x < 0 || startPoint.x > screenWidth2) {
				// 起点横坐标小于或大于屏幕区域
				if (startPoint.x < 0) {
					// A negative start x is mirrored past the right edge, so the ratio below is
					// always screenWidth2 divided by a value above the screen width.
					startPoint.x = screenWidth2 - startPoint.x;
				}
				float cornerX_To_touchX = Math.abs(cornerX - touchPoint.x); // 手指到点角的距离
				// The horizontal touch-to-corner distance is scaled by screenWidth2 /
				// startPoint.x, which is below 1. This pulls the touch toward the corner until the
				// curve start falls back near the screen edge.
				float cornerX_To_controlPointX = screenWidth2 * cornerX_To_touchX
						/ startPoint.x;
				// touchPoint is overwritten in place, so the clamped position is what later
				// drawing and touchToCornerDis see.
				touchPoint.x = Math.abs(cornerX - cornerX_To_controlPointX);

				// The vertical distance is scaled by the same ratio as the horizontal one, so the
				// new touch stays on the original line through the corner.
				float cornerX_To_touchY = Math.abs(cornerX - touchPoint.x)
						* Math.abs(cornerY - touchPoint.y) / cornerX_To_touchX;
				touchPoint.y = Math.abs(cornerY - cornerX_To_touchY);

				// With the touch moved, the midpoint and both edge crossings must be recomputed
				// from the same formulas as above.
				midX = (touchPoint.x + cornerX) / 2;
				midY = (touchPoint.y + cornerY) / 2;

				// 重新计算曲线控制点的起点坐标，和背面两个"角"的坐标
				controlPoint.x = midX - (cornerY - midY) * (cornerY - midY)
						/ (cornerX - midX);
				controlPoint.y = cornerY;

				cornerPoint.x = cornerX;
				cornerPoint.y = midY - (cornerX - midX) * (cornerX - midX)
						/ (cornerY - midY);

				// 以下调整控制点的起始坐标
				startPoint.x = controlPoint.x - (cornerX - controlPoint.x) / 2;
			}
		}

		// endPoint mirrors startPoint on the vertical edge: beyond cornerPoint by half the
		// corner-to-cornerPoint distance.
		endPoint.x = cornerX;
		endPoint.y = cornerPoint.y - (cornerY - cornerPoint.y) / 2;

		// Called after any clamping so the stored distance matches the final touch position.
		getmTouchToCorcerDis();
		// Each curve ends where the line from the touch through an edge crossing meets the segment
		// start→end. This gives the two points where the curled edge turns toward the tip.
		middlePoint1 = getCrossPoint(touchPoint, controlPoint, startPoint,
				endPoint);
		middlePoint2 = getCrossPoint(touchPoint, cornerPoint, startPoint,
				endPoint);

		// (P0 + 2·P1 + P2)/4 is the t = 0.5 point of the quadratic Bezier P0-P1-P2, so each
		// controlVertex is the midpoint of its curled edge. drawFoldShade and drawBackPage use it
		// as a polygon vertex.
		controlVertex1.x = (startPoint.x + 2 * controlPoint.x + middlePoint1.x) / 4.0f;
		controlVertex1.y = (1 * startPoint.y + 2 * controlPoint.y + middlePoint1.y) / 4.0f;
		controlVertex2.x = (endPoint.x + 2 * cornerPoint.x + middlePoint2.x) / 4.0f;
		controlVertex2.y = (1 * endPoint.y + 2 * cornerPoint.y + middlePoint2.y) / 4.0f;
	}

	// 初始化光影
	private void initGradients() {
		// Left and right variants are mirror images of the same colours, so the darker edge can
		// sit on the fold side whichever corner is dragged.
		int[] backShadowColors = new int[] { 0x333333, 0xb0333333 }; // 背面页阴影
		backShadowLeft = new GradientDrawable(Orientation.RIGHT_LEFT,
				backShadowColors);
		backShadowLeft.setGradientType(GradientDrawable.LINEAR_GRADIENT);
		backShadowRight = new GradientDrawable(Orientation.LEFT_RIGHT,
				backShadowColors);
		backShadowRight.setGradientType(GradientDrawable.LINEAR_GRADIENT);
		frontShadowLeft = new GradientDrawable(Orientation.RIGHT_LEFT,
				gradientColorsDark); // 页面翻阅的阴影所使用的颜色
		frontShadowLeft.setGradientType(GradientDrawable.LINEAR_GRADIENT);
		frontShadowRight = new GradientDrawable(Orientation.LEFT_RIGHT,
				gradientColorsDark); // 页面翻阅的阴影所使用的颜色
		frontShadowRight.setGradientType(GradientDrawable.LINEAR_GRADIENT);
		cornerShadowRight = new GradientDrawable(Orientation.LEFT_RIGHT,
				gradientColorsLight);
		cornerShadowRight.setGradientType(GradientDrawable.LINEAR_GRADIENT);
		cornerShadowLeft = new GradientDrawable(Orientation.RIGHT_LEFT,
				gradientColorsLight);
		cornerShadowLeft.setGradientType(GradientDrawable.LINEAR_GRADIENT);
		topShadow = new GradientDrawable(Orientation.TOP_BOTTOM,
				gradientColorsLight);
		topShadow.setGradientType(GradientDrawable.LINEAR_GRADIENT);
		bottomShadow = new GradientDrawable(Orientation.BOTTOM_TOP,
				gradientColorsLight);
		bottomShadow.setGradientType(GradientDrawable.LINEAR_GRADIENT);
	}

	/**
	 * 求解直线P1P2和直线P3P4的交点坐标
	 */
	public PointF getCrossPoint(PointF p1, PointF p2, PointF p3, PointF p4) {
		// Both lines are put in y = a·x + b form. b is the intercept y1 - a·x1, rewritten as
		// (x1·y2 - x2·y1)/(x1 - x2).
		PointF crossP = new PointF();
		// 二元函数通式： y=ax+b
		float a1 = (p2.y - p1.y) / (p2.x - p1.x);
		// Float division never throws. A vertical line gives an infinite slope, and parallel lines
		// divide by zero in the next step, so both cases yield Infinity or NaN coordinates.
		float b1 = ((p1.x * p2.y) - (p2.x * p1.y)) / (p1.x - p2.x);

		float a2 = (p4.y - p3.y) / (p4.x - p3.x);
		float b2 = ((p3.x * p4.y) - (p4.x * p3.y)) / (p3.x - p4.x);
		// The x where a1·x + b1 equals a2·x + b2.
		crossP.x = (b2 - b1) / (a1 - a2);
		crossP.y = a1 * crossP.x + b1;
		return crossP;
	}

	/**
	 * 判断触摸的区域
	 */
	public void setTouchCorner(float x, float y) {
		// screenWidth2 / 2 is integer division. For a width of 480 the split is at 240, and x =
		// 240 picks the left corner.
		if (x <= screenWidth2 / 2) { // 左半区域
			cornerX = 0;
		} else { // 右半区域
			cornerX = screenWidth2;
		}
		if (y <= screenHeight2 / 2) {
			cornerY = 0;
		} else {
			cornerY = screenHeight2;
		}
		// 左下角或右上角
		if ((cornerX == 0 && cornerY == screenHeight2)
				|| (cornerX == screenWidth2 && cornerY == 0)) {
			turnFromRight = true;
		} else {
			turnFromRight = false;
		}
	}

	/*
	 * 开始动画，其实是根据触点的变化，算出各个控制点的坐标，然后不断重绘，从而形成了翻页效果
	 */
	public void startAnimation(int delayMillis) {
		// The end x is -screenWidth2 for a right corner (touch.x - W - touch.x) and 2·screenWidth2
		// for a left one, so the corner always sweeps off the far side of the page.
		int dx, dy;
		if (cornerX > 0) {
			dx = -(int) (screenWidth2 + touchPoint.x);
		} else {
			dx = (int) (screenWidth2 - touchPoint.x + screenWidth2);
		}

		// The end y is screenHeight2 - 1 or 1, one pixel inside the corner's edge. This keeps
		// cornerY - midY non-zero for the divisions in calcBezierPoints.
		if (cornerY > 0) {
			dy = (int) (screenHeight2 - touchPoint.y) - 1;
		} else {
			dy = (int) (1 - touchPoint.y);
		}
		// delayMillis is the Scroller's duration. The start coordinates are truncated to int here.
		this.scroller3.startScroll((int) touchPoint.x, (int) touchPoint.y, dx,
				dy, delayMillis);
	}

	// 设置页面位图(当前页面和下一个页面的位图)
	@Override
	public void setPages(Bitmap curPageBitmap, Bitmap nextPageBitmap) {
		// Only references are stored. Each draw call decides whether a bitmap is usable.
		this.curPageBitmap = curPageBitmap;
		this.nextPageBitmap = nextPageBitmap;
	}

	// 绘制拖拽页阴影
	public void drawPageShadow(Canvas canvas) {
		// Skipped entirely while either copy flag is set, because the flat copy-mode page has no
		// curl to shade.
		if (!(ReadBookActivity.isFlagB) && !(ReadBookActivity.isFlagD)) {
			// degree is 45° minus the angle of the control→touch direction, with y flipped for the
			// opposite turn side. It places an extra point a fixed 35.35 px from the touch so each
			// shadow polygon gets some width at the tip.
			double degree;
			if (turnFromRight) {
				degree = Math.PI
						/ 4
						- Math.atan2(controlPoint.y - touchPoint.y, touchPoint.x
								- controlPoint.x);
			} else {
				degree = Math.PI
						/ 4
						- Math.atan2(touchPoint.y - controlPoint.y, touchPoint.x
								- controlPoint.x);
			}
			double offsetX = Math.cos(degree) * 35.35;
			double offsetY = Math.sin(degree) * 35.35;
			float cornerDotX = (float) (offsetX + touchPoint.x);
			float cornerDotY;
			if (turnFromRight) {
				cornerDotY = (float) (offsetY + touchPoint.y);
			} else {
				cornerDotY = (float) (touchPoint.y - offsetY);
			}

			// Shadow polygon along the touch→controlPoint edge of the curled page.
			foldPath.reset();

			foldPath.moveTo(cornerDotX, cornerDotY);
			foldPath.lineTo(touchPoint.x, touchPoint.y);
			foldPath.lineTo(controlPoint.x, controlPoint.y);
			foldPath.lineTo(startPoint.x, startPoint.y);
			foldPath.close();

			// Both clips rely on pageClipPath built earlier this frame by drawCurvedPage. The XOR
			// keeps the area outside the curl, and the intersect narrows that to the shadow
			// polygon.
			canvas.save();
			try {
				// Any exception from a clip is logged, and drawing continues with whatever clip
				// was already applied.
				canvas.clipPath(pageClipPath, Region.Op.XOR);
				canvas.clipPath(foldPath, Region.Op.INTERSECT);
			} catch (Exception e) {
				e.printStackTrace();
			}

			int leftx;
			int rightx;
			GradientDrawable mCurrentPageShadow;

			// A 25 px strip starts at controlPoint and lies on the page side given by the turn
			// direction. It runs a full diagonal upward so it still covers the edge after
			// rotation.
			float KyxControlPoint = controlPoint.x;
			if (turnFromRight) {
				leftx = (int) KyxControlPoint;
				rightx = (int) KyxControlPoint + 25;
				mCurrentPageShadow = cornerShadowRight;
			} else {
				leftx = (int) (KyxControlPoint - 25);
				rightx = (int) KyxControlPoint + 1;
				mCurrentPageShadow = cornerShadowLeft;
			}

			// atan2(dx, -dy) turns the strip's vertical axis onto the controlPoint→touch edge,
			// rotating about controlPoint.
			float rotateDegrees = (float) Math.toDegrees(Math.atan2(touchPoint.x
					- controlPoint.x, controlPoint.y - touchPoint.y));
			canvas.rotate(rotateDegrees, controlPoint.x, controlPoint.y);

			mCurrentPageShadow.setBounds(leftx,
					(int) (controlPoint.y - screenDiagonal), rightx,
					(int) (controlPoint.y));
			mCurrentPageShadow.draw(canvas);
			canvas.restore();

			// 另一侧的阴影
			foldPath.reset();
			// The second shadow covers the touch→cornerPoint edge with the same extra point at the
			// tip.
			foldPath.moveTo(cornerDotX, cornerDotY);
			foldPath.lineTo(touchPoint.x, touchPoint.y);
			foldPath.lineTo(cornerPoint.x, cornerPoint.y);
			foldPath.lineTo(endPoint.x, endPoint.y);
			foldPath.close();

			canvas.save();
			try {
				canvas.clipPath(pageClipPath, Region.Op.XOR);
				canvas.clipPath(foldPath, Region.Op.INTERSECT);
			} catch (Exception e) {
				e.printStackTrace();
			}

			GradientDrawable pageCurrentPageShadow;
			int uptopy;
			int upbottomy;
			// This strip is 25 px tall across cornerPoint.y. topShadow and bottomShadow are chosen
			// so the dark side faces the fold.
			if (turnFromRight) {
				uptopy = (int) (cornerPoint.y);
				upbottomy = (int) (cornerPoint.y + 25);
				pageCurrentPageShadow = topShadow;
			} else {
				uptopy = (int) (cornerPoint.y - 25);
				upbottomy = (int) (cornerPoint.y + 1);
				pageCurrentPageShadow = bottomShadow;
			}

			// 角
			float degree3 = (float) Math.toDegrees(Math.atan2(cornerPoint.y
					- touchPoint.y, cornerPoint.x - touchPoint.x));
			// Rotates so the strip's horizontal axis follows the touch→cornerPoint edge.
			canvas.rotate(degree3, cornerPoint.x, cornerPoint.y);
			// When cornerPoint is above the screen, the screen height is subtracted before taking
			// the radius from the origin. That radius decides whether the strip is shifted left by
			// it or simply spans one diagonal ending at cornerPoint.x.
			float f7 = 0;
			if (cornerPoint.y < 0)
				f7 = cornerPoint.y - screenHeight2;
			else
				f7 = cornerPoint.y;

			int totalRadius2 = (int) Math.hypot(cornerPoint.x, f7);
			if (totalRadius2 > screenDiagonal) {
				pageCurrentPageShadow.setBounds((int) (cornerPoint.x - 25)
						- totalRadius2,
						uptopy,
						(int) (cornerPoint.x + screenDiagonal)
								- totalRadius2, upbottomy);
			} else {
				pageCurrentPageShadow.setBounds(
						(int) (cornerPoint.x - screenDiagonal),
						uptopy, (int) (cornerPoint.x),
						upbottomy);
			}

			pageCurrentPageShadow.draw(canvas);
			canvas.restore();
		}
	}

	// 开始翻页
	public boolean startTurnAt(float x, float y) {

		// The corner is chosen from the same point that becomes the touch, then a 1500 ms scroll
		// carries the corner off the far side.
		touchPoint.x = x;
		touchPoint.y = y;

		// 判断开始滑动时光标的位置
		setTouchCorner(touchPoint.x, touchPoint.y);
		// 开始处理动画
		int MAX_DELAY = 1500;
		// startAnimation only arms the Scroller. Movement happens as the invalidated draws reach
		// computeScroll.
		startAnimation(MAX_DELAY);// 触发computeScroll
		postInvalidate();// 触发draw
		return true;
	}

	/**
	 * Same sequence as startTurnAt, taking the coordinates from a touch event.
	 */
	public boolean onTouchTurn(MotionEvent event) {
		this.touchPoint.x = event.getX();
		this.touchPoint.y = event.getY();
		setTouchCorner(touchPoint.x, touchPoint.y);
		int MAX_DELAY2 = 1500;
		startAnimation(MAX_DELAY2);// 触发computeScroll
		postInvalidate();// 触发draw
		return true;
	}

	// 控制触摸
	public boolean handleTouch2(MotionEvent event) {
		// Returns true only for down and up. Move and scroll update the touch but report the event
		// as unhandled.
		boolean flag = false;
		switch (event.getAction()) {
		case MotionEvent.ACTION_SCROLL:
			touchPoint.x = event.getX();
			touchPoint.y = event.getY();
			lastTouchX = event.getX();
			lastTouchY = event.getY();
			postInvalidate();
			break;

		case MotionEvent.ACTION_MOVE:
			lastTouchX = event.getX();
			lastTouchY = event.getY();
			touchPoint.x = event.getX();
			touchPoint.y = event.getY();
			// Copy flag B with any move sets flag C, which makes onDraw switch from the one-line
			// highlight to the draggable selection.
			if (ReadBookActivity.isFlagB) {
				ReadBookActivity.isFlagC = true;
			}
			postInvalidate();
			break;

		// Down records the position without choosing a corner or redrawing. The corner stays
		// whatever the last setTouchCorner call chose.
		case MotionEvent.ACTION_DOWN:
			lastTouchX = event.getX();
			lastTouchY = event.getY();
			touchPoint.x = event.getX();
			touchPoint.y = event.getY();

			flag = true;
			break;
		// On release the page animates from the current touch to the off-screen end point with the
		// corner already chosen.
		case MotionEvent.ACTION_UP: // 松手
			int MAX_DELAY2 = 1500;
			startAnimation(MAX_DELAY2);// 触发computeScroll
			postInvalidate();// 触发draw
			flag = true;
			break;
		}
		return flag;
	}

	@Override
	public void computeScroll() {
		super.computeScroll();
		// computeScrollOffset returns true while the scroll runs. Each frame copies the scroller
		// position into touchPoint and requests another draw, which recomputes the curl, and the
		// loop ends when it returns false.
		if (this.scroller3.computeScrollOffset()) { // scrollx已更新
			float sx3 = this.scroller3.getCurrX();
			float sy3 = this.scroller3.getCurrY();
			touchPoint.x = sx3;
			touchPoint.y = sy3;
			postInvalidate();
		}
	}

	// 停止动画
	public void stopAnimation() {
		// abortAnimation marks the scroller finished, so computeScroll stops updating and
		// touchPoint keeps its last animated value.
		if (!this.scroller3.isFinished()) {
			this.scroller3.abortAnimation();
		}
	}

	public boolean isDragLargeEnough() {
		// screenWidth2 / 1000 is integer division. Widths below 1000 give a threshold of 0, so any
		// non-zero distance counts, and 1080 gives 1. The distance is the one computed in the last
		// calcBezierPoints.
		if (this.touchToCornerDis > this.screenWidth2 / 1000)
			return true;
		return false;
	}

	// 触摸点到角点距离
	public void getmTouchToCorcerDis() {
		// Straight-line distance from the touch to the dragged corner. drawFoldShade uses a
		// quarter of it as the fold-shadow width.
		this.touchToCornerDis = (float) Math.hypot(touchPoint.x - cornerX,
				touchPoint.y - cornerY);
	}

	// 是否拖拽左侧角
	public boolean isCornerAtLeft() {
		// True for cornerX == 0, the only value at or below zero that setTouchCorner assigns.
		if (this.cornerX <= 0)
			return true;
		return false;
	}

	// 画折叠阴影
	private void drawFoldShade(Canvas canvas, Bitmap nextPageBitmap) {
		// The next page shows only inside both pageClipPath and the polygon start, vertex1,
		// vertex2, end, corner, the area the curl has uncovered.
		if (!(ReadBookActivity.isFlagB) && !(ReadBookActivity.isFlagD)) { // 判断是否打开了复制状态
			// 绘制折叠阴影
			this.foldPath.reset();
			// The polygon goes through the two curve midpoints, so the next page reveals up to the
			// middle of each curled edge.
			this.foldPath.moveTo(startPoint.x, startPoint.y);
			this.foldPath.lineTo(controlVertex1.x, controlVertex1.y);
			this.foldPath.lineTo(controlVertex2.x, controlVertex2.y);
			this.foldPath.lineTo(endPoint.x, endPoint.y);
			this.foldPath.lineTo(cornerX, cornerY); // 贝塞尔交线内的节点
			this.foldPath.close();

			// foldAngle is stored for drawBackPage, which runs later in the same frame. It is the
			// angle of the controlPoint-to-cornerPoint direction measured for canvas.rotate.
			foldAngle = (float) Math.toDegrees(Math.atan2(controlPoint.x
					- cornerX, cornerPoint.y - cornerY));
			int v01_x, v01_y, v02_x;
			GradientDrawable mBackShadowDrawable;
			// The shadow strip is touchToCornerDis/4 wide, for example 32 px for a 128 px drag,
			// and placed on the fold side that matches the turn direction.
			if (turnFromRight) {
				v01_x = (int) startPoint.x;
				v01_y = (int) startPoint.y;
				v02_x = (int) (startPoint.x + touchToCornerDis / 4);
				mBackShadowDrawable = this.frontShadowRight;
			} else {
				v01_x = (int) (startPoint.x - touchToCornerDis / 4);
				v01_y = (int) startPoint.y;
				v02_x = (int) (startPoint.x);
				mBackShadowDrawable = this.frontShadowLeft;
			}

			canvas.save();

			try {
				// The single-argument clipPath intersects, so this and the next clip together
				// confine the bitmap to the uncovered area.
				canvas.clipPath(pageClipPath);
				canvas.clipPath(foldPath, Region.Op.INTERSECT);

				// 绘制背面页bitmap
				if (nextPageBitmap != null && !nextPageBitmap.isRecycled()) {
					canvas.drawBitmap(nextPageBitmap, 0, 0, null);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Rotating after the bitmap is drawn but inside the same save keeps the clip while
			// aligning the strip with the fold line.
			canvas.rotate(this.foldAngle, startPoint.x, startPoint.y);

			// The strip runs one diagonal from startPoint along the rotated axis so it covers the
			// whole fold line.
			mBackShadowDrawable.setBounds(v01_x, v01_y, v02_x,
					(int) (startPoint.y + screenDiagonal));
			mBackShadowDrawable.draw(canvas);

			canvas.restore();
		} else if (nextPageBitmap != null && !(nextPageBitmap.isRecycled())) { // 复制状态
			canvas.drawBitmap(nextPageBitmap, 0, 0, null);
		}
	}

	// 画卷曲的页面
	private void drawCurvedPage(Canvas canvas, Bitmap curPageBitmap,
			Path clipPath) {
		// pageClipPath outlines the curled-away region: a curve from start to middle1, straight to
		// the touch tip, to middle2, a curve to end, then the corner.
		if (!(ReadBookActivity.isFlagB) && !(ReadBookActivity.isFlagD)) { // 判断是否打开了复制状态
			// 绘制卷起页面
			pageClipPath.reset();

			pageClipPath.moveTo(startPoint.x, startPoint.y);
			pageClipPath.quadTo(controlPoint.x, controlPoint.y, middlePoint1.x,
					middlePoint1.y);
			pageClipPath.lineTo(touchPoint.x, touchPoint.y);
			pageClipPath.lineTo(middlePoint2.x, middlePoint2.y);
			pageClipPath.quadTo(cornerPoint.x, cornerPoint.y, endPoint.x,
					endPoint.y);
			pageClipPath.lineTo(cornerX, cornerY); // 贝塞尔交线内的节点
			pageClipPath.close();

			// clipPath is the same object as pageClipPath when called from onDraw, so it is
			// rebuilt just above before this clip.
			canvas.save();

			try {
				// XOR with the full-view clip leaves everything except the curled region, so the
				// current page is drawn with the curl cut out.
				canvas.clipPath(clipPath, Region.Op.XOR);// 异或：共有部分除去
			} catch (Exception e) {
				e.printStackTrace();
			}

			// 绘制当前页面bitmap
			if (curPageBitmap != null && !(curPageBitmap.isRecycled())) {
				canvas.drawBitmap(curPageBitmap, 0, 0, null);
			}

			canvas.restore();
		} else if (curPageBitmap != null && !(curPageBitmap.isRecycled())) { // 复制状态
			// Copy mode shows the current page flat.
			canvas.drawBitmap(curPageBitmap, 0, 0, null);
		}
	}

	// 画背面页面
	private void drawBackPage(Canvas canvas, Bitmap curPageBitmap) {
		if (!(ReadBookActivity.isFlagB) && !(ReadBookActivity.isFlagD)) { // 判断是否打开了复制状态
			// Each term is a quarter of a corner-to-crossing distance, because start and end sit
			// half that distance beyond their crossings. From the 480x800 example, |351 - 377.5| =
			// 26.5 and |697 - 718| = 21, so the width is 21.
			float shadowWidth = Math.min(
					Math.abs((int) (startPoint.x + controlPoint.x) / 2 - controlPoint.x),
					Math.abs((int) (endPoint.y + cornerPoint.y) / 2 - cornerPoint.y));
			foldPath.reset(); // 重置贝塞尔路径

			// 绘制背面页面
			float KyTouchPoint = touchPoint.x;
			float KxTouchPoint = touchPoint.y;
			// The back of the page is the quadrilateral from the two curve midpoints out to the
			// touch tip, clipped again to the curled region.
			foldPath.moveTo(controlVertex2.x, controlVertex2.y);
			foldPath.lineTo(controlVertex1.x, controlVertex1.y);
			foldPath.lineTo(middlePoint1.x, middlePoint1.y);
			foldPath.lineTo(KyTouchPoint, KxTouchPoint);
			foldPath.lineTo(middlePoint2.x, middlePoint2.y);
			foldPath.close();

			GradientDrawable mBackShadowDrawable;
			int leftx;
			int rightx;
			float f1 = startPoint.x;
			if (turnFromRight) {
				leftx = (int) (f1 - 1);
				rightx = (int) (shadowWidth + f1 + 1);
				mBackShadowDrawable = backShadowRight;
			} else {
				leftx = (int) (f1 - shadowWidth - 1);
				rightx = (int) (f1 + 1);
				mBackShadowDrawable = backShadowLeft;
			}
			canvas.save();

			try {
				canvas.clipPath(pageClipPath);
				canvas.clipPath(foldPath, Region.Op.INTERSECT);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// The washed-out filter is applied only for the mirrored back-page bitmap.
			bitmapPaint.setColorFilter(shadowColorFilter);
			// (f8, f9) is the unit direction of the fold line from controlPoint to cornerPoint.
			float dis = (float) Math.hypot(this.cornerX - controlPoint.x,
					cornerPoint.y - this.cornerY);
			// 关于某一角点翻转的矩阵
			float f8 = (this.cornerX - controlPoint.x) / dis;
			float f9 = (cornerPoint.y - this.cornerY) / dis;
			// A reflection about a line with unit direction (u,v) is [[1-2v², 2uv],[2uv, 1-2u²]].
			// A 45° fold gives [[0,1],[1,0]], which swaps x and y.
			foldMatrixValues[0] = 1 - 2 * f9 * f9;
			foldMatrixValues[1] = 2 * f8 * f9;
			foldMatrixValues[3] = foldMatrixValues[1];
			foldMatrixValues[4] = 1 - 2 * f8 * f8;

			foldMatrix.reset();
			foldMatrix.setValues(foldMatrixValues);
			// The line passes through controlPoint, so moving it to the origin, reflecting and
			// moving back mirrors the current page across the fold.
			foldMatrix.preTranslate(-controlPoint.x, -controlPoint.y); // 平移变换
			foldMatrix.postTranslate(controlPoint.x, controlPoint.y);

			// 绘制翻折后的背面页
			try {
				canvas.drawBitmap(curPageBitmap, this.foldMatrix, bitmapPaint);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// The filter is cleared so later draws with bitmapPaint are not tinted.
			bitmapPaint.setColorFilter(null);

			// 旋转坐标系,并沿着翻页的方向绘制阴影
			canvas.rotate(this.foldAngle, startPoint.x, startPoint.y);
			// Uses foldAngle from drawFoldShade this frame. The strip starts one pixel past
			// startPoint on the fold side.
			mBackShadowDrawable.setBounds(leftx, (int) (startPoint.y), rightx,
					(int) (startPoint.y + screenDiagonal));
			mBackShadowDrawable.draw(canvas);
			canvas.restore();
		}
	}

	/*
	 * 复制状态下绘制初始选中行及两个图标
	 */
	private void drawCopyHighlight(Canvas canvas) {
		System.out.println("画阴影");
		// 确定选中文字的位置
		float[] lineYs = PageFactory.lineYs;
		float[][] lineXs = PageFactory.lineXs;

		Paint paint = new Paint(); // 高亮矩形画笔
		paint.setColor(shadowColor); // 设置高亮
		paint.setTextAlign(Align.CENTER); // 居中对齐
		for (int i = 0; i < PageFactory.lineYs.length; i++) {
			if (lastTouchY < lineYs[i] && i > 0) {
				/**
				 * 绘制起始图标
				 */
				startLine = i;
				endLine = i;
				// The rectangle spans from the first glyph x to the last plus 28 px, and from one
				// line height above the baseline to 9 px below it.
				if (lineXs != null && lineXs[endLine].length > 0) {
					// 绘制高亮
					canvas.drawRect(lineXs[endLine][0], lineYs[i]
							- PageFactory.lineHeight,
							lineXs[i][lineXs[i].length - 1] + 28, lineYs[i]
									+ 9, paint);

					// 绘制两个图标
					Bitmap bitmap = BitmapFactory.decodeResource(
							getResources(), R.drawable.copy_icon_left); // 左图标
					Bitmap bitmap2 = BitmapFactory.decodeResource(
							getResources(), R.drawable.copy_icon2); // 右图标
					Paint icpaint = new Paint();
					canvas.drawBitmap(bitmap, lineXs[i][0] - 25, lineYs[i]
							- PageFactory.lineHeight - 50, icpaint);
					canvas.drawBitmap(bitmap2, lineXs[i][lineXs[i].length - 1]
							- 25 + 28, lineYs[i] + 9, icpaint);

					// 记录结束列以及起始图标和结束图标的位置
					endColumn = lineXs[i].length - 1;

					// Handle positions are recorded so the drag code starts from where the handles
					// were drawn.
					startIconX = lineXs[endLine][0] - 25;
					startIconY = lineYs[i] - PageFactory.lineHeight - 50;

					endIconY = lineYs[i] + 9;

					endIconX = lineXs[endLine][lineXs[i].length - 1] - 25 + 28;
				} else if (lineXs[endLine].length == 0) {
					// An empty line clears both copy flags, so the next draw leaves copy mode.
					ReadBookActivity.isFlagB = false;
					ReadBookActivity.isFlagC = false;
				}
				break;
			}
		}
	}

	/*
	 * 复制状态下画选中文字范围
	 */
	private void drawCopySelection(Canvas canvas) {
		// 确定选中文字的位置
		float[][] lineXs = PageFactory.lineXs;
		// Handles one dragged handle per draw. Each draw moves the column or line by at most one
		// step, so a far-off touch advances the handle once per redraw.
		float[] lineYs = PageFactory.lineYs;
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.copy_icon_left); // 左图标
		Bitmap bitmap2 = BitmapFactory.decodeResource(getResources(),
				R.drawable.copy_icon2); // 右图标

		highlightPaint = new Paint(); // 高亮矩形画笔
		highlightPaint.setColor(shadowColor); // 设置高亮
		highlightPaint.setTextAlign(Align.CENTER); // 居中对齐

		iconPaint = new Paint(); // 图标画笔

		/**
		 * 拖动起始图标
		 */
		if (isDraggingStart && !isDraggingEnd) {
			// Start handle: moving right needs the touch more than half a line height past the
			// current glyph x. With a line height of 40 that is 20 px.
			if (startColumn < lineXs[startLine].length - 1 && startColumn > -1) {
				if (lastTouchX - lineXs[startLine][startColumn] > 0) {
					if ((lastTouchX - lineXs[startLine][startColumn]) > PageFactory.lineHeight / 2) {
						// On a shared line the start column stops two columns short of the end
						// column, which keeps start before end.
						if (startColumn < lineXs[startLine].length - 1
								&& startColumn < endColumn - 1
								&& endLine == startLine) {
							startColumn++;
							System.out.println("column_up加一=========>"
									+ startColumn);
						} else if (startColumn < lineXs[startLine].length - 1
								&& endLine != startLine) {
							startColumn++;
						}

					}
				} else {
					if (lastTouchX - lineXs[startLine][startColumn] < 0) {
						if (Math.abs(lastTouchX - lineXs[startLine][startColumn]) > PageFactory.lineHeight / 2) {
							System.out.println("向左滑动");
							if (startColumn > 0) {
								startColumn--;
								System.out.println("column_up减一=========>"
										+ startColumn);
							}
						}
					}
				}
			}
			// Moving up a line needs the touch more than 2·lineHeight + 10 above the baseline, 90
			// px for a height of 40. Going to a shorter line pulls the column back into range.
			if (lastTouchY - lineYs[startLine] < 0
					&& Math.abs(lastTouchY - lineYs[startLine]) > PageFactory.lineHeight * 2 + 10) {
				System.out.println("向上滑动====>" + startLine);
				if (startLine > 0) {
					startLine--;
					System.out.println("column_up减一=========>" + startColumn);
				}
				if (startColumn > lineXs[startLine].length) {
					startColumn = lineXs[startLine].length - 1;
				}
			} else {
				// The start line moves down only while it is above the end line, and this check
				// reads touchPoint.y rather than lastTouchY, with a threshold of lineHeight + 10.
				if (lastTouchY - lineYs[startLine] > 0
						&& Math.abs(touchPoint.y - lineYs[startLine]) > PageFactory.lineHeight + 10
						&& startLine < endLine) {
					System.out.println("向下滑动====>" + startLine);
					if (startLine < PageFactory.lineCount - 1) {
						startLine++;
						System.out.println("lineCount_up加一=========>" + startLine);
					}
					if (startColumn > lineXs[startLine].length) {
						startColumn = lineXs[startLine].length - 1;
						System.out
								.println("越过小行,column_up====>" + startColumn);
					}
				}
			}

			// On one line, the highlight and handles are drawn only when both columns index into
			// that line.
			if (startLine == endLine) {
				// 绘制高亮以及两个图标
				if (startColumn < lineXs[startLine].length
						&& endColumn < lineXs[startLine].length
						&& startColumn > -1 && endColumn > -1) {
					canvas.drawRect(lineXs[startLine][startColumn],
							lineYs[startLine] - PageFactory.lineHeight,
							lineXs[startLine][endColumn], lineYs[startLine] + 9,
							highlightPaint);
					canvas.drawBitmap(bitmap, lineXs[startLine][startColumn] - 25,
							lineYs[startLine] - PageFactory.lineHeight - 50, iconPaint);
					canvas.drawBitmap(bitmap2, lineXs[startLine][endColumn] - 25,
							lineYs[endLine] + 9, iconPaint);
				}
			} else if (endColumn > -1 && startColumn > -1) { // 开始绘制起始行跟终止行
				// If either column falls outside its line, the selection falls back to column 0 of
				// the start line through the last column of the end line.
				if (startColumn > lineXs[startLine].length - 1
						|| endColumn > lineXs[endLine].length - 1) {
					endColumn = lineXs[endLine].length - 1;
					startColumn = 0;
				}
				// 绘制起始行的高亮
				canvas.drawRect(lineXs[startLine][startColumn],
						lineYs[startLine] - PageFactory.lineHeight, lineXs[startLine][lineXs[startLine].length - 1]
								+ PageFactory.lineHeight, lineYs[startLine] + 9, highlightPaint);
				// 绘制终止行的高亮
				canvas.drawRect(lineXs[startLine][0],
						lineYs[endLine] - PageFactory.lineHeight,
						lineXs[endLine][endColumn], lineYs[endLine] + 9,
						highlightPaint);
				// 画起始和终止位置的图标
				canvas.drawBitmap(bitmap, lineXs[startLine][startColumn]
						- 25, lineYs[startLine] - PageFactory.lineHeight - 50, iconPaint);
				canvas.drawBitmap(bitmap2, lineXs[endLine][endColumn] - 25,
						lineYs[endLine] + 9, iconPaint);

				// Only the start handle position is recorded in this branch.
				startIconX = lineXs[startLine][startColumn] - 25;
				startIconY = lineYs[startLine] - PageFactory.lineHeight - 50;
			}
			// 绘制中间行
			for (int i = 0; i < endLine - startLine - 1; i++) {
				if (lineXs[startLine + i + 1].length - 1 < lineXs[startLine + i
						+ 1].length
						&& lineXs[startLine + i + 1].length - 1 > 0
						&& lineXs[startLine].length > 0) {
					// 绘制高亮
					canvas.drawRect(lineXs[startLine][0],
							lineYs[startLine + i + 1] - PageFactory.lineHeight,
							lineXs[startLine + i + 1][lineXs[startLine + i + 1].length - 1]
									+ PageFactory.lineHeight, lineYs[startLine + i + 1]
									+ 9,
							highlightPaint);
					// 绘制中间图标
					if (endColumn < 0 || startColumn > lineXs[startLine].length
							|| startColumn < 0
							|| endColumn > lineXs[endLine].length) {
						// The extra middle handles appear only when a column is out of range, and
						// only for the first or last middle line.
						if (i == 0 || i == endLine - startLine - 2) {
							canvas.drawBitmap(bitmap, lineXs[startLine + 1][0]
									- 25, lineYs[startLine + i + 1]
									- PageFactory.lineHeight, iconPaint);
							canvas.drawBitmap(bitmap2,
									(lineXs[endLine - 1][lineXs[endLine - 1].length - 1]
											+ PageFactory.lineHeight - 25),
									lineYs[endLine], iconPaint);
						}
					}
				}
			}
		} else if (isDraggingEnd && !isDraggingStart
				&& null != lineXs[endLine]) { // 拖动结束图标
			// End handle: the same half-line-height rule, moving right until the line's last
			// column.
			if (lastTouchX - lineXs[endLine][endColumn] > 0) {
				if ((lastTouchX - lineXs[endLine][endColumn]) > PageFactory.lineHeight / 2) {
					if (endColumn < lineXs[endLine].length - 1) {
						endColumn++;
						System.out.println("column_down加一=========>" + endColumn);
					}
				}
			} else if (lastTouchX - lineXs[endLine][endColumn] < 0) {
				if (Math.abs(lastTouchX - lineXs[endLine][endColumn]) > PageFactory.lineHeight / 2) {
					System.out.println("向左滑动");
					// On a shared line the end column steps left only while it is at least the
					// start column.
					if (endLine == startLine && endColumn > 0
							&& endColumn > startColumn - 1) {
						endColumn--;
					} else if (endLine != startLine && endColumn > 0) {
						endColumn--;
						System.out.println("column_down减一=========>" + endColumn);
					}
				}
			}
			// The end line moves up only while it is below the start line, with the same
			// 2·lineHeight + 10 threshold.
			if (lastTouchY - lineYs[endLine] < 0
					&& Math.abs(lastTouchY - lineYs[endLine]) > PageFactory.lineHeight * 2 + 10) {
				if (startLine < endLine) {
					System.out.println("向上滑动====>" + endLine);
					if (endLine > 0) {
						endLine--;
						System.out.println("column_down减一=========>" + endColumn);
					}
					if (endColumn > lineXs[endLine].length) {
						System.out.println("越过小行");
						endColumn = lineXs[endLine].length - 1;
					}
				}
			} else {
				// Moving the end line down is bounded by PageFactory.lineCount - 1, and an
				// overshooting column snaps to the new line's last index.
				if (lastTouchY - lineYs[endLine] > 0
						&& Math.abs(touchPoint.y - lineYs[endLine]) > PageFactory.lineHeight + 10) {
					System.out.println("向下滑动====>" + endLine);
					if (endLine < PageFactory.lineCount - 1) {
						endLine++;
						System.out.println("column_down加一=========>" + endColumn);
					}
					if (lineXs[endLine] != null
							&& endColumn > lineXs[endLine].length) {
						System.out.println("越过小行，column_down===>" + endColumn);
						endColumn = lineXs[endLine].length - 1;
					}
				}
			}

			// The single-line case takes the glyph x from lineXs[endLine], which is the same line
			// here.
			if (startLine == endLine) {
				// 绘制高亮以及两个图标
				if (startColumn < lineXs[endLine].length
						&& endColumn < lineXs[endLine].length
						&& startColumn > -1 && endColumn > -1) {
					canvas.drawRect(lineXs[endLine][startColumn],
							lineYs[startLine] - PageFactory.lineHeight,
							lineXs[endLine][endColumn], lineYs[startLine] + 9,
							highlightPaint);
					canvas.drawBitmap(bitmap, lineXs[startLine][startColumn] - 25,
							lineYs[startLine] - PageFactory.lineHeight - 50, iconPaint);
					canvas.drawBitmap(bitmap2, lineXs[endLine][endColumn] - 25,
							lineYs[endLine] + 9, iconPaint);
				}
			} else if (startLine > -1 && endColumn > -1 && startColumn > -1
					&& endLine > -1 && lineXs[endLine] != null) {
				// 开始绘制起始行跟终止行
				if (endColumn > lineXs[endLine].length - 1
						|| startColumn > lineXs[startLine].length - 1) {
					// 重新分配
					endColumn = lineXs[endLine].length - 1;
					// Same fallback as the start-handle branch: whole-line columns on both ends.
					startColumn = 0;
				}
				// 绘制起始行的高亮
				canvas.drawRect(lineXs[startLine][startColumn],
						lineYs[startLine] - PageFactory.lineHeight, lineXs[startLine][lineXs[startLine].length - 1]
								+ PageFactory.lineHeight, lineYs[startLine] + 9,
						highlightPaint);
				// 绘制终止行的高亮
				canvas.drawRect(lineXs[endLine][0],
						lineYs[endLine] - PageFactory.lineHeight,
						lineXs[endLine][endColumn], lineYs[endLine] + 9,
						highlightPaint);
				// 绘制起始处和终止处的图标
				canvas.drawBitmap(bitmap, lineXs[startLine][startColumn]
						- 25, lineYs[startLine] - PageFactory.lineHeight
						- 50, iconPaint);
				// Only the end handle position is recorded in this branch.
				canvas.drawBitmap(bitmap2, lineXs[endLine][endColumn] - 25,
						lineYs[endLine] + 9, iconPaint);
				// 记录终止图标的位置
				endIconX = lineXs[endLine][endColumn] - 25;
				endIconY = lineYs[endLine] + 9;
			}
			// 绘制中间行
			for (int i = 0; i < endLine - startLine - 1; i++) {
				// Middle lines are filled as in the start-handle branch, but without the extra
				// handle icons.
				if (lineXs[startLine + i + 1].length - 1 < lineXs[startLine + i
						+ 1].length
						&& lineXs[startLine + i + 1].length - 1 > 0
						&& lineXs[startLine].length > 0) {
					// 绘制高亮
					canvas.drawRect(lineXs[startLine][0],
							lineYs[startLine + i + 1] - PageFactory.lineHeight,
							lineXs[startLine + i + 1][lineXs[startLine + i + 1].length - 1]
									+ PageFactory.lineHeight, lineYs[startLine + i + 1]
									+ 9,
							highlightPaint);
				}
			}
		}
	}

	/**
	 * Only stores the flag; nothing in the drawing code reads it.
	 */
	public void setChangeCopyArea(boolean b) {
		this.isChangeCopyArea = b;
	}

	public void setIsCopy(boolean b) {
		this.isCopy = b;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Grey background first, then the curl pieces in their required order: geometry, curled
		// page (builds pageClipPath), fold shade (sets foldAngle), page shadow, back page.
		drawCanvas = canvas;
		canvas.drawColor(0xffaaaaaa);
		calcBezierPoints();
		// 绘制卷起页面
		drawCurvedPage(canvas, this.curPageBitmap, this.pageClipPath);
		// 绘制折叠阴影
		drawFoldShade(canvas, this.nextPageBitmap);
		// 绘制拖拽页阴影
		drawPageShadow(canvas);
		// 绘制背面页面
		drawBackPage(canvas, this.curPageBitmap);

		// Page-factory overlays are drawn on top of the finished curl every frame, whether or not
		// copy mode is on.
		ReadBookActivity.pageFactory.drawOverlay(canvas, 0);

		ReadBookActivity.pageFactory.drawOverlayShadow(canvas, 0);

		// 绘制复制选区
		if (ReadBookActivity.isFlagB && !ReadBookActivity.isFlagC) {
			// Flag B alone shows the initial one-line highlight. After a move sets flag C, the
			// draggable selection takes over.
			drawCopyHighlight(canvas);
			// Resetting to column 0 makes the drag mode start from the first glyph of the
			// highlighted line, matching the rectangle just drawn from lineXs[line][0].
			startColumn = 0;
		} else if (ReadBookActivity.isFlagB && ReadBookActivity.isFlagC) {
			drawCopySelection(canvas);
		}

	}
}
