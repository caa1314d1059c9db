/*
 * Parses a JSON object into a list of TypefaceInfo entries taken from its "typefaceList" array.
 * The constructor parses at once and builds one TypefaceInfo for each array element, in order.
 */
package com.hw.cbread.reading.data;

import com.hw.cbread.reading.data.entity.TypefaceInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 字体信息列表类
 */
public class TypefaceList {

	private List<TypefaceInfo> typefaces = null;
	
	private String json = null;

	/**
	 * 字体信息列表对象构造函数
	 * @param json json数据,包括一个"typefaceList"
	 * @throws JSONException
	 */
	public TypefaceList(String json) throws JSONException {
		this.json = json;
		// Any failure, whether malformed JSON or an element that TypefaceInfo rejects, is rethrown
		// as a JSONException with a fixed message.
		try{
			JSONObject jsonObj = new JSONObject(json);
			if (jsonObj != null){

				parseTypefaces(jsonObj);
			}
		}catch (Exception e){
			throw new JSONException("!!!!!DCDirList解释JSON数据异常!!!!!");
		}
	}
	
	/**
	 * 获取字体信息列表
	 * @return 字体信息列表
	 */
	public List<TypefaceInfo> getTypefaces() {
		return typefaces;
	}

	
	
	protected void parseTypefaces(JSONObject jsonObj) throws JSONException{

		// A missing or null "typefaceList" leaves typefaces null, so getTypefaces then returns
		// null rather than an empty list.
		if(!jsonObj.isNull("typefaceList")){
			JSONArray jsonArray = jsonObj.getJSONArray("typefaceList");
	        TypefaceInfo data;
	        if (null == typefaces)
	        	typefaces = new ArrayList<TypefaceInfo>();
	        
			int size = jsonArray.length();
			for (int i = 0; i < size; i++) {
				JSONObject tempObj = jsonArray.getJSONObject(i);
				data = new TypefaceInfo(tempObj);
				typefaces.add(data);
			}
		}

	}

}
