// Stand-in for Minecraft's RandomWalkingGoal: now and then, with no attack target, walks to a random
// point within ten blocks.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.CreatureEntity;

public class RandomWalkingGoal extends Goal {
	protected final CreatureEntity field_75457_a;
	protected final double field_75454_e;
	private double x;
	private double z;

	public RandomWalkingGoal(CreatureEntity creature, double speed) {
		this.field_75457_a = creature;
		this.field_75454_e = speed;
	}

	@Override
	public boolean func_75250_a() {
		// This stub checks for an attack target, which Minecraft's goal leaves to goal flags that
		// keep movement goals from running together.
		return field_75457_a.func_70638_az() == null && field_75457_a.func_70681_au().nextInt(120) == 0;
	}

	@Override
	public boolean func_75253_b() {
		double dx = x - field_75457_a.func_226277_ct_();
		double dz = z - field_75457_a.func_226281_cx_();
		return field_75457_a.func_70638_az() == null && dx * dx + dz * dz > 1;
	}

	@Override
	public void func_75249_e() {
		x = field_75457_a.func_226277_ct_() + field_75457_a.func_70681_au().nextInt(21) - 10;
		z = field_75457_a.func_226281_cx_() + field_75457_a.func_70681_au().nextInt(21) - 10;
	}

	@Override
	public void func_75251_c() {
		field_75457_a.field_191988_bg = 0;
	}

	@Override
	public void func_75246_d() {
		GoalHelper.walkTowards(field_75457_a, x, z, field_75454_e, 1);
	}
}
