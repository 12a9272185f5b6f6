// Stand-in for the Bukkit API: YAML values read by dotted path, a missing one taken from the
// defaults. A key found in neither gives null, false or an empty list.
package org.bukkit.configuration;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.Yaml;

public class ConfigurationSection {

	private final Map<?, ?> values;
	private final ConfigurationSection defaults;

	public ConfigurationSection(Map<?, ?> values, ConfigurationSection defaults) {
		this.values = values == null ? Collections.emptyMap() : values;
		this.defaults = defaults;
	}

	/** Reads a YAML document; a missing stream reads as empty. */
	public static ConfigurationSection load(InputStream in, ConfigurationSection defaults) throws IOException {
		if (in == null) {
			return new ConfigurationSection(null, defaults);
		}
		try (InputStream yaml = in) {
			return new ConfigurationSection(new Yaml().<Map<?, ?>>load(yaml), defaults);
		}
	}

	private Object get(String path) {
		Object value = values;
		for (String key : path.split("\\.")) {
			Object found = null;
			if (value instanceof Map) {
				for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
					if (String.valueOf(entry.getKey()).equals(key)) {
						found = entry.getValue();
					}
				}
			}
			value = found;
		}
		return value == null && defaults != null ? defaults.get(path) : value;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		Object value = get(path);
		if (value instanceof List) {
			for (Object item : (List<?>) value) {
				list.add(String.valueOf(item));
			}
		}
		return list;
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		if (!(value instanceof Map)) {
			return null;
		}
		return new ConfigurationSection((Map<?, ?>) value, defaults == null ? null : defaults.getConfigurationSection(path));
	}

	/** The keys directly below this section. */
	public Set<String> getKeys(boolean deep) {
		Set<String> keys = new LinkedHashSet<>();
		for (Object key : values.keySet()) {
			keys.add(String.valueOf(key));
		}
		return keys;
	}
}
