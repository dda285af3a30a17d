package com.jalnoria.attorneyuser.bean.response;

import java.util.ArrayList;

/** A page of lecture manuscripts. */
public class ResponseVadeoBean_4 {
    private ArrayList<Lists> lists;

    public ArrayList<Lists> getLists() {
        return lists;
    }

    /** A manuscript: its title, when it was given, and where its file is. */
    public static class Lists {
        private String title;
        private String createdAt;
        private String filePath;

        public String getTitle() {
            return title;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getFilePath() {
            return filePath;
        }
    }
}
