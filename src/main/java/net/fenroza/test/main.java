package net.fenroza.test;

import net.fenroza.Urls;

public class main {
	public static void main(String[] args) {
		String url =null;
		
		System.out.println(Urls.encrypt(url));
	}
}
