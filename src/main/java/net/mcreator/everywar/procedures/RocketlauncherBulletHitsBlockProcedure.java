/*
 * Creates an explosion of strength 2 in Explosion.Mode.BREAK at the x, y and z given in the
 * dependencies map, with no source entity, and only when world.field_72995_K is false.
 */
package net.mcreator.everywar.procedures;

import java.util.Map;

import net.mcreator.everywar.EveryWarModElements;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

@EveryWarModElements.ModElement.Tag
public class RocketlauncherBulletHitsBlockProcedure extends EveryWarModElements.ModElement {
	public RocketlauncherBulletHitsBlockProcedure(EveryWarModElements instance) {
		super(instance, 135);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// Keys are checked in the order x, y, z, world, and the first one missing is the only one
		// logged before returning. The later casts need each coordinate to be stored as a Double,
		// since an Integer value throws ClassCastException on unboxing.
		if (dependencies.get("x") == null) {
			System.err.println("Failed to load dependency x for procedure RocketlauncherBulletHitsBlock!");
			return;
		}
		if (dependencies.get("y") == null) {
			System.err.println("Failed to load dependency y for procedure RocketlauncherBulletHitsBlock!");
			return;
		}
		if (dependencies.get("z") == null) {
			System.err.println("Failed to load dependency z for procedure RocketlauncherBulletHitsBlock!");
			return;
		}
		if (dependencies.get("world") == null) {
			System.err.println("Failed to load dependency world for procedure RocketlauncherBulletHitsBlock!");
			return;
		}
		double x = (double) dependencies.get("x");
		double y = (double) dependencies.get("y");
		double z = (double) dependencies.get("z");
		World world = (World) dependencies.get("world");
		if (!world.field_72995_K)
			world.func_217385_a(null, x, y, z, (float) 2, Explosion.Mode.BREAK);
	}
}
