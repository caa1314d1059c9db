/*
 * Collects everything shown about one book: its core fields in data, lists of similar and guessed
 * books, reward entries and a NewBookComment. Each part except the comment has its own nested
 * wrapper holding a type name or count plus a list, and the list items are nested one level
 * deeper. All nested classes are inner (non-static), so constructing one directly needs the chain
 * of outer instances, such as detail.new SimilarBookData() and then similar.new SimilarBookInfo().
 * Apart from is_collection, every scalar field is a String.
 */
package com.hw.cbread.entity;

import java.util.List;

public class BookDetail {

    /**
     * Null until setData is called. Every other part is also null until its setter runs, so
     * callers need a null check for each part.
     */
    private BookInfo data;

    /**
     * similar_books and you_like have the same shape but use separate classes, so a list from one
     * cannot be assigned to the other.
     */
    private SimilarBookData similar_books;

    private GuessBookData you_like;

    private GiveData reward;

    /**
     * The NewBookComment is held and returned as given; this class never reads into it.
     */
    private NewBookComment comment;

    public GiveData getReward() {
        return reward;
    }

    public void setReward(GiveData reward) {
        this.reward = reward;
    }

    public void setData(BookInfo data) {
        this.data = data;
    }

    public BookInfo getData() {
        return data;
    }

    public void setSimilar_books(SimilarBookData similar_books) {
        this.similar_books = similar_books;
    }

    public SimilarBookData getSimilar_books() {
        return similar_books;
    }

    public void setYou_like(GuessBookData you_like) {
        this.you_like = you_like;
    }

    public GuessBookData getYou_like() {
        return you_like;
    }

    public NewBookComment getComment() {
        return comment;
    }

    public void setComment(NewBookComment comment) {
        this.comment = comment;
    }

    /**
     * Core fields for one book. It is an inner class, so it is tied to the BookDetail that created
     * it.
     */
    public class BookInfo {
        private String book_id;
        private String book_name;
        private String author_name;
        private String attribution;
        /**
         * ftype_id and stype_id are kept as separate Strings; nothing here links one to the other.
         */
        private String ftype_id;
        private String status;
        private String stype_id;
        /**
         * is_vip is a String flag; this class does not interpret its value.
         */
        private String is_vip;
        private String description;
        private String cover_url;
        private String keyword;
        /**
         * Kept as text, so a value like "350000" must be parsed before any numeric use.
         */
        private String word_count;
        /**
         * The first and last chapter each have an id and a name, stored independently. Nothing
         * keeps each pair in step, so setting an id leaves the matching name unchanged.
         */
        private String last_update_chapter_id;
        private String last_update_chapter_name;
        private String first_chapter_id;
        private String first_chapter_name;
        /**
         * chapter_count is a String and is not checked against any chapter list.
         */
        private String chapter_count;

        /**
         * The one int in this class, so it reads 0 until set, while every String field here reads
         * null.
         */
        private int is_collection;

        public void setBook_id(String book_id) {
            this.book_id = book_id;
        }

        public String getBook_id() {
            return book_id;
        }

        public void setBook_name(String book_name) {
            this.book_name = book_name;
        }

        public String getBook_name() {
            return book_name;
        }

        public void setAuthor_name(String author_name) {
            this.author_name = author_name;
        }

        public String getAuthor_name() {
            return author_name;
        }

        public void setAttribution(String attribution) {
            this.attribution = attribution;
        }

        public String getAttribution() {
            return attribution;
        }

        public void setFtype_id(String ftype_id) {
            this.ftype_id = ftype_id;
        }

        public String getFtype_id() {
            return ftype_id;
        }

        public void setStype_id(String stype_id) {
            this.stype_id = stype_id;
        }

        public String getStype_id() {
            return stype_id;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

        public void setIs_vip(String is_vip) {
            this.is_vip = is_vip;
        }

        public String getIs_vip() {
            return is_vip;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }

        public String getCover_url() {
            return cover_url;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setWord_count(String word_count) {
            this.word_count = word_count;
        }

        public String getWord_count() {
            return word_count;
        }

        public void setLast_update_chapter_id(String last_update_chapter_id) {
            this.last_update_chapter_id = last_update_chapter_id;
        }

        public String getLast_update_chapter_id() {
            return last_update_chapter_id;
        }

        public void setLast_update_chapter_name(String last_update_chapter_name) {
            this.last_update_chapter_name = last_update_chapter_name;
        }

        public String getLast_update_chapter_name() {
            return last_update_chapter_name;
        }

        public void setFirst_chapter_id(String first_chapter_id) {
            this.first_chapter_id = first_chapter_id;
        }

        public String getFirst_chapter_id() {
            return first_chapter_id;
        }

        public void setFirst_chapter_name(String first_chapter_name) {
            this.first_chapter_name = first_chapter_name;
        }

        public String getFirst_chapter_name() {
            return first_chapter_name;
        }

        public void setChapter_count(String chapter_count) {
            this.chapter_count = chapter_count;
        }

        public String getChapter_count() {
            return chapter_count;
        }

        /**
         * This setter takes an int, unlike the String setters around it.
         */
        public void setIs_collection(int is_collection) {
            this.is_collection = is_collection;
        }

        public int getIs_collection() {
            return is_collection;
        }
    }

    /**
     * Wraps the similar-books block: a type_name and a list of SimilarBookInfo items.
     */
    public class SimilarBookData {
        private String type_name;

        /**
         * Null until setList is called. The list is stored as passed, so later changes the caller
         * makes to it show through getList.
         */
        private List<SimilarBookInfo> list;

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getType_name() {
            return type_name;
        }

        public void setList(List<SimilarBookInfo> list) {
            this.list = list;
        }

        /**
         * Returns the stored reference itself, so callers can modify the list held here.
         */
        public List<SimilarBookInfo> getList() {
            return list;
        }

        /**
         * An inner class of an inner class: creating one needs a SimilarBookData, which in turn
         * needs a BookDetail.
         */
        public class SimilarBookInfo {
            private String book_name;
            private String book_id;
            private String description;
            private String cover_url;
            private String is_finish;
            /**
             * word_count and is_finish are Strings with no check of their contents.
             */
            private String word_count;
            private String author_name;
            /**
             * month_vip exists on SimilarBookInfo but not on GuessBookInfo, so code that switches
             * between the two item types cannot rely on it.
             */
            private String month_vip;

            public void setAuthor_name(String author_name) {
                this.author_name = author_name;
            }

            public String getAuthor_name() {
                return author_name;
            }

            public void setBook_id(String book_id) {
                this.book_id = book_id;
            }

            public String getBook_id() {
                return book_id;
            }

            public void setBook_name(String book_name) {
                this.book_name = book_name;
            }

            public String getBook_name() {
                return book_name;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getDescription() {
                return description;
            }

            public void setCover_url(String cover_url) {
                this.cover_url = cover_url;
            }

            public String getCover_url() {
                return cover_url;
            }

            public void setIs_finish(String is_finish) {
                this.is_finish = is_finish;
            }

            public String getIs_finish() {
                return is_finish;
            }

            public void setWord_count(String word_count) {
                this.word_count = word_count;
            }

            public String getWord_count() {
                return word_count;
            }

            public String getMonth_vip() {
                return month_vip;
            }

            public void setMonth_vip(String month_vip) {
                this.month_vip = month_vip;
            }
        }
    }

    /**
     * Same shape as SimilarBookData, a type_name plus a list, but its items are GuessBookInfo.
     */
    public class GuessBookData {
        private String type_name;

        /**
         * Null until setList is called, so callers must tell an unset list apart from an empty
         * one.
         */
        private List<GuessBookInfo> list;

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getType_name() {
            return type_name;
        }

        public void setList(List<GuessBookInfo> list) {
            this.list = list;
        }

        public List<GuessBookInfo> getList() {
            return list;
        }

        /**
         * Seven String fields. Compared with SimilarBookInfo, it lacks month_vip and declares
         * book_id first, which has no effect on behaviour.
         */
        public class GuessBookInfo {
            private String book_id;
            private String book_name;
            private String author_name;
            private String description;
            private String word_count;
            private String is_finish;
            private String cover_url;

            public void setBook_id(String book_id) {
                this.book_id = book_id;
            }

            public String getBook_id() {
                return book_id;
            }

            public void setBook_name(String book_name) {
                this.book_name = book_name;
            }

            public String getBook_name() {
                return book_name;
            }

            public void setAuthor_name(String author_name) {
                this.author_name = author_name;
            }

            public String getAuthor_name() {
                return author_name;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getDescription() {
                return description;
            }

            public void setWord_count(String word_count) {
                this.word_count = word_count;
            }

            public String getWord_count() {
                return word_count;
            }

            public void setIs_finish(String is_finish) {
                this.is_finish = is_finish;
            }

            public String getIs_finish() {
                return is_finish;
            }

            public void setCover_url(String cover_url) {
                this.cover_url = cover_url;
            }

            public String getCover_url() {
                return cover_url;
            }
        }
    }

    /**
     * Wraps the reward block: a count and a list of GiveInfo entries.
     */
    public class GiveData {
        /**
         * count is a separate String, not derived from the list, so it can differ from
         * getList().size(). For example, a count of "12" alongside a list of 3 entries is accepted
         * as is.
         */
        private String count;

        private List<GiveInfo> list;

        public void setCount(String count) {
            this.count = count;
        }

        public String getCount() {
            return count;
        }

        public void setList(List<GiveInfo> list) {
            this.list = list;
        }

        public List<GiveInfo> getList() {
            return list;
        }

        /**
         * One reward entry with user_name, amount, create_date and user_image, all Strings.
         */
        public class GiveInfo {
            private String user_name;
            /**
             * amount is text, so summing rewards needs each value parsed first; a null or
             * non-numeric amount makes the parse throw.
             */
            private String amount;
            /**
             * Kept as raw text; no date parsing happens here.
             */
            private String create_date;
            private String user_image;

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getAmount() {
                return amount;
            }

            public void setCreate_date(String create_date) {
                this.create_date = create_date;
            }

            public String getCreate_date() {
                return create_date;
            }

            public String getUser_image() {
                return user_image;
            }

            /**
             * Like every field here, user_image is null until its setter runs.
             */
            public void setUser_image(String user_image) {
                this.user_image = user_image;
            }
        }
    }
}
