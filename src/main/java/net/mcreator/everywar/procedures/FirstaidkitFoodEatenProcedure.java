/*
 * Passes the value 10 to func_70691_i on the "entity" from the dependencies map, and does so only
 * when that entity is a LivingEntity.
 */
package net.mcreator.everywar.procedures;

import java.util.Map;

import net.mcreator.everywar.EveryWarModElements;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;

@EveryWarModElements.ModElement.Tag
public class FirstaidkitFoodEatenProcedure extends EveryWarModElements.ModElement {
	public FirstaidkitFoodEatenProcedure(EveryWarModElements instance) {
		super(instance, 130);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing or null entry only logs to stderr and returns; a non-living entity is skipped,
		// and a value that is not an Entity throws ClassCastException.
		if (dependencies.get("entity") == null) {
			System.err.println("Failed to load dependency entity for procedure FirstaidkitFoodEaten!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		if (entity instanceof LivingEntity)
			((LivingEntity) entity).func_70691_i((float) 10);
	}
}
