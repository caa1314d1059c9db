/*
 * Parses a string to an int, returning the given default for null, malformed or out-of-range input
 * such as "2147483648".
 */
package com.hw.cbread.utils;

public class PageBussinessTool {
	/**
	 * 转换string为int
	 * @param value
	 * @param defaultValue 转换失败使用这个默认值
	 * @return
	 */
	public static synchronized int getInt(String value,int defaultValue){
		
		try{
			if(value!=null){
				return Integer.parseInt(value);
			}else
			{
				return defaultValue;
			}
		}catch (Exception e) {
			return defaultValue;
		}
		
	}
}
