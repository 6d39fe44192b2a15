// Stand-in for Vault's economy API: the one call that the plugins make. The server registers one.
package net.milkbowl.vault.economy;

public interface Economy {

	/**
	 * Returns nothing here; Vault's returns an EconomyResponse.
	 */
	void depositPlayer(String playerName, double amount);
}
