/*
 * Defines a four-piece armor set that shares one anonymous material, and queues each piece in the
 * mod element's item list to be built later. Only the head piece overrides the armor tick. On each
 * tick it runs the base tick and then passes the wearing player to
 * AqualungHelmetTickEventProcedure. All four pieces use the same two-layer texture rule. The
 * static fields receive the registered items through their object-holder names.
 */
package net.mcreator.everywar.item;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.everywar.EveryWarModElements;
import net.mcreator.everywar.itemgroup.ArmorItemGroup;
import net.mcreator.everywar.procedures.AqualungHelmetTickEventProcedure;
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
public class AqualungItem extends EveryWarModElements.ModElement {
	/**
	 * These fields are final and null in source; Forge's object-holder injection assigns the
	 * registered item with the matching name, so reading them before registration gives null.
	 */
	@ObjectHolder("every_war:aqualung_helmet")
	public static final Item helmet = null;
	@ObjectHolder("every_war:aqualung_chestplate")
	public static final Item body = null;
	@ObjectHolder("every_war:aqualung_leggings")
	public static final Item legs = null;
	@ObjectHolder("every_war:aqualung_boots")
	public static final Item boots = null;

	public AqualungItem(EveryWarModElements instance) {
		super(instance, 261);
	}

	@Override
	public void initElements() {
		// All four pieces share this one material instance, so any change here alters every piece.
		IArmorMaterial armormaterial = new IArmorMaterial() {
			public int func_200896_a(EquipmentSlotType slot) {
				// The slot's index picks one of four entries, which is then multiplied by 34. An
				// entry of 13 yields 442, and an entry of 16 yields 544.
				return new int[]{13, 15, 16, 11}[slot.func_188454_b()] * 34;
			}

			public int func_200902_b(EquipmentSlotType slot) {
				return new int[]{3, 6, 7, 4}[slot.func_188454_b()];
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

			@OnlyIn(Dist.CLIENT)
			public String func_200897_d() {
				return "aqualung";
			}

			public float func_200901_e() {
				return 0;
			}
		};
		// Each piece is added as a supplier, so the ArmorItem is only constructed when the element
		// list is consumed. Its setRegistryName supplies the aqualung_* name that the
		// object-holder fields look up.
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.HEAD, new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
			@Override
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				// Leggings render from aqualung_layer_2.png and every other slot from
				// aqualung_layer_1.png. The other three pieces repeat this exact rule, so a
				// texture change must be made in all four.
				return "every_war:textures/models/armor/aqualung_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}

			@Override
			public void onArmorTick(ItemStack itemstack, World world, PlayerEntity entity) {
				// The base ArmorItem tick runs before the procedure.
				super.onArmorTick(itemstack, world, entity);
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				{
					Map<String, Object> $_dependencies = new HashMap<>();
					// Only the wearing player is passed to the procedure, under the key "entity".
					$_dependencies.put("entity", entity);
					AqualungHelmetTickEventProcedure.executeProcedure($_dependencies);
				}
			}
		}.setRegistryName("aqualung_helmet"));
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.CHEST, new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
			@Override
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				return "every_war:textures/models/armor/aqualung_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}
		}.setRegistryName("aqualung_chestplate"));
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.LEGS, new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
			@Override
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				return "every_war:textures/models/armor/aqualung_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}
		}.setRegistryName("aqualung_leggings"));
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.FEET, new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
			@Override
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				return "every_war:textures/models/armor/aqualung_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}
		}.setRegistryName("aqualung_boots"));
	}
}
