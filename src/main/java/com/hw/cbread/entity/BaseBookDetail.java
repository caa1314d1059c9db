package com.hw.cbread.entity;

import com.hw.cbread.category.entity.VoiceRewardInfo;
import com.hw.cbread.comment.entity.BaseDataEntity;
import com.hw.cbread.comment.entity.BaseEntity;
import com.hw.cbread.lib.entity.BookInfo;
import com.hw.cbread.lib.entity.CommonBookInfo;

import java.util.ArrayList;

/**
 * 书籍详情实体：基础信息、关联的漫画和语音书、书评、打赏粉丝、相似书籍
 */
public class BaseBookDetail extends BaseDataEntity<BookInfo> {
    private BookVC book_vc;
    private BookComments comment;
    private ArrayList<VoiceRewardInfo> bookfans;
    private String book_fan_num;
    private SimilarBooks similar_books;

    public BookVC getBook_vc() {
        return book_vc;
    }

    public BookComments getComment() {
        return comment;
    }

    public ArrayList<VoiceRewardInfo> getBookfans() {
        return bookfans;
    }

    public String getBook_fan_num() {
        return book_fan_num;
    }

    public SimilarBooks getSimilar_books() {
        return similar_books;
    }

    public static class BookVC extends BaseEntity {
        private LinkedBook cartoon;
        private LinkedBook voice;

        public LinkedBook getCartoon() {
            return cartoon;
        }

        public LinkedBook getVoice() {
            return voice;
        }
    }

    public static class LinkedBook extends BaseEntity {
        private String book_id;
        private String type;

        public String getBook_id() {
            return book_id;
        }

        public String getType() {
            return type;
        }
    }

    public static class BookComments extends BaseEntity {
        private String count;
        private String score;
        private ArrayList<BookCommentInfo> list;

        public String getCount() {
            return count;
        }

        public String getScore() {
            return score;
        }

        public ArrayList<BookCommentInfo> getList() {
            return list;
        }
    }

    public static class SimilarBooks extends BaseEntity {
        private ArrayList<CommonBookInfo> list;

        public ArrayList<CommonBookInfo> getList() {
            return list;
        }
    }
}
