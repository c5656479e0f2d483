/*
 * Runs a "package.Class.method" string by reflection. The text before the last dot is loaded as a
 * class, a new instance is made with its public no-argument constructor, and the public method
 * named after the dot is invoked on it. The two-argument run calls method(PageContext), and the
 * three-argument one calls method(PageContext, String) with the body. Any failure, a string with
 * no dot included, is printed and gives null.
 */
package net.fenroza.tags;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import javax.servlet.jsp.PageContext;

public class LoadMethod {

	public Object run(String method,PageContext pc) {
		Object object = null;
		try {
			int i = method.lastIndexOf(".");
			String className = method.substring(0, i);
			String methName = method.substring(i + 1);
			Class cls = Class.forName(className);
			Constructor ct = cls.getConstructor(null);
			Object obj = ct.newInstance(null);
			Method meth = cls.getMethod(methName, PageContext.class);
			object = meth.invoke(obj, pc);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}
	
	public Object run(String method,String body,PageContext pc) {
		Object object = null;
		try {
			int i = method.lastIndexOf(".");
			String className = method.substring(0, i);
			String methName = method.substring(i + 1);
			Class cls = Class.forName(className);
			Constructor ct = cls.getConstructor(null);
			Object obj = ct.newInstance(null);
			Method meth = cls.getMethod(methName, PageContext.class,String.class);
			object = meth.invoke(obj, pc,body);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}
}
