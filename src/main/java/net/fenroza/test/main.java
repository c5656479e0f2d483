/*
 * Prints the encrypt form of each URL passed on the command line.
 */
package net.fenroza.test;

import net.fenroza.Urls;

public class main {
	public static void main(String[] args) {
		for (String url : args) {
			System.out.println(Urls.encrypt(url));
		}
	}
}
