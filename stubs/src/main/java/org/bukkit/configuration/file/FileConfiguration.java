// Stand-in for the Bukkit API's FileConfiguration, not the real one: only what Ping and JavaPlugin call.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private final Map<String, Object> values;
	private final Map<String, Object> defaults;

	public FileConfiguration(InputStream values, InputStream defaults){
		this.values = new Yaml().load(values);
		this.defaults = new Yaml().load(defaults);
	}

	/**
	 * Both readers look only at top-level keys of the loaded file and ignore the defaults, unlike
	 * Bukkit, which splits paths at dots and falls back to the default value.
	 */
	public List<String> getStringList(String path){
		List<String> list = new ArrayList<String>();
		if (values.get(path) instanceof List<?> items){
			for (Object item : items){
				list.add(String.valueOf(item));
			}
		}
		return list;
	}

	public boolean getBoolean(String path){
		return Boolean.TRUE.equals(values.get(path));
	}

	public void set(String path, Object value){
		values.put(path, value);
	}

	public Options options(){
		return new Options();
	}

	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)){
			new Yaml(options).dump(values, out);
		}
	}

	public class Options {

		// True: keys missing from the config take the bundled config's values
		public Options copyDefaults(boolean copy){
			if (copy){
				defaults.forEach(values::putIfAbsent);
			}
			return this;
		}

	}

}
