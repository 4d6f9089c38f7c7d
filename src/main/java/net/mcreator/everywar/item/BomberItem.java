/*
 * Registers four armor pieces named "bomber" that share one material, use the f456 textures and
 * sit in ArmorItemGroup.tab. The static Item fields stay null until Forge's ObjectHolder injection
 * fills them from the registry names below. Two pieces tick: the helmet passes the wearer to
 * IceBulletHitsLivingEntityProcedure, and the chestplate passes the wearer to
 * BomberBodyTickEventProcedure. Each sends a map whose only key is "entity".
 */
package net.mcreator.everywar.item;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.everywar.EveryWarModElements;
import net.mcreator.everywar.itemgroup.ArmorItemGroup;
import net.mcreator.everywar.procedures.BomberBodyTickEventProcedure;
import net.mcreator.everywar.procedures.IceBulletHitsLivingEntityProcedure;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

@EveryWarModElements.ModElement.Tag
public class BomberItem extends EveryWarModElements.ModElement {
	@ObjectHolder("every_war:bomber_helmet")
	public static final Item helmet = null;
	@ObjectHolder("every_war:bomber_chestplate")
	public static final Item body = null;
	@ObjectHolder("every_war:bomber_leggings")
	public static final Item legs = null;
	@ObjectHolder("every_war:bomber_boots")
	public static final Item boots = null;

	public BomberItem(EveryWarModElements instance) {
		super(instance, 369);
	}

	@Override
	public void initElements() {
		IArmorMaterial armormaterial = new IArmorMaterial() {
			public int func_200896_a(EquipmentSlotType slot) {
				// Uses the same scaled table as the blue set, so index 3 gives 11 * 25 = 275. Slot
				// indexes outside 0..3 throw.
				return new int[]{13, 15, 16, 11}[slot.func_188454_b()] * 25;
			}

			public int func_200902_b(EquipmentSlotType slot) {
				// The per-slot values go to the middle indexes: 7 and 9 at indexes 1 and 2, and 1
				// at each end.
				return new int[]{1, 7, 9, 1}[slot.func_188454_b()];
			}

			public int func_200900_a() {
				// A constant 10 for every slot and stack.
				return 10;
			}

			public SoundEvent func_200899_b() {
				return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
			}

			public Ingredient func_200898_c() {
				return Ingredient.field_193370_a;
			}

			// Because of OnlyIn(Dist.CLIENT), this name only exists on the client.
			@OnlyIn(Dist.CLIENT)
			public String func_200897_d() {
				return "bomber";
			}

			public float func_200901_e() {
				return 0;
			}
		};
		// The deferred supplier captures the shared material, so all four pieces use the tables
		// above.
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.HEAD,
				new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				// LEGS gets layer 2 and any other slot gets layer 1. The same expression appears
				// in every piece.
				return "every_war:textures/models/armor/f456_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}

			@Override
			public void onArmorTick(ItemStack itemstack, World world, PlayerEntity entity) {
				// The superclass tick runs before the procedure. The coordinates are read but
				// never put into the map.
				super.onArmorTick(itemstack, world, entity);
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				IceBulletHitsLivingEntityProcedure.executeProcedure($_dependencies);
			}
		}.setRegistryName("bomber_helmet"));
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.CHEST,
				new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				return "every_war:textures/models/armor/f456_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}

			@Override
			public void onArmorTick(ItemStack itemstack, World world, PlayerEntity entity) {
				// Unlike the helmet, this override does not call super.onArmorTick; only the
				// procedure runs each tick.
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				BomberBodyTickEventProcedure.executeProcedure($_dependencies);
			}
		}.setRegistryName("bomber_chestplate"));
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.LEGS,
				new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				return "every_war:textures/models/armor/f456_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}
		}.setRegistryName("bomber_leggings"));
		// The boots, like the leggings, have no tick override, so they carry the material values
		// and textures only.
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.FEET,
				new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				return "every_war:textures/models/armor/f456_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}
		}.setRegistryName("bomber_boots"));
	}
}
