/*
 * Registers four armor pieces (helmet, chestplate, leggings, boots) that share one armor material
 * and sit in ArmorItemGroup.tab. The static Item fields start as null, and Forge's ObjectHolder
 * injection fills them from the registry names set in initElements, so they can only be read after
 * registration. initElements builds the material first, and every item supplier captures it, so
 * all four pieces get the same per-slot values. Only the helmet adds per-tick behaviour: it hands
 * the wearing player to BlueHelmetTickEventProcedure.
 */
package net.mcreator.everywar.item;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.everywar.EveryWarModElements;
import net.mcreator.everywar.itemgroup.ArmorItemGroup;
import net.mcreator.everywar.procedures.BlueHelmetTickEventProcedure;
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
public class BlueItem extends EveryWarModElements.ModElement {
	@ObjectHolder("every_war:blue_helmet")
	public static final Item helmet = null;
	@ObjectHolder("every_war:blue_chestplate")
	public static final Item body = null;
	@ObjectHolder("every_war:blue_leggings")
	public static final Item legs = null;
	@ObjectHolder("every_war:blue_boots")
	public static final Item boots = null;

	public BlueItem(EveryWarModElements instance) {
		super(instance, 60);
	}

	@Override
	public void initElements() {
		IArmorMaterial armormaterial = new IArmorMaterial() {
			public int func_200896_a(EquipmentSlotType slot) {
				// Indexes a four-entry table by the slot's index and multiplies by 25; index 1
				// gives 15 * 25 = 375. A slot index outside 0..3 throws
				// ArrayIndexOutOfBoundsException.
				return new int[]{13, 15, 16, 11}[slot.func_188454_b()] * 25;
			}

			public int func_200902_b(EquipmentSlotType slot) {
				// Uses the same slot indexing as above but without scaling, so index 2 yields 7.
				return new int[]{3, 6, 7, 3}[slot.func_188454_b()];
			}

			public int func_200900_a() {
				return 9;
			}

			public SoundEvent func_200899_b() {
				return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
			}

			public Ingredient func_200898_c() {
				return Ingredient.field_193370_a;
			}

			// OnlyIn(Dist.CLIENT) strips this method from dedicated-server builds, so "blue" can
			// only be read on the client.
			@OnlyIn(Dist.CLIENT)
			public String func_200897_d() {
				return "blue";
			}

			public float func_200901_e() {
				return 0;
			}
		};
		// Each item is added as a supplier, so it is built only when the registry asks for it, and
		// each call creates a new anonymous ArmorItem subclass.
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.HEAD,
				new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				// The LEGS slot gets layer 2 and every other slot gets layer 1. All four pieces
				// repeat this expression, so a texture rename must change all four.
				return "every_war:textures/models/armor/fff_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}

			@Override
			public void onArmorTick(ItemStack itemstack, World world, PlayerEntity entity) {
				// The superclass tick runs first, then the procedure. The dependency map carries
				// only "entity"; the x, y and z values read above are not put into it.
				super.onArmorTick(itemstack, world, entity);
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				BlueHelmetTickEventProcedure.executeProcedure($_dependencies);
			}
		}.setRegistryName("blue_helmet"));
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.CHEST,
				new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				return "every_war:textures/models/armor/fff_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}
		}.setRegistryName("blue_chestplate"));
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.LEGS,
				new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				return "every_war:textures/models/armor/fff_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}
		}.setRegistryName("blue_leggings"));
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.FEET,
				new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				return "every_war:textures/models/armor/fff_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}
		}.setRegistryName("blue_boots"));
	}
}
