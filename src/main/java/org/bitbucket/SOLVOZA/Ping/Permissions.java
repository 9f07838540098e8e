/*
 * Holds the five Ping permission nodes; each new instance builds fresh Permission objects, which
 * Core registers and the helpers check by name.
 */
package org.bitbucket.SOLVOZA.Ping;

import org.bukkit.permissions.Permission;

public class Permissions {
	
	public Permission All = new Permission("ping.*");
	public Permission Reload = new Permission("ping.reload");
	public Permission Add = new Permission("ping.add");
	public Permission Remove = new Permission("ping.remove");
	public Permission List = new Permission("ping.list");

}
