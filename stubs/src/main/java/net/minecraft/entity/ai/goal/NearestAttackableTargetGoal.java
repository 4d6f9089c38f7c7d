// Stand-in for Minecraft's NearestAttackableTargetGoal: now and then takes the nearest living thing of
// its class within the follow range (not a creative player) as the attack target.
package net.minecraft.entity.ai.goal;

import java.util.Comparator;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.PlayerEntity;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
	protected final MobEntity field_75299_d;
	protected final Class<T> field_75307_b;
	protected LivingEntity field_75309_a;

	/**
	 * checkSight and nearbyOnly are ignored here, and spectators are not filtered out; Minecraft
	 * uses them to require line of sight and reachable targets.
	 */
	public NearestAttackableTargetGoal(MobEntity goalOwner, Class<T> targetClass, boolean checkSight, boolean nearbyOnly) {
		this.field_75299_d = goalOwner;
		this.field_75307_b = targetClass;
	}

	@Override
	public boolean func_75250_a() {
		if (field_75299_d.func_70681_au().nextInt(10) != 0)
			return false;
		double range = field_75299_d.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111126_e();
		field_75309_a = field_75299_d.field_70170_p.func_217357_a(field_75307_b).stream()
				.filter(entity -> entity != field_75299_d && entity.func_70089_S() && field_75299_d.func_70068_e(entity) <= range * range)
				.filter(entity -> !(entity instanceof PlayerEntity) || !((PlayerEntity) entity).field_71075_bZ.field_75098_d)
				.min(Comparator.comparingDouble(field_75299_d::func_70068_e)).orElse(null);
		return field_75309_a != null;
	}

	@Override
	public boolean func_75253_b() {
		LivingEntity target = field_75299_d.func_70638_az();
		return target != null && target.func_70089_S();
	}

	@Override
	public void func_75249_e() {
		field_75299_d.func_70624_b(field_75309_a);
	}
}
