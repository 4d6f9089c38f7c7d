// Stand-in for Minecraft's AbstractArrowEntity: flies along its motion under gravity, hits the first
// living thing in its path for the ceiling of its speed times its damage, and lands in the floor.
package net.minecraft.entity.projectile;

import java.util.Comparator;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public abstract class AbstractArrowEntity extends Entity {
	public AbstractArrowEntity.PickupStatus field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
	protected boolean field_70254_i;
	private Entity shooter;
	private double damage = 2.0;
	private int knockbackStrength;
	private boolean critical;
	private int ticksInAir;

	protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, World world) {
		super(type, world);
	}

	protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, double x, double y, double z, World world) {
		this(type, world);
		func_70107_b(x, y, z);
	}

	protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, LivingEntity shooter, World world) {
		this(type, shooter.func_226277_ct_(), shooter.func_226278_cu_() + shooter.func_70047_e() - 0.1, shooter.func_226281_cx_(), world);
		this.shooter = shooter;
		if (shooter instanceof PlayerEntity)
			field_70251_a = AbstractArrowEntity.PickupStatus.ALLOWED;
	}

	public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy) {
		Vec3d direction = new Vec3d(x, y, z).func_72432_b();
		direction = new Vec3d(direction.field_72450_a + field_70146_Z.nextGaussian() * 0.0075 * inaccuracy,
				direction.field_72448_b + field_70146_Z.nextGaussian() * 0.0075 * inaccuracy, direction.field_72449_c + field_70146_Z.nextGaussian() * 0.0075 * inaccuracy);
		Vec3d motion = direction.func_186678_a(velocity);
		func_213317_d(motion);
		float horizontal = MathHelper.func_76133_a(motion.field_72450_a * motion.field_72450_a + motion.field_72449_c * motion.field_72449_c);
		field_70177_z = (float) (Math.atan2(motion.field_72450_a, motion.field_72449_c) * (180F / Math.PI));
		field_70125_A = (float) (Math.atan2(motion.field_72448_b, horizontal) * (180F / Math.PI));
	}

	public Entity func_212360_k() {
		return shooter;
	}

	public void func_70239_b(double damage) {
		this.damage = damage;
	}

	public double func_70242_d() {
		return damage;
	}

	public void func_70240_a(int knockbackStrength) {
		this.knockbackStrength = knockbackStrength;
	}

	public void func_70243_d(boolean critical) {
		this.critical = critical;
	}

	protected abstract ItemStack func_184550_j();

	protected void func_184548_a(LivingEntity living) {
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		if (field_70254_i)
			return;
		ticksInAir++;
		Vec3d start = func_213303_ch();
		Vec3d motion = func_213322_ci();
		// Minecraft's traces blocks first and can hit any collidable entity; this stub takes the
		// nearest live living entity near eleven sampled points of the move, even through blocks.
		LivingEntity hit = field_70170_p.func_217357_a(LivingEntity.class).stream()
				.filter(entity -> entity.func_70089_S() && (entity != shooter || ticksInAir >= 5) && crosses(entity, start, motion))
				.min(Comparator.comparingDouble(entity -> entity.func_70068_e(this))).orElse(null);
		if (hit != null) {
			onEntityHit(hit, motion);
			return;
		}
		func_213315_a(motion);
		// Landing here only means ending the move on the ground, where Minecraft's tests the block
		// struck; a landed arrow never despawns in this stub.
		if (field_70122_E) {
			field_70254_i = true;
			func_213317_d(Vec3d.field_186680_a);
		} else {
			// Minecraft's drags harder in water; this stub always keeps 0.99 of the speed.
			func_213317_d(new Vec3d(motion.field_72450_a * 0.99, motion.field_72448_b * 0.99 - 0.05, motion.field_72449_c * 0.99));
		}
	}

	private boolean crosses(LivingEntity entity, Vec3d start, Vec3d motion) {
		double half = entity.func_213311_cf() / 2 + 0.3;
		for (int step = 0; step <= 10; step++) {
			Vec3d at = start.func_178787_e(motion.func_186678_a(step / 10.0));
			if (Math.abs(at.field_72450_a - entity.func_226277_ct_()) <= half && Math.abs(at.field_72449_c - entity.func_226281_cx_()) <= half
					&& at.field_72448_b >= entity.func_226278_cu_() - 0.3 && at.field_72448_b <= entity.func_226278_cu_() + entity.func_213302_cg() + 0.3)
				return true;
		}
		return false;
	}

	private void onEntityHit(LivingEntity entity, Vec3d motion) {
		int amount = MathHelper.func_76143_f(Math.max(motion.func_72433_c() * damage, 0));
		if (critical)
			amount += field_70146_Z.nextInt(amount / 2 + 2);
		DamageSource source = DamageSource.func_76353_a(this, shooter == null ? this : shooter);
		if (entity.func_70097_a(source, (float) amount)) {
			entity.func_85034_r(entity.func_85035_bI() + 1);
			if (knockbackStrength > 0) {
				Vec3d push = new Vec3d(motion.field_72450_a, 0, motion.field_72449_c).func_72432_b().func_186678_a(knockbackStrength * 0.6);
				entity.func_70024_g(push.field_72450_a, 0.1, push.field_72449_c);
			}
			func_184548_a(entity);
			func_70106_y();
		} else {
			func_213317_d(motion.func_186678_a(-0.1));
			field_70177_z += 180.0F;
		}
	}

	@Override
	public void func_70100_b_(PlayerEntity player) {
		// Minecraft's also waits for the arrow to stop shaking, acts only on the server and lets a
		// no-clip arrow return to its shooter.
		if (!field_70254_i)
			return;
		boolean pickup = field_70251_a == AbstractArrowEntity.PickupStatus.ALLOWED
				|| field_70251_a == AbstractArrowEntity.PickupStatus.CREATIVE_ONLY && player.field_71075_bZ.field_75098_d;
		if (field_70251_a == AbstractArrowEntity.PickupStatus.ALLOWED && !player.field_71071_by.func_70441_a(func_184550_j()))
			pickup = false;
		if (pickup)
			func_70106_y();
	}

	public enum PickupStatus {
		DISALLOWED, ALLOWED, CREATIVE_ONLY
	}
}
