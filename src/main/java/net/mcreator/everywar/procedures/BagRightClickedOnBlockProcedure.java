/*
 * Turns a bag into a fixed bundle of ammunition and gear. When the entity in the dependency map is
 * a player, it hands over twenty stacks of mod items, each with a preset count, and then removes
 * one bag item from that player's inventory. All the work happens in the single static
 * executeProcedure, which reads only the "entity" key. A missing entity is logged to standard
 * error and changes nothing. A non-player entity receives nothing and loses nothing.
 */
package net.mcreator.everywar.procedures;

import java.util.Map;

import net.mcreator.everywar.EveryWarModElements;
import net.mcreator.everywar.item.Ammo2Item;
import net.mcreator.everywar.item.Ammo3Item;
import net.mcreator.everywar.item.AmmoItem;
import net.mcreator.everywar.item.AmmobagItem;
import net.mcreator.everywar.item.BagItem;
import net.mcreator.everywar.item.Battery2Item;
import net.mcreator.everywar.item.BatteryItem;
import net.mcreator.everywar.item.BigammoItem;
import net.mcreator.everywar.item.BullettItem;
import net.mcreator.everywar.item.CrashammoItem;
import net.mcreator.everywar.item.DronItem;
import net.mcreator.everywar.item.PistolammoItem;
import net.mcreator.everywar.item.RevilverItem;
import net.mcreator.everywar.item.RocketItem;
import net.mcreator.everywar.item.RocketpackItem;
import net.mcreator.everywar.item.Shot2Item;
import net.mcreator.everywar.item.ShotItem;
import net.mcreator.everywar.item.Sniperammo2Item;
import net.mcreator.everywar.item.Sniperammo3Item;
import net.mcreator.everywar.item.SniperammoItem;
import net.mcreator.everywar.item.ToxicammoItem;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.ItemHandlerHelper;

@EveryWarModElements.ModElement.Tag
public class BagRightClickedOnBlockProcedure extends EveryWarModElements.ModElement {
	public BagRightClickedOnBlockProcedure(EveryWarModElements instance) {
		super(instance, 229);
	}

	/**
	 * The map itself must not be null, since get is called on it directly; keys other than
	 * "entity" are ignored.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing key and a key mapped to null both land here, because get returns null in
		// either case.
		if (dependencies.get("entity") == null) {
			System.err.println("Failed to load dependency entity for procedure BagRightClickedOnBlock!");
			return;
		}
		// The cast requires the value to be an Entity; the instanceof tests below narrow it
		// further to players.
		Entity entity = (Entity) dependencies.get("entity");
		// Each of the twenty blocks below repeats this same test, and entity is never reassigned,
		// so for a player every gift and the bag removal run, while for any other entity none of
		// them do.
		if (entity instanceof PlayerEntity) {
			// The stack starts with a count of 1 and is resized by the next call, so the final
			// count is the one set there (5 here), not the constructor's.
			ItemStack _setstack = new ItemStack(PistolammoItem.block, (int) (1));
			_setstack.func_190920_e(5);
			// giveItemToPlayer inserts into the player's inventory and drops whatever does not fit
			// into the world at the player, so a full inventory does not lose the gift.
			ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
		}
		if (entity instanceof PlayerEntity) {
			ItemStack _setstack = new ItemStack(AmmobagItem.block, (int) (1));
			_setstack.func_190920_e(25);
			ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
		}
		if (entity instanceof PlayerEntity) {
			ItemStack _setstack = new ItemStack(BullettItem.block, (int) (1));
			_setstack.func_190920_e(1);
			ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
		}
		if (entity instanceof PlayerEntity) {
			ItemStack _setstack = new ItemStack(RocketItem.block, (int) (1));
			_setstack.func_190920_e(1);
			ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
		}
		if (entity instanceof PlayerEntity) {
			ItemStack _setstack = new ItemStack(BatteryItem.block, (int) (1));
			_setstack.func_190920_e(12);
			ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
		}
		if (entity instanceof PlayerEntity) {
			ItemStack _setstack = new ItemStack(ShotItem.block, (int) (1));
			_setstack.func_190920_e(7);
			ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
		}
		if (entity instanceof PlayerEntity) {
			ItemStack _setstack = new ItemStack(Battery2Item.block, (int) (1));
			_setstack.func_190920_e(30);
			ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
		}
		if (entity instanceof PlayerEntity) {
			ItemStack _setstack = new ItemStack(Ammo2Item.block, (int) (1));
			_setstack.func_190920_e(15);
			ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
		}
		if (entity instanceof PlayerEntity) {
			ItemStack _setstack = new ItemStack(RevilverItem.block, (int) (1));
			_setstack.func_190920_e(7);
			ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
		}
		if (entity instanceof PlayerEntity) {
			ItemStack _setstack = new ItemStack(SniperammoItem.block, (int) (1));
			_setstack.func_190920_e(8);
			ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
		}
		if (entity instanceof PlayerEntity) {
			ItemStack _setstack = new ItemStack(BigammoItem.block, (int) (1));
			_setstack.func_190920_e(15);
			ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
		}
		if (entity instanceof PlayerEntity) {
			ItemStack _setstack = new ItemStack(AmmoItem.block, (int) (1));
			// At 64 this is the largest single stack handed out; adding all twenty counts
			// (5+25+1+1+12+7+30+15+7+8+15+64+10+10+12+2+4+1+4+40) gives 273 items from one use.
			_setstack.func_190920_e(64);
			ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
		}
		if (entity instanceof PlayerEntity) {
			ItemStack _setstack = new ItemStack(CrashammoItem.block, (int) (1));
			_setstack.func_190920_e(10);
			ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
		}
		if (entity instanceof PlayerEntity) {
			ItemStack _setstack = new ItemStack(Sniperammo2Item.block, (int) (1));
			_setstack.func_190920_e(10);
			ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
		}
		if (entity instanceof PlayerEntity) {
			ItemStack _setstack = new ItemStack(ToxicammoItem.block, (int) (1));
			_setstack.func_190920_e(12);
			ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
		}
		if (entity instanceof PlayerEntity) {
			ItemStack _setstack = new ItemStack(Shot2Item.block, (int) (1));
			_setstack.func_190920_e(2);
			ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
		}
		if (entity instanceof PlayerEntity) {
			ItemStack _setstack = new ItemStack(Sniperammo3Item.block, (int) (1));
			_setstack.func_190920_e(4);
			ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
		}
		if (entity instanceof PlayerEntity) {
			ItemStack _setstack = new ItemStack(DronItem.block, (int) (1));
			_setstack.func_190920_e(1);
			ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
		}
		if (entity instanceof PlayerEntity) {
			ItemStack _setstack = new ItemStack(RocketpackItem.block, (int) (1));
			_setstack.func_190920_e(4);
			ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
		}
		// This is the last gift, and it is placed before the removal below, so the bag is taken
		// only after all twenty stacks have been handed over.
		if (entity instanceof PlayerEntity) {
			ItemStack _setstack = new ItemStack(Ammo3Item.block, (int) (1));
			_setstack.func_190920_e(40);
			ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
		}
		// Removes at most one item whose Item matches the bag's, searching the player's inventory
		// rather than only the held slot. A fresh one-item bag stack is built only to read its
		// Item, so the match ignores the bag's count and extra data. If no bag is found, nothing
		// is removed and the gifts are kept.
		if (entity instanceof PlayerEntity) {
			((PlayerEntity) entity).field_71071_by.func_195408_a(p -> new ItemStack(BagItem.block, (int) (1)).func_77973_b() == p.func_77973_b(), 1);
		}
	}
}
