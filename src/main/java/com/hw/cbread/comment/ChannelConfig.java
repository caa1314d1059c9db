/*
 * Holds process-wide channel settings in static fields: a channel number that callers set, and a
 * link id found by parsing a JSON list of channels. The link id comes from the entry whose number
 * equals the given current channel.
 */
package com.hw.cbread.comment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hw.cbread.comment.entity.Channels;

import java.util.ArrayList;
import java.util.List;

public class ChannelConfig {

    private static String channelNo;//当前渠道号
    private static String linkId;//这次版本的渠道号


    private static ArrayList<Channels> channels;

    public static String getChannelNo() {
        return channelNo;
    }

    public static void setChannelNo(String channelNo) {
        ChannelConfig.channelNo = channelNo;
    }


    public static String getLinkId() {
        return linkId;
    }

    public static void loadChannels(String channelJson,String currentChannel) {
        channels = new Gson().fromJson(channelJson, new TypeToken<List<Channels>>() {
        }.getType());
        // Every entry is checked, so with duplicate numbers the last match wins; with no match,
        // linkId keeps whatever it held before.
        for(Channels c: channels){
            if(currentChannel.equals(c.getNo())){
                linkId = c.getLinkId();
            }
        }
    }

}
