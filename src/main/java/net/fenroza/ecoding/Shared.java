package net.fenroza.ecoding;

/* package */class Shared {
	// The base64 alphabet
	/* package */static String chars =
		"ABCDEFGHIJKLMNOPQRSTUVWXYZ" +
		"abcdefghijklmnopqrstuvwxyz" +
		"0123456789" +
		"+/";
	/* package */static char pad = '=';
}
