/*
 * Shared static values: the root node name, the directory XML path, the HTML asset base URL and
 * Num_Html.
 */
package com.zs.constant;

public class Contact {
	public static String homePage="囧囧囧";
	public static String backpage="囧囧囧";
	
	//xml资源地址;
	public static String xmlDir="directoryxml/main_directory.xml";
	
	//Html 资源地址;
	public static String baseUrl="file:///android_asset/html/";
	
	public static int Num_Html = 29;
}
