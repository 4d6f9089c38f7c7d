// Stand-in for Minecraft's RangedAttackGoal: walks to the attack target until within range and attacks
// it at its interval (the world has no blocks, so the target is always in sight).
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

public class RangedAttackGoal extends Goal {
	private final MobEntity entityHost;
	private final IRangedAttackMob rangedAttackEntityHost;
	private final double entityMoveSpeed;
	private final int attackInterval;
	private final float attackRadius;
	private int rangedAttackTime = -1;

	public RangedAttackGoal(IRangedAttackMob attacker, double moveSpeed, int maxAttackTime, float maxAttackDistance) {
		this.rangedAttackEntityHost = attacker;
		this.entityHost = (MobEntity) attacker;
		this.entityMoveSpeed = moveSpeed;
		this.attackInterval = maxAttackTime;
		this.attackRadius = maxAttackDistance;
	}

	@Override
	public boolean func_75250_a() {
		LivingEntity target = entityHost.func_70638_az();
		return target != null && target.func_70089_S();
	}

	@Override
	public void func_75251_c() {
		rangedAttackTime = -1;
		entityHost.field_191988_bg = 0;
	}

	@Override
	public void func_75246_d() {
		LivingEntity target = entityHost.func_70638_az();
		double distanceSq = entityHost.func_70068_e(target);
		// The mob stops walking as soon as it is within range; Minecraft's goal also waits until
		// the target has been in sight for 20 ticks.
		GoalHelper.walkTowards(entityHost, target, entityMoveSpeed, attackRadius * attackRadius);
		if (--rangedAttackTime == 0) {
			rangedAttackEntityHost.func_82196_d(target, Math.max(0.1F, Math.min(1.0F, (float) Math.sqrt(distanceSq) / attackRadius)));
			rangedAttackTime = attackInterval;
		} else if (rangedAttackTime < 0) {
			rangedAttackTime = attackInterval;
		}
	}
}
