/*
 * Gives the "entity" from the dependencies map Effects.field_76441_p for 60 ticks at amplifier 0,
 * which is 3 seconds at 20 ticks a second.
 */
package net.mcreator.everywar.procedures;

import java.util.Map;

import net.mcreator.everywar.EveryWarModElements;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;

@EveryWarModElements.ModElement.Tag
public class DarkBodyTickEventProcedure extends EveryWarModElements.ModElement {
	public DarkBodyTickEventProcedure(EveryWarModElements instance) {
		super(instance, 115);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing or null entry only logs to stderr and returns; a non-living entity is skipped,
		// and a value that is not an Entity throws ClassCastException.
		if (dependencies.get("entity") == null) {
			System.err.println("Failed to load dependency entity for procedure DarkBodyTickEvent!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		if (entity instanceof LivingEntity)
			((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76441_p, (int) 60, (int) 0));
	}
}
