// Stand-in for the Bukkit API's ChatColor, not the real one: only what Ping calls.
package org.bukkit;

public enum ChatColor {
	DARK_GRAY('8'), GRAY('7');

	private final char code;

	ChatColor(char code){
		this.code = code;
	}

	public String toString(){
		return "\u00A7" + code;
	}

	/**
	 * Turns altColorChar followed by a colour or format code into the section sign and that code.
	 */
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate){
		char[] text = textToTranslate.toCharArray();
		for (int i = 0; i < text.length - 1; i++){
			if (text[i] == altColorChar && "0123456789AaBbCcDdEeFfKkLlMmNnOoRr".indexOf(text[i + 1]) >= 0){
				// Bukkit also lowercases the code here; this stub keeps its case.
				text[i] = '\u00A7';
			}
		}
		return new String(text);
	}

}
