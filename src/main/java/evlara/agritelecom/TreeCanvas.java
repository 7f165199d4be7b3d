/*
 * Draws a stylized tree into a bitmap held in Globals: a trunk shaped as a quarter of an
 * elliptical band, three branches with twigs and diamond-shaped leaves, and a darker shadow behind
 * them. setTreeCanvas must run first. It stores the ellipse radii, picks paint colors from
 * Globals.background, creates or clears Globals.tree_bitmap, and calls getTree. getTree finds
 * three branch roots along the trunk arc, then calls the setup_ and setupbranch methods in a fixed
 * order. Each of those reads points written by the calls before it and draws through drawline,
 * drawshadowline or drawleaf. Bitmap size and two fruit positions are kept in public static
 * fields.
 */
package evlara.agritelecom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;

import java.util.Random;

public class TreeCanvas {

	/**
	 * Center of the trunk ellipse. centerY is the bitmap's bottom edge, so only the upper half of
	 * the ellipse is in view, and getTree draws just the quarter from its top point to its right
	 * end.
	 */
	private float centerX;
	private float centerY;
	/**
	 * Semi-axes of the trunk's center line, set by setTreeCanvas. getTree changes them while
	 * building the outlines and puts them back before the branch methods read them.
	 */
	private float radiusX;
	private float radiusY;
	/**
	 * Length of the quarter arc from the trunk top to its right end. Every branch length and leaf
	 * size is a fraction of it.
	 */
	private float tree_distance;
 
	private Bitmap tree;
	/**
	 * paint fills the trunk and every drawline segment, spaint fills the shadow shapes, and
	 * lpaintn and lpaintd are the lighter and darker leaf fills.
	 */
	private Paint paint = new Paint();
	private Paint spaint = new Paint();
	private Paint lpaintn = new Paint();
	private Paint lpaintd = new Paint();

	public static int height;
	public static int width;

	private PointF root;

	/**
	 * Branch joints: p1 lies on the trunk and each later point is computed from earlier ones, so
	 * the setup methods must run in the order getTree calls them.
	 */
	private PointF branch1_p1 = new PointF();
	private PointF branch1_p2 = new PointF();
	private PointF branch1_p3 = new PointF();
	private PointF branch1_p4 = new PointF();
	private PointF branch1_p5 = new PointF();

	/**
	 * Leaf pairs: lN is the leaf tip and lNN is the point where the leaf meets its branch.
	 */
	private PointF branch1_l1 = new PointF();
	private PointF branch1_l11 = new PointF();
	private PointF branch1_l2 = new PointF();
	private PointF branch1_l22 = new PointF();
	private PointF branch1_l3 = new PointF();
	private PointF branch1_l33 = new PointF();
	private PointF branch1_l4 = new PointF();
	private PointF branch1_l44 = new PointF();
	private PointF branch1_l5 = new PointF();
	private PointF branch1_l55 = new PointF();

	private PointF branch2_p1 = new PointF();
	private PointF branch2_p2 = new PointF();
	private PointF branch2_p3 = new PointF();
	private PointF branch2_p4 = new PointF();
	private PointF branch2_p5 = new PointF();
	private PointF branch2_p6 = new PointF();

	private PointF branch2_l1 = new PointF();
	private PointF branch2_l11 = new PointF();
	private PointF branch2_l2 = new PointF();
	private PointF branch2_l22 = new PointF();
	private PointF branch2_l3 = new PointF();
	private PointF branch2_l33 = new PointF();
	private PointF branch2_l4 = new PointF();
	private PointF branch2_l44 = new PointF();

	/**
	 * Fruit anchors, written by setup_branch2_p2 and setup_branch3_p2 at 4/5 and 3/5 of the way
	 * along those branches.
	 */
	public static float fruit1X;
	public static float fruit1Y;
	public static float fruit2X;
	public static float fruit2Y;

	private PointF branch3_p1 = new PointF();
	private PointF branch3_p2 = new PointF();
	private PointF branch3_p3 = new PointF();
	private PointF branch3_p4 = new PointF();
	private PointF branch3_p5 = new PointF();
	private PointF branch3_p6 = new PointF();

	private PointF branch3_l1 = new PointF();
	private PointF branch3_l11 = new PointF();
	private PointF branch3_l2 = new PointF();
	private PointF branch3_l22 = new PointF();
	private PointF branch3_l3 = new PointF();
	private PointF branch3_l33 = new PointF();
	private PointF branch3_l4 = new PointF();
	private PointF branch3_l44 = new PointF();

	public static float rootX;
	public static float rootY;

	private Random random = new Random();
	public static int rwidth;

	private Context context;

	/**
	 * Gives the paints initial colors by Globals.background, and values outside 1 to 4 leave paint
	 * at its default color. setTreeCanvas sets most of these colors again, except spaint for
	 * background 3, which keeps rgb(0, 10, 10) from here.
	 */
	public TreeCanvas(Context cont) {
		context = cont;

		if (Globals.background == 1) {
			paint.setColor(Color.rgb(104, 33, 37));
		}

		if (Globals.background == 2) {
			paint.setColor(Color.rgb(255, 249, 174));
		}

		if (Globals.background == 3) {
			paint.setColor(Color.rgb(236, 0, 140));
		}
		if (Globals.background == 4) {
			paint.setColor(Color.rgb(95, 44, 44));
		}

		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setFilterBitmap(true);
		paint.setStyle(Paint.Style.FILL);

		spaint.setColor(Color.rgb(0, 10, 10));
		spaint.setAntiAlias(true);
		spaint.setStyle(Paint.Style.FILL);

		lpaintn.setColor(Color.rgb(159, 216, 46));
		lpaintn.setAntiAlias(true);
		lpaintn.setStyle(Paint.Style.FILL);

		lpaintd.setColor(Color.rgb(129, 160, 61));
		lpaintd.setAntiAlias(true);
		lpaintd.setStyle(Paint.Style.FILL);

	}

	/**
	 * Stores the trunk's center-line semi-axes, recolors the paints for Globals.background and
	 * redraws the whole tree into Globals.tree_bitmap.
	 */
	public void setTreeCanvas(float radiusX, float radiusY) {

		this.radiusX = radiusX + 0;
		this.radiusY = radiusY + 0;

		if (Globals.background == 1) {
			spaint.setColor(Color.rgb(13, 26, 15));
			paint.setColor(Color.rgb(38, 34, 53));
			lpaintn.setColor(Color.rgb(159, 216, 46));
			lpaintd.setColor(Color.rgb(129, 160, 61));
		}

		if (Globals.background == 2) {
			paint.setColor(Color.rgb(180, 138, 0));
			spaint.setColor(Color.rgb(13, 26, 15));
			lpaintn.setColor(Color.rgb(254, 243, 123));
			lpaintd.setColor(Color.rgb(158, 176, 58));
		}

		if (Globals.background == 3) {
			paint.setColor(Color.rgb(100, 30, 45));
			lpaintn.setColor(Color.rgb(159, 216, 46));
			lpaintd.setColor(Color.rgb(129, 160, 61));
		}
		if (Globals.background == 4) {
			paint.setColor(Color.rgb(254, 188, 57));
			spaint.setColor(Color.rgb(13, 26, 15));
			lpaintn.setColor(Color.rgb(254, 243, 123));
			lpaintd.setColor(Color.rgb(158, 176, 58));
		}

		// Static copies of the target size, read back through getwidth and getheight.
		width = Globals.tree_width;
		height = Globals.tree_height;

		// The bitmap is created only when no canvas exists yet. Later calls clear the existing one
		// to transparent, which the ARGB_4444 format can hold, and keep its first size.
		if (Globals.tree_canvas != null) {
			Globals.tree_canvas.drawColor(Color.TRANSPARENT,
					PorterDuff.Mode.CLEAR);

		} else {
			Globals.tree_bitmap = Bitmap.createBitmap(Globals.tree_width,
					Globals.tree_height, Bitmap.Config.ARGB_4444);
			Globals.tree_canvas = new Canvas(Globals.tree_bitmap);
		}

		// getTree leaves radiusX and radiusY as it found them, so the second call repeats the same
		// geometry and paints over the first pass.
		getTree();
		getTree();

	}

	public Bitmap getTreeCanvas() {
		return Globals.tree_bitmap;
	}

	public int getwidth() {
		return TreeCanvas.width;
	}

	public int getheight() {
		return TreeCanvas.height;
	}

	/**
	 * Builds the trunk and shadow outlines, finds the branch roots and draws back to front: shadow
	 * first, then branches and leaves, then the trunk on top so it covers the branch bases.
	 */
	private Bitmap getTree() {
		Path path = new Path();
		Path spath = new Path();

		float x;
		float y;

		float tmpRadiusX = radiusX;
		float tmpRadiusY = radiusY;

		centerY = height;

		// Puts the right end of the ellipse, centerX + radiusX, at three quarters of the bitmap
		// width, so for tree_width 400 that end is at x = 300. The 3 * tree_width / 4 part is
		// integer arithmetic.
		centerX = (3 * Globals.tree_width / 4) - radiusX;

		// Ramanujan's approximation of the ellipse perimeter, divided by four below. For a circle
		// of radius 100 it gives π(600 − 400) / 4 ≈ 157.08, exactly πr/2.
		tree_distance = (float) Math.PI * (3 * (radiusX + radiusY) - (float) Math
				.sqrt((3 * radiusX + radiusY) * (radiusX + 3 * radiusY)));

		tree_distance /= 4;

		// pick the branch start points on the trunk curve by their distance from its top

		for (int i = 0; i < 101; i++) {

			// 101 samples run from angle 3π/2 (the top point, since screen y grows downward) to 2π
			// (the right end), π/200 apart.
			x = centerX + (float) Math.cos((3 * Math.PI / 2) + i * Math.PI
					/ 200) * radiusX;

			y = centerY + (float) Math.sin(3 * Math.PI / 2 + i * Math.PI / 200)
					* radiusY;

			// The test uses the straight-line distance from the trunk top against fractions of the
			// arc length. Later samples overwrite earlier ones, so each root is the last sample
			// under its threshold, and sample 0 at distance 0 guarantees a root whenever
			// tree_distance is positive. With radius 100 the limit 52.36 keeps samples up to i =
			// 33 (distance 51.26) for branch1, and 117.81 keeps samples up to i = 80 for branch2.
			if (Math.sqrt((centerX - x) * (centerX - x)
					+ (centerY - radiusY - y) * (centerY - radiusY - y)) < tree_distance / 3) {

				branch1_p1.x = x;
				branch1_p1.y = y;

			}

			if (Math.sqrt((centerX - x) * (centerX - x)
					+ (centerY - radiusY - y) * (centerY - radiusY - y)) < (float) 3 * tree_distance / 4) {

				branch2_p1.x = x;
				branch2_p1.y = y;

			}

			// A slightly lower limit puts branch3's root a little nearer the trunk top than
			// branch2's.
			if (Math.sqrt((centerX - x) * (centerX - x)
					+ (centerY - radiusY - y) * (centerY - radiusY - y)) < tree_distance
					* 3 / 4 - tree_distance / 29) {

				branch3_p1.x = x;
				branch3_p1.y = y;

			}

		}

		// trunk outline: inner curve, then outer curve back to the top

		radiusX -= context.getResources().getDimensionPixelSize(
				R.dimen.tree_root_width) / 2;

		// Inner edge of the trunk band: each semi-axis shrinks by half a resource width, so the
		// band is tree_root_width thick at the right end and tree_tip_width thick at the top.
		// getDimensionPixelSize returns an int, so the halving truncates.
		radiusY -= context.getResources().getDimensionPixelSize(
				R.dimen.tree_tip_width) / 2;

		path.reset();
		path.moveTo(centerX, centerY - radiusY);

		// 61 points, π/120 apart, trace the inner quarter from the top to the right end.
		for (int i = 0; i < 61; i++) {
			x = centerX + (float) Math.cos((3 * Math.PI / 2) + i * Math.PI
					/ 120) * radiusX;
			y = centerY + (float) Math.sin((3 * Math.PI / 2) + i * Math.PI
					/ 120) * radiusY;
			path.lineTo(x, y);
		}

		// The outer edge adds the same half widths to the saved radii.
		radiusX = context.getResources().getDimensionPixelSize(
				R.dimen.tree_root_width) / 2 + tmpRadiusX;
		radiusY = context.getResources().getDimensionPixelSize(
				R.dimen.tree_tip_width) / 2 + tmpRadiusY;

		path.lineTo(centerX + radiusX, centerY);

		// Walking the outer edge backwards, from the right end to the top, keeps the outline a
		// single closed loop.
		for (int i = 60; i >= 0; i--) {
			x = centerX + (float) Math.cos((3 * Math.PI / 2) + i * Math.PI
					/ 120) * radiusX;
			y = centerY + (float) Math.sin((3 * Math.PI / 2) + i * Math.PI
					/ 120) * radiusY;
			path.lineTo(x, y);
		}

		path.close();

		// shadow outline, shifted to the right

		radiusX = tmpRadiusX
				- context.getResources().getDimensionPixelSize(
						R.dimen.tree_root_width) / 2
				+ 2.0F * Globals.density;
		// The shadow band uses the same half widths, but its horizontal semi-axes are 2 *
		// Globals.density larger. It therefore sticks out past the trunk on the right and meets it
		// at the top, where the cosine is zero.
		radiusY = tmpRadiusY
				- context.getResources().getDimensionPixelSize(
						R.dimen.tree_tip_width) / 2;

		spath.reset();
		spath.moveTo(centerX, centerY - radiusY);

		for (int i = 0; i < 61; i++) {
			x = centerX + (float) Math.cos((3 * Math.PI / 2) + i * Math.PI
					/ 120) * radiusX;
			y = centerY + (float) Math.sin((3 * Math.PI / 2) + i * Math.PI
					/ 120) * radiusY;
			spath.lineTo(x, y);
		}

		radiusX = tmpRadiusX
				+ context.getResources().getDimensionPixelSize(
						R.dimen.tree_root_width) / 2
				+ 2.0F * Globals.density;
		radiusY = tmpRadiusY
				+ context.getResources().getDimensionPixelSize(
						R.dimen.tree_tip_width) / 2;

		path.lineTo(centerX + radiusX, centerY);

		for (int i = 60; i >= 0; i--) {
			x = centerX + (float) Math.cos((3 * Math.PI / 2) + i * Math.PI
					/ 120) * radiusX;
			y = centerY + (float) Math.sin((3 * Math.PI / 2) + i * Math.PI
					/ 120) * radiusY;
			spath.lineTo(x, y);
		}

		spath.close();
        // The shadow is drawn first so the branches, leaves and trunk all paint over it.
        Globals.tree_canvas.drawPath(spath, spaint);

		// Restoring the radii matters because setup_branch2_p2 and setup_branch3_p2 aim at centerX
		// + radiusX, and the next getTree call starts from these values.
		radiusX = tmpRadiusX;
		radiusY = tmpRadiusY;

		// Each branch draws its joints before its leaves, because the leaf methods read the joint
		// fields set just before them.
		setup_branch1_p2(Globals.tree_canvas);
		setup_branch1_p3(Globals.tree_canvas);
		setup_branch1_p4(Globals.tree_canvas);
		setup_branch1_p5(Globals.tree_canvas);

		setupbranch1_l1(Globals.tree_canvas);
		setupbranch1_l2(Globals.tree_canvas);
		setupbranch1_l3(Globals.tree_canvas);
		setupbranch1_l4(Globals.tree_canvas);
		setupbranch1_l5(Globals.tree_canvas);

		setup_branch2_p2(Globals.tree_canvas);

		setup_branch2_p3(Globals.tree_canvas);

		setup_branch2_p6(Globals.tree_canvas);

		setupbranch2_l1(Globals.tree_canvas);
		setupbranch2_l2(Globals.tree_canvas);
		setupbranch2_l3(Globals.tree_canvas);
		setupbranch2_l4(Globals.tree_canvas);

		setup_branch3_p2(Globals.tree_canvas);

		setup_branch3_p3(Globals.tree_canvas);

		setup_branch3_p6(Globals.tree_canvas);

		setupbranch3_l1(Globals.tree_canvas);
		setupbranch3_l2(Globals.tree_canvas);
		setupbranch3_l3(Globals.tree_canvas);
		setupbranch3_l4(Globals.tree_canvas);

		// The trunk goes last, over the bases of the branches and their shadows.
		Globals.tree_canvas.drawPath(path, paint);

		return Globals.tree_bitmap;

	}

	// draws a leaf from l1 to l2 as three triangles
	private void drawleaf(Canvas canvas, PointF l1, PointF l2, Paint paint) {

		Path path1 = new Path();
		Path path2 = new Path();
		Path path3 = new Path();

		PointF u = new PointF();
		PointF n = new PointF();

		PointF p2 = new PointF();
		PointF p4 = new PointF();

		// Draws a diamond with tips l1 and l2 whose width is a third of its length. angle is the
		// direction of l1 − l2 modulo π, since -nx/ny reduces to u.y/u.x.
		u.set(l1.x - l2.x, l1.y - l2.y);
		n.set(u.y, -u.x);

		float nx = n.x;
		float ny = n.y;

		double angle;

		// A vertical leaf has ny = 0, so its direction is set to π/2 directly.
		if (ny != 0)
			angle = Math.atan(-nx / ny);
		else
			angle = Math.PI / 2;

		float d = (float) Math.sqrt(u.x * u.x + u.y * u.y);

		d /= 6;

		PointF m = new PointF(l1.x / 2 + l2.x / 2, l1.y / 2 + l2.y / 2);

		PointF p1 = l1;

		// p2 and p4 sit d away from the midpoint on either side, perpendicular to the leaf. For l1
		// = (0, 0) and l2 = (12, 0) this gives angle 0, d = 2, m = (6, 0), p2 = (6, 2) and p4 =
		// (6, -2).
		p2.x = (float) (d * Math.cos(Math.PI / 2 + angle)) + m.x;
		p2.y = (float) (d * Math.sin(Math.PI / 2 + angle)) + m.y;

		PointF p3 = l2;

		p4.x = (float) (d * Math.cos(angle - Math.PI / 2)) + m.x;
		p4.y = (float) (d * Math.sin(angle - Math.PI / 2)) + m.y;

		// Triangles p1-p2-p3 and p1-p3-p4 already cover the diamond, and the third triangle
		// overlaps them.
		path1.moveTo(p1.x, p1.y);
		path1.lineTo(p2.x, p2.y);
		path1.lineTo(p3.x, p3.y);
		path1.close();

		path2.moveTo(p1.x, p1.y);
		path2.lineTo(p2.x, p2.y);
		path2.lineTo(p4.x, p4.y);
		path2.close();

		path3.moveTo(p1.x, p1.y);
		path3.lineTo(p3.x, p3.y);
		path3.lineTo(p4.x, p4.y);
		path3.close();

		canvas.drawPath(path1, paint);
		canvas.drawPath(path2, paint);
		canvas.drawPath(path3, paint);

	}

	/**
	 * Fills a tapered quad with the field paint, reaching thickness to each side at lp2 and
	 * thicknesssmall at lp1. Callers pass the branch's starting joint as lp2, so branches narrow
	 * toward their tips.
	 */
	private void drawline(Canvas canvas, PointF lp2, PointF lp1,
			float thickness, float thicknesssmall) {

		Path path1 = new Path();
		path1.reset();
		Path path2 = new Path();
		path2.reset();
		Path path3 = new Path();
		path3.reset();

		PointF u = new PointF();
		PointF n = new PointF();

		PointF p1 = new PointF();
		PointF p2 = new PointF();
		PointF p3 = new PointF();
		PointF p4 = new PointF();

		u.set(lp1.x - lp2.x, lp1.y - lp2.y);
		n.set(u.y, -u.x);

		float ux = u.x;
		float uy = u.y;
		float nx = n.x;
		float ny = n.y;

		// atan(-ux/uy) is the direction perpendicular to the segment. For lp2 = (0, 0) and lp1 =
		// (3, 4) its cosine is 0.8 and its sine -0.6, so with thicknesssmall 1 the thin corners
		// are (3.8, 3.4) and (2.2, 4.6).
		if (nx != 0 && ny != 0) {

			p1.x = lp1.x
					+ (float) (thicknesssmall * Math.cos(Math.atan(-ux / uy)));
			p1.y = lp1.y
					+ (float) (thicknesssmall * Math.sin(Math.atan(-ux / uy)));

			p2.x = lp1.x
					+ (float) (thicknesssmall * Math.cos(Math.atan(-ux / uy)
							+ Math.PI));
			p2.y = lp1.y
					+ (float) (thicknesssmall * Math.sin(Math.atan(-ux / uy)
							+ Math.PI));

			p3.x = lp2.x + (float) (thickness * Math.cos(Math.atan(-ux / uy)));
			p3.y = lp2.y + (float) (thickness * Math.sin(Math.atan(-ux / uy)));

			p4.x = lp2.x
					+ (float) (thickness * Math
							.cos(Math.atan(-ux / uy) + Math.PI));
			p4.y = lp2.y
					+ (float) (thickness * Math
							.sin(Math.atan(-ux / uy) + Math.PI));

		}

		// Axis-aligned segments skip the arctangent, and the case nx == 0 is uy == 0, which would
		// otherwise divide by zero. If lp1 equals lp2, no case matches and all four corners stay
		// at (0, 0).
		if (nx == 0 && ny != 0) {

			p1.y = lp1.y;
			p1.x = lp1.x + thicknesssmall;
			p2.y = lp1.y;
			p2.x = lp1.x - thicknesssmall;
			p3.y = lp2.y;
			p3.x = lp2.x + thickness;
			p4.y = lp2.y;
			p4.x = lp2.x - thickness;

		}

		if (nx != 0 && ny == 0) {

			p1.x = lp1.x;
			p1.y = lp1.y + thicknesssmall;
			p2.x = lp1.x;
			p2.y = lp1.y - thicknesssmall;
			p3.x = lp2.x;
			p3.y = lp2.y + thickness;
			p4.x = lp2.x;
			p4.y = lp2.y - thickness;

		}

		// p1 and p2 are the thin-end corners and p3 and p4 the thick-end ones. p1-p3-p4 and
		// p1-p2-p4 together cover the quad p1, p3, p4, p2.
		path1.moveTo(p1.x, p1.y);
		path1.lineTo(p2.x, p2.y);
		path1.lineTo(p3.x, p3.y);
		path1.close();

		canvas.drawPath(path1, paint);

		path2.moveTo(p1.x, p1.y);
		path2.lineTo(p2.x, p2.y);
		path2.lineTo(p4.x, p4.y);
		path2.close();

		canvas.drawPath(path2, paint);

		path3.moveTo(p1.x, p1.y);
		path3.lineTo(p3.x, p3.y);
		path3.lineTo(p4.x, p4.y);
		path3.close();

		canvas.drawPath(path3, paint);

	}

	/**
	 * Same geometry as drawline but filled with spaint. Callers pass a start point shifted
	 * vertically so the shadow shows beside the branch.
	 */
	private void drawshadowline(Canvas canvas, PointF lp2, PointF lp1,
			float thickness, float thicknesssmall) {

		Path path1 = new Path();
		path1.reset();
		Path path2 = new Path();
		path2.reset();
		Path path3 = new Path();
		path3.reset();

		PointF u = new PointF();
		PointF n = new PointF();

		PointF p1 = new PointF();
		PointF p2 = new PointF();
		PointF p3 = new PointF();
		PointF p4 = new PointF();

		u.set(lp1.x - lp2.x, lp1.y - lp2.y);
		n.set(u.y, -u.x);

		float ux = u.x;
		float uy = u.y;
		float nx = n.x;
		float ny = n.y;

		if (nx != 0 && ny != 0) {

			p1.x = lp1.x
					+ (float) (thicknesssmall * Math.cos(Math.atan(-ux / uy)));
			p1.y = lp1.y
					+ (float) (thicknesssmall * Math.sin(Math.atan(-ux / uy)));

			p2.x = lp1.x
					+ (float) (thicknesssmall * Math.cos(Math.atan(-ux / uy)
							+ Math.PI));
			p2.y = lp1.y
					+ (float) (thicknesssmall * Math.sin(Math.atan(-ux / uy)
							+ Math.PI));

			p3.x = lp2.x + (float) (thickness * Math.cos(Math.atan(-ux / uy)));
			p3.y = lp2.y + (float) (thickness * Math.sin(Math.atan(-ux / uy)));

			p4.x = lp2.x
					+ (float) (thickness * Math
							.cos(Math.atan(-ux / uy) + Math.PI));
			p4.y = lp2.y
					+ (float) (thickness * Math
							.sin(Math.atan(-ux / uy) + Math.PI));

		}

		if (nx == 0 && ny != 0) {

			p1.y = lp1.y;
			p1.x = lp1.x + thicknesssmall;
			p2.y = lp1.y;
			p2.x = lp1.x - thicknesssmall;
			p3.y = lp2.y;
			p3.x = lp2.x + thickness;
			p4.y = lp2.y;
			p4.x = lp2.x - thickness;

		}

		if (nx != 0 && ny == 0) {

			p1.x = lp1.x;
			p1.y = lp1.y + thicknesssmall;
			p2.x = lp1.x;
			p2.y = lp1.y - thicknesssmall;
			p3.x = lp2.x;
			p3.y = lp2.y + thickness;
			p4.x = lp2.x;
			p4.y = lp2.y - thickness;

		}

		path1.moveTo(p1.x, p1.y);
		path1.lineTo(p2.x, p2.y);
		path1.lineTo(p3.x, p3.y);
		path1.close();

		canvas.drawPath(path1, spaint);

		path2.moveTo(p1.x, p1.y);
		path2.lineTo(p2.x, p2.y);
		path2.lineTo(p4.x, p4.y);
		path2.close();

		canvas.drawPath(path2, spaint);

		path3.moveTo(p1.x, p1.y);
		path3.lineTo(p3.x, p3.y);
		path3.lineTo(p4.x, p4.y);
		path3.close();

		canvas.drawPath(path3, spaint);

	}

	/**
	 * First segment of branch1, starting on the trunk at branch1_p1. Its direction comes from the
	 * chord between the trunk top (centerX, centerY - radiusY) and branch1_p1.
	 */
	private void setup_branch1_p2(Canvas canvas) {

		PointF u = new PointF();
		PointF n = new PointF();

		u.set(branch1_p1.x - centerX, branch1_p1.y - centerY + radiusY);
		n.set(u.y, -u.x);

		float nx = n.x;
		float ny = n.y;

		double angle;

		// atan gives the chord direction only up to π, so the two arms rotate by amounts that
		// differ by π, and the result always lands in [-2π/3, π/3). With radius 100 the chord
		// (49.55, 13.14) gives 0.259 and the first arm gives -1.835, pointing up and left because
		// y grows downward.
		if (ny != 0) {

			angle = Math.atan(-nx / ny);

			if (angle >= 0) {
				angle = angle - 2 * Math.PI / 3;
			}

			else {
				angle = angle + Math.PI / 3;

			}

		}

		else {
			// A vertical chord has ny = 0. -π/6 is where both arms end up as the angle nears ±π/2,
			// so this fallback keeps the direction continuous, and most later segment methods
			// choose their fallback the same way.
			angle = -Math.PI / 6;
		}

		// With tree_distance 157.08 the segment is 11.22 long and ends near (centerX + 46.6,
		// centerY - 97.7).
		float b_size = tree_distance / 14;

		branch1_p2.x = branch1_p1.x + (float) (b_size * Math.cos(angle));
		branch1_p2.y = branch1_p1.y + (float) (b_size * Math.sin(angle));

		// branch1_p1 goes in as lp2, so the segment is 1.33 * density wide on each side at the
		// trunk and 0.66 * density at its end.
		drawline(canvas, branch1_p1, branch1_p2, 1.33f * Globals.density, 0.66f * Globals.density);

	}

	/**
	 * Turns further from the first segment's direction and grows 1/18 of tree_distance from
	 * branch1_p2.
	 */
	private void setup_branch1_p3(Canvas canvas) {

		PointF u = new PointF();
		PointF n = new PointF();

		u.set(branch1_p2.x - branch1_p1.x, branch1_p2.y - branch1_p1.y);
		n.set(u.y, -u.x);

		float nx = n.x;
		float ny = n.y;

		double angle;

		if (ny != 0) {

			angle = Math.atan(-nx / ny);

			if (angle >= 0) {
				angle = angle - 6 * Math.PI / 7;
			}

			else {
				angle = angle + Math.PI / 7;

			}

		}

		else {
			angle = -5 * Math.PI / 14;
		}

		float b_size = tree_distance / 18;

		branch1_p3.x = branch1_p2.x + (float) (b_size * Math.cos(angle));
		branch1_p3.y = branch1_p2.y + (float) (b_size * Math.sin(angle));

		drawline(canvas, branch1_p2, branch1_p3, (float) 2 * Globals.density / 3, 1.5f * Globals.density / 3);

	}

	/**
	 * Applies the same turn and length as setup_branch1_p2 to the first segment's direction,
	 * starting at branch1_p2. branch1_p3 and branch1_p4 therefore fork from the same joint.
	 */
	private void setup_branch1_p4(Canvas canvas) {

		PointF u = new PointF();
		PointF n = new PointF();

		u.set(branch1_p2.x - branch1_p1.x, branch1_p2.y - branch1_p1.y);
		n.set(u.y, -u.x);

		float nx = n.x;
		float ny = n.y;

		double angle;

		if (ny != 0) {

			angle = Math.atan(-nx / ny);

			if (angle >= 0) {
				angle = angle - 2 * Math.PI / 3;
			}

			else {
				angle = angle + Math.PI / 3;

			}

		}

		else {
			angle = -Math.PI / 6;
		}

		float b_size = tree_distance / 14;

		branch1_p4.x = branch1_p2.x + (float) (b_size * Math.cos(angle));
		branch1_p4.y = branch1_p2.y + (float) (b_size * Math.sin(angle));

		drawline(canvas, branch1_p2, branch1_p4, (float) 2 * Globals.density / 3, 1.5f * Globals.density / 3);

	}

	/**
	 * Short tip, 1/38 of tree_distance, continuing from branch1_p4 along a turn of the p2-to-p4
	 * direction.
	 */
	private void setup_branch1_p5(Canvas canvas) {

		PointF u = new PointF();
		PointF n = new PointF();

		u.set(branch1_p4.x - branch1_p2.x, branch1_p4.y - branch1_p2.y);
		n.set(u.y, -u.x);

		float nx = n.x;
		float ny = n.y;

		double angle;

		if (ny != 0) {

			angle = Math.atan(-nx / ny);

			if (angle >= 0) {
				angle = angle - 5 * Math.PI / 6;
			}

			else {
				angle = angle + Math.PI / 6;

			}

		}

		else {
			angle = -Math.PI / 3;
		}

		float b_size = tree_distance / 38;

		branch1_p5.x = branch1_p4.x + (float) (b_size * Math.cos(angle));
		branch1_p5.y = branch1_p4.y + (float) (b_size * Math.sin(angle));

		drawline(canvas, branch1_p4, branch1_p5, 1.5f * Globals.density / 3, 0.5f * Globals.density / 3);

	}

	/**
	 * Leaf on the twig p2-p3. Its tip lies three quarters of the twig length from branch1_p3,
	 * turned -π/3 from the twig direction, and its base is the twig's midpoint.
	 */
	private void setupbranch1_l1(Canvas canvas) {

		PointF u = new PointF();
		PointF n = new PointF();

		u.set(branch1_p3.x - branch1_p2.x, branch1_p3.y - branch1_p2.y);
		n.set(u.y, -u.x);

		float nx = n.x;
		float ny = n.y;

		float d = (float) Math.sqrt(u.x * u.x + u.y * u.y); // 크기

		d = d - d / 4;

		// Nothing guards ny here: a zero ny makes -nx/ny infinite, and Math.atan returns ±π/2 for
		// that. Only a zero-length twig gives NaN.
		double angle = Math.atan(-nx / ny) - Math.PI / 3;

		branch1_l1.x = branch1_p3.x + (float) (d * Math.cos(angle));
		branch1_l1.y = branch1_p3.y + (float) (d * Math.sin(angle));

		branch1_l11.x = branch1_p3.x / 2 + branch1_p2.x / 2;
		branch1_l11.y = branch1_p3.y / 2 + branch1_p2.y / 2;

		drawleaf(canvas, branch1_l1, branch1_l11, lpaintn);

	}

	/**
	 * Second leaf on the same twig, turned +π/4 and based at branch1_p3 itself.
	 */
	private void setupbranch1_l2(Canvas canvas) {

		PointF u = new PointF();
		PointF n = new PointF();

		u.set(branch1_p3.x - branch1_p2.x, branch1_p3.y - branch1_p2.y);
		n.set(u.y, -u.x);

		float nx = n.x;
		float ny = n.y;

		float d = (float) Math.sqrt(u.x * u.x + u.y * u.y);

		d = d - d / 4;

		double angle = Math.atan(-nx / ny) + Math.PI / 4;

		branch1_l2.x = branch1_p3.x + (float) (d * Math.cos(angle));
		branch1_l2.y = branch1_p3.y + (float) (d * Math.sin(angle));

		branch1_l22.x = branch1_p3.x;
		branch1_l22.y = branch1_p3.y;

		drawleaf(canvas, branch1_l2, branch1_l22, lpaintn);

	}

	/**
	 * Leaves on the short tip are twice its length. This one starts at the tip's midpoint, turned
	 * -π/3.
	 */
	private void setupbranch1_l3(Canvas canvas) {

		PointF u = new PointF();
		PointF n = new PointF();

		u.set(branch1_p5.x - branch1_p4.x, branch1_p5.y - branch1_p4.y);
		n.set(u.y, -u.x);

		float nx = n.x;
		float ny = n.y;

		float d = (float) Math.sqrt(u.x * u.x + u.y * u.y);

		d = 2 * d;

		double angle = Math.atan(-nx / ny) - Math.PI / 3;

		branch1_l33.x = branch1_p5.x / 2 + branch1_p4.x / 2;
		branch1_l33.y = branch1_p5.y / 2 + branch1_p4.y / 2;

		branch1_l3.x = branch1_p5.x + (float) (d * Math.cos(angle));
		branch1_l3.y = branch1_p5.y + (float) (d * Math.sin(angle));

		drawleaf(canvas, branch1_l3, branch1_l33, lpaintn);

	}

	/**
	 * Counterpart of l3, turned +π/5 and based at branch1_p5.
	 */
	private void setupbranch1_l4(Canvas canvas) {

		PointF u = new PointF();
		PointF n = new PointF();

		u.set(branch1_p5.x - branch1_p4.x, branch1_p5.y - branch1_p4.y);
		n.set(u.y, -u.x);

		float nx = n.x;
		float ny = n.y;

		float d = (float) Math.sqrt(u.x * u.x + u.y * u.y);

		d = 2 * d;

		double angle = Math.atan(-nx / ny) + Math.PI / 5;

		branch1_l44.x = branch1_p5.x;
		branch1_l44.y = branch1_p5.y;

		branch1_l4.x = branch1_p5.x + (float) (d * Math.cos(angle));
		branch1_l4.y = branch1_p5.y + (float) (d * Math.sin(angle));

		drawleaf(canvas, branch1_l4, branch1_l44, lpaintn);

	}

	/**
	 * Dark leaf as long as the p2-p4 segment, starting at its midpoint and turned π/4 + π/7.
	 */
	private void setupbranch1_l5(Canvas canvas) {

		PointF u = new PointF();
		PointF n = new PointF();

		u.set(branch1_p4.x - branch1_p2.x, branch1_p4.y - branch1_p2.y);
		n.set(u.y, -u.x);

		float nx = n.x;
		float ny = n.y;

		float d = (float) Math.sqrt(u.x * u.x + u.y * u.y);

		double angle = Math.atan(-nx / ny);
		angle = angle + Math.PI / 4 + Math.PI / 7;

		branch1_l55.x = branch1_p4.x / 2 + branch1_p2.x / 2;
		branch1_l55.y = branch1_p4.y / 2 + branch1_p2.y / 2;

		branch1_l5.x = branch1_l55.x + (float) (d * Math.cos(angle));
		branch1_l5.y = branch1_l55.y + (float) (d * Math.sin(angle));

		drawleaf(canvas, branch1_l5, branch1_l55, lpaintd);

	}

	/**
	 * Main segment of branch2, a sixth of tree_distance long. Its direction comes from the line
	 * between branch2_p1 and the trunk's right end (centerX + radiusX, centerY), so radiusX must
	 * hold its restored value here.
	 */
	private void setup_branch2_p2(Canvas canvas) {

		PointF u = new PointF();
		PointF n = new PointF();

		u.set(centerX + radiusX - branch2_p1.x, centerY - branch2_p1.y);
		n.set(u.y, -u.x);

		float nx = n.x;
		float ny = n.y;

		double angle;

		if (ny != 0) {

			angle = Math.atan(-nx / ny);

			if (angle >= 0) {
				angle = angle - 4 * Math.PI / 7;
			}

			else {
				angle = angle + 3 * Math.PI / 7;

			}

		}

		else {
			angle = -Math.PI / 14;
		}

		float b_size = tree_distance / 6;

		branch2_p2.x = branch2_p1.x + (float) (b_size * Math.cos(angle));
		branch2_p2.y = branch2_p1.y + (float) (b_size * Math.sin(angle));

		// fruit
		fruit1X = (float) 4 * (branch2_p2.x - branch2_p1.x) / 5 + branch2_p1.x;
		fruit1Y = (float) 4 * (branch2_p2.y - branch2_p1.y) / 5 + branch2_p1.y;

		// Midpoint of the segment. setup_branch2_p3 grows the opposite twig from here, so this
		// method must run first.
		branch2_p4.x = branch2_p1.x + (float) (b_size / 2 * Math.cos(angle));
		branch2_p4.y = branch2_p1.y + (float) (b_size / 2 * Math.sin(angle));

		// The shadow goes first, its start shifted 8/3 * density down, then the branch is drawn
		// over it.
		drawshadowline(canvas, new PointF(branch2_p1.x, branch2_p1.y + (float) 8 * Globals.density / 3), branch2_p2,
				(float) 5 * Globals.density / 3, (float) 1 * Globals.density);
		drawline(canvas, branch2_p1, branch2_p2, (float) 5 * Globals.density / 3, (float) 1 * Globals.density);

	}

	/**
	 * Draws two twigs: one 1/14 of tree_distance from the branch end branch2_p2, and one 1/8 long
	 * from the midpoint branch2_p4, turned the opposite way.
	 */
	private void setup_branch2_p3(Canvas canvas) {

		PointF u = new PointF();
		PointF n = new PointF();

		u.set(branch2_p2.x - branch2_p1.x, branch2_p2.y - branch2_p1.y);
		n.set(u.y, -u.x);

		float nx = n.x;
		float ny = n.y;

		double angle;

		if (ny != 0) {

			angle = Math.atan(-nx / ny);

			if (angle >= 0) {
				angle = angle - 6 * Math.PI / 7;
			}

			else {
				angle = angle + Math.PI / 7;

			}

		}

		else {
			angle = -5 * Math.PI / 14;
		}

		float b_size = tree_distance / 14;

		branch2_p3.x = branch2_p2.x + (float) (b_size * Math.cos(angle));
		branch2_p3.y = branch2_p2.y + (float) (b_size * Math.sin(angle));

		drawline(canvas, branch2_p2, branch2_p3, (float) 3 * Globals.density / 3, (float) 1 * Globals.density / 3);

		// second twig from the middle of the branch, mirrored
		angle = Math.atan(-nx / ny);

		if (angle >= 0) {
			angle = angle + 6 * Math.PI / 7;
		}

		else {
			angle = angle - Math.PI / 7;

		}

		b_size = tree_distance / 8;

		branch2_p5.x = branch2_p4.x + (float) (b_size * Math.cos(angle));
		branch2_p5.y = branch2_p4.y + (float) (b_size * Math.sin(angle));

		drawline(canvas, branch2_p4, branch2_p5, (float) 3 * Globals.density / 3, 1.5f * Globals.density / 3);

	}

	/**
	 * Short tip on the midpoint twig, from branch2_p5 along a turn of the p4-to-p5 direction, 1/16
	 * of tree_distance long.
	 */
	private void setup_branch2_p6(Canvas canvas) {

		PointF u = new PointF();
		PointF n = new PointF();

		u.set(branch2_p5.x - branch2_p4.x, branch2_p5.y - branch2_p4.y);
		n.set(u.y, -u.x);

		float nx = n.x;
		float ny = n.y;

		double angle;

		if (ny != 0) {

			angle = Math.atan(-nx / ny);

			if (angle >= 0) {
				angle = angle - 5 * Math.PI / 6;
			}

			else {
				angle = angle + Math.PI / 5;

			}

		}

		else {
			angle = -Math.PI / 3;

		}

		float b_size = tree_distance / 16;

		branch2_p6.x = branch2_p5.x + (float) (b_size * Math.cos(angle));
		branch2_p6.y = branch2_p5.y + (float) (b_size * Math.sin(angle));

		drawline(canvas, branch2_p5, branch2_p6, 1.5f * Globals.density / 3, 0.5f * Globals.density / 3);

	}

	/**
	 * Dark leaf at 2/3 along the main segment, half its length, turned +π/3.
	 */
	private void setupbranch2_l1(Canvas canvas) {

		PointF u = new PointF();
		PointF n = new PointF();

		u.set(branch2_p2.x - branch2_p1.x, branch2_p2.y - branch2_p1.y);
		n.set(u.y, -u.x);

		float nx = n.x;
		float ny = n.y;

		float d = (float) Math.sqrt(u.x * u.x + u.y * u.y); // 크기

		d = d / 2;

		double angle = Math.atan(-nx / ny) + Math.PI / 3;

		branch2_l11.x = 2 * (branch2_p2.x - branch2_p1.x) / 3 + branch2_p1.x;
		branch2_l11.y = 2 * (branch2_p2.y - branch2_p1.y) / 3 + branch2_p1.y;

		branch2_l1.x = branch2_l11.x + (float) (d * Math.cos(angle));
		branch2_l1.y = branch2_l11.y + (float) (d * Math.sin(angle));

		drawleaf(canvas, branch2_l1, branch2_l11, lpaintd);

	}

	/**
	 * Dark leaf at 2/3 along the midpoint twig, two thirds of its length, turned -π/5.
	 */
	private void setupbranch2_l2(Canvas canvas) {

		PointF u = new PointF();
		PointF n = new PointF();

		u.set(branch2_p5.x - branch2_p4.x, branch2_p5.y - branch2_p4.y);
		n.set(u.y, -u.x);

		float nx = n.x;
		float ny = n.y;

		float d = (float) Math.sqrt(u.x * u.x + u.y * u.y);

		d = 2 * d / 3;

		double angle = Math.atan(-nx / ny) - Math.PI / 5;

		branch2_l22.x = 2 * (branch2_p5.x - branch2_p4.x) / 3 + branch2_p4.x;
		branch2_l22.y = 2 * (branch2_p5.y - branch2_p4.y) / 3 + branch2_p4.y;

		branch2_l2.x = branch2_l22.x + (float) (d * Math.cos(angle));
		branch2_l2.y = branch2_l22.y + (float) (d * Math.sin(angle));

		drawleaf(canvas, branch2_l2, branch2_l22, lpaintd);

	}

	/**
	 * Light leaf at 1/3 along the tip, as long as the tip, turned -π/3.
	 */
	private void setupbranch2_l3(Canvas canvas) {

		PointF u = new PointF();
		PointF n = new PointF();

		u.set(branch2_p6.x - branch2_p5.x, branch2_p6.y - branch2_p5.y);
		n.set(u.y, -u.x);

		float nx = n.x;
		float ny = n.y;

		float d = (float) Math.sqrt(u.x * u.x + u.y * u.y);

		double angle = Math.atan(-nx / ny) - Math.PI / 3;

		branch2_l33.x = 1 * (branch2_p6.x - branch2_p5.x) / 3 + branch2_p5.x;
		branch2_l33.y = 1 * (branch2_p6.y - branch2_p5.y) / 3 + branch2_p5.y;

		branch2_l3.x = branch2_l33.x + (float) (d * Math.cos(angle));
		branch2_l3.y = branch2_l33.y + (float) (d * Math.sin(angle));

		drawleaf(canvas, branch2_l3, branch2_l33, lpaintn);

	}

	/**
	 * Light leaf at the tip's end, as long as the tip, turned +π/8.
	 */
	private void setupbranch2_l4(Canvas canvas) {

		PointF u = new PointF();
		PointF n = new PointF();

		u.set(branch2_p6.x - branch2_p5.x, branch2_p6.y - branch2_p5.y);
		n.set(u.y, -u.x);

		float nx = n.x;
		float ny = n.y;

		float d = (float) Math.sqrt(u.x * u.x + u.y * u.y);

		double angle = Math.atan(-nx / ny) + Math.PI / 8;

		branch2_l44.x = branch2_p6.x;
		branch2_l44.y = branch2_p6.y;

		branch2_l4.x = branch2_l44.x + (float) (d * Math.cos(angle));
		branch2_l4.y = branch2_l44.y + (float) (d * Math.sin(angle));

		drawleaf(canvas, branch2_l4, branch2_l44, lpaintn);

	}

	/**
	 * Main segment of branch3, derived from the same kind of line to the trunk's right end as
	 * branch2 but rotated by +3π/5 or -2π/5. Its direction therefore lies in (-9π/10, -2π/5) or
	 * [3π/5, 11π/10).
	 */
	private void setup_branch3_p2(Canvas canvas) {

		PointF u = new PointF();
		PointF n = new PointF();

		u.set(centerX + radiusX - branch3_p1.x, centerY - branch3_p1.y);
		n.set(u.y, -u.x);

		float nx = n.x;
		float ny = n.y;

		double angle;

		if (ny != 0) {

			angle = Math.atan(-nx / ny);

			if (angle >= 0) {
				angle = angle + 3 * Math.PI / 5;
			}

			else {
				angle = angle - 2 * Math.PI / 5;

			}

		}

		else {
			angle = 11 * Math.PI / 10;
		}

		float b_size = tree_distance / 6;

		branch3_p2.x = branch3_p1.x + (float) (b_size * Math.cos(angle));
		branch3_p2.y = branch3_p1.y + (float) (b_size * Math.sin(angle));

		// fruit
		fruit2X = (float) 3 * (branch3_p2.x - branch3_p1.x) / 5 + branch3_p1.x;
		fruit2Y = (float) 3 * (branch3_p2.y - branch3_p1.y) / 5 + branch3_p1.y;

		// The shadow start is shifted 4/3 * density up, the opposite side from branch2's shadow.
		drawshadowline(canvas, new PointF(branch3_p1.x, branch3_p1.y - (float) 4 * Globals.density / 3), branch3_p2,
				(float) 5 * Globals.density / 3, (float) 3 * Globals.density / 3);
		drawline(canvas, branch3_p1, branch3_p2, (float) 5 * Globals.density / 3, (float) 3 * Globals.density / 3);

		// Midpoint of this segment. It is computed after drawing but read by setup_branch3_p3 for
		// the second twig.
		branch3_p4.x = branch3_p1.x + (float) (b_size / 2 * Math.cos(angle));
		branch3_p4.y = branch3_p1.y + (float) (b_size / 2 * Math.sin(angle));

	}

	/**
	 * Draws the end twig from branch3_p2, 1/16 of tree_distance long and turned 5π/6. Then it
	 * draws a twig 1/10 long from the midpoint branch3_p4, turned -4π/5.
	 */
	private void setup_branch3_p3(Canvas canvas) {

		PointF u = new PointF();
		PointF n = new PointF();

		u.set(branch3_p2.x - branch3_p1.x, branch3_p2.y - branch3_p1.y);
		n.set(u.y, -u.x);

		float nx = n.x;
		float ny = n.y;

		double angle;

		if (ny != 0) {

			angle = Math.atan(-nx / ny);

			if (angle >= 0) {
				angle = angle + 5 * Math.PI / 6;
			}

			else {
				angle = angle + 5 * Math.PI / 6;

			}

		}

		else {
			angle = 4 * Math.PI / 3;
		}

		float b_size = tree_distance / 16;

		branch3_p3.x = branch3_p2.x + (float) (b_size * Math.cos(angle));
		branch3_p3.y = branch3_p2.y + (float) (b_size * Math.sin(angle));

		drawline(canvas, branch3_p2, branch3_p3, (float) 3 * Globals.density / 3, (float) 1 * Globals.density / 3);

		angle = Math.PI + Math.atan(-nx / ny);

		if (ny != 0) {

			angle = Math.atan(-nx / ny);

			if (angle >= 0) {
				angle = angle - 4 * Math.PI / 5;
			}

			else {
				angle = angle - 4 * Math.PI / 5;

			}

		}

		else {
			angle = -3 * Math.PI / 10;
		}

		b_size = tree_distance / 10;

		branch3_p5.x = branch3_p4.x + (float) (b_size * Math.cos(angle));
		branch3_p5.y = branch3_p4.y + (float) (b_size * Math.sin(angle));

		drawline(canvas, branch3_p4, branch3_p5, (float) 3 * Globals.density / 3, 1.5f * Globals.density / 3);

	}

	/**
	 * Short tip from branch3_p5, 1/16 of tree_distance long.
	 */
	private void setup_branch3_p6(Canvas canvas) {

		PointF u = new PointF();
		PointF n = new PointF();

		u.set(branch3_p5.x - branch3_p4.x, branch3_p5.y - branch3_p4.y);
		n.set(u.y, -u.x);

		float nx = n.x;
		float ny = n.y;

		double angle;

		if (ny != 0) {

			angle = Math.atan(-nx / ny);

			if (angle >= 0) {
				angle = angle + 5 * Math.PI / 6;
			}

			else {
				angle = angle - Math.PI / 6;

			}

		}

		else {
			angle = 4 * Math.PI / 3;

		}

		float b_size = tree_distance / 16;

		branch3_p6.x = branch3_p5.x + (float) (b_size * Math.cos(angle));
		branch3_p6.y = branch3_p5.y + (float) (b_size * Math.sin(angle));

		drawline(canvas, branch3_p5, branch3_p6, 1.5f * Globals.density / 3, 0.5f * Globals.density / 3);

	}

	/**
	 * Branch3 leaves add π to the direction, flipping them to the opposite side from where the
	 * same turn puts branch2 leaves. This dark leaf sits at 2/3 along the main segment, is two
	 * thirds its length and is turned -π/3.
	 */
	private void setupbranch3_l1(Canvas canvas) {

		PointF u = new PointF();
		PointF n = new PointF();

		u.set(branch3_p2.x - branch3_p1.x, branch3_p2.y - branch3_p1.y);
		n.set(u.y, -u.x);

		float nx = n.x;
		float ny = n.y;

		float d = (float) Math.sqrt(u.x * u.x + u.y * u.y); // 크기

		d = 2 * d / 3;

		double angle = Math.PI + Math.atan(-nx / ny) - Math.PI / 3;

		branch3_l11.x = 2 * (branch3_p2.x - branch3_p1.x) / 3 + branch3_p1.x;
		branch3_l11.y = 2 * (branch3_p2.y - branch3_p1.y) / 3 + branch3_p1.y;

		branch3_l1.x = branch3_l11.x + (float) (d * Math.cos(angle));
		branch3_l1.y = branch3_l11.y + (float) (d * Math.sin(angle));

		drawleaf(canvas, branch3_l1, branch3_l11, lpaintd);

	}

	/**
	 * Light leaf at branch3_p2, two thirds of the main segment's length, turned π/6 past the
	 * flipped direction.
	 */
	private void setupbranch3_l2(Canvas canvas) {

		PointF u = new PointF();
		PointF n = new PointF();

		u.set(branch3_p2.x - branch3_p1.x, branch3_p2.y - branch3_p1.y);
		n.set(u.y, -u.x);

		float nx = n.x;
		float ny = n.y;

		float d = (float) Math.sqrt(u.x * u.x + u.y * u.y); // 크기

		d = 2 * d / 3;

		double angle = Math.PI + Math.atan(-nx / ny) + Math.PI / 6;

		branch3_l22.x = branch3_p2.x;
		branch3_l22.y = branch3_p2.y;

		branch3_l2.x = branch3_l22.x + (float) (d * Math.cos(angle));
		branch3_l2.y = branch3_l22.y + (float) (d * Math.sin(angle));

		drawleaf(canvas, branch3_l2, branch3_l22, lpaintn);

	}

	/**
	 * Light leaf from the end twig's midpoint (2/4 along), one and a half times the twig's length,
	 * turned -π/5.
	 */
	private void setupbranch3_l3(Canvas canvas) {

		PointF u = new PointF();
		PointF n = new PointF();

		u.set(branch3_p3.x - branch3_p2.x, branch3_p3.y - branch3_p2.y);
		n.set(u.y, -u.x);

		float nx = n.x;
		float ny = n.y;

		float d = (float) Math.sqrt(u.x * u.x + u.y * u.y); // 크기

		d = 3 * d / 2;

		double angle = Math.PI + Math.atan(-nx / ny) - Math.PI / 5;

		branch3_l33.x = 2 * (branch3_p3.x - branch3_p2.x) / 4 + branch3_p2.x;
		branch3_l33.y = 2 * (branch3_p3.y - branch3_p2.y) / 4 + branch3_p2.y;

		branch3_l3.x = branch3_l33.x + (float) (d * Math.cos(angle));
		branch3_l3.y = branch3_l33.y + (float) (d * Math.sin(angle));

		drawleaf(canvas, branch3_l3, branch3_l33, lpaintn);

	}

	/**
	 * Dark leaf at branch3_p5, four fifths of the midpoint twig's length, turned π/8.
	 */
	private void setupbranch3_l4(Canvas canvas) {

		PointF u = new PointF();
		PointF n = new PointF();

		u.set(branch3_p5.x - branch3_p4.x, branch3_p5.y - branch3_p4.y);
		n.set(u.y, -u.x);

		float nx = n.x;
		float ny = n.y;

		float d = (float) Math.sqrt(u.x * u.x + u.y * u.y); // 크기

		d = 4 * d / 5;

		double angle = Math.PI + Math.atan(-nx / ny) + Math.PI / 8;

		branch3_l44.x = branch3_p5.x;
		branch3_l44.y = branch3_p5.y;

		branch3_l4.x = branch3_l44.x + (float) (d * Math.cos(angle));
		branch3_l4.y = branch3_l44.y + (float) (d * Math.sin(angle));

		drawleaf(canvas, branch3_l4, branch3_l44, lpaintd);

	}

}
