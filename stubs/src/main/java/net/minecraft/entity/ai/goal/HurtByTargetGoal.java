// Stand-in for Minecraft's HurtByTargetGoal: takes the last attacker as the attack target.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.LivingEntity;

public class HurtByTargetGoal extends Goal {
	private final CreatureEntity goalOwner;

	/**
	 * The excluded types are ignored here; Minecraft's goal does not retaliate against attackers
	 * of those types.
	 */
	public HurtByTargetGoal(CreatureEntity creature, Class<?>... excludeReinforcementTypes) {
		this.goalOwner = creature;
	}

	@Override
	public boolean func_75250_a() {
		LivingEntity attacker = goalOwner.func_70643_av();
		return attacker != null && attacker.func_70089_S() && attacker != goalOwner.func_70638_az();
	}

	@Override
	public boolean func_75253_b() {
		return goalOwner.func_70638_az() != null && goalOwner.func_70638_az().func_70089_S();
	}

	@Override
	public void func_75249_e() {
		goalOwner.func_70624_b(goalOwner.func_70643_av());
	}
}
