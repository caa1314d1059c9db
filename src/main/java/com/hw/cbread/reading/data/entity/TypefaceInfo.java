/*
 * A font entry built from one JSON object, copying its id, name, image source, description and two
 * URL strings into public fields.
 */
package com.hw.cbread.reading.data.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class TypefaceInfo {
    public String id = "";
    public String name = "";
    public String imgsrc = "";
    public String description = "";
    public String url = "";
    public String reurl = "";

    public TypefaceInfo(JSONObject jsonObj) {
        // If a key is missing, getString throws and the exception is only printed. That field and
        // the fields after it keep their initial values.
        try {
            id = jsonObj.getString("id");
            name = jsonObj.getString("name");
            imgsrc = jsonObj.getString("imgsrc");
            description = jsonObj.getString("description");
            url = jsonObj.getString("url");
            reurl = jsonObj.getString("reurl");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
