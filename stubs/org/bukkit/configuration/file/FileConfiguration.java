// Stand-in for Bukkit's FileConfiguration: values under dotted paths, kept as YAML with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * This class is concrete here, whereas Bukkit's FileConfiguration is abstract.
 */
public class FileConfiguration {
	private final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();

	public class Options {
		/** With true, each default whose path holds no value is set. */
		public void copyDefaults(boolean copy) {
			// This copies once, at the call. Bukkit only sets a flag, so defaults added later
			// still count there.
			if (copy) {
				defaults.forEach((path, value) -> {
					if (get(path) == null) {
						set(path, value);
					}
				});
			}
		}
	}

	public Options options() {
		return new Options();
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	@SuppressWarnings("unchecked")
	public Object get(String path) {
		Object value = values;
		for (String key : path.split("\\.")) {
			if (!(value instanceof Map)) {
				return null;
			}
			value = ((Map<String, Object>) value).get(key);
		}
		return value;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = values;
		for (int i = 0; i < keys.length - 1; i++) {
			Object next = section.get(keys[i]);
			if (!(next instanceof Map)) {
				next = new LinkedHashMap<String, Object>();
				section.put(keys[i], next);
			}
			section = (Map<String, Object>) next;
		}
		section.put(keys[keys.length - 1], value);
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public double getDouble(String path) {
		return get(path) instanceof Number number ? number.doubleValue() : 0;
	}

	public void load(File file) throws IOException {
		try (Reader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
			Map<String, Object> loaded = new Yaml().load(in);
			if (loaded != null) {
				values.putAll(loaded);
			}
		}
	}

	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try (Writer out = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(values, out);
		}
	}
}
