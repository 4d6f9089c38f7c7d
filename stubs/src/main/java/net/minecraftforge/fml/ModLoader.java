// Stand-in for Forge's mod loading: scans the mod's classes for annotations, constructs the @Mod
// class, posts the registry events on the mod bus, fills @ObjectHolder fields and posts the setup
// events. Its main method is the stand-in host's start: it loads the named mod and prints what
// got registered.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.ElementType;
import java.lang.reflect.Field;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

import net.minecraft.item.ItemGroup;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.moddiscovery.ModFile;
import net.minecraftforge.fml.loading.moddiscovery.ModFileInfo;
import net.minecraftforge.forgespi.language.ModFileScanData;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.ForgeRegistryEntry;
import net.minecraftforge.registries.ObjectHolder;

public class ModLoader {
	private static final Map<Class<?>, Object> loaded = new HashMap<>();

	public static void main(String[] args) throws Exception {
		load(Class.forName(args[0]));
		for (ForgeRegistry<?> registry : registries())
			System.out.println(registry.getRegistrySuperType().getSimpleName() + ": " + registry.getKeys().size() + " registered");
		for (ItemGroup group : ItemGroup.field_78032_a)
			System.out.println("tab " + group.func_78013_b() + ": icon " + group.func_151244_d().func_77973_b().getRegistryName());
	}

	/**
	 * Loads the mod once, as Forge would, and returns its instance.
	 */
	public static synchronized Object load(Class<?> modClass) throws Exception {
		if (loaded.containsKey(modClass))
			return loaded.get(modClass);
		String modid = modClass.getAnnotation(Mod.class).value();
		ModFileScanData scan = scan(modClass);
		ModList.get().add(modid, new ModFileInfo(new ModFile(scan)));
		ForgeRegistryEntry.activeNamespace = modid;
		IEventBus bus = FMLJavaModLoadingContext.begin().getModEventBus();
		Object mod = modClass.getConstructor().newInstance();
		for (ForgeRegistry<?> registry : registries()) {
			bus.post(new RegistryEvent.Register<>(registry));
			fillObjectHolders(scan, modClass.getClassLoader());
		}
		// Only common setup and the model event are posted, the model event even off the client;
		// Forge also posts client or server setup, mod messaging and load-complete events, so
		// listeners for those never run here.
		bus.post(new FMLCommonSetupEvent());
		bus.post(new ModelRegistryEvent());
		loaded.put(modClass, mod);
		return mod;
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	private static List<ForgeRegistry<?>> registries() {
		return List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, (ForgeRegistry) ForgeRegistries.ENTITIES, ForgeRegistries.SOUND_EVENTS);
	}

	private static ModFileScanData scan(Class<?> modClass) throws IOException, URISyntaxException {
		ModFileScanData scan = new ModFileScanData();
		Path root = Paths.get(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
		if (Files.isDirectory(root)) {
			try (Stream<Path> files = Files.walk(root)) {
				for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
					try (InputStream in = Files.newInputStream(file)) {
						scanClass(in, scan);
					}
				}
			}
		} else {
			try (JarFile jar = new JarFile(root.toFile())) {
				for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements();) {
					JarEntry entry = entries.nextElement();
					if (entry.getName().endsWith(".class")) {
						try (InputStream in = jar.getInputStream(entry)) {
							scanClass(in, scan);
						}
					}
				}
			}
		}
		return scan;
	}

	private static void scanClass(InputStream in, ModFileScanData scan) throws IOException {
		// Method annotations are never recorded, and enum, array or nested annotation values are
		// dropped, unlike Forge's scan, which keeps them.
		new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9) {
			private Type clazz;

			@Override
			public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
				clazz = Type.getObjectType(name);
			}

			@Override
			public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
				return record(descriptor, ElementType.TYPE, clazz.getClassName());
			}

			@Override
			public FieldVisitor visitField(int access, String name, String descriptor, String signature, Object value) {
				return new FieldVisitor(Opcodes.ASM9) {
					@Override
					public AnnotationVisitor visitAnnotation(String annotation, boolean visible) {
						return record(annotation, ElementType.FIELD, name);
					}
				};
			}

			private AnnotationVisitor record(String descriptor, ElementType target, String member) {
				Map<String, Object> values = new HashMap<>();
				scan.getAnnotations().add(new ModFileScanData.AnnotationData(Type.getType(descriptor), target, clazz, member, values));
				return new AnnotationVisitor(Opcodes.ASM9) {
					@Override
					public void visit(String name, Object value) {
						values.put(name, value);
					}
				};
			}
		}, ClassReader.SKIP_CODE);
	}

	private static void fillObjectHolders(ModFileScanData scan, ClassLoader loader) throws ReflectiveOperationException {
		Type holder = Type.getType(ObjectHolder.class);
		for (ModFileScanData.AnnotationData data : scan.getAnnotations()) {
			// Only field-level annotations are filled; Forge also fills every field of a class
			// that carries @ObjectHolder itself, which is skipped here.
			if (!data.getAnnotationType().equals(holder) || data.getTargetType() != ElementType.FIELD)
				continue;
			Field field = Class.forName(data.getClassType().getClassName(), true, loader).getDeclaredField(data.getMemberName());
			ResourceLocation name = new ResourceLocation((String) data.getAnnotationData().get("value"));
			for (ForgeRegistry<?> registry : registries()) {
				if (registry.getRegistrySuperType().isAssignableFrom(field.getType()) && registry.containsKey(name))
					setStatic(field, registry.getValue(name));
			}
		}
	}

	@SuppressWarnings("removal")
	private static void setStatic(Field field, Object value) throws ReflectiveOperationException {
		Field theUnsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
		theUnsafe.setAccessible(true);
		sun.misc.Unsafe unsafe = (sun.misc.Unsafe) theUnsafe.get(null);
		unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), value);
	}
}
