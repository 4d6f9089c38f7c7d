// Stand-in for Minecraft's LookRandomlyGoal: now and then turns the head to a random side for a while.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.MobEntity;

public class LookRandomlyGoal extends Goal {
	private final MobEntity idleEntity;
	private int idleTime;

	public LookRandomlyGoal(MobEntity entity) {
		this.idleEntity = entity;
	}

	@Override
	public boolean func_75250_a() {
		return idleEntity.func_70681_au().nextFloat() < 0.02F;
	}

	@Override
	public boolean func_75253_b() {
		return idleTime >= 0;
	}

	@Override
	public void func_75249_e() {
		idleTime = 20 + idleEntity.func_70681_au().nextInt(20);
		idleEntity.field_70759_as = idleEntity.func_70681_au().nextFloat() * 360.0F;
	}

	@Override
	public void func_75246_d() {
		--idleTime;
	}
}
