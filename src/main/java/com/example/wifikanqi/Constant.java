package com.example.wifikanqi;

/**
 * The two app settings as ExampleActivity.getNewVersionsers() last read them: name is row 1,
 * name1 is row 2 of SheZhiActivity.
 */
public class Constant {
	public static String name = "", name1 = "";
}
