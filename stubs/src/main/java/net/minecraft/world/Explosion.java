// Stand-in for Minecraft's Explosion: where it went off, how strong, and what it may break.
package net.minecraft.world;

public class Explosion {
	public final double x;
	public final double y;
	public final double z;
	public final float size;
	public final Explosion.Mode mode;

	public Explosion(double x, double y, double z, float size, Explosion.Mode mode) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.size = size;
		this.mode = mode;
	}

	public static enum Mode {
		NONE, BREAK, DESTROY
	}
}
