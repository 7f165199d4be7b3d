package evlara.agritelecom;

// Runner type 7: the Girl (drawn with the primitive sprite sheet) under its own type number
public class Primitive extends Girl {

	public Primitive() {
		super();
		Globals.ninja_type = 7;
	}
}
