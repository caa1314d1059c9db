/*
 * Keeps a static map from a block's ui type code to the fragment class that renders it.
 * createFragment builds a fresh fragment for a given BookRecommendData. registerFragments must be
 * called before createFragment; otherwise the map is empty and createFragment returns null. The
 * new fragment receives the data as the "KEY_DATA" argument.
 */
package com.hw.cbread.recomment.lib;

import android.os.Bundle;
import android.util.SparseArray;

public class RecommendFragmentFactory {
    /**
     * Static, so registrations are shared by every caller in the process.
     */
    private static SparseArray<Class<BaseRecommendFragment>> fragmentClasses= new SparseArray<>();

    // 注册各ui类型对应的fragment类
    public static void registerFragments(){
        register(1004, CountdownGridFragment.class);
        register(1005,RankRecommendFragment.class);
        register(1001,CountdownRecommendFragment.class);
        register(1002, BannerRecommendFragment.class);
        register(1006, ListRecommendFragment.class);
        register(1000, GridRecommendFragment.class);
        register(1003,TopicGridFragment.class);
        register(1009,WholeBookRecommendFragment.class);

    }

    public static void register(int uiType,Class clzName){
        // The first class registered for a ui type wins; later calls with the same code are
        // ignored.
        if(fragmentClasses.get(uiType) == null){
            fragmentClasses.put(uiType,clzName);
        }
    }


    public static BaseRecommendFragment createFragment(BookRecommendData data){
        int length = fragmentClasses.size();

        // Scans the registered keys for the data's ui type; an unregistered ui type falls through
        // to null.
        for (int i = 0 ; i < length ; i++){
            int key = fragmentClasses.keyAt(i);

            if(key == data.getUi_type()){
                Class<BaseRecommendFragment> clzName = fragmentClasses.get(key);

                try {
                    // Needs an accessible no-argument constructor. If instantiation fails, the
                    // trace is printed and the method ends up returning null.
                    BaseRecommendFragment instance = clzName.newInstance();
                    Bundle arguments = new Bundle();
                    // Compiles only because BookRecommendData is Serializable.
                    arguments.putSerializable("KEY_DATA",data);
                    instance.setArguments(arguments);
                    return instance;

                } catch (InstantiationException e) {
                    e.printStackTrace();

                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }

        }

        return null;

    }
}
