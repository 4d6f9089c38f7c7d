package net.mcreator.everywar;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.BeforeClass;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraftforge.fml.ModLoader;

/**
 * Loads the mod through the stand-in loader, as the start does, before a test class runs, and sets up
 * a world with a player.
 */
public abstract class Host {
	@BeforeClass
	public static void load() {
		try {
			ModLoader.load(EveryWarMod.class);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static ServerPlayerEntity player(World world, Item held) {
		ServerPlayerEntity player = new ServerPlayerEntity(world);
		world.func_217376_c(player);
		if (held != null)
			player.func_184611_a(Hand.MAIN_HAND, new ItemStack(held));
		return player;
	}

	/**
	 * Right-clicks with the main hand and lets go after the given number of ticks.
	 */
	public static void useAndRelease(World world, ServerPlayerEntity player, int ticks) {
		ItemStack held = player.func_184614_ca();
		held.func_77973_b().func_77659_a(world, player, Hand.MAIN_HAND);
		for (int tick = 0; tick < ticks; tick++)
			world.tick();
		player.func_184597_cx();
	}

	/**
	 * What the run printed to standard error.
	 */
	public static String errorsOf(Runnable run) {
		PrintStream err = System.err;
		ByteArrayOutputStream said = new ByteArrayOutputStream();
		System.setErr(new PrintStream(said, true));
		try {
			run.run();
		} finally {
			System.setErr(err);
		}
		return said.toString().trim();
	}

	public static void tick(World world, int ticks) {
		for (int tick = 0; tick < ticks; tick++)
			world.tick();
	}
}
