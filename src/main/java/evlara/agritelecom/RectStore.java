/*
 * Makes each Rect through createRect and keeps it in one list, presized for 20000 entries, which
 * getRect returns as the list itself.
 */
package evlara.agritelecom;

import java.util.ArrayList;

public class RectStore {
	private ArrayList<Rect> allRect;
	
	public RectStore(){
		allRect = new ArrayList<Rect>(20000);
	
	}
	
	public Rect createRect(float x, float y, float w, float h, int r, int g, int b, int a){	
		Rect rect = new Rect(x, y, w, h, r, g, b, a);
		allRect.add(rect);
		return rect;
	}
	
	public ArrayList getRect(){
		return allRect;
	}
}
