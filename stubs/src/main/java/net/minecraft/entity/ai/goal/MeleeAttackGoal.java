// Stand-in for Minecraft's MeleeAttackGoal: walks to the attack target and hits it when in reach, once
// every 20 ticks.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.LivingEntity;

public class MeleeAttackGoal extends Goal {
	protected final CreatureEntity field_75441_b;
	private final double speedTowardsTarget;
	protected int field_75439_d;

	/**
	 * useLongMemory is ignored here; in Minecraft it keeps the chase going when the target is out
	 * of sight.
	 */
	public MeleeAttackGoal(CreatureEntity creature, double speed, boolean useLongMemory) {
		this.field_75441_b = creature;
		this.speedTowardsTarget = speed;
	}

	@Override
	public boolean func_75250_a() {
		LivingEntity target = field_75441_b.func_70638_az();
		return target != null && target.func_70089_S();
	}

	@Override
	public void func_75251_c() {
		field_75441_b.field_191988_bg = 0;
	}

	@Override
	public void func_75246_d() {
		LivingEntity target = field_75441_b.func_70638_az();
		field_75439_d = Math.max(field_75439_d - 1, 0);
		if (GoalHelper.walkTowards(field_75441_b, target, speedTowardsTarget, func_179512_a(target)) && field_75439_d <= 0) {
			field_75439_d = 20;
			field_75441_b.func_70652_k(target);
		}
	}

	protected double func_179512_a(LivingEntity target) {
		return field_75441_b.func_213311_cf() * 2.0F * field_75441_b.func_213311_cf() * 2.0F + target.func_213311_cf();
	}
}
