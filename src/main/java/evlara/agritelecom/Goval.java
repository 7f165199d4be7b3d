/*
 * Builds, in its constructor only, a fixed vertex array for a filled fan-like shape: a hub point,
 * an elliptical arc between two angles, and two side points on the hub's horizontal line. Each
 * vertex is packed as x, y, z, then RGBA. Arc vertices blend from the fan colour toward the arc
 * colour by height. render only copies the finished array into a caller's buffer, so nothing
 * changes after construction.
 */
package evlara.agritelecom;

import android.graphics.PointF;

import java.nio.FloatBuffer;

public class Goval {
    private float centerX;
	private float centerY;
	private float fan_X;
	private float fan_Y;
	private float radiusX;
	private float radiusY;

	// 圆弧的起止角度
	private double angle1;
	private double angle2;
	
	// 形状顶点坐标
	private float[] shape;
	
	// 顶点数组写入位置、圆弧循环计数
	private int vertexIndex; 
	private int loopIndex;

	// 扇子颜色
	private float[] color1 = new float[4];
	// 圆弧颜色
	private float[] color2 = new float[4];
	// 两个点的标记
	private boolean angle1lock=false;
	private boolean angle2lock=false;
	// 两个点的坐标
	private PointF pright = new PointF();
	private PointF pleft = new PointF();

	public Goval(float x, float y, float fan_x, float fan_y, float radiusx, float radiusy, double angle1, double angle2,
                 int r1, int g1, int b1, int a1, int r2, int g2, int b2, int a2, int m) {

		// 起止角度
		this.angle1 = angle1;
		this.angle2 = angle2;
		// 中点
		this.centerX = x - 1f;
		// Inputs use a 0..2 scale with y growing downward; subtracting 1 and negating y maps them
		// to -1..1 with y up, e.g. x=0, y=0 becomes (-1, 1).
		this.centerY = -y + 1f;
		// 扇中点
		this.fan_X = fan_x - 1f;
		this.fan_Y = -fan_y + 1f;
		// 半径
		this.radiusX = radiusx;
		this.radiusY = radiusy;

		// 左侧扇边缘点坐标（angle2）
		pleft.x = centerX + (float) Math.cos(angle2) * radiusX;
		// Both side points lie on the fan's horizontal line and share only their x with the arc's
		// end points.
		pleft.y = fan_Y;

		// 右侧扇边缘点坐标（angle1）
		pright.x = centerX + (float) Math.cos(angle1) * radiusX;
		pright.y = fan_Y;

		// 形状顶点：
		// 共 (m+2) 个顶点：扇中点、(m-2) 个圆弧点、三个扇边缘点（最后回到右侧点）
		// 每个顶点7个分量，顶点坐标（(x,y,z)和颜色（r,g,b,alpha）
		shape = new float[7 + 7 + (m ) * 7];
		
		// 扇颜色
		color1[0] = (float) r1 / 255;
		color1[1] = (float) g1 / 255;
		color1[2] = (float) b1 / 255;
		color1[3] = (float) a1 / 255;
		
		// 圆弧颜色
		color2[0] = (float) r2 / 255;
		color2[1] = (float) g2 / 255;
		color2[2] = (float) b2 / 255;
		color2[3] = (float) a2 / 255;
		
		float dy;

		//弧线

		vertexIndex  =0;
		// 扇中点坐标
		shape[vertexIndex++] = fan_X;
		shape[vertexIndex++] = fan_Y;
		shape[vertexIndex++] = 0;
		shape[vertexIndex++] = color1[0];
		shape[vertexIndex++] = color1[1];
		shape[vertexIndex++] = color1[2];
		shape[vertexIndex++] = color1[3];
		
		// 第一个扇边缘点坐标
		shape[vertexIndex++] = pright.x;
		shape[vertexIndex++] = pright.y;
		shape[vertexIndex++] = 0;
		shape[vertexIndex++] = color1[0];
		shape[vertexIndex++] = color1[1];
		shape[vertexIndex++] = color1[2];
		shape[vertexIndex++] = color1[3];
		
		// 第一个圆边缘点坐标
		shape[vertexIndex++] = centerX + (float) Math.cos(angle1) * radiusX;
		shape[vertexIndex++] = centerY + (float) Math.sin(angle1) * radiusY;
		shape[vertexIndex++] = 0;

		// shape[vertexIndex-2] is the y just written, so dy is this vertex's vertical distance
		// from the fan line.
		dy = fan_Y-shape[vertexIndex-2];

		//颜色渐变百分比
		shape[vertexIndex++] = color1[0] + (color2[0] - color1[0])*(dy/(fan_Y-(centerY+radiusY)));
		shape[vertexIndex++] = color1[1] + (color2[1] - color1[1])*(dy/(fan_Y-(centerY+radiusY)));
		shape[vertexIndex++] = color1[2] + (color2[2] - color1[2])*(dy/(fan_Y-(centerY+radiusY)));
		shape[vertexIndex++] = color1[3] + (color2[3] - color1[3])*(dy/(fan_Y-(centerY+radiusY)));

		int count2=(m-4);
		// Angles step from angle1 by (angle2-angle1)/count2 and stop one step short of angle2,
		// which is written after the loop; the first step lands on angle1 again.
		for (loopIndex = 0; loopIndex < count2; loopIndex++) {
    // 圆边缘点坐标
    shape[vertexIndex++] = centerX + (float) Math.cos((angle2-angle1)*loopIndex/ count2+angle1) * radiusX;
    shape[vertexIndex++] = centerY + (float) Math.sin((angle2-angle1)*loopIndex/ count2+angle1) * radiusY;
    shape[vertexIndex++] = 0;

	dy = fan_Y-shape[vertexIndex-2];

	//颜色渐变百分比
	shape[vertexIndex++] = color1[0] + (color2[0] - color1[0])*(dy/(fan_Y-(centerY+radiusY)));
	shape[vertexIndex++] = color1[1] + (color2[1] - color1[1])*(dy/(fan_Y-(centerY+radiusY)));
	shape[vertexIndex++] = color1[2] + (color2[2] - color1[2])*(dy/(fan_Y-(centerY+radiusY)));
	shape[vertexIndex++] = color1[3] + (color2[3] - color1[3])*(dy/(fan_Y-(centerY+radiusY)));
}
		// 第二个圆边缘点坐标
		shape[vertexIndex++] = centerX + (float) Math.cos(angle2) * radiusX;
		shape[vertexIndex++] = centerY + (float) Math.sin(angle2) * radiusY;
		shape[vertexIndex++] = 0;

		dy = fan_Y-shape[vertexIndex-2];

		//颜色渐变百分比
		shape[vertexIndex++] = color1[0] + (color2[0] - color1[0])*(dy/(fan_Y-(centerY+radiusY)));
		shape[vertexIndex++] = color1[1] + (color2[1] - color1[1])*(dy/(fan_Y-(centerY+radiusY)));
		shape[vertexIndex++] = color1[2] + (color2[2] - color1[2])*(dy/(fan_Y-(centerY+radiusY)));
		shape[vertexIndex++] = color1[3] + (color2[3] - color1[3])*(dy/(fan_Y-(centerY+radiusY)));

		// 第二个扇边缘点坐标
		shape[vertexIndex++] = pleft.x;
		shape[vertexIndex++] = pleft.y;
		shape[vertexIndex++] = 0;
		shape[vertexIndex++] = color1[0];
		shape[vertexIndex++] = color1[1];
		shape[vertexIndex++] = color1[2];
		shape[vertexIndex++] = color1[3];
		
		// 回到第一个扇边缘点坐标
		shape[vertexIndex++] = pright.x;
		shape[vertexIndex++] = pright.y;
		shape[vertexIndex++] = 0;
		shape[vertexIndex++] = color1[0];
		shape[vertexIndex++] = color1[1];
		shape[vertexIndex++] = color1[2];
		shape[vertexIndex++] = color1[3];

	}

	/**
	 * Appends all 7(m+2) floats at the buffer's position; with less room left, put throws
	 * BufferOverflowException.
	 */
	public void render(FloatBuffer buffer) {
		buffer.put(shape);
	}
}
