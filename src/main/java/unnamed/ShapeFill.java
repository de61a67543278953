/*
 * Immutable fill description holding a name c, a fill switch, a path fill type and two d5 values;
 * a() builds an MP content object bound to the given layer.
 */
package unnamed;

import android.graphics.Path;

public final class ShapeFill implements Lr {
	public final boolean f;
	public final Path.FillType fillType;
	public final d5 d;
	public final d5 e;
	public final boolean fillEnabled;
	public final String c;
	
	public ShapeFill(String c, boolean fillEnabled, Path.FillType fillType,
	          d5 d, d5 e, boolean f) {
		this.c = c;
		this.fillEnabled = fillEnabled;
		this.fillType = fillType;
		this.d = d;
		this.e = e;
		this.f = f;
	}
	
	@Override
	public final Br a(Yg0 animatedValue, Kg0 composition, ge baseLayer) {
		return new MP(animatedValue, baseLayer, this);
	}
	
	@Override
	public final String toString() {
		// The colour is printed as empty and only fillEnabled is shown.
		return "ShapeFill{" + "color=, fillEnabled=" + this.fillEnabled + '}';
	}
}
