/*
 * One line of the reward chart: its drawing color and its values, one per day column. rewards
 * stays null until setRewards is called.
 */
package com.hw.cbread.creation.widgets;

import java.util.ArrayList;

/**
 * 打赏金额序列
 *
 */

public class RewardSeries {
    private int color;

    public RewardSeries(int color){
        this.color= color;
    }

    public int getColor(){
        return this.color;
    }

    private ArrayList<Float> rewards;


    public ArrayList<Float> getRewards(){
        return this.rewards;
    }

    public void setRewards(ArrayList<Float> datas){
        this.rewards = datas;
    }

}
