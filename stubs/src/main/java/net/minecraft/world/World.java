// Stand-in for Minecraft's World: the server side of a world with no blocks but a floor below y = 0.
// It holds and ticks entities, and keeps the sounds played and the explosions made.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.Vec3d;

public class World {
	public final boolean field_72995_K = false;
	private final List<Entity> entities = new ArrayList<>();
	public final List<SoundEvent> sounds = new ArrayList<>();
	public final List<Explosion> explosions = new ArrayList<>();

	public boolean func_217376_c(Entity entity) {
		entity.field_70170_p = this;
		for (Entity other : new ArrayList<>(entities)) {
			if (entity instanceof ServerPlayerEntity)
				other.func_184178_b((ServerPlayerEntity) entity);
			if (other instanceof ServerPlayerEntity)
				entity.func_184178_b((ServerPlayerEntity) other);
		}
		return entities.add(entity);
	}

	/**
	 * The host's tick: every entity in the world ticks once, then the removed ones leave it.
	 */
	public void tick() {
		for (Entity entity : new ArrayList<>(entities))
			if (entity.func_70089_S() && entity.func_184187_bx() == null)
				tickWithPassengers(entity);
		for (Entity entity : new ArrayList<>(entities))
			if (entity.field_70128_L) {
				entities.remove(entity);
				if (entity instanceof ServerPlayerEntity)
					for (Entity other : entities)
						other.func_184203_c((ServerPlayerEntity) entity);
			}
	}

	private void tickWithPassengers(Entity entity) {
		entity.func_70071_h_();
		for (Entity passenger : new ArrayList<>(entity.func_184188_bt()))
			if (passenger.func_70089_S())
				tickWithPassengers(passenger);
	}

	@SuppressWarnings("unchecked")
	public <T extends Entity> List<T> func_217357_a(Class<? extends T> type) {
		return (List<T>) entities.stream().filter(e -> type.isInstance(e) && e.func_70089_S()).collect(Collectors.toList());
	}

	public void func_184148_a(PlayerEntity player, double x, double y, double z, SoundEvent sound, SoundCategory category,
			float volume, float pitch) {
		sounds.add(sound);
	}

	public void func_195594_a(IParticleData particle, double x, double y, double z, double xSpeed, double ySpeed,
			double zSpeed) {
	}

	/**
	 * Hurts the living things in reach of the blast: the nearer, the harder. There are no blocks to
	 * break.
	 */
	public Explosion func_217385_a(Entity exploder, double x, double y, double z, float size, Explosion.Mode mode) {
		Explosion explosion = new Explosion(x, y, z, size, mode);
		explosions.add(explosion);
		float reach = size * 2.0F;
		Vec3d centre = new Vec3d(x, y, z);
		for (LivingEntity living : func_217357_a(LivingEntity.class)) {
			double ratio = Math.sqrt(living.func_213303_ch().func_72436_e(centre)) / reach;
			if (ratio <= 1.0D) {
				double impact = 1.0D - ratio;
				living.func_70097_a(DamageSource.func_94539_a(exploder),
						(float) ((int) ((impact * impact + impact) / 2.0D * 7.0D * reach + 1.0D)));
			}
		}
		return explosion;
	}
}
