// Stand-in for Minecraft's Entity: position, motion, rotation, riding and fire, in a world that ticks it.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.IPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public abstract class Entity {
	private final EntityType<?> type;
	public World field_70170_p;
	protected final Random field_70146_Z = new Random();
	public float field_70177_z;
	public float field_70125_A;
	public float field_70126_B;
	public double field_70169_q;
	public double field_70167_r;
	public double field_70166_s;
	public float field_70138_W = 0.6F;
	public boolean field_70122_E;
	public boolean field_70128_L;
	public int field_70173_aa;
	private double posX;
	private double posY;
	private double posZ;
	private Vec3d motion = Vec3d.field_186680_a;
	private final List<Entity> passengers = new ArrayList<>();
	private Entity ridingEntity;
	private int fire;
	private boolean silent;

	public Entity(EntityType<?> type, World world) {
		this.type = type;
		this.field_70170_p = world;
	}

	public EntityType<?> func_200600_R() {
		return type;
	}

	public double func_226277_ct_() {
		return posX;
	}

	public double func_226278_cu_() {
		return posY;
	}

	public double func_226281_cx_() {
		return posZ;
	}

	public void func_70107_b(double x, double y, double z) {
		this.posX = x;
		this.posY = y;
		this.posZ = z;
	}

	public Vec3d func_213303_ch() {
		return new Vec3d(posX, posY, posZ);
	}

	public Vec3d func_213322_ci() {
		return motion;
	}

	public void func_213317_d(Vec3d motion) {
		this.motion = motion;
	}

	public void func_70024_g(double x, double y, double z) {
		this.motion = motion.func_178787_e(new Vec3d(x, y, z));
	}

	protected void func_70101_b(float yaw, float pitch) {
		this.field_70177_z = yaw % 360.0F;
		this.field_70125_A = pitch % 360.0F;
	}

	public Vec3d func_70040_Z() {
		float pitch = field_70125_A * ((float) Math.PI / 180F);
		float yaw = -field_70177_z * ((float) Math.PI / 180F);
		float cosYaw = MathHelper.func_76134_b(yaw);
		float sinYaw = MathHelper.func_76126_a(yaw);
		float cosPitch = MathHelper.func_76134_b(pitch);
		return new Vec3d(sinYaw * cosPitch, -MathHelper.func_76126_a(pitch), cosYaw * cosPitch);
	}

	public float func_213311_cf() {
		return type.getWidth();
	}

	public float func_213302_cg() {
		return type.getHeight();
	}

	public float func_70047_e() {
		return func_213302_cg() * 0.85F;
	}

	public double func_70068_e(Entity other) {
		double dx = posX - other.posX;
		double dy = posY - other.posY;
		double dz = posZ - other.posZ;
		return dx * dx + dy * dy + dz * dz;
	}

	/**
	 * Moves by the given amount; the floor at y = 0 stops the fall.
	 */
	public void func_213315_a(Vec3d by) {
		// No block or entity collision is done here, unlike Minecraft's move, which clips the
		// motion against nearby shapes.
		posX += by.field_72450_a;
		posY += by.field_72448_b;
		posZ += by.field_72449_c;
		field_70122_E = posY <= 0;
		if (field_70122_E) {
			posY = 0;
			if (motion.field_72448_b < 0)
				motion = new Vec3d(motion.field_72450_a, 0, motion.field_72449_c);
		}
	}

	public void func_70071_h_() {
		field_70169_q = posX;
		field_70167_r = posY;
		field_70166_s = posZ;
		field_70126_B = field_70177_z;
		field_70173_aa++;
		// The count drops before the % 20 test, so starting from 40 it burns at 20 and 0;
		// Minecraft tests first and treats fire-immune entities apart.
		if (fire > 0 && --fire % 20 == 0)
			func_70097_a(DamageSource.field_76377_j, 1.0F);
	}

	public boolean func_70097_a(DamageSource source, float amount) {
		return false;
	}

	/**
	 * Always false in this stub; Minecraft reads the sneaking flag from synced entity data.
	 */
	public boolean func_225608_bj_() {
		return false;
	}

	public void func_70106_y() {
		field_70128_L = true;
	}

	public boolean func_70089_S() {
		return !field_70128_L;
	}

	public void func_70015_d(int seconds) {
		fire = Math.max(fire, seconds * 20);
	}

	public void func_174810_b(boolean silent) {
		this.silent = silent;
	}

	public void func_184185_a(SoundEvent sound, float volume, float pitch) {
		if (!silent)
			field_70170_p.func_184148_a(null, posX, posY, posZ, sound, null, volume, pitch);
	}

	public boolean func_184220_m(Entity vehicle) {
		// Does not reject a vehicle that already rides this entity, nor ask either side whether
		// riding is allowed, as Minecraft does.
		if (vehicle == this || ridingEntity == vehicle)
			return false;
		func_184210_p();
		ridingEntity = vehicle;
		vehicle.passengers.add(this);
		return true;
	}

	public void func_184210_p() {
		if (ridingEntity != null) {
			ridingEntity.passengers.remove(this);
			ridingEntity = null;
		}
	}

	public Entity func_184187_bx() {
		return ridingEntity;
	}

	public List<Entity> func_184188_bt() {
		return passengers;
	}

	public boolean func_184207_aI() {
		return !passengers.isEmpty();
	}

	public boolean func_184230_a(PlayerEntity player, Hand hand) {
		return false;
	}

	public void func_70100_b_(PlayerEntity player) {
	}

	public boolean func_184222_aU() {
		return true;
	}

	public void func_184178_b(ServerPlayerEntity player) {
	}

	public void func_184203_c(ServerPlayerEntity player) {
	}

	public ITextComponent func_145748_c_() {
		return new StringTextComponent(type.func_210760_d());
	}

	public abstract IPacket<?> func_213297_N();
}
