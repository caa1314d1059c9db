/*
 * Maps a recommendation block's type id to a Umeng event name and reports it through
 * MobclickAgent.onEvent with the given context. Only ids 101 to 107 send an event, each with its
 * own name. Any other id is ignored.
 */
package com.hw.cbread.recomment.lib;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class RecommendAnalytics {
    /**
     * The context is passed straight to MobclickAgent; the method has no state and can be called
     * from any of the fragments.
     */
    public static void logEvent(Context context,int typeid) {
        switch (typeid) {
            case 107:
                // TopicGridFragment also sends this same event name directly on every book tap,
                // whatever its type id.
                MobclickAgent.onEvent(context, "um_event_recommend_new");
                break;
            case 106:
                MobclickAgent.onEvent(context, "um_event_recommend_baijin");
                break;
            case 105:
                //免费阅读推荐
                MobclickAgent.onEvent(context, "um_event_recommend_free");
                break;
            case 104:
                //男生专享推荐
                MobclickAgent.onEvent(context, "um_event_recommend_man");
                break;
            case 103:
                //女生专享推荐
                MobclickAgent.onEvent(context, "um_event_recommend__female");
                break;
            case 102:
                MobclickAgent.onEvent(context, "um_event_recommend_person");
                break;
            case 101:
                //编辑推荐
                MobclickAgent.onEvent(context, "um_event_recomment_editor");
                break;
            default:
                // Unlisted ids fall here and report nothing.
                break;
        }
    }
}
