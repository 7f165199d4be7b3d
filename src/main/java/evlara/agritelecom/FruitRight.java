package evlara.agritelecom;

// The fruit on the right of the tree: FruitLeft with the fruit2* Globals
public class FruitRight extends FruitLeft {

	@Override
	protected void publishPos() {
		Globals.fruit2x = x;
		Globals.fruit2y = y;
	}

	@Override
	protected void restorePos() {
		setPos(Globals.fruit2x, Globals.fruit2y);
	}

	// Called while Globals.fruit2: falls with gravity, opens, fades out in 1 s
	@Override
	public void move(long deltaTime) {
		if (!Globals.fruit2timelock) {
			Globals.fruit2timelock = true;
			Globals.fruit2timego = 0;
			Globals.fruit2tmp_y = y;
		}
		Globals.fruit2timego += deltaTime;
		fall(Globals.fruit2timego, Globals.fruit2tmp_y);
	}
}
