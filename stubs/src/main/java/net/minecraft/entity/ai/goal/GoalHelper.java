// Part of the stand-in for Minecraft's mob AI (in place of its path navigator): turns a mob to a point
// and walks it there in a straight line.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SharedMonsterAttributes;

class GoalHelper {
	/**
	 * Faces the target and walks at the speed modifier while farther than the reach (squared); true
	 * once within it.
	 */
	static boolean walkTowards(MobEntity mob, Entity target, double speed, double reachSq) {
		return walkTowards(mob, target.func_226277_ct_(), target.func_226281_cx_(), speed, reachSq);
	}

	static boolean walkTowards(MobEntity mob, double x, double z, double speed, double reachSq) {
		double dx = x - mob.func_226277_ct_();
		double dz = z - mob.func_226281_cx_();
		mob.field_70177_z = (float) (Math.atan2(dz, dx) * (180F / Math.PI)) - 90.0F;
		mob.field_70759_as = mob.field_70177_z;
		boolean inReach = dx * dx + dz * dz <= reachSq;
		mob.func_70659_e((float) (speed * mob.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e()));
		mob.field_191988_bg = inReach ? 0 : 1;
		return inReach;
	}
}
