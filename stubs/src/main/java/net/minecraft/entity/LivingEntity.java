// Stand-in for Minecraft's LivingEntity: health from its attributes, damage and death with its drops,
// potion effects, equipment and the modifiers it brings, using an item in a hand, and travel.
package net.minecraft.entity;

import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public abstract class LivingEntity extends Entity {
	private final AbstractAttributeMap attributes = new AbstractAttributeMap();
	private final Map<Effect, EffectInstance> activePotionsMap = new LinkedHashMap<>();
	private final Map<EquipmentSlotType, Item> lastEquipment = new EnumMap<>(EquipmentSlotType.class);
	private float health;
	private int arrowCount;
	private LivingEntity revengeTarget;
	private float landMovementFactor;
	protected ItemStack field_184627_bm = ItemStack.field_190927_a;
	protected int field_184628_bn;
	private Hand activeHand;
	public float field_70747_aH = 0.02F;
	public float field_70761_aq;
	public float field_70759_as;
	public float field_70721_aZ;
	public float field_184618_aE;
	public float field_184619_aG;
	public float field_191988_bg;
	public float field_70702_br;
	public float field_70701_bs;

	protected LivingEntity(EntityType<? extends LivingEntity> type, World world) {
		super(type, world);
		func_110147_ax();
		this.health = func_110138_aP();
	}

	/**
	 * Only three attributes are registered here; Minecraft's living entities also register
	 * knockback resistance and armor toughness, which this stub's map has no instance for.
	 */
	protected void func_110147_ax() {
		attributes.func_111150_b(SharedMonsterAttributes.field_111267_a);
		attributes.func_111150_b(SharedMonsterAttributes.field_111263_d);
		attributes.func_111150_b(SharedMonsterAttributes.field_188791_g);
	}

	public AbstractAttributeMap func_110140_aT() {
		return attributes;
	}

	public IAttributeInstance func_110148_a(IAttribute attribute) {
		return attributes.func_111151_a(attribute);
	}

	public Random func_70681_au() {
		return field_70146_Z;
	}

	public float func_110143_aJ() {
		return health;
	}

	public void func_70606_j(float health) {
		this.health = Math.max(0, Math.min(health, func_110138_aP()));
	}

	public float func_110138_aP() {
		return (float) func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e();
	}

	public void func_70691_i(float amount) {
		if (health > 0)
			func_70606_j(health + amount);
	}

	public int func_70658_aO() {
		return (int) func_110148_a(SharedMonsterAttributes.field_188791_g).func_111126_e();
	}

	public CreatureAttribute func_70668_bt() {
		return CreatureAttribute.field_223223_b_;
	}

	@Override
	public boolean func_70089_S() {
		return super.func_70089_S() && health > 0;
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
		if (field_70170_p.field_72995_K || health <= 0)
			return false;
		if (source.func_76346_g() instanceof LivingEntity && source.func_76346_g() != this)
			func_70604_c((LivingEntity) source.func_76346_g());
		func_70606_j(health - amount);
		if (health <= 0) {
			func_184185_a(func_184615_bR(), 1.0F, 1.0F);
			func_70645_a(source);
		} else {
			func_184185_a(func_184601_bQ(source), 1.0F, 1.0F);
		}
		return true;
	}

	/**
	 * This stub removes the entity at once; Minecraft leaves it for a death animation and spawns
	 * its loot-table drops.
	 */
	public void func_70645_a(DamageSource source) {
		func_213333_a(source, 0, true);
		func_70106_y();
	}

	protected void func_213333_a(DamageSource source, int looting, boolean recentlyHit) {
	}

	public ItemEntity func_199701_a_(ItemStack stack) {
		ItemEntity item = new ItemEntity(field_70170_p, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), stack);
		field_70170_p.func_217376_c(item);
		return item;
	}

	/**
	 * Both sounds are null in this stub; Minecraft gives the generic hurt and death sounds.
	 */
	public SoundEvent func_184601_bQ(DamageSource source) {
		return null;
	}

	public SoundEvent func_184615_bR() {
		return null;
	}

	public LivingEntity func_70643_av() {
		return revengeTarget;
	}

	public void func_70604_c(LivingEntity target) {
		this.revengeTarget = target;
	}

	public int func_85035_bI() {
		return arrowCount;
	}

	public void func_85034_r(int count) {
		this.arrowCount = count;
	}

	/**
	 * Adding or removing an effect here never touches the effect's attribute modifiers, unlike
	 * Minecraft.
	 */
	public boolean func_195064_c(EffectInstance effect) {
		EffectInstance current = activePotionsMap.get(effect.func_188419_a());
		if (current == null) {
			activePotionsMap.put(effect.func_188419_a(), effect);
			return true;
		}
		return current.func_199308_a(effect);
	}

	public boolean func_195063_d(Effect effect) {
		return activePotionsMap.remove(effect) != null;
	}

	public boolean func_70644_a(Effect effect) {
		return activePotionsMap.containsKey(effect);
	}

	public EffectInstance func_70660_b(Effect effect) {
		return activePotionsMap.get(effect);
	}

	public abstract ItemStack func_184582_a(EquipmentSlotType slot);

	public abstract void func_184201_a(EquipmentSlotType slot, ItemStack stack);

	public ItemStack func_184586_b(Hand hand) {
		return func_184582_a(hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND);
	}

	public void func_184611_a(Hand hand, ItemStack stack) {
		func_184201_a(hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND, stack);
	}

	public ItemStack func_184614_ca() {
		return func_184586_b(Hand.MAIN_HAND);
	}

	public void func_213361_c(EquipmentSlotType slot) {
	}

	public void func_213334_d(Hand hand) {
	}

	public void func_184598_c(Hand hand) {
		ItemStack stack = func_184586_b(hand);
		if (!stack.func_190926_b() && !func_184587_cr()) {
			field_184627_bm = stack;
			field_184628_bn = stack.func_77973_b().func_77626_a(stack);
			activeHand = hand;
		}
	}

	public boolean func_184587_cr() {
		return activeHand != null;
	}

	public Hand func_184600_cs() {
		return activeHand == null ? Hand.MAIN_HAND : activeHand;
	}

	public void func_184597_cx() {
		if (func_184587_cr())
			field_184627_bm.func_77974_b(field_70170_p, this, field_184628_bn);
		func_184602_cy();
	}

	public void func_184602_cy() {
		field_184627_bm = ItemStack.field_190927_a;
		field_184628_bn = 0;
		activeHand = null;
	}

	protected void func_71036_o() {
		Hand hand = activeHand;
		ItemStack result = field_184627_bm.func_77973_b().func_77654_b(field_184627_bm, field_70170_p, this);
		func_184602_cy();
		func_184611_a(hand, result);
	}

	/**
	 * This stub only shrinks the stack; Minecraft also plays the eating sound and applies the
	 * food's effects.
	 */
	public ItemStack func_213357_a(World world, ItemStack food) {
		food.func_190918_g(1);
		return food;
	}

	public boolean func_70631_g_() {
		return false;
	}

	public float func_70689_ay() {
		return landMovementFactor;
	}

	public void func_70659_e(float speed) {
		this.landMovementFactor = speed;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		updateEquipmentModifiers();
		if (func_184587_cr()) {
			if (func_184586_b(activeHand) != field_184627_bm)
				func_184602_cy();
			else {
				field_184627_bm.func_77973_b().onUsingTick(field_184627_bm, this, field_184628_bn);
				if (--field_184628_bn == 0)
					func_71036_o();
			}
		}
		for (Iterator<EffectInstance> effects = activePotionsMap.values().iterator(); effects.hasNext();)
			if (!effects.next().tick())
				effects.remove();
		func_70636_d();
	}

	private void updateEquipmentModifiers() {
		for (EquipmentSlotType slot : EquipmentSlotType.values()) {
			Item last = lastEquipment.get(slot);
			Item current = func_184582_a(slot).func_77973_b();
			if (last != current) {
				if (last != null)
					attributes.func_111148_a(last.func_111205_h(slot));
				attributes.func_111147_b(current.func_111205_h(slot));
				lastEquipment.put(slot, current);
			}
		}
	}

	public void func_70636_d() {
		if (func_184187_bx() != null) {
			Entity vehicle = func_184187_bx();
			func_70107_b(vehicle.func_226277_ct_(), vehicle.func_226278_cu_() + vehicle.func_213302_cg() * 0.75, vehicle.func_226281_cx_());
			return;
		}
		func_213352_e(new Vec3d(field_70702_br, field_70701_bs, field_191988_bg));
	}

	/**
	 * Moves by the input (strafe, up, forward) turned to the yaw, at the land speed on the floor and
	 * the air speed above it.
	 */
	public void func_213352_e(Vec3d input) {
		// Y 0 and below counts as the floor here, and horizontal motion keeps 0.546 of itself even
		// in the air, where Minecraft keeps 0.91; there is no water or lava movement.
		float speed = func_226278_cu_() <= 0 ? func_70689_ay() : field_70747_aH;
		double length = input.func_72433_c();
		if (length > 1.0E-7) {
			Vec3d scaled = (length > 1 ? input.func_72432_b() : input).func_186678_a(speed);
			float sin = MathHelper.func_76126_a(field_70177_z * ((float) Math.PI / 180F));
			float cos = MathHelper.func_76134_b(field_70177_z * ((float) Math.PI / 180F));
			func_70024_g(scaled.field_72450_a * cos - scaled.field_72449_c * sin, scaled.field_72448_b, scaled.field_72449_c * cos + scaled.field_72450_a * sin);
		}
		func_213315_a(func_213322_ci());
		Vec3d motion = func_213322_ci();
		func_213317_d(new Vec3d(motion.field_72450_a * 0.546, field_70122_E ? 0 : (motion.field_72448_b - 0.08) * 0.98, motion.field_72449_c * 0.546));
	}
}
