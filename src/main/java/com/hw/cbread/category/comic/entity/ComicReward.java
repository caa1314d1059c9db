/*
 * Serializable record of one reward entry: a score, a nickname and an image address, all kept as
 * Strings.
 */
package com.hw.cbread.category.comic.entity;

import java.io.Serializable;

public class ComicReward implements Serializable {
  /**
   * Score is text, so ordering or summing needs parsing first.
   */
  private  String score;
  private String nick_name;
  private String user_image;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getUser_image() {
        return user_image;
    }

    public void setUser_image(String user_image) {
        this.user_image = user_image;
    }
}
